/*
 * Gives callers one shared ForumApiService that hands every forum, account and message request to
 * primaryApi. getInstance builds that instance lazily with double-checked locking on the class.
 * The volatile field lets threads that skip the lock see a fully built object. No method changes
 * the request or the returned Observable, so paging, errors and threading all come from
 * primaryApi.
 */
package unnamed;

import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import io.reactivex.Observable;

import androidx.annotation.NonNull;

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

/**
 * Implements ForumApiService by forwarding each call, with the same arguments in the same order,
 * to primaryApi and returning its Observable unchanged.
 */
public class ForumRepository extends BaseModel implements ForumApiService {

    /**
     * Written once, under the class lock in getInstance; volatile stops the unlocked first check
     * from seeing a partly constructed repository.
     */
    public static volatile ForumRepository instance;
    
    public final ForumApiService primaryApi;
    
    public final ForumApiService secondaryApi;

    /**
     * Public, so code can still build more repositories outside getInstance; those are separate
     * from the shared instance.
     */
    public ForumRepository(@NonNull ForumApiService primaryApi,
            @NonNull ForumApiService secondaryApi) {
        this.primaryApi = primaryApi;
        this.secondaryApi = secondaryApi;
    }

    /**
     * 获取唯一实例
     */
    public static ForumRepository getInstance(ForumApiService primaryApi,
            ForumApiService secondaryApi) {
        // Fast path: once the instance exists, callers return it without taking the lock.
        if (instance == null) {
            synchronized (ForumRepository.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    // Only the arguments of the call that creates the instance are kept; later
                    // calls return this instance and ignore the services they pass.
                    instance = new ForumRepository(primaryApi, secondaryApi);
                }
            }
        }
        
