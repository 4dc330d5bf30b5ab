/*
 * Declares the forum's message-center HTTP endpoints for Retrofit: paged notice lists for system,
 * game, follow, comment, collect and like messages; unread counts; marking and deleting game
 * messages; share configuration; and social actions such as following, liking and replying.
 * Retrofit builds the implementation from the annotations, so each method maps to one request
 * whose relative path resolves against the base URL set on the Retrofit instance. The RxJava call
 * adapter returns the Observable, and the request runs when a caller subscribes. Methods share no
 * state and need no call order.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.message.MessageGameBean;
import com.garvivan.forum.entity.message.MessageNewFollowBean;
import com.garvivan.forum.entity.message.MessageNoticeBean;
import com.garvivan.forum.entity.message.MessageNumberBean;
import com.garvivan.forum.entity.message.MessageReadBean;
import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call returns Observable over BaseResponse. The list calls are paged with pageNo and pageSize, and
 * the name in each Path must match the placeholder in its path.
 */
public interface MessageApi {

    /**
     * 获取系统通知列表
     */
    @GET("message/system")
    Observable<BaseResponse<BasePageResponseBean<MessageNoticeBean>>> fetchSystemMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取游戏通知列表
     */
    @GET("message/game")
    Observable<BaseResponse<BasePageResponseBean<MessageGameBean>>> fetchGameMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 设置游戏消息已读
     */
    @GET("message/game-read/{messageId}")
    Observable<BaseResponse<MessageReadBean>> markGameMessageRead(@Path("messageId") String messageId);

    /**
     * 获取消息数量
     */
    @GET("message/data")
    Observable<BaseResponse<MessageNumberBean>> fetchMessageNumbers();

    /**
     * The share configuration is requested with a ShareBodyBean passed through Body, not with
     * separate values.
     */
    @POST("resource/config-share")
    Observable<BaseResponse<ShareBean>> fetchShareConfig(@Body ShareBodyBean shareBody);

    /**
     * The userId travels as a URL query parameter even though this is a POST, so the request
     * carries no body. Changing Query to Body here would alter the wire format the server
     * receives. The String payload is whatever text the server returns.
     */
    @POST("user-relation/follow-toggle")
    Observable<BaseResponse<String>> toggleUserFollow(@Query("userId") String userId);

    /**
     * The MineOperateBean is serialized by the converter registered on the Retrofit instance and
     * sent as the request body. The operation is chosen by the path, not by the bean.
     */
    @POST("like/likeTopic")
    Observable<BaseResponse<String>> likeTopic(@Body MineOperateBean operateBean);

    /**
     * This call and likeComment take the same EvaluateLikeBean type. Only the path separates a
     * like on a reply from a like on a top-level comment, so calling the wrong method with the
     * same bean reaches the other endpoint.
     */
    @POST("like/likeCommentReply")
    Observable<BaseResponse<String>> likeCommentReply(@Body EvaluateLikeBean evaluateLikeBean);

    /**
     * This is the comment-level counterpart of likeCommentReply. Both send the bean as the body
     * and expect a String in the response.
     */
    @POST("like/likeComment")
    Observable<BaseResponse<String>> likeComment(@Body EvaluateLikeBean evaluateLikeBean);
    /**
     * 删除游戏消息
     */
    @GET("message/game-delete/{messageId}")
    Observable<BaseResponse<Object>> deleteGameMessage(@Path("messageId") String messageId);

    /**
     * Unlike the like calls, this one expects a TopicCommentRepliesBean rather than a String
     * inside the BaseResponse. The CommentPublishBean is sent as the request body.
     */
    @POST("comment/replyComment")
    Observable<BaseResponse<TopicCommentRepliesBean>> replyComment(@Body CommentPublishBean commentPublishBeans);

    /**
     * 关注通知列表
     */
    @GET("message/followee")
    Observable<BaseResponse<BasePageResponseBean<MessageNewFollowBean>>> fetchFollowedMessages(@Query("pageNo") int pageNo,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * 评论通知列表
     */
    @GET("message/comment")
    Observable<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchCommentMessages(@Query("pageNo") int pageNo,
                                                                                                @Query("pageSize") int pageSize);

    /**
     * 帖子收藏通知列表
     */
    @GET("message/ta-collect")
    Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> fetchTopicCollectMessages(@Query("pageNo") int pageNo,
                                                                                           @Query("pageSize") int pageSize,
                                                                                           @Query("userId") String userId);

    /**
     * 点赞收藏通知列表
     */
    @GET("message/like-collect")
    Observable<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchLikeCollectMessages(@Query("pageNo") int pageNo,
                                                                                                     @Query("pageSize") int pageSize);
}
