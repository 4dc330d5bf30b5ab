package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * Subscribes by letting an operator turn the downstream observer into one that accepts upstream
 * items, then subscribing the source with it.
 */
public final class ObservableLift<R, T> extends AbstractObservableWithUpstream<T, R> {

    public final ObservableOperator<? extends R, ? super T> operator;

    public ObservableLift(ObservableSource<T> source, ObservableOperator<? extends R, ? super T> operator) {

        super(source);

        this.operator = operator;

    }

    @Override

    public void subscribeActual(Observer<? super R> observer) {

        Observer<? super T> liftedObserver;

        try {

            liftedObserver = (Observer<? super T>) ObjectHelper.e(operator.a(observer), "Operator " + operator + " returned a null Observer");

        } catch (NullPointerException e) {

            // A NullPointerException passes through unchanged.
            throw e;

        } catch (Throwable e) {

            Exceptions.b(e);

            RxJavaPlugins.s(e);

            // Any other failure is passed to Exceptions.b and RxJavaPlugins.s, then wrapped with
            // the original as its cause, so only a NullPointerException leaves this method.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");

            npe.initCause(e);

            throw npe;

        }

        // Reached only when the operator succeeded; on failure the source is never subscribed.
        source.subscribe(liftedObserver);

    }

}
