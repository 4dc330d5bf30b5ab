package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An image that forwards to another, and tells listeners when it is closed.
 */
public abstract class ForwardingImageProxy implements CameraImageProxy {
    protected final CameraImageProxy image;
    private final List<OnImageCloseListener> listeners = new ArrayList<>();

    protected ForwardingImageProxy(CameraImageProxy image) {
        this.image = image;
    }

    /** Has {@code listener} called, with this image, after the image is closed. */
    public final synchronized void addOnImageCloseListener(OnImageCloseListener listener) {
        listeners.add(listener);
    }

    @Override
    public CameraImageInfo G() {
        return image.G();
    }

    /** Closes the image it forwards to, then tells the listeners. */
    @Override
    public void close() {
        image.close();
        List<OnImageCloseListener> toNotify;
        synchronized (this) {
            toNotify = new ArrayList<>(listeners);
        }
        for (OnImageCloseListener listener : toNotify) {
            listener.onImageClose(this);
        }
    }

    /**
     * Told when an image is closed.
     */
    public interface OnImageCloseListener {
        void onImageClose(CameraImageProxy image);
    }
}
