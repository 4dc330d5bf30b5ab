/*
 * Command fixed to code 101 whose request and response handlers are both empty, so handling it
 * changes nothing on the CommandReceiver.
 */
package unnamed;

public final class InitCommand extends Command {

    public InitCommand() {
        super(101);
    }

    @Override
    public final void handleRequest(CommandReceiver commandReceiver) {

    }

    @Override
    public final void handleResponse(CommandReceiver commandReceiver) {

    }

    @Override
    public final String toString() {
        return "InitCommand";
    }
}
