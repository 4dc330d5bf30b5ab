/*
 * Turns push on or off as a PushSwitchCommand asks. If that succeeds and the resolved push app
 * package changes, a stop command goes to the old package and a start command to the new one. Any
 * exception from switching, resolving or sending is printed and swallowed.
 */
package unnamed;

public final class PushModeSwitchHandler extends PushTask {
    public PushModeSwitchHandler(Command command) {
        super(command);
    }

    @Override
    public final void onExecute(Command command) {
        // The cast runs outside the try, so any other command type throws to the caller.
        PushSwitchCommand o = (PushSwitchCommand) command;
        PushAppInfo before = PushAppResolver.resolve(this.context);
        boolean isEnabled = o.isEnabled();
        try {
            boolean isSuccess = isEnabled ? PushSwitch.enable(this.context) : PushSwitch.disable(this.context);
            if (isSuccess) {
                PushAppInfo info = PushAppResolver.resolve(this.context);
                // Example: A before and B after stops A and starts B, A both times sends nothing,
                // and nothing before with B after only starts B.
                if (before == null || info == null || info.getPackageName() == null || !info.getPackageName().equals(before.getPackageName())) {
                    if (before != null && before.getPackageName() != null) {
                        StopServiceCommand stopCommand = new StopServiceCommand(before.getPackageName());
                        CommandSender.send(this.context, before.getPackageName(), stopCommand);
                    }

                    if (info != null && info.getPackageName() != null) {
                        StartServiceCommand startCommand = new StartServiceCommand();
                        CommandSender.send(this.context, info.getPackageName(), startCommand);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
