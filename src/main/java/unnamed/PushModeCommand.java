/*
 * Synchronous command with code 2011 carrying one int mode, which writeTo stores and readFrom
 * restores under the same key.
 */
package unnamed;

public final class PushModeCommand extends Command {
    public int mode = 0;

    public PushModeCommand() {
        super(2011);
    }

    @Override
    public final void writeTo(CommandReceiver com) {
        com.putInt("com.bbk.push.ikey.MODE_TYPE", this.mode);
    }

    @Override
    public final void readFrom(CommandReceiver com) {
        // A missing key reads back as mode 0.
        this.mode = com.getInt("com.bbk.push.ikey.MODE_TYPE", 0);
    }

    public final int getMode() {
        return this.mode;
    }

    @Override
    public final boolean isSync() {
        return true;
    }

    @Override
    public final String toString() {
        return "PushModeCommand";
    }
}
