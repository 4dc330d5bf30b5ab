/*
 * Declares Retrofit endpoints for binding third-party accounts, phone and password changes, follow
 * relations, the user's lists and history, topic and comment moderation, likes and messages. Each
 * method returns an RxJava Observable of the server's BaseResponse wrapper, and the call is made
 * when it is subscribed. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates the interface. Paged lists take pageNo and pageSize and come back in
 * BasePageResponseBean. Most actions send their arguments as query values, and only the methods
 * marked @Body send a converted request body.
 */
package unnamed;

import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.login.TripartiteLoginBean;
import com.garvivan.forum.entity.mine.CloseAccountBodyBean;
import com.garvivan.forum.entity.mine.MineGameEvaluateBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.MyFansBean;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.mine.PersonalSettingBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.mine.TopicBrowseItemBean;
import com.garvivan.forum.entity.mine.UserBodyBean;
import com.garvivan.forum.entity.mine.UserSettingBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Account, profile, relation and "mine" endpoints of the server, as ForumApiService names them.
 */
public interface CircleJoinApi {

    /**
     * Posts the code as a query to user-auth/bind-wechat and gets back the account's auth info.
     */
    @POST("user-auth/bind-wechat")
    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfoByToken(@Query("code") String code);

    @POST("user-auth/unbind-info")
    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfo(@Query("type") String type);

    @DELETE("user-auth/unbind")
    Observable<BaseResponse<String>> unbindAccount(@Query("type") String type);

    /**
     * bindPhone and updatePhone send the same phone and code query pair, each to its own path.
     */
    @POST("user/bind-phone")
    Observable<BaseResponse<String>> bindPhone(@Query("phone") String phone, @Query("code") String code);

    @POST("user/change-phone")
    Observable<BaseResponse<String>> updatePhone(@Query("phone") String phone, @Query("code") String code);

    @GET("user/check-phone")
    Observable<BaseResponse<String>> checkPhoneBound(@Query("phone") String phone);

    /**
     * sendSmsCode sends the same phone query to user/send-sms-code.
     */
    @POST("user/send-verify-code")
    Observable<BaseResponse<String>> sendVerifyCode(@Query("phone") String phoneNum);

    @POST("user-auth/update")
    Observable<BaseResponse<String>> updateAccountInfo(@Query("type") String type, @Query("account") String newAccount);

    @GET("user-auth/current")
    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> getCurrentAuthInfo();

    /**
     * Posts the accessToken and openid pair to user-auth/bind-qq and returns the same auth-info
     * bean as the WeChat bind.
     */
    @POST("user-auth/bind-qq")
    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> loginByPassword(@Query("accessToken") String accessToken, @Query("openid") String openid);

    /**
     * resetPassword and modifyPassword each send only the new password, as a query value, to
     * different paths.
     */
    @POST("user/reset-password")
    Observable<BaseResponse<String>> resetPassword(@Query("password") String newPwd);

    @POST("user/modify-password")
    Observable<BaseResponse<String>> modifyPassword(@Query("password") String newPassword);

    /**
     * The boolean goes out as the query text true or false.
     */
    @POST("user-setting/message-notify")
    Observable<BaseResponse<String>> setMessageNotify(@Query("on") boolean isOn);

    @GET("user/profile/{userId}")
    Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(@Path("userId") String userId);

