/*
 * A CallbackRegistry for property-change callbacks: notifyCallbacks(sender, arg, null) calls
 * onPropertyChanged(sender, arg) on each registered callback, and the Void argument is never
 * passed on.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.CallbackRegistry;

public class ItemEventAdapter extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    /**
     * Holds no state, so one static notifier serves every registry.
     */
    public static final CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void> ITEM_CALLBACK =
            new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback cb, Observable sender, int arg,
                                                  Void arg2) {
                    cb.onPropertyChanged(sender, arg);
                }
            };

    public ItemEventAdapter() {
        super(ITEM_CALLBACK);
    }

}
