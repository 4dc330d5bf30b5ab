package unnamed;

public interface va3<T> {

    /**
     * onSubscribe receives a pb3; the other three report outcomes.
     */
    void onSubscribe(pb3 d);

    void onSuccess(T t);

    void onError(Throwable e);

    void onComplete();
}
