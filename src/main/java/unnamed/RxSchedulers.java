package unnamed;

import com.garvivan.forum.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for server calls. The view models compose one thread transformer (the request on
 * the io pool, the result on the main thread) and then one result transformer, which unwraps
 * BaseResponse: a success code yields its data, any other code fails with ServerException
 * carrying the server's code and message. The several names are the ones the callers use.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> exceptionTransformer() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Observable.error(new ServerException(response.code, response.msg));
            }
            // A success without data completes without a value.
            return response.data == null ? Observable.<T>empty() : Observable.just(response.data);
        });
    }

    public static <T> ObservableTransformer<T, T> io() {
        return schedulersTransformer();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return schedulersTransformer();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return schedulersTransformer();
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return schedulersTransformer();
    }

    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return schedulersTransformer();
    }

    public static <T> ObservableTransformer<T, T> schedulerTransformer() {
        return schedulersTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> mainThread() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> main() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleErrors() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleException() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> resultTransformer() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> transformResponse() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> applyErrorHandling() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> mainTransformer() {
        return exceptionTransformer();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> loadingTransformer() {
        return exceptionTransformer();
    }

    /**
     * A response whose code is not the success code.
     */
    public static class ServerException extends RuntimeException {
        public final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
