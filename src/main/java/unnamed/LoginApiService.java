/*
 * Server calls for sign-in, profile, settings and search records, each returning an Observable of
 * BaseResponse. LoginApi uses some of them. The reward and punishment list can feed
 * ListValidator.setRewardPunishments, which copies it per business type and treats null as empty.
 */
package unnamed;

import io.reactivex.Observable;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.login.GetTelCaptchaRequestBean;
import com.garvivan.forum.entity.login.MobileLoginBean;
import com.garvivan.forum.entity.login.ServiceSettingBean;
import com.garvivan.forum.entity.login.ThirdCheckBean;
import com.garvivan.forum.entity.login.TripartiteLoginBean;
import com.garvivan.forum.entity.login.VerifyCodeLoginRequestBean;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.mine.UserSettingBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in, profile and client-setting calls of the server (LoginHttpApi), as LoginApiDelegate serves them.
 */
public interface LoginApiService {

    /**
     * Takes the WeChat authorization code and returns the third-party sign-in result.
     */
    Observable<BaseResponse<TripartiteLoginBean>> wechatLogin(String code);

    /**
     * The topic, game and circle search-record calls each take one identifying string and return
     * the record as a String.
     */
    Observable<BaseResponse<String>> getTopicSearchRecord(String topicName);

    Observable<BaseResponse<MobileLoginBean>> phoneLogin(GetTelCaptchaRequestBean body);

    Observable<BaseResponse<String>> getGameSearchRecord(String gameName);

    Observable<BaseResponse<TripartiteLoginBean>> thirdPhoneCaptchaCheck(ThirdCheckBean body);

    Observable<BaseResponse<String>> getCircleSearchRecord(String circleName);

    /**
     * LoginApi.loginReport passes a user id here, and the result comes back untyped as Object.
     */
    Observable<BaseResponse<Object>> getActivityUserResource(String activityId);

    /**
     * Returns an ArrayList, which ListValidator copies rather than keeping the list itself.
     */
    Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> listRewardPunishments(RewardPunishmentBody body);

    Observable<BaseResponse<List<ServiceSettingBean>>> getServiceSettings();

    Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(String params);

    /**
     * The whole result is one Integer.
     */
    Observable<BaseResponse<Integer>> getMessageNavigation();

    Observable<BaseResponse<TripartiteLoginBean>> qqLogin(String openId, String accessToken);

    Observable<BaseResponse<MobileLoginBean>> verifyCodeLogin(VerifyCodeLoginRequestBean body);

    /**
     * The download count comes back as a String, not a number.
     */
    Observable<BaseResponse<String>> getGameDownloadCount(String packageName);

    Observable<BaseResponse<UserSettingBean>> getUserSetting(String userId);
}
