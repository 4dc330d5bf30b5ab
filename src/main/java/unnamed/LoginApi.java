/*
 * Thin model over LoginApiService. Each method hands its arguments to one service call and returns
 * that call's Observable unchanged, with no threading, caching or error mapping added. The one
 * instance is built lazily by getInstance and shared.
 */
package unnamed;

import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.login.GetTelCaptchaRequestBean;
import com.garvivan.forum.entity.login.MobileLoginBean;
import com.garvivan.forum.entity.login.ServiceSettingBean;
import com.garvivan.forum.entity.login.ThirdCheckBean;
import com.garvivan.forum.entity.login.TripartiteLoginBean;
import com.garvivan.forum.entity.login.VerifyCodeLoginRequestBean;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.mine.UserSettingBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Model of the sign-in screens, the main screen and the home tab: each call goes to the server
 * through LoginApiService.
 */
public class LoginApi extends BaseModel {

    /**
     * Volatile so that the double-checked read in getInstance never sees a half-built instance.
     */
    public static volatile LoginApi instance;

    public final LoginApiService api;

    /**
     * The constructor is public, so callers can still build instances outside the shared one.
     */
    public LoginApi(LoginApiService api) {
        this.api = api;
    }

    /**
     * Only the first call's api is used. Later calls return the existing instance and ignore their
     * argument.
     */
    public static LoginApi getInstance(LoginApiService api) {
        if (instance == null) {
            synchronized (LoginApi.class) {
                if (instance == null) {
                    instance = new LoginApi(api);
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server to send a sign-in code to the phone number in request.
     */
    public Observable<BaseResponse<MobileLoginBean>> getTelCaptcha(GetTelCaptchaRequestBean request) {
        return api.phoneLogin(request);
    }

    public Observable<BaseResponse<MobileLoginBean>> verifyCodeLogin(VerifyCodeLoginRequestBean request) {
        // Sends the phone number and the code the user received, and gets back the same
        // MobileLoginBean type as getTelCaptcha.
        return api.verifyCodeLogin(request);
    }

    /**
     * The code is the authorization code from the WeChat client.
     */
    public Observable<BaseResponse<TripartiteLoginBean>> wechatLogin(String code) {
        return api.wechatLogin(code);
    }

    public Observable<BaseResponse<TripartiteLoginBean>> tripartiteLogin(String openId, String accessToken) {
        // Goes to the QQ sign-in call, with openId and accessToken passed in the same order.
        return api.qqLogin(openId, accessToken);
    }

    public Observable<BaseResponse<TripartiteLoginBean>> thirdCheck(ThirdCheckBean request) {
        // Checks the phone code in a third-party sign-in and returns the third-party result type.
        return api.thirdPhoneCaptchaCheck(request);
    }

    /**
     * Reports the signed-in user's activity to the server.
     */
    public Observable<BaseResponse<Object>> loginReport(String userId) {
        // The user id fills the service's activityId parameter.
        return api.getActivityUserResource(userId);
    }

    public Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(String userId) {
        return api.getPersonalInfo(userId);
    }

    public Observable<BaseResponse<Integer>> getMessageNavigation() {
        return api.getMessageNavigation();
    }

    public Observable<BaseResponse<List<ServiceSettingBean>>> getServiceSettings() {
        return api.getServiceSettings();
    }

    public Observable<BaseResponse<UserSettingBean>> getUserSetting(String userId) {
        return api.getUserSetting(userId);
    }
}
