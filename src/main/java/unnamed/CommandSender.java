package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sends a Command to the push service in a package: an intent to the service, with the command's
 * code and values as extras.
 */
public final class CommandSender {
    public static final String ACTION = "com.vivo.pushservice.action.METHOD";

    private CommandSender() {
    }

    public static void send(Context context, String packageName, Command command) {
        Bundle values = new Bundle();
        CommandReceiver receiver = new CommandReceiver(values);
        receiver.putInt("command", command.getTaskId());
        receiver.putString("client_pkgname", context.getPackageName());
        command.handleRequest(receiver);
        Intent intent = new Intent(ACTION).setPackage(packageName).putExtras(values);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            LogUtils.warn("CommandSender", "can't send " + command + " to " + packageName + ": " + e);
        }
    }
}