        return instance;
    }


    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFansPage(String params, int i, int i1) {
        // The String goes first and the two ints follow in the positions they arrived in; nothing
        // here checks or converts them.
        return primaryApi.getFansPage(params, i, i1);
    }

    @Override
    public Observable<BaseResponse<String>> sendSmsCode(String body) {
        return primaryApi.sendSmsCode(body);
    }

    @Override
    public Observable<BaseResponse<String>> checkPhoneBound(String params) {
        return primaryApi.checkPhoneBound(params);
    }

    @Override
    public Observable<BaseResponse<String>> bindPhone(String bodyPhone, String bodyCode) {
        // Phone and code keep their order; both are Strings, so a call site that swapped them
        // would still compile and would not be caught here.
        return primaryApi.bindPhone(bodyPhone, bodyCode);
    }

    @Override
    public Observable<BaseResponse<Object>> closeAccount(CloseAccountBodyBean body) {
        return primaryApi.closeAccount(body);
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfo(String params) {
        return primaryApi.fetchAuthInfo(params);
    }

    @Override
    public Observable<BaseResponse<String>> operateMyItem(MineOperateBean body) {
        return primaryApi.operateMyItem(body);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getMyReplies(String params, int i, int i1) {
        return primaryApi.getMyReplies(params, i, i1);
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfoByToken(String params) {
        return primaryApi.fetchAuthInfoByToken(params);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopics(String params, int i, int i1) {
        return primaryApi.getMyTopics(params, i, i1);
    }

    @Override
    public Observable<BaseResponse<UserSettingBean>> saveUserSetting(UserSettingBean body) {
        return primaryApi.saveUserSetting(body);
    }

    @Override
    public Observable<BaseResponse<MyInfoBean>> updateUserInfo(UserBodyBean body) {
        return primaryApi.updateUserInfo(body);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<TopicListItemBean>>> getTopicList(int i, int i1) {
        return primaryApi.getTopicList(i, i1);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowingFans(String params, int i, int i1) {
        return primaryApi.getFollowingFans(params, i, i1);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<TopicBrowseItemBean>>> getBrowseHistory(int i, int i1) {
        return primaryApi.getBrowseHistory(i, i1);
    }

    @Override
    public Observable<BaseResponse<ShareBean>> getShareInfo(ShareBodyBean body) {
        return primaryApi.getShareInfo(body);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MineGameEvaluateBean>>> getGameEvaluations(int i, int i1) {
        return primaryApi.getGameEvaluations(i, i1);
    }

    @Override
    public Observable<BaseResponse<String>> changeNickname(String body) {
        return primaryApi.changeNickname(body);
    }

    @Override
    public Observable<BaseResponse<String>> unbindAccount(String params) {
        return primaryApi.unbindAccount(params);
    }

    @Override
    public Observable<BaseResponse<String>> collectItem(MineOperateBean body) {
        return primaryApi.collectItem(body);
    }

    @Override
    public Observable<BaseResponse<MyInfoBean>> getMyInfo() {
        return primaryApi.getMyInfo();
    }

    @Override
    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody body) {
        return primaryApi.getRewardPunishments(body);
    }

    @Override
    public Observable<BaseResponse<String>> modifyPassword(String body) {
        return primaryApi.modifyPassword(body);
    }

    @Override
    public Observable<BaseResponse<String>> resetPassword(String body) {
        return primaryApi.resetPassword(body);
    }

    @Override
    public Observable<BaseResponse<String>> likeEvaluate(EvaluateLikeBean body) {
        return primaryApi.likeEvaluate(body);
    }

    @Override
    public Observable<BaseResponse<String>> cancelLikeEvaluate(EvaluateLikeBean body) {
        return primaryApi.cancelLikeEvaluate(body);
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> loginByPassword(String bodyPhone, String bodyPassword) {
        // Phone comes before password, and the two are passed exactly as received.
        return primaryApi.loginByPassword(bodyPhone, bodyPassword);
    }

    @Override
    public Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(String params) {
        return primaryApi.getPersonalInfo(params);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopicsByUser(String params, int i, int i1) {
        return primaryApi.getMyTopicsByUser(params, i, i1);
    }

    @Override
    public Observable<BaseResponse<String>> setMessageNotify(boolean displayNotification) {
        // The flag is passed through unchanged, with false sent the same way as true.
        return primaryApi.setMessageNotify(displayNotification);
    }

    @Override
    public Observable<BaseResponse<String>> submitFeedback(String body) {
        return primaryApi.submitFeedback(body);
    }

    @Override
    public Observable<BaseResponse<String>> deleteItem(MineOperateBean body) {
        return primaryApi.deleteItem(body);
    }

    @Override
    public Observable<BaseResponse<String>> sendVerifyCode(String params) {
        return primaryApi.sendVerifyCode(params);
    }

    @Override
    public Observable<BaseResponse<String>> updatePhone(String bodyPhone, String bodyCode) {
        // Same argument order as bindPhone: the phone first, then the code.
        return primaryApi.updatePhone(bodyPhone, bodyCode);
    }

    @Override
    public Observable<BaseResponse<String>> reportUser(String body) {
        return primaryApi.reportUser(body);
    }

    @Override
    public Observable<BaseResponse<String>> cancelFollow(String body) {
        return primaryApi.cancelFollow(body);
    }

    @Override
    public Observable<BaseResponse<String>> followUser(String body) {
        return primaryApi.followUser(body);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowers(String params, int i, int i1) {
        return primaryApi.getFollowers(params, i, i1);
    }

    @Override
    public Observable<BaseResponse<PersonalSettingBean>> getPersonalSetting(String params) {
        return primaryApi.getPersonalSetting(params);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGames(int i, int i1) {
        return primaryApi.getMyGames(i, i1);
    }

    @Override
    public Observable<BaseResponse<MyGameItemBean>> getGameDetail(String params) {
        return primaryApi.getGameDetail(params);
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> getCurrentAuthInfo() {
        return primaryApi.getCurrentAuthInfo();
    }

    @Override
    public Observable<BaseResponse<String>> checkNicknameAvailable(String params) {
        return primaryApi.checkNicknameAvailable(params);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getRepliesPage(int i, int i1) {
        return primaryApi.getRepliesPage(i, i1);
    }

    @Override
    public Observable<BaseResponse<String>> requestByType(String params) {
        return primaryApi.requestByType(params);
    }

    @Override
    public Observable<BaseResponse<String>> updateAccountInfo(String bodyOpenId, String body) {
        // bodyOpenId is passed first and body second; both are Strings, so their order is kept by
        // position alone.
        return primaryApi.updateAccountInfo(bodyOpenId, body);
    }

    @Override
    public Observable<BaseResponse<String>> deleteMessages(List<String> body) {
        // An empty list is sent on as well; no size check happens here.
        return primaryApi.deleteMessages(body);
    }


    @Override
    public Observable<BaseResponse<String>> submitVerifyCode(String code) {
        return primaryApi.submitVerifyCode(code);
    }

    @Override
    public Observable<BaseResponse<String>> checkNewPhone(String phone) {
        return primaryApi.checkNewPhone(phone);
    }

    @Override
    public Observable<BaseResponse<String>> switchOnlyAuthorVisible(String topicId) {
        return primaryApi.switchOnlyAuthorVisible(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> setTopicTop(String topicId) {
        return primaryApi.setTopicTop(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteTopic(String topicId) {
        return primaryApi.deleteTopic(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> setOnlyAuthorVisible(String commentId, String topicId) {
        // commentId comes before topicId; both are Strings, so a reversed call would compile and
        // reach primaryApi as is.
        return primaryApi.setOnlyAuthorVisible(commentId, topicId);
    }

    @Override
    public Observable<BaseResponse<String>> takeToTop(String commentId, String topicId) {
        // Same order as setOnlyAuthorVisible: commentId first, then topicId.
        return primaryApi.takeToTop(commentId, topicId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteTopicComment(String commentId) {
        return primaryApi.deleteTopicComment(commentId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteTopicReply(String replyId) {
        return primaryApi.deleteTopicReply(replyId);
    }

    @Override
    public Observable<BaseResponse<String>> likeComment(EvaluateLikeBean bean) {
        return primaryApi.likeComment(bean);
    }

    @Override
    public Observable<BaseResponse<String>> likeCommentReply(EvaluateLikeBean bean) {
        return primaryApi.likeCommentReply(bean);
    }

    @Override
    public Observable<BaseResponse<String>> deleteGameEvaluate(String id) {
        return primaryApi.deleteGameEvaluate(id);
    }

    @Override
    public Observable<BaseResponse<String>> likeGameEvaluate(MineOperateBean bean) {
        return primaryApi.likeGameEvaluate(bean);
    }

    @Override
    public Observable<BaseResponse<String>> dislikeGameEvaluate(MineOperateBean bean) {
        return primaryApi.dislikeGameEvaluate(bean);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchCommentMessages(int pageNo, int pageSize) {
        // pageNo and pageSize are passed in that order without any range check.
        return primaryApi.fetchCommentMessages(pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<TopicCommentRepliesBean>> replyComment(CommentPublishBean bean) {
        return primaryApi.replyComment(bean);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> fetchTopicCollectMessages(int pageNo, int pageSize, String userId) {
        // Unlike getFansPage and the other methods that take a String and two ints, the String
        // comes last here, after pageNo and pageSize.
        return primaryApi.fetchTopicCollectMessages(pageNo, pageSize, userId);
    }
}
