package unnamed;

/**
 * Registry of property-change listeners. Each notification's int argument is passed through as the
 * property id.
 */
public class ItemEventAdapter extends CallbackRegistry<ObservableCallbackBase.OnPropertyChangedCallback, ObservableCallbackBase, Void> {

    /**
     * Stateless, so one shared instance serves every registry. arg2 is always null.
     */
    public static final CallbackRegistry.NotifierCallback<ObservableCallbackBase.OnPropertyChangedCallback, ObservableCallbackBase, Void> ITEM_CALLBACK =
            new CallbackRegistry.NotifierCallback<ObservableCallbackBase.OnPropertyChangedCallback, ObservableCallbackBase, Void>() {
                @Override
                public void onNotifyCallback(ObservableCallbackBase.OnPropertyChangedCallback cb, ObservableCallbackBase sender, int arg,
                                                  Void arg2) {
                    cb.onPropertyChanged(sender, arg);
                }
            };

    public ItemEventAdapter() {
        super(ITEM_CALLBACK);
    }

}
