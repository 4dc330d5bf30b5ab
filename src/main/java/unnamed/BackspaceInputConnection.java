package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection that offers each backspace (a DEL key press, or the IME deleting the one
 * character before the cursor) to a listener first; when the listener handles it, the deletion
 * is not passed on.
 */
public class BackspaceInputConnection extends InputConnectionWrapper {

    public interface BackspaceListener {
        /** Returns true when it has handled the backspace itself. */
        boolean onBackspace();
    }

    private BackspaceListener listener;

    public BackspaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setListener(BackspaceListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (listener != null && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL && listener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (listener != null && beforeLength == 1 && afterLength == 0 && listener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
