/*
 * Base subscriber for API streams: successes go to doNext, and every failure becomes
 * doError(message, code). A logout event is posted on the bus when the code is the logout one.
 */
package cn.selletec.zhaodazhuang.http;

import com.blankj.utilcode.util.BusUtils;

import cn.selletec.zhaodazhuang.commom.BusConfig;
import cn.selletec.zhaodazhuang.commom.Constant;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一的订阅者：成功走 doNext，失败走 doError(message, code)；code 为 "99" 时退出登录
 */
public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Reached when handleResult emitted the whole BaseModel because data was empty, so a
        // logout code on that path is also caught.
        if (t instanceof BaseModel && Constant.LOGOUT.equals(((BaseModel) t).getErrorCode())) {
            BusUtils.post(BusConfig.TAG_LOGOUT);
        }
        doNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxHelper.ApiException) {
            String code = ((RxHelper.ApiException) e).code;
            if (Constant.LOGOUT.equals(code)) {
                BusUtils.post(BusConfig.TAG_LOGOUT);
            }
            doError(e.getMessage(), code);
        } else {
            // Any failure other than an ApiException, such as an IO failure, gets a fixed message
            // and the code -1.
            doError("网络异常，请稍后重试", "-1");
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void doNext(T t);

    /**
     * The message comes first: most screens toast the first argument.
     */
    protected void doError(String message, String code) {
    }
}
