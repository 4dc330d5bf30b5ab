package unnamed;

import android.content.Context;

/**
 * Callers pass the permissions, a flag and a description, and hear back through the callback.
 */
public interface PermissionRequester {
    /**
     * 请求权限
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @param callback    回调
     */
    void requestPermissions(Context context, boolean needsRationToThink, String[] permissions, String description, PermissionCallback callback);
}
