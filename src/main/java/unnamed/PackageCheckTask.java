/*
 * Runnable that asks SystemProperties whether a target package should be skipped relative to the
 * owner's own package, and if so notifies the owner.
 */
package unnamed;

import android.text.TextUtils;

public final class PackageCheckTask implements Runnable
{
    public final ClientManager owner;
    public final String targetName;

    public PackageCheckTask(ClientManager owner, String targetName)
    {
        this.owner = owner;
        this.targetName = targetName;
    }

    @Override
    public final void run()
    {
        // Without a context there is nothing to check, so the task ends silently.
        if (ClientManager.getContext(owner) == null)
            return;

        if (! TextUtils.isEmpty(targetName)) {
            boolean isPackageNeedSkip = SystemProperties.shouldSkipPackage(
                    ClientManager.getContext(owner), ClientManager.getContext(owner).getPackageName(), targetName);
            if (isPackageNeedSkip == true) {
                owner.onPackageSkipped();
            }
        }
    }
}