    /**
     * Reads user-relation/followee for the given userId one page at a time, where pageNo picks the
     * page and pageSize sets its length.
     */
    @GET("user-relation/followee")
    Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowers(@Query("userId") String idol, @Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Searches followees by keyword; unlike getFollowers, it sends no userId.
     */
    @GET("user-relation/followee-search")
    Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowingFans(@Query("keyword") String keyword, @Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    @GET("like/my-topic-likes")
    Observable<BaseResponse<BasePageResponseBean<TopicListItemBean>>> getTopicList(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * It has the same query shape as getFollowers but reads user-relation/fans.
     */
    @GET("user-relation/fans")
    Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFansPage(@Query("userId") String idol, @Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    @GET("topic/user-collect")
    Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopicsByUser(@Query("userId") String userId, @Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    @POST("user-relation/follow-toggle")
    Observable<BaseResponse<String>> followUser(@Query("userId") String followUserId);

    /**
     * cancelFollow sends DELETE to user-relation/follow with the same userId query that followUser
     * posts to follow-toggle.
     */
    @DELETE("user-relation/follow")
    Observable<BaseResponse<String>> cancelFollow(@Query("userId") String followUserId);

    @POST("user/report")
    Observable<BaseResponse<String>> reportUser(@Query("userId") String targetUserId);

    @GET("user-setting/personal/{userId}")
    Observable<BaseResponse<PersonalSettingBean>> getPersonalSetting(@Path("userId") String userId);

    @GET("viewed-history/game")
    Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGames(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    @GET("game/get-data-pre-dld")
    Observable<BaseResponse<MyGameItemBean>> getGameDetail(@Query("gameId") String gameId);

    @GET("game-evaluate/mine")
    Observable<BaseResponse<BasePageResponseBean<MineGameEvaluateBean>>> getGameEvaluations(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /** Liking a comment from a comment message (MessageCommentVM), which sends the comment's id. */
    @POST("like/likeComment")
    Observable<BaseResponse<String>> likeEvaluate(@Body EvaluateLikeBean bean);

    /**
     * Posts an EvaluateLikeBean to like/dislikeGameEvaluate; dislikeGameEvaluate posts a
     * MineOperateBean to the same path.
     */
    @POST("like/dislikeGameEvaluate")
    Observable<BaseResponse<String>> cancelLikeEvaluate(@Body EvaluateLikeBean bean);

    @GET("viewed-history/topic")
    Observable<BaseResponse<BasePageResponseBean<TopicBrowseItemBean>>> getBrowseHistory(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * It uses the same path, body and reply types as CircleHttpApi.getShareConfig.
     */
    @POST("resource/config-share")
    Observable<BaseResponse<ShareBean>> getShareInfo(@Body ShareBodyBean bodyBean);

    @GET("user/check-nickname")
    Observable<BaseResponse<String>> checkNicknameAvailable(@Query("nickname") String targetName);

    @POST("user/send-sms-code")
    Observable<BaseResponse<String>> sendSmsCode(@Query("phone") String phoneNumber);

    @POST("feedback")
    Observable<BaseResponse<String>> submitFeedback(@Query("content") String content);

    /**
     * The data is typed as Object, so its shape is left to the converter.
     */
    @POST("user/close-account")
    Observable<BaseResponse<Object>> closeAccount(@Body CloseAccountBodyBean bodyBean);

    /**
     * It uses the same path and body as CircleHttpApi.getRewardPunishments.
     */
    @POST("reward-punishments")
    Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(@Body RewardPunishmentBody bodyBean);

    /**
     * Posts a MineOperateBean to like/likeTopic; collectItem and deleteItem send the same bean
     * type to their own topic paths.
     */
    @POST("like/likeTopic")
    Observable<BaseResponse<String>> operateMyItem(@Body MineOperateBean bodyBean);

    @GET("like/my-reply-likes")
    Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getRepliesPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * getRepliesPage reads the current user's liked replies without a userId, while this method
     * asks for one user's replies by userId.
     */
    @GET("comment/user-replies")
    Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getMyReplies(@Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("user/update-info")
    Observable<BaseResponse<MyInfoBean>> updateUserInfo(@Body UserBodyBean userInfo);

    @GET("user/my-info")
    Observable<BaseResponse<MyInfoBean>> getMyInfo();

    @GET("topic/user-topics")
    Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopics(@Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("user-setting")
    Observable<BaseResponse<UserSettingBean>> saveUserSetting(@Body UserSettingBean userBodyBean);

    @POST("topic/collect-operate")
    Observable<BaseResponse<String>> collectItem(@Body MineOperateBean mineOperateBean);

    @POST("topic/operate-delete")
    Observable<BaseResponse<String>> deleteItem(@Body MineOperateBean bodyBean);

    @POST("user/change-nickname")
    Observable<BaseResponse<String>> changeNickname(@Query("nickname") String newName);

    /**
     * The id list itself is the request body, converted by whichever converter the Retrofit
     * instance was built with.
     */
    @POST("viewed-history/delete")
    Observable<BaseResponse<String>> deleteMessages(@Body List<String> ids);

    /**
     * Clears viewed-history for one type with DELETE, sending only the type query.
     */
    @DELETE("viewed-history/clear")
    Observable<BaseResponse<String>> requestByType(@Query("type") String type);

    @POST("user/check-verify-code")
    Observable<BaseResponse<String>> submitVerifyCode(@Query("code") String code);

    @GET("user/check-new-phone")
    Observable<BaseResponse<String>> checkNewPhone(@Query("phone") String phone);

    @POST("topic/only-author-visible")
    Observable<BaseResponse<String>> switchOnlyAuthorVisible(@Query("topicId") String topicId);

    @POST("topic/personal-top")
    Observable<BaseResponse<String>> setTopicTop(@Query("topicId") String topicId);

    /**
     * The topic id is a path segment here, while the topic actions above pass topicId as a query.
     */
    @DELETE("topic/{topicId}")
    Observable<BaseResponse<String>> deleteTopic(@Path("topicId") String topicId);

    /**
     * Comment actions send both the comment id and its topic id as queries.
     */
    @POST("comment/only-author-visible")
    Observable<BaseResponse<String>> setOnlyAuthorVisible(@Query("commentId") String commentId, @Query("topicId") String topicId);

    @POST("comment/personal-top")
    Observable<BaseResponse<String>> takeToTop(@Query("commentId") String commentId, @Query("topicId") String topicId);

    @DELETE("comment/deleteComment")
    Observable<BaseResponse<String>> deleteTopicComment(@Query("commentId") String commentId);

    /**
     * Deleting a reply sends commentReplyId rather than commentId.
     */
    @DELETE("comment/deleteCommentReply")
    Observable<BaseResponse<String>> deleteTopicReply(@Query("commentReplyId") String replyId);

    /**
     * It uses the same path and body type as likeEvaluate.
     */
    @POST("like/likeComment")
    Observable<BaseResponse<String>> likeComment(@Body EvaluateLikeBean bean);

    @POST("like/likeCommentReply")
    Observable<BaseResponse<String>> likeCommentReply(@Body EvaluateLikeBean bean);

    @DELETE("game-evaluate/{id}")
    Observable<BaseResponse<String>> deleteGameEvaluate(@Path("id") String id);

    /**
     * likeGameEvaluate and dislikeGameEvaluate both send a MineOperateBean, each to its own like
     * path.
     */
    @POST("like/likeGameEvaluate")
    Observable<BaseResponse<String>> likeGameEvaluate(@Body MineOperateBean bean);

    @POST("like/dislikeGameEvaluate")
    Observable<BaseResponse<String>> dislikeGameEvaluate(@Body MineOperateBean bean);

    @GET("message/comment")
    Observable<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchCommentMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Unlike the other posts, this one returns the created reply as a TopicCommentRepliesBean
     * rather than a string.
     */
    @POST("comment/replyComment")
    Observable<BaseResponse<TopicCommentRepliesBean>> replyComment(@Body CommentPublishBean bean);

    /**
     * userId is declared after the paging pair, so Retrofit appends it last in the query string.
     */
    @GET("message/ta-collect")
    Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> fetchTopicCollectMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("userId") String userId);
}
