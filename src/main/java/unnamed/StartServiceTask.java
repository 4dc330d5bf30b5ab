package unnamed;

import android.content.Intent;
import android.text.TextUtils;

/**
 * Starts the push service that a StartServiceCommand names: the service targetName in the asking
 * package, or that package's push service when no name is given. The command's data goes with it.
 */
public final class StartServiceTask implements Runnable {
    public final ServiceStartHandler owner;
    public final String packageName;
    public final StartServiceCommand command;

    public StartServiceTask(ServiceStartHandler owner, String packageName, StartServiceCommand command) {
        this.owner = owner;
        this.packageName = packageName;
        this.command = command;
    }

    @Override
    public void run() {
        if (owner.context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = TextUtils.isEmpty(command.getTargetName())
                ? new Intent(CommandSender.ACTION).setPackage(packageName)
                : new Intent().setClassName(packageName, command.getTargetName());
        intent.putExtra("target_data", command.getTargetData());
        try {
            owner.context.startService(intent);
        } catch (RuntimeException e) {
            LogUtils.warn("StartServiceTask", "can't start " + intent + ": " + e);
        }
    }
}
