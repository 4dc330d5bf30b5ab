package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The context that QQ requests run in: the application's.
 */
public final class QqGlobal {

    private QqGlobal() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
