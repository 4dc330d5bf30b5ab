package unnamed;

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
 * Every call returns an ApiObservable wrapping a BaseResponse, and the type parameter is the
 * payload callers read. Paged calls take the page number first and the page size second.
 */
public interface ForumApiService {
    ApiObservable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfoByToken(String token);

    ApiObservable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> fetchAuthInfo(String authCode);

    ApiObservable<BaseResponse<String>> unbindAccount(String type);

    ApiObservable<BaseResponse<String>> bindPhone(String phone, String code);

    ApiObservable<BaseResponse<String>> updatePhone(String phone, String code);

    ApiObservable<BaseResponse<String>> checkPhoneBound(String phone);

    ApiObservable<BaseResponse<String>> sendVerifyCode(String phoneNum);

    ApiObservable<BaseResponse<String>> updateAccountInfo(String type, String newAccount);

    ApiObservable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> getCurrentAuthInfo();

    /**
     * Returns the same UserAuthInfoBean type as the token and auth-code lookups, so results from
     * all three can be handled the same way.
     */
    ApiObservable<BaseResponse<TripartiteLoginBean.UserAuthInfoBean>> loginByPassword(String account, String password);

    ApiObservable<BaseResponse<String>> resetPassword(String newPwd);

    ApiObservable<BaseResponse<String>> modifyPassword(String newPassword);

    ApiObservable<BaseResponse<String>> setMessageNotify(boolean isOn);

    ApiObservable<BaseResponse<PersonalInfoBean>> getPersonalInfo(String userId);

    /**
     * getFollowers, getFollowingFans and getFansPage share one signature and result type, so a
     * swapped call still compiles. Choose by name.
     */
    ApiObservable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowers(String idol, int pageNumber, int pageSize);

    ApiObservable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFollowingFans(String idol, int pageNumber, int pageSize);

    ApiObservable<BaseResponse<BasePageResponseBean<TopicListItemBean>>> getTopicList(int pageNumber, int pageSize);

    ApiObservable<BaseResponse<BasePageResponseBean<MyFansBean>>> getFansPage(String idol, int pageNumber, int pageSize);

    /**
     * Unlike the other paged calls, the third argument is a type, not a page size, so callers
     * cannot set the page size here.
     */
    ApiObservable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopicsByUser(String userId, int pageNumber, int type);

    ApiObservable<BaseResponse<String>> followUser(String followUserId);

    ApiObservable<BaseResponse<String>> cancelFollow(String followUserId);

    ApiObservable<BaseResponse<String>> reportUser(String targetUserId);

    ApiObservable<BaseResponse<PersonalSettingBean>> getPersonalSetting(String userId);

    ApiObservable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGames(int pageNumber, int pageSize);

    ApiObservable<BaseResponse<MyGameItemBean>> getGameDetail(String gameId);

    ApiObservable<BaseResponse<BasePageResponseBean<MineGameEvaluateBean>>> getGameEvaluations(int pageNumber, int pageSize);

    ApiObservable<BaseResponse<String>> likeEvaluate(EvaluateLikeBean bean);

    ApiObservable<BaseResponse<String>> cancelLikeEvaluate(EvaluateLikeBean bean);

    ApiObservable<BaseResponse<BasePageResponseBean<TopicBrowseItemBean>>> getBrowseHistory(int pageNumber, int pageSize);

    ApiObservable<BaseResponse<ShareBean>> getShareInfo(ShareBodyBean bodyBean);

    ApiObservable<BaseResponse<String>> checkNicknameAvailable(String targetName);

    ApiObservable<BaseResponse<String>> sendSmsCode(String phoneNumber);

    ApiObservable<BaseResponse<String>> submitFeedback(String content);

    /**
     * The payload is typed as Object, so callers get no typed body from this call.
     */
    ApiObservable<BaseResponse<Object>> closeAccount(CloseAccountBodyBean bodyBean);

    /**
     * Returns a plain list rather than a page bean, so this result carries no paging.
     */
    ApiObservable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody bodyBean);

    ApiObservable<BaseResponse<String>> operateMyItem(MineOperateBean bodyBean);

    /**
     * Takes no user id, unlike getMyReplies below.
     */
    ApiObservable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getRepliesPage(int pageNo, int pageSize);

    ApiObservable<BaseResponse<BasePageResponseBean<MyReplyBean>>> getMyReplies(String userId, int pageNo, int pageSize);

    ApiObservable<BaseResponse<MyInfoBean>> updateUserInfo(UserBodyBean userInfo);

    ApiObservable<BaseResponse<MyInfoBean>> getMyInfo();

    ApiObservable<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> getMyTopics(String userId, int pageNo, int pageSize);

    /**
     * Returns a settings bean rather than a string.
     */
    ApiObservable<BaseResponse<UserSettingBean>> saveUserSetting(UserSettingBean userBodyBean);

    ApiObservable<BaseResponse<String>> collectItem(MineOperateBean mineOperateBean);

    ApiObservable<BaseResponse<String>> deleteItem(MineOperateBean bodyBean);

    ApiObservable<BaseResponse<String>> changeNickname(String newName);

    /**
     * Takes a list of ids, so several messages are deleted in one request.
     */
    ApiObservable<BaseResponse<String>> deleteMessages(List<String> ids);

    ApiObservable<BaseResponse<String>> requestByType(@k14("type") String type);
}
