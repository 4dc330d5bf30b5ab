/*
 * Holds one shared LoginApiService built lazily around a LoginHttpApi. It covers the third-party
 * and phone logins, search-record, settings and other lookups. Each method passes its arguments to
 * api in the order it receives them. Because api is public and not final, assigning a new
 * LoginHttpApi to it changes where every later call on the shared instance goes.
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
 * Forwards every LoginApiService call unchanged to the wrapped LoginHttpApi and returns its Observable
 * result as is, with no caching or argument checks.
 */
public class LoginApiDelegate implements LoginApiService {
    /**
     * Volatile so that the first, unlocked check in getInstance never sees a partly constructed
     * delegate.
     */
    public static volatile LoginApiDelegate instance;
    
    /**
     * The only state the methods read; it is looked up on every call, so a reassignment takes
     * effect at the next request.
     */
    public LoginHttpApi api;
    
    /**
     * Public, so code can build extra delegates outside getInstance; those are not the shared
     * instance.
     */
    public LoginApiDelegate(LoginHttpApi api) {
        this.api = api;
    }
    
    /**
     * 唯一实例
     */
    public static LoginApiDelegate getInstance(LoginHttpApi api) {
        // Only the call that creates the instance uses its api argument. Later calls return that
        // same instance and ignore their argument, even when it is a different LoginHttpApi.
        if (instance == null) {
            // Locks on the class object, so concurrent first calls create only one delegate.
            synchronized (LoginApiDelegate.class) {
                // Checked again because another thread may have created the instance while this
                // one waited for the lock.
                if (instance == null) {
                    instance = new LoginApiDelegate(api);
                }
            }
        }
        
        return instance;
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean>> wechatLogin(String code) {
        return api.wechatLogin(code);
    }

    @Override
    public Observable<BaseResponse<String>> getTopicSearchRecord(String topicName) {
        return api.getTopicSearchRecord(topicName);
    }

    @Override
    public Observable<BaseResponse<MobileLoginBean>> phoneLogin(GetTelCaptchaRequestBean body) {
        // The request bean is handed over as is; no field is checked here.
        return api.phoneLogin(body);
    }

    @Override
    public Observable<BaseResponse<String>> getGameSearchRecord(String gameName) {
        return api.getGameSearchRecord(gameName);
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean>> thirdPhoneCaptchaCheck(ThirdCheckBean body) {
        return api.thirdPhoneCaptchaCheck(body);
    }

    @Override
    public Observable<BaseResponse<String>> getCircleSearchRecord(String circleName) {
        return api.getCircleSearchRecord(circleName);
    }

    @Override
    public Observable<BaseResponse<Object>> getActivityUserResource(String activityId) {
        return api.getActivityUserResource(activityId);
    }

    @Override
    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> listRewardPunishments(RewardPunishmentBody body) {
        return api.listRewardPunishments(body);
    }

    @Override
    public Observable<BaseResponse<List<ServiceSettingBean>>> getServiceSettings() {
        return api.getServiceSettings();
    }

    @Override
    public Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(String params) {
        return api.getPersonalInfo(params);
    }

    @Override
    public Observable<BaseResponse<Integer>> getMessageNavigation() {
        return api.getMessageNavigation();
    }

    @Override
    public Observable<BaseResponse<TripartiteLoginBean>> qqLogin(String openId, String accessToken) {
        // openId is passed before accessToken; both are Strings, so a call site that swapped them
        // would still compile and reach the api unchanged.
        return api.qqLogin(openId, accessToken);
    }

    @Override
    public Observable<BaseResponse<MobileLoginBean>> verifyCodeLogin(VerifyCodeLoginRequestBean body) {
        // The same pass-through as phoneLogin, but it takes a VerifyCodeLoginRequestBean as the
        // request.
        return api.verifyCodeLogin(body);
    }

    @Override
    public Observable<BaseResponse<String>> getGameDownloadCount(String packageName) {
        return api.getGameDownloadCount(packageName);
    }

    @Override
    public Observable<BaseResponse<UserSettingBean>> getUserSetting(String userId) {
        return api.getUserSetting(userId);
    }

}
