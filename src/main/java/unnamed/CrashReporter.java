package unnamed;

import android.app.Application;
import android.content.Intent;

import com.garvivan.forum.activity.UpgradeActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * Starts Bugly's crash and upgrade services (a stand-in in stubs/). An upgrade that a check finds
 * is shown on the app's own UpgradeActivity, which reads it from Beta.getUpgradeInfo().
 */
public class CrashReporter {
    /** The app's Bugly id is not known here; the stand-in needs none. */
    private static final String APP_ID = "";

    public static void init(Application application) {
        Beta.upgradeListener = (ret, strategy, isManual, isSilence) -> {
            Intent intent = new Intent(application, UpgradeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        };
        Bugly.init(application, APP_ID, false);
    }
}
