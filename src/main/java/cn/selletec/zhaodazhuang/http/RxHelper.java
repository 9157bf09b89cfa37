/*
 * Transformer for API calls that return BaseModel: a success code unwraps the data, and anything
 * else becomes an ApiException error. The request runs on the io scheduler, and results are
 * delivered on the main thread.
 */
package cn.selletec.zhaodazhuang.http;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一处理返回：code 为 "200" 时发出 data，否则以 ApiException 结束
 */
public class RxHelper {

    public static <T> ObservableTransformer<BaseModel<T>, T> handleResult() {
        return upstream -> upstream.flatMap(model -> {
            if (model.isSuccess()) {
                // RxJava 2 emits no null: an empty data emits the model itself
                return model.isDataNull() ? Observable.just((T) (Object) model) : Observable.just(model.getData());
            }
            // The server's error code and message travel in the exception, so RxObserver can read
            // the code back out.
            return Observable.<T>error(new ApiException(model.getErrorCode(), model.getMessage()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 服务器返回的错误
     */
    public static class ApiException extends RuntimeException {
        public final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
