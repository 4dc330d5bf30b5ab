package unnamed;

import androidx.databinding.Observable;

/**
 * androidx Observable whose change callback is written as a.d(sender, propertyId).
 */
public interface ic extends Observable {

    abstract class a extends Observable.OnPropertyChangedCallback {

        public abstract void d(ic sender, int propertyId);

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            d((ic) sender, propertyId);
        }
    }
}
