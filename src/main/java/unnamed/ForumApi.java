/*
 * Declares the HTTP contract for forum data: circle plates and topic lists, topic and discussion
 * details, paged comments and replies, four kinds of search, message inboxes, likes, collecting,
 * complaints, follow toggling, upload auth, resource keys and share config. Retrofit builds the
 * implementation from these annotations. Requests go out when the returned Observable is
 * subscribed, and each subscription sends its own request. Reads pass arguments as query strings
 * or path segments, while create-style calls send a bean through the client's body converter.
 * Topic, comment and message lists page with pageNo and pageSize; searches page with current and
 * size.
 */
package unnamed;

import io.reactivex.Observable;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.KeyValueBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.message.MessageNewFollowBean;
import com.garvivan.forum.entity.message.MessageNoticeBean;
import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.CollectTopicBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.DiscussionDetailBean;
import com.garvivan.forum.entity.topic.GetTopicImageKeysRequestBean;
import com.garvivan.forum.entity.topic.SearchTopicBean;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintBean;
import com.garvivan.forum.entity.topic.TopicDataBean;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicPostRequestBean;
import com.garvivan.forum.entity.topic.TopicSearchGameBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for topics, discussions, comments, search, likes and sharing. Every call
 * returns Observable wrapping BaseResponse, and every path is relative to the client's base URL.
 */
public interface ForumApi {

    /**
     * isAll is sent as the text true or false; a null circleId is left out of the query by
     * Retrofit.
     */
    @GET("topic/plates")
    Observable<BaseResponse<List<CirclePlatesItemBean>>>
    getTopicPlates(@Query("circleId") String circleId,@Query("isAll")boolean isAll);

    /**
     * Any String argument passed as null is dropped from the query, so plateId, type and topicId
     * act as optional filters.
     */
    @GET("topic/list")
    Observable<BaseResponse<TopicDataBean>>
    getTopicList(@Query("circleId") String circleId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("plateId") String plateId, @Query("type") String type, @Query("topicId") String topicId);

    @GET("topic/detail")
    Observable<BaseResponse<TopicDetailBean>>
    getTopicDetail(@Query("topicId") String topicId);

    /**
     * Unlike deleteTopic, the id here goes in the query string, not in the path.
     */
    @DELETE("comment/deleteCommentReply")
    Observable<BaseResponse<String>>
    deleteCommentReply(@Query("commentReplyId") String commentReplyId);

    /**
     * Retrofit URL-encodes discussionId before putting it in the path, so a slash in it does not
     * create an extra segment.
     */
    @GET("v2/discussion/{discussionId}/detail")
    Observable<BaseResponse<DiscussionDetailBean>>
    getDiscussionDetail(@Path("discussionId") String discussionId);

    @GET("v2/discussion/plates")
    Observable<BaseResponse<List<CirclePlatesItemBean>>>
    getDiscussionPlates(@Query("discussionTitle") String discussionTitle, @Query("isAll")boolean isAll);

    /**
     * Discussion topics are picked by title rather than by id and come back as one
     * BasePageResponseBean page.
     */
    @GET("v2/topic/list-discussion")
    Observable<BaseResponse<BasePageResponseBean<TopicListItemBean>>>
    listDiscussionTopics(@Query("discussionTitle") String discussionTitle, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("plateId") String plateId);

    /**
     * Same query and result type as getTopicDetail, sent to the v2 route.
     */
    @GET("v2/topic/detail")
    Observable<BaseResponse<TopicDetailBean>>
    getTopicDetailV2(@Query("topicId") String topicId);

    /**
     * Arguments run current, size, keyword, circleId, unlike the next three searches, which take
     * keyword before size.
     */
    @GET("search/topic")
    Observable<BaseResponse<BasePageResponseBean<TopicSearchItemBean>>>
    searchTopic(@Query("current") int current, @Query("size") int size, @Query("keyword") String key, @Query("circleId") String circleId);

    /**
     * This search and the next two have the same parameters and differ only in route and result
     * item type.
     */
    @GET("search/discussion-topic")
    Observable<BaseResponse<BasePageResponseBean<SearchTopicBean>>>
    searchDiscussionTopic(@Query("current") int current, @Query("keyword") String key, @Query("size") int size);

    @GET("search/game-topic")
    Observable<BaseResponse<BasePageResponseBean<TopicSearchGameBean>>>
    searchGameTopic(@Query("current") int current, @Query("keyword") String key, @Query("size") int size);

    @GET("search/user-topic")
    Observable<BaseResponse<BasePageResponseBean<UserVo>>>
    searchUserTopic(@Query("current") int current, @Query("keyword") String key, @Query("size") int size);

