package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The app's third-party services: the video player set-up made from PushConfig at start-up, the
 * WeChat API, and QQ / WeChat sign-in, which is handed to those SDKs. The app's own platform ids
 * are not part of this build, so both SDKs are created with an empty id.
 */
public class PushService {
    public static final String QQ_APP_ID = "";
    public static final String WX_APP_ID = "";

    private static volatile PushService instance;

    public final PushConfig config;
    private final SignIn signIn = new SignIn();
    private IWXAPI wxApi;

    private PushService(PushConfig config) {
        this.config = config;
    }

    public static synchronized void init(PushConfig config) {
        instance = new PushService(config);
        VideoViewConfig.Builder builder = VideoViewConfig.newBuilder().setLogEnabled(config.debug);
        Object factory = config.widgetFactory;
        if (factory instanceof PlayerFactory) {
            builder.setPlayerFactory((PlayerFactory) factory);
        }
        VideoViewManager.setConfig(builder.build());
    }

    public static PushService getInstance() {
        if (instance == null) {
            init(PushConfig.builder().build());
        }
        return instance;
    }

    public synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(Utils.getApp(), WX_APP_ID, true);
        }
        return wxApi;
    }

    public SignIn getQqHelper() {
        return signIn;
    }

    public SignIn getLoginApi() {
        return signIn;
    }

    /** Starts QQ or WeChat sign-in; results come back through the SDKs' own callbacks. */
    public class SignIn {
        public void qqLogin(Activity activity, IUiListener listener) {
            Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext()).login(activity, "all", listener);
        }

        public void login(Activity activity, IUiListener listener) {
            qqLogin(activity, listener);
        }

        public void wechatLogin() {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            getWxApi().sendReq(req);
        }

        public void loginWechat() {
            wechatLogin();
        }
    }
}
