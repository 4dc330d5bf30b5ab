/*
 * Implements ForumApiService by forwarding each call to the CircleJoinApi held in api, with the
 * same arguments in the same order, and returning that call's Observable as it is. No method adds
 * threading, caching, retries or error mapping. Callers subscribe, pick schedulers and read each
 * BaseResponse themselves. getInstance builds one shared client on its first call. The public
 * constructor can still build separate clients around other CircleJoinApi objects.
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

/**
 * Serves ForumApiService from the server through CircleJoinApi.
 */
public class CircleJoinApiClient implements ForumApiService {

    /**
     * Volatile is what makes the double-checked locking in getInstance sound: a thread that reads
     * a non-null instance also sees its api field fully set.
     */
    public static volatile CircleJoinApiClient instance;

    /**
     * The client's only state, set once in the constructor; every method goes through it, so a
     * null api only fails when a method is called.
     */
    public final CircleJoinApi api;

    public CircleJoinApiClient(CircleJoinApi api) {
        this.api = api;
    }

    /**
     * The api argument is used only while no instance exists. For example, getInstance(a) followed
     * by getInstance(b) returns the client around a both times, and b is ignored. A null api is
     * stored without a check.
     */
    public static CircleJoinApiClient getInstance(CircleJoinApi api) {
        // The unlocked check lets every call after the first return without taking the class lock.
        if (instance == null) {
            synchronized (CircleJoinApiClient.class) {
                // Checked again under the lock: if two threads both passed the first check, only
                // the first to get the lock creates the client, and the second returns it.
                if (instance == null) {
                    instance = new CircleJoinApiClient(api);
                }
            }
        }
        return instance;
    }

