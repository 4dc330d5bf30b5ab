package unnamed;

import io.reactivex.Observer;

/**
 * An operator that ObservableLift applies: a turns the downstream Observer into the Observer that
 * the upstream is subscribed with.
 */
public interface ObservableOperator<Downstream, Upstream> {
    Observer<? super Upstream> a(Observer<? super Downstream> observer) throws Exception;
}