    /**
     * floorMaster goes out as true or false; type and likeId are passed through unchanged.
     */
    @GET("comment/comment-list")
    Observable<BaseResponse<BasePageResponseBean<TopicCommentItemBean>>>
    getCommentList(@Query("topicId") String topicId, @Query("floorMaster")boolean floorMaster, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type, @Query("likeId") String likeId);

    @GET("comment/replyList")
    Observable<BaseResponse<BasePageResponseBean<TopicCommentRepliesBean>>>
    getCommentReplies(@Query("commentId") String commentId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Replies here are looked up by sessionId, while getCommentReplies uses commentId.
     */
    @GET("comment/replyListDetail")
    Observable<BaseResponse<BasePageResponseBean<TopicCommentRepliesBean>>>
    getCommentReplyDetail(@Query("sessionId") String sessionId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Both this and publishComment post a CommentPublishBean; this one returns a reply bean,
     * publishComment returns a comment bean.
     */
    @POST("comment/replyComment")
    Observable<BaseResponse<TopicCommentRepliesBean>>
    replyComment(@Body CommentPublishBean commentPublishBean);

    @POST("topic/collectTopic")
    Observable<BaseResponse<String>>
    collectTopic(@Body CollectTopicBean collectTopicBean);

    @POST("topic/complaintTopic")
    Observable<BaseResponse<String>>
    complainTopic(@Body TopicComplaintBean topicComplaintBean);

    @POST("user/complaintUser")
    Observable<BaseResponse<String>>
    complainUser(@Body TopicComplaintBean topicComplaintBean);

    /**
     * A POST whose only input is the userId query parameter, so it carries no body.
     */
    @POST("user-relation/follow-toggle")
    Observable<BaseResponse<String>>
    toggleFollow(@Query("userId") String userId);

    /**
     * The three message lists share the same paging parameters and differ only in route and item
     * type.
     */
    @GET("message/system")
    Observable<BaseResponse<BasePageResponseBean<MessageNoticeBean>>>
    getNotices(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("message/followee")
    Observable<BaseResponse<BasePageResponseBean<MessageNewFollowBean>>>
    getFollowers(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("message/like-collect")
    Observable<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>>
    getSupports(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Returns a bare String payload; isVideo is sent as true or false.
     */
    @GET("resource/getAuth")
    Observable<BaseResponse<String>>
    getAuth(@Query("isVideo") boolean isVideo);

    @GET("web/topic/videoDisplay")
    Observable<BaseResponse<String>>
    getVideoDisplay(@Query("dataId") String dataId);

    /**
     * Sends the keys in the request bean and gets back a list of key/value pairs.
     */
    @POST("resource/check-keys")
    Observable<BaseResponse<List<KeyValueBean>>>
    checkResourceKeys(@Body GetTopicImageKeysRequestBean requestBean);

    @POST("like/likeTopic")
    Observable<BaseResponse<String>>
    likeTopic(@Body MineOperateBean mineOperateBean);

    /**
     * Fetches data with POST: the filter is in RewardPunishmentBody and the result is typed as
     * ArrayList, not List.
     */
    @POST("reward-punishments")
    Observable<BaseResponse<ArrayList<RewardPunishmentBean>>>
    getRewardPunishments(@Body RewardPunishmentBody rewardPunishBody);

    @POST("comment/publishComment")
    Observable<BaseResponse<TopicCommentItemBean>>
    publishComment(@Body CommentPublishBean commentPublishBean);

    @POST("like/likeComment")
    Observable<BaseResponse<String>>
    likeComment(@Body EvaluateLikeBean evaluateLikeBean);

    @POST("like/likeCommentReply")
    Observable<BaseResponse<String>>
    likeCommentReply(@Body EvaluateLikeBean evaluateLikeBean);

    /**
     * publishTopic and publishTopicV2 post the same TopicPostRequestBean and return
     * TopicListItemBean; only the route differs.
     */
    @POST("topic/release")
    Observable<BaseResponse<TopicListItemBean>>
    publishTopic(@Body TopicPostRequestBean topicPostRequestBean);

    @POST("v2/topic/release")
    Observable<BaseResponse<TopicListItemBean>>
    publishTopicV2(@Body TopicPostRequestBean topicPostRequestBean);

    /**
     * topicId is URL-encoded into the last path segment of a DELETE.
     */
    @DELETE("topic/{topicId}")
    Observable<BaseResponse<String>>
    deleteTopic(@Path("topicId") String topicId);

    @DELETE("comment/deleteComment")
    Observable<BaseResponse<String>>
    deleteComment(@Query("commentId") String commentId);

    /**
     * The share request is sent as a body even though it only reads configuration.
     */
    @POST("resource/config-share")
    Observable<BaseResponse<ShareBean>>
    getShareConfig(@Body ShareBodyBean shareBody);
}
