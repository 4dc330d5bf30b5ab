/*
 * Retrofit service interface for the game side of the app: recommendations, search, rankings,
 * reservations, the user's game library, evaluations with likes and complaints, welfare packages,
 * circles, user follows and share config. Retrofit turns each annotated method into an HTTP call,
 * and its relative path is resolved against the base URL of the Retrofit instance that builds the
 * interface. Every method returns an RxJava Observable that wraps a BaseResponse. With the RxJava
 * call adapter the request runs only on subscription, and each new subscription sends it again.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.AppPackageNameListBean;
import com.garvivan.forum.entity.game.BigEventBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.game.GameBeComingSoonBean;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.game.GameEvaluateBean;
import com.garvivan.forum.entity.game.GameEvaluateComplaintBean;
import com.garvivan.forum.entity.game.GameInformationBean;
import com.garvivan.forum.entity.game.GamePostBodyBean;
import com.garvivan.forum.entity.game.GamePostEvaluateBean;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.entity.game.GameRankingReservationBean;
import com.garvivan.forum.entity.game.GameSearchCircleBean;
import com.garvivan.forum.entity.game.GameSearchSuggestBean;
import com.garvivan.forum.entity.game.GameSearchUserBean;
import com.garvivan.forum.entity.game.GameVersionBean;
import com.garvivan.forum.entity.game.GameWelfareTipsBean;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.game.MyGameParentBean;
import com.garvivan.forum.entity.game.NewGameRecommendBean;
import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.entity.game.SearchGameBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.TopicDataBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface GameHttpApi {
    /**
     * 获取社区新游推荐
     */
    @GET("game/recommend-new")
    Observable<BaseResponse<NewGameRecommendBean>> recommendNewGame(
            @Query("pageNo") int page,
            @Query("pageSize") int pageSize,
            @Query("groupId") String groupId);

    /**
     * 搜索游戏建议
     */
    @GET("search/game-suggestion")
    Observable<BaseResponse<BasePageResponseBean<GameSearchSuggestBean>>> searchGameSuggestion(
            @Query("current") int current,
            @Query("keyword") String keyword,
            @Query("size") int size
    );

    /**
     * 搜索用户
     */
    @GET("search/user")
    Observable<BaseResponse<GameSearchUserBean>> searchUser(
            @Query("keyword") String keyword,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * 搜索话题
     */
    @GET("search/topic")
    Observable<BaseResponse<BasePageResponseBean<TopicSearchItemBean>>> searchTopic(
            @Query("current") int current,
            @Query("size") int size,
            @Query("keyword") String keyword,
            @Query("circleId") String circleId
    );

    /**
     * 查询游戏版本记录
     */
    @GET("game-version-record/get-by-game-id")
    Observable<BaseResponse<BasePageResponseBean<GameVersionBean>>> getGameVersionRecords(
            @Query("current") int page,
            @Query("gameId") String gameId,
            @Query("size") int pageSize
    );


    /**
     * 获取已失效的游戏福利
     */
    @GET("welfare-package/find-invalid-welfare-package")
    Observable<BaseResponse<BasePageResponseBean<GaneWelfareBean>>> findInvalidWelfarePackages(
            @Query("gameId") String gameId,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * 排行榜历史最受欢迎游戏
     */
    @GET("rating-list/popular")
    Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getPopularRatings(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 排行榜新游
     */
    @GET("rating-list/new-game")
    Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getNewGameRatings(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 排行榜预约排行榜列表
     */
    @GET("rating-list/subscription")
    Observable<BaseResponse<BasePageResponseBean<GameRankingReservationBean>>> getSubscriptionRatings(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 取消预约游戏
     */
    @DELETE("game-user-subscribe/{gameId}")
    Observable<BaseResponse<String>> cancelGameSubscription(@Path("gameId") String gameId);

    /**
     * 取消预约游戏
     */
    @DELETE("game-user-subscribe/{gameId}")
    Observable<BaseResponse<String>> unsubscribeGame(@Path("gameId") String gameId);

    /**
     * 预约游戏
     */
    @POST("game-user-subscribe/{gameId}")
    Observable<BaseResponse<String>> getGameSubscription(@Path("gameId") String gameId);

    /**
     * 综合搜索游戏
     */
    @GET("search/complex-game")
    Observable<BaseResponse<SearchGameBean>> searchComplexGame(
            @Query("current") int current,
            @Query("keyword") String keyword,
            @Query("size") int pageSize
    );

    /**
     * 综合搜索所有分类
     */
    @GET("search/complex-all")
    Observable<BaseResponse<SearchGameAll>> searchComplexAll(
            @Query("current") int current,
            @Query("keyword") String keyword,
            @Query("size") int pageSize
    );


    /**
     * 搜索游戏圈
     */
    @GET("search/complex-circle")
    Observable<BaseResponse<GameSearchCircleBean>> searchComplexCircle(
            @Query("current") int current,
            @Query("keyword") String keyword,
            @Query("size") int pageSize
    );

    /**
     * 查询我的订阅
     */
    @GET("game-user-subscribe/my-subscription")
    Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMySubscriptions(
            @Query("current") int page,
            @Query("size") int pageSize
    );

    /**
     * 获取绑定渠道游戏列表
     */
    @POST("game-user-library/my-game")
    Observable<BaseResponse<MyGameParentBean>> getMyGameLibrary(
            @Body AppPackageNameListBean body
    );

    /**
     * 查询我的更想玩游戏
     */
    @GET("game-user-want-play/my-want-play")
    Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyWantPlayGames(
            @Query("current") int page,
            @Query("size") int pageSize
    );


    /**
     * 查询【我】的游戏评价
     */
    @GET("game-evaluate/{gameId}/my-evaluate")
    Observable<BaseResponse<GameEvaluateBean>> getMyGameEvaluate(
            @Path("gameId") String gameId
    );

    /**
     * 删除游戏评论/评分
     */
    @DELETE("game-evaluate/{id}")
    Observable<BaseResponse<String>> deleteGameEvaluate(
            @Path("id") String id
    );

    /**
     * 游戏评论/评分
     */
    @POST("game-evaluate")
    Observable<BaseResponse<GamePostEvaluateBean>> postGameEvaluate(
            @Body GamePostBodyBean map
    );

    /**
     * 赞游戏评价 or 评论
     */
    @POST("like/likeGameEvaluate")
    Observable<BaseResponse<String>> likeGameEvaluate(@Body EvaluateLikeBean map);

    /**
     * 游戏评价查询
     */
    @GET("game-evaluate")
    Observable<BaseResponse<BasePageResponseBean<GameEvaluateBean>>> getGameEvaluates(
            @Query("orderType") String orderType,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("score") String score,
            @Query("gameId") String gameId
    );

    /**
     * 游戏评价投诉
     */
    @POST("game-evaluate/complaintGameEvaluate")
    Observable<BaseResponse<String>> complaintGameEvaluate(@Body GameEvaluateComplaintBean body);

    /**
     * 添加更想玩
     */
    @POST("game-user-want-play/{gameId}")
    Observable<BaseResponse<String>> addWantToPlay(@Path("gameId") String gameId);

    /**
     * 移除我的更想玩游戏
     */
    @DELETE("game-user-want-play/{gameId}")
    Observable<BaseResponse<String>> removeWantToPlay(@Path("gameId") String gameId);

    /**
     * 查询游戏信息
     */
    @GET("game/{id}")
    Observable<BaseResponse<GameDetailBean>> getGameDetail(
            @Path("id") String id
    );

    /**
     * 下载前查询游戏数据
     */
    @GET("game/get-data-pre-dld")
    Observable<BaseResponse<MyGameItemBean>> getGameDataBeforeDownload(
            @Query("gameId") String id
    );

    /**
     * 关联推荐
     */
    @GET("game/related-recommend/{gameId}")
    Observable<BaseResponse<ArrayList<GameDetailBean.RelatedRecommendListBean>>> getRelatedRecommends(
            @Path("gameId") String gameId
    );

    /**
     * 获取游戏大事件
     */
    @GET("game/event/{gameId}")
    Observable<BaseResponse<ArrayList<BigEventBean>>> getGameEvents(@Path("gameId") String gameId);

    /**
     * 获取游戏信息
     */
    @GET("game/mola-info/{gameId}")
    Observable<BaseResponse<ArrayList<GameInformationBean>>> getGameInformation(@Path("gameId") String gameId);


    /**
     * 获取能领取的福利
     */
    @GET("welfare-package/find-welfare-package")
    Observable<BaseResponse<ArrayList<GaneWelfareBean>>> findWelfarePackages(
            @Query("gameId") String gameId,
            @Query("onlySubscribe") Boolean onlySubscribe
    );

    /**
     * 踩游戏评价 or 评论
     */
    @POST("like/dislikeGameEvaluate")
    Observable<BaseResponse<String>> dislikeGameEvaluate(@Body EvaluateLikeBean map);

    /**
     * 获取福利公告
     */
    @GET("welfare-package/get-notice-by-game-id")
    Observable<BaseResponse<GameWelfareTipsBean>> getWelfareNotice(@Query("gameId") String gameId);

    /**
     * 配置分享
     */
    @POST("resource/config-share")
    Observable<BaseResponse<ShareBean>> getShareConfig(@Body ShareBodyBean shareBodyBean);

    /**
     * 关注/取消关注用户
     */
    @POST("user-relation/follow-toggle")
    Observable<BaseResponse<String>> toggleUserFollow(@Query("userId") String userId);

    /**
     * 点赞接口
     */
    @POST("like/likeTopic")
    Observable<BaseResponse<String>> likeTopic(@Body MineOperateBean body);

    /**
     * 话题列表
     */
    @GET("topic/list")
    Observable<BaseResponse<TopicDataBean>> getTopicList(
            @Query("circleId") String circleId,
            @Query("pageNo") int page,
            @Query("pageSize") int pageSize,
            @Query("plateId") String plateId
    );

    /**
     * 加入圈子
     */
    @POST("user-circle")
    Observable<BaseResponse<String>> quitUserCircle(@Body QuitCircleRequestBean body);

    /**
     * 退出圈子
     */
    @HTTP(method = "DELETE", path = "user-circle", hasBody = true)
    Observable<BaseResponse<String>> deleteUserCircle(@Body QuitCircleRequestBean body);

    /**
     * 删除福利
     */
    @DELETE("welfare-package/{id}")
    Observable<BaseResponse<Object>> deleteWelfarePackage(@Path("id") String id);

    /**
     * 领取福利
     */
    @POST("welfare-package/receive/{welfarePackageId}")
    Observable<BaseResponse<GaneWelfareBean.WelfareReceiveBean>> receiveWelfare(@Path("welfarePackageId") String welfarePackageId);

    /**
     * 福利预约
     */
    @POST("welfare-package/subscribe/{welfarePackageId}")
    Observable<BaseResponse<Boolean>> subscribeWelfarePackage(@Path("welfarePackageId") String welfarePackageId);

    /**
     * 游戏即将上线
     */
    @GET("game-upcoming/upcoming")
    Observable<BaseResponse<GameBeComingSoonBean>> getUpcomingGames(
            @Query("current") int page,
            @Query("size") int pageSize
    );
}
