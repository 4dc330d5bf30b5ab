/*
 * Contract reporting cancel, done and error state and emitting items to observers.
 */
package unnamed;

public interface ProcessorSink<T, U> {

    boolean cancelled();

    int leave(int n);

    boolean done();

    Throwable error();

    void emit(ValueObserver<? super U> s, T item);
}
