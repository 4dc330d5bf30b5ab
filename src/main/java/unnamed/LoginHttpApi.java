/*
 * Retrofit declarations of the login, account and search-record endpoints. Each method returns an
 * RxJava Observable of the server's BaseResponse envelope, so a request is sent only when
 * something subscribes. Path and query values come from the parameters, and body beans are
 * serialized by the converter that the Retrofit instance is built with.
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
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.mine.UserSettingBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

/**
 * API
 */
public interface LoginHttpApi {

    /**
     * 微信登录
     *
     * @param authCode       授权
     */
    @POST("user-auth/wechat-login")
    Observable<BaseResponse<TripartiteLoginBean>> wechatLogin(@Query("code") String authCode);

    /**
     * 手机号登录
     */
    @POST("user/login")
    Observable<BaseResponse<MobileLoginBean>> phoneLogin(@Body GetTelCaptchaRequestBean bean);

    /**
     * 获取话题下用户的搜索记录
     */
    @POST("topic/{topicId}/search-record")
    Observable<BaseResponse<String>> getTopicSearchRecord(@Path("topicId") String topicId);

    /**
     *
     * 获取游戏下用户的搜索记录。
     */
    @POST("game/{gameId}/search-record")
    Observable<BaseResponse<String>> getGameSearchRecord(@Path("gameId") String gameId);

    /**
     * 第三方登录手机验证码校验
     */
    @POST("user-auth/third-phone-captcha-check")
    Observable<BaseResponse<TripartiteLoginBean>> thirdPhoneCaptchaCheck(@Body ThirdCheckBean requestBean);

    /**
     * Same pattern as the topic and game search-record calls: a POST with no body, where the
     * circle id is the only input, and the record comes back as a plain String.
     */
    @POST("circle/{circleId}/search-record")
    Observable<BaseResponse<String>> getCircleSearchRecord(@Path("circleId") String circleId);

    /**
     * The payload is typed Object, so the converter picks its runtime shape and callers must
     * convert it before use.
     */
    @GET("resource/activity-user/{userId}")
    Observable<BaseResponse<Object>> getActivityUserResource(@Path("userId") String userId);

    /**
     * The filter travels as the JSON body. The records come back as an ArrayList, the kind of list
     * that ListValidator copies and keeps per business type.
     */
    @POST("reward-punishments")
    Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> listRewardPunishments(@Body RewardPunishmentBody bd);

    @GET("resource/config")
    Observable<BaseResponse<List<ServiceSettingBean>>> getServiceSettings();

    @GET("user/profile/{userId}")
    Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(@Path("userId") String userId);

    /**
     * The payload is a boxed Integer, so it can be null when the server omits it.
     */
    @GET("message/navigation")
    Observable<BaseResponse<Integer>> getMessageNavigation();

    /**
     * Both the token and the openid are sent as query parameters, not in a body, even though this
     * is a POST.
     */
    @POST("user-auth/qq-login")
    Observable<BaseResponse<TripartiteLoginBean>> qqLogin(@Query("accessToken") String accessToken, @Query("openid") String openid);

    /**
     * Returns the same MobileLoginBean payload as phoneLogin, so both login paths can share the
     * success handling.
     */
    @POST("user/verifyCodeLogin")
    Observable<BaseResponse<MobileLoginBean>> verifyCodeLogin(@Body VerifyCodeLoginRequestBean codeLoginRequestBean);

    /**
     * Unlike the search-record calls, the game id goes in the query string, and the count arrives
     * as a String.
     */
    @GET("game/download-count")
    Observable<BaseResponse<String>> getGameDownloadCount(@Query("gameId") String gameId);

    @GET("user-setting/{userId}")
    Observable<BaseResponse<UserSettingBean>> getUserSetting(@Path("userId") String userId);
}
