/*
 * Command carrying the package name of a service to stop, serialized through a CommandReceiver.
 */
package unnamed;

public final class StopServiceCommand extends Command {
    public String packageName;

    public StopServiceCommand(String packageName) {
        super(2008);
        this.packageName = packageName;
    }

    @Override
    public final void writeTo(CommandReceiver commandReceiver) {
        // writeTo and readFrom must use the same key, or the package name is lost on the round
        // trip.
        commandReceiver.putString("package_name", packageName);
    }

    @Override
    public final void readFrom(CommandReceiver commandReceiver) {
        packageName = commandReceiver.getString("package_name");
    }

    @Override
    public final String toString() {
        return "StopServiceCommand";
    }
}
