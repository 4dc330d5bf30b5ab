/*
 * Retrofit declarations for the home feeds and the actions taken from them: follow toggling,
 * likes, share config, circle membership and the want-to-play list. Each call returns an RxJava
 * Observable of the BaseResponse wrapper, and each path is relative to the client's base URL.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.home.HomeAttentionBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeFeedHttpApi {

    /**
     * 推荐feed流
     */
    @GET("index/recommend")
    Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> getRecommendFeed(@Query("current") int current, @Query("mockFlag") Boolean mockFlag);

    /**
     * 关注feed流
     */
    @GET("index/follow")
    Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> getFollowFeed(@Query("current") int current,  @Query("size") int size);

    /**
     * 获取分享配置
     */
    @POST("resource/config-share")
    Observable<BaseResponse<ShareBean>> getShareConfig(@Body ShareBodyBean bean);

    /**
     * 关注/取关
     */
    @POST("user-relation/follow-toggle")
    Observable<BaseResponse<String>> toggleFollow(@Query("userId") String userId);

    /**
     * 点赞/取消点赞
     */
    @POST("like/likeTopic")
    Observable<BaseResponse<String>> likeTopic(@Body MineOperateBean mineOperateBean);



    /**
     * 退出游戏圈
     */
    @HTTP(method = "DELETE", hasBody = true, path = "user-circle")
    Observable<BaseResponse<String>> deleteQuitCircle(@Body QuitCircleRequestBean bean);

    /**
     * 加入游戏圈
     */
    @POST("user-circle")
    Observable<BaseResponse<String>> quitCircle(@Body QuitCircleRequestBean bean);


    /**
     * 将游戏添加到我想玩
     */
    @POST("game-user-want-play/{gameId}")
    Observable<BaseResponse<String>> isWantToPlay(@Path("gameId") String mGameId);


    /**移除我想玩**/
    @DELETE("game-user-want-play/{gameId}")
    Observable<BaseResponse<String>> removeWantToPlay (@Path("gameId") String mGameId);


}
