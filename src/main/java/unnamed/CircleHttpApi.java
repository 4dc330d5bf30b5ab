/*
 * Retrofit declarations of the circle endpoints: search, categories, hot and recent circles,
 * topics and plates, membership and pinning, share configuration and follows. Every method returns
 * an RxJava Observable of a BaseResponse around the payload. With Retrofit's RxJava adapter the
 * request is made each time the Observable is subscribed. Paths are relative to the base URL of
 * the Retrofit instance that creates this interface. @Query values go into the URL's query string,
 * and @Body objects are serialized by that instance's converter.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.gamecircle.CircleCategoryItemBean;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;
import com.garvivan.forum.entity.gamecircle.CircleSearchAssociateBean;
import com.garvivan.forum.entity.gamecircle.CircleTopRequestBean;
import com.garvivan.forum.entity.gamecircle.GameCircleDataBean;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.gamecircle.HotTopicResponseBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.gamecircle.UserCircleTopSortRequestBean;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleDataBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.CircleTopTopicBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 圈子
 */
public interface CircleHttpApi {

    /**
     * 搜索结果列表
     */
    @POST("search/circle")
    Observable<BaseResponse<List<GameCircleItemBean>>> searchCircles(@Body CircleSearchAssociateBean queryJson);

    /**
     * 直接搜索
     */
    @GET("search/circle-direct")
    Observable<BaseResponse<List<GameCircleItemBean>>> searchCircleDirect(@Query("keyword") String keyword);

    /**
     * Posts a CircleTopRequestBean to user-circle/toggleTop; the response data is a plain String.
     */
    @POST("user-circle/toggleTop")
    Observable<BaseResponse<String>> toggleCircleTop(@Body CircleTopRequestBean circleTopRequestBean);

    /**
     * 热门话题
     */
    @GET("topic/cloutTopic")
    Observable<BaseResponse<HotTopicResponseBean>> getCloutTopics(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("groupId") String groupId);

    /**
     * 置顶话题
     */
    @GET("topic/topTopic")
    Observable<BaseResponse<List<CircleTopTopicBean>>> getTopTopics(@Query("circleId") String groupId);

    /**
     * Posts the filter as a RewardPunishmentBody and receives an ArrayList of RewardPunishmentBean
     * records.
     */
    @POST("reward-punishments")
    Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(@Body RewardPunishmentBody rewardPunishmentBody);

    /**
     * Same path and body type as deleteCircleMembership, but sent as POST; getUserCircles uses
     * this path with GET.
     */
    @POST("user-circle")
    Observable<BaseResponse<String>> quitCircle(@Body QuitCircleRequestBean quitCircleRequestBean);

    @HTTP(method = "DELETE", path = "user-circle", hasBody = true)
    Observable<BaseResponse<String>> deleteCircleMembership(@Body QuitCircleRequestBean quitCircleRequestBean);

    /**
     * 圈子分类里的圈子
     */
    @GET("circle-category/findCircleByCategoryId")
    Observable<BaseResponse<GameCircleDataBean>> getCircleByCategory(@Query("categoryId") String categoryId, @Query("current") int current, @Query("size") int size, @Query("userId") String userId);

    /**
     * 最近浏览
     */
    @GET("viewed-history")
    Observable<BaseResponse<List<GameCircleItemBean>>> getViewedHistory();

    /**
     * 热门
     */
    @GET("circle/hot")
    Observable<BaseResponse<List<GameCircleItemBean>>> getHotCircles();

    /**
     * 圈子分类
     */
    @GET("category")
    Observable<BaseResponse<List<CircleCategoryItemBean>>> getCircleCategories();

    /**
     * Retrofit writes the boolean through toString, so the query carries isAll=true or
     * isAll=false.
     */
    @GET("topic/plates")
    Observable<BaseResponse<List<CirclePlatesItemBean>>> getTopicPlates(@Query("circleId") String circleId, @Query("isAll") boolean isAll);

    /**
     * Pages the signed-in user's circles with current and size, the same paging names that
     * getCircleByCategory uses.
     */
    @GET("user-circle")
    Observable<BaseResponse<UserJoinCircleDataBean>> getUserCircles(@Query("current") int current, @Query("size") int size);

    /**
     * 搜索联想
     */
    @GET("search/circle-suggestion")
    Observable<BaseResponse<BasePageResponseBean<CircleSearchAssociateBean>>> getCircleSuggestions(@Query("keyword") String keyword, @Query("current") int current, @Query("size") int size);

    /**
     * 圈子详情
     */
    @GET("circle/{id}")
    Observable<BaseResponse<CircleDetailInfoBean>> getCircleDetail(@Path("id") String circleId);

    /**
     * Posts a ShareBodyBean and receives the ShareBean used to build a share.
     */
    @POST("resource/config-share")
    Observable<BaseResponse<ShareBean>> getShareConfig(@Body ShareBodyBean shareBean);

    /**
     * 关注和取关
     */
    @POST("user-relation/follow-toggle")
    Observable<BaseResponse<String>> toggleFollow(@Query("userId") String userId);

    /**
     * Posts a UserCircleTopSortRequestBean to user-circle/changeTopSort; the response data is a
     * String.
     */
    @POST("user-circle/changeTopSort")
    Observable<BaseResponse<String>> changeCircleTopSort(@Body UserCircleTopSortRequestBean userCircleTopSortRequestBean);


}
