/*
 * Declares the remote calls the forum client makes for login and account binding, profiles and
 * follows, topics, comments and replies, game evaluations, sharing, and messages. Nothing here
 * runs until a caller subscribes to the returned Observable. Only requestByType carries a Retrofit
 * annotation, which sends its type argument as a URL query parameter named "type". Calls that
 * change state mostly return a String payload, and reads return a bean or a BasePageResponseBean
 * page of beans.
 */
package unnamed;

import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import retrofit2.http.Query;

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

/**
 * Every call returns an Observable wrapping a BaseResponse, and the type parameter is the
 * payload callers read. Paged calls take the page number first and the page size second.
 */
public interface ForumApiService {
    /**
     * Both auth lookups return the same UserAuthInfoBean. This one starts from a token, and the
     * next starts from an authorization code.
     */
    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfoByToken(String token);

    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfo(String authCode);

    Observable<BaseResponse<String>> unbindAccount(String type);

    Observable<BaseResponse<String>> bindPhone(String phone, String code);

    Observable<BaseResponse<String>> updatePhone(String phone, String code);

    Observable<BaseResponse<String>> checkPhoneBound(String phone);

    Observable<BaseResponse<String>> sendVerifyCode(String phoneNum);

    Observable<BaseResponse<String>> updateAccountInfo(String type, String newAccount);

    /**
     * Takes no argument, so the server must work out the user from the session or request context.
     */
    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> getCurrentAuthInfo();

    Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> loginByPassword(String account, String password);

    Observable<BaseResponse<String>> resetPassword(String newPwd);

    Observable<BaseResponse<String>> modifyPassword(String newPassword);

    Observable<BaseResponse<String>> setMessageNotify(boolean isOn);

    /**
     * The same userId parameter appears on several profile calls, so one user can be viewed from
     * different screens.
     */
    Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(String userId);

    /**
     * Three follower-list calls share this signature and the MyFansBean page payload. They differ
     * only by name, and each is keyed by the idol whose fans or follows are listed.
     */
    Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowers(String idol, int pageNumber, int pageSize);

    Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowingFans(String idol, int pageNumber, int pageSize);

    Observable<BaseResponse<BasePageResponseBean<TopicListItemBean>>> getTopicList(int pageNumber, int pageSize);

    Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFansPage(String idol, int pageNumber, int pageSize);

    /**
     * Unlike the other paged calls, the third argument here is a type and not a page size, so no
     * page size is sent. getMyTopics below is the variant that takes one.
     */
    Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopicsByUser(String userId, int pageNumber, int type);

    Observable<BaseResponse<String>> followUser(String followUserId);

    Observable<BaseResponse<String>> cancelFollow(String followUserId);

    Observable<BaseResponse<String>> reportUser(String targetUserId);

    Observable<BaseResponse<PersonalSettingBean>> getPersonalSetting(String userId);

    Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGames(int pageNumber, int pageSize);

    Observable<BaseResponse<MyGameItemBean>> getGameDetail(String gameId);

    Observable<BaseResponse<BasePageResponseBean<MineGameEvaluateBean>>> getGameEvaluations(int pageNumber, int pageSize);

    /**
     * The same EvaluateLikeBean serves to add or remove a like. TopicReplyItemViewModel fills in
     * businessId with the target id and operateType with MyReplyVM.operateAddTag or operateSubTag.
     */
    Observable<BaseResponse<String>> likeEvaluate(EvaluateLikeBean bean);

    Observable<BaseResponse<String>> cancelLikeEvaluate(EvaluateLikeBean bean);

    Observable<BaseResponse<BasePageResponseBean<TopicBrowseItemBean>>> getBrowseHistory(int pageNumber, int pageSize);

    Observable<BaseResponse<ShareBean>> getShareInfo(ShareBodyBean bodyBean);

    Observable<BaseResponse<String>> checkNicknameAvailable(String targetName);

    Observable<BaseResponse<String>> sendSmsCode(String phoneNumber);

    Observable<BaseResponse<String>> submitFeedback(String content);

    /**
     * The payload type is Object, so callers can only rely on the BaseResponse wrapper.
     */
    Observable<BaseResponse<Object>> closeAccount(CloseAccountBodyBean bodyBean);

    /**
     * Returns a plain ArrayList and not a page, so every record comes back in one response.
     */
    Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody bodyBean);

    Observable<BaseResponse<String>> operateMyItem(MineOperateBean bodyBean);

    /**
     * Takes no user id, while getMyReplies below names the user whose replies are listed.
     */
    Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getRepliesPage(int pageNo, int pageSize);

    Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getMyReplies(String userId, int pageNo, int pageSize);

    Observable<BaseResponse<MyInfoBean>> updateUserInfo(UserBodyBean userInfo);

    Observable<BaseResponse<MyInfoBean>> getMyInfo();

    Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopics(String userId, int pageNo, int pageSize);

    /**
     * The response carries the same UserSettingBean type that was sent.
     */
    Observable<BaseResponse<UserSettingBean>> saveUserSetting(UserSettingBean userBodyBean);

    Observable<BaseResponse<String>> collectItem(MineOperateBean mineOperateBean);

    Observable<BaseResponse<String>> deleteItem(MineOperateBean bodyBean);

    Observable<BaseResponse<String>> changeNickname(String newName);

    /**
     * Deletes several messages in one call, using a list of ids.
     */
    Observable<BaseResponse<String>> deleteMessages(List<String> ids);

    /**
     * The only annotated parameter in this interface, sent as the "type" query parameter.
     */
    Observable<BaseResponse<String>> requestByType(@Query("type") String type);

    Observable<BaseResponse<String>> submitVerifyCode(String code);

    Observable<BaseResponse<String>> checkNewPhone(String phone);

    /**
     * The topic-level switches take only a topic id. The comment-level versions below also need
     * the comment id.
     */
    Observable<BaseResponse<String>> switchOnlyAuthorVisible(String topicId);

    Observable<BaseResponse<String>> setTopicTop(String topicId);

    Observable<BaseResponse<String>> deleteTopic(String topicId);

    Observable<BaseResponse<String>> setOnlyAuthorVisible(String commentId, String topicId);

    Observable<BaseResponse<String>> takeToTop(String commentId, String topicId);

    Observable<BaseResponse<String>> deleteTopicComment(String commentId);

    Observable<BaseResponse<String>> deleteTopicReply(String replyId);

    /**
     * Comment likes and reply likes use the same EvaluateLikeBean as evaluation likes, with
     * businessId naming the comment or the reply.
     */
    Observable<BaseResponse<String>> likeComment(EvaluateLikeBean bean);

    Observable<BaseResponse<String>> likeCommentReply(EvaluateLikeBean bean);

    Observable<BaseResponse<String>> deleteGameEvaluate(String id);

    /**
     * Game evaluation like and dislike take a MineOperateBean and not an EvaluateLikeBean.
     */
    Observable<BaseResponse<String>> likeGameEvaluate(MineOperateBean bean);

    Observable<BaseResponse<String>> dislikeGameEvaluate(MineOperateBean bean);

    Observable<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchCommentMessages(int pageNo, int pageSize);

    /**
     * Returns the new reply as a TopicCommentRepliesBean, which is the type
     * TopicReplyItemViewModel wraps for display.
     */
    Observable<BaseResponse<TopicCommentRepliesBean>> replyComment(CommentPublishBean bean);

    /**
     * Paging comes first here and the user id last, which is the reverse of getMyTopics.
     */
    Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> fetchTopicCollectMessages(int pageNo, int pageSize, String userId);
}