    /**
     * fetchAuthInfoByToken and fetchAuthInfo give the same UserAuthInfoBean result from different
     * inputs, a token here and an auth code below; picking which one to call is up to the caller.
     */
    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfoByToken(String token) {
        return api.fetchAuthInfoByToken(token);
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfo(String authCode) {
        return api.fetchAuthInfo(authCode);
    }

    @Override
    public Observable<BaseResponse<String>> unbindAccount(String type) {
        return api.unbindAccount(type);
    }

    @Override
    public Observable<BaseResponse<String>> bindPhone(String phone, String code) {
        return api.bindPhone(phone, code);
    }

    @Override
    public Observable<BaseResponse<String>> updatePhone(String phone, String code) {
        return api.updatePhone(phone, code);
    }

    @Override
    public Observable<BaseResponse<String>> checkPhoneBound(String phone) {
        return api.checkPhoneBound(phone);
    }

    @Override
    public Observable<BaseResponse<String>> sendVerifyCode(String phoneNum) {
        return api.sendVerifyCode(phoneNum);
    }

    @Override
    public Observable<BaseResponse<String>> updateAccountInfo(String type, String newAccount) {
        return api.updateAccountInfo(type, newAccount);
    }

    /**
     * Takes no argument, so which user's auth info comes back is decided inside api, not here.
     */
    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> getCurrentAuthInfo() {
        return api.getCurrentAuthInfo();
    }

    /**
     * Account and password reach api exactly as given; nothing is trimmed, checked or encoded in
     * this class.
     */
    @Override
    public Observable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> loginByPassword(String account, String password) {
        return api.loginByPassword(account, password);
    }

    /**
     * resetPassword and modifyPassword both send only the new password from here; neither takes an
     * old password or a code.
     */
    @Override
    public Observable<BaseResponse<String>> resetPassword(String newPwd) {
        return api.resetPassword(newPwd);
    }

    @Override
    public Observable<BaseResponse<String>> modifyPassword(String newPassword) {
        return api.modifyPassword(newPassword);
    }

    /**
     * The boolean goes through as it is: true for on, false for off, as named.
     */
    @Override
    public Observable<BaseResponse<String>> setMessageNotify(boolean isOn) {
        return api.setMessageNotify(isOn);
    }

    @Override
    public Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(String userId) {
        return api.getPersonalInfo(userId);
    }

    /**
     * getFollowers, getFollowingFans and getFansPage have the same parameters and MyFansBean
     * pages; they differ only in which api method they call.
     */
    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowers(String idol, int pageNumber, int pageSize) {
        return api.getFollowers(idol, pageNumber, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowingFans(String idol, int pageNumber, int pageSize) {
        return api.getFollowingFans(idol, pageNumber, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<TopicListItemBean>>> getTopicList(int pageNumber, int pageSize) {
        return api.getTopicList(pageNumber, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFansPage(String idol, int pageNumber, int pageSize) {
        return api.getFansPage(idol, pageNumber, pageSize);
    }

    /**
     * The third argument is a type, not a page size as in the other paged calls, so no page size
     * is sent from here.
     */
    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopicsByUser(String userId, int pageNumber, int type) {
        return api.getMyTopicsByUser(userId, pageNumber, type);
    }

    @Override
    public Observable<BaseResponse<String>> followUser(String followUserId) {
        return api.followUser(followUserId);
    }

    @Override
    public Observable<BaseResponse<String>> cancelFollow(String followUserId) {
        return api.cancelFollow(followUserId);
    }

    @Override
    public Observable<BaseResponse<String>> reportUser(String targetUserId) {
        return api.reportUser(targetUserId);
    }

    @Override
    public Observable<BaseResponse<PersonalSettingBean>> getPersonalSetting(String userId) {
        return api.getPersonalSetting(userId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGames(int pageNumber, int pageSize) {
        return api.getMyGames(pageNumber, pageSize);
    }

    @Override
    public Observable<BaseResponse<MyGameItemBean>> getGameDetail(String gameId) {
        return api.getGameDetail(gameId);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MineGameEvaluateBean>>> getGameEvaluations(int pageNumber, int pageSize) {
        return api.getGameEvaluations(pageNumber, pageSize);
    }

    /**
     * likeEvaluate and cancelLikeEvaluate take the same EvaluateLikeBean; the caller decides which
     * way to toggle from its own state.
     */
    @Override
    public Observable<BaseResponse<String>> likeEvaluate(EvaluateLikeBean bean) {
        return api.likeEvaluate(bean);
    }

    @Override
    public Observable<BaseResponse<String>> cancelLikeEvaluate(EvaluateLikeBean bean) {
        return api.cancelLikeEvaluate(bean);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<TopicBrowseItemBean>>> getBrowseHistory(int pageNumber, int pageSize) {
        return api.getBrowseHistory(pageNumber, pageSize);
    }

    @Override
    public Observable<BaseResponse<ShareBean>> getShareInfo(ShareBodyBean bodyBean) {
        return api.getShareInfo(bodyBean);
    }

    @Override
    public Observable<BaseResponse<String>> checkNicknameAvailable(String targetName) {
        return api.checkNicknameAvailable(targetName);
    }

    @Override
    public Observable<BaseResponse<String>> sendSmsCode(String phoneNumber) {
        return api.sendSmsCode(phoneNumber);
    }

    @Override
    public Observable<BaseResponse<String>> submitFeedback(String content) {
        return api.submitFeedback(content);
    }

    /**
     * The data type is Object, so callers can rely only on the BaseResponse wrapper, not on a
     * typed payload.
     */
    @Override
    public Observable<BaseResponse<Object>> closeAccount(CloseAccountBodyBean bodyBean) {
        return api.closeAccount(bodyBean);
    }

    /**
     * Returns a plain ArrayList rather than a BasePageResponseBean, so this call has no paging.
     */
    @Override
    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody bodyBean) {
        return api.getRewardPunishments(bodyBean);
    }

    /**
     * operateMyItem, collectItem and deleteItem all take a MineOperateBean; the request they make
     * depends on which api method is called, not on the bean type.
     */
    @Override
    public Observable<BaseResponse<String>> operateMyItem(MineOperateBean bodyBean) {
        return api.operateMyItem(bodyBean);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getRepliesPage(int pageNo, int pageSize) {
        return api.getRepliesPage(pageNo, pageSize);
    }

    /**
     * Same page parameters as getRepliesPage, plus a userId placed first.
     */
    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getMyReplies(String userId, int pageNo, int pageSize) {
        return api.getMyReplies(userId, pageNo, pageSize);
    }

    /**
     * The reply carries a MyInfoBean, so a caller can refresh its profile from the update's
     * response without calling getMyInfo.
     */
    @Override
    public Observable<BaseResponse<MyInfoBean>> updateUserInfo(UserBodyBean userInfo) {
        return api.updateUserInfo(userInfo);
    }

    @Override
    public Observable<BaseResponse<MyInfoBean>> getMyInfo() {
        return api.getMyInfo();
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopics(String userId, int pageNo, int pageSize) {
        return api.getMyTopics(userId, pageNo, pageSize);
    }

    /**
     * The same UserSettingBean type is sent and returned.
     */
    @Override
    public Observable<BaseResponse<UserSettingBean>> saveUserSetting(UserSettingBean userBodyBean) {
        return api.saveUserSetting(userBodyBean);
    }

    @Override
    public Observable<BaseResponse<String>> collectItem(MineOperateBean mineOperateBean) {
        return api.collectItem(mineOperateBean);
    }

    @Override
    public Observable<BaseResponse<String>> deleteItem(MineOperateBean bodyBean) {
        return api.deleteItem(bodyBean);
    }

    @Override
    public Observable<BaseResponse<String>> changeNickname(String newName) {
        return api.changeNickname(newName);
    }

    /**
     * The list is passed to api as it is; an empty or null list is not caught here.
     */
    @Override
    public Observable<BaseResponse<String>> deleteMessages(List<String> ids) {
        return api.deleteMessages(ids);
    }

    @Override
    public Observable<BaseResponse<String>> requestByType(String type) {
        return api.requestByType(type);
    }

    @Override
    public Observable<BaseResponse<String>> submitVerifyCode(String code) {
        return api.submitVerifyCode(code);
    }

    @Override
    public Observable<BaseResponse<String>> checkNewPhone(String phone) {
        return api.checkNewPhone(phone);
    }

    /**
     * switchOnlyAuthorVisible and setTopicTop act on a whole topic by its id, while
     * setOnlyAuthorVisible and takeToTop below need both a comment id and its topic id.
     */
    @Override
    public Observable<BaseResponse<String>> switchOnlyAuthorVisible(String topicId) {
        return api.switchOnlyAuthorVisible(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> setTopicTop(String topicId) {
        return api.setTopicTop(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteTopic(String topicId) {
        return api.deleteTopic(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> setOnlyAuthorVisible(String commentId, String topicId) {
        return api.setOnlyAuthorVisible(commentId, topicId);
    }

    @Override
    public Observable<BaseResponse<String>> takeToTop(String commentId, String topicId) {
        return api.takeToTop(commentId, topicId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteTopicComment(String commentId) {
        return api.deleteTopicComment(commentId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteTopicReply(String replyId) {
        return api.deleteTopicReply(replyId);
    }

    /**
     * likeComment and likeCommentReply use the same EvaluateLikeBean as likeEvaluate; only the api
     * method differs.
     */
    @Override
    public Observable<BaseResponse<String>> likeComment(EvaluateLikeBean bean) {
        return api.likeComment(bean);
    }

    @Override
    public Observable<BaseResponse<String>> likeCommentReply(EvaluateLikeBean bean) {
        return api.likeCommentReply(bean);
    }

    @Override
    public Observable<BaseResponse<String>> deleteGameEvaluate(String id) {
        return api.deleteGameEvaluate(id);
    }

    /**
     * The like and dislike calls for game evaluations take a MineOperateBean, unlike likeEvaluate,
     * which takes an EvaluateLikeBean.
     */
    @Override
    public Observable<BaseResponse<String>> likeGameEvaluate(MineOperateBean bean) {
        return api.likeGameEvaluate(bean);
    }

    @Override
    public Observable<BaseResponse<String>> dislikeGameEvaluate(MineOperateBean bean) {
        return api.dislikeGameEvaluate(bean);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchCommentMessages(int pageNo, int pageSize) {
        return api.fetchCommentMessages(pageNo, pageSize);
    }

    /**
     * Unlike the other write calls, which return a String, this returns a TopicCommentRepliesBean.
     */
    @Override
    public Observable<BaseResponse<TopicCommentRepliesBean>> replyComment(CommentPublishBean bean) {
        return api.replyComment(bean);
    }

    /**
     * The userId comes last here, after the page number and size, whereas getMyTopics takes it
     * first; the order must match the api method.
     */
    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> fetchTopicCollectMessages(int pageNo, int pageSize, String userId) {
        return api.fetchTopicCollectMessages(pageNo, pageSize, userId);
    }
}
