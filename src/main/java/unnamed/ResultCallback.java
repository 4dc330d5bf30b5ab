/*
 * Reports an outcome either as a typed success value or as a throwable.
 */
package unnamed;

public interface ResultCallback<ResultType> {

    void onSuccess(ResultType resultType);

    void onError(Throwable throwable);
}
