/*
 * Shaped as an RxJava retryWhen handler that answers an expired session by logging in again. For
 * each upstream error it looks for a ResponseThrowable with code 401 and a stored user. If both
 * hold, it logs in with the stored account name and password, saves the new token, and emits the
 * login result, which makes retryWhen resubscribe to the original request. Any other error is
 * emitted as an error and ends the stream.
 */
package com.priretec.xj.common.net;

import android.util.Log;

import com.priretec.xj.AppContext;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class RetryWhenTokenInvalidFunc implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final static String TAG = "RetryTokenInvalidFunc";

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) throws Exception {
                if (throwable instanceof ExceptionHandle.ResponseThrowable) {
                    ExceptionHandle.ResponseThrowable responseThrowable = (ExceptionHandle.ResponseThrowable) throwable;
                    Log.e(TAG, "apply: " + responseThrowable.message + responseThrowable.code);

                    if (responseThrowable.code == 401) {
                        User user = AppContext.getInstance().getUser_2();
                        if (user != null) {
                            // doOnNext saves the token before the result is emitted, so it is
                            // already stored when retryWhen resubscribes; a failed login ends the
                            // stream with the login error instead.
                            return APIClient.getInstance().getApiService().login(user.getAccountName(),user.getPwd())
                                    .compose(new SchedulersTransformer())
                                    .doOnNext(new Consumer<BaseResult<User>>() {
                                        @Override
                                        public void accept(BaseResult<User> resultBean) throws Exception {
                                            //token刷新后要重新保存
                                            AppContext.getInstance().setToken(resultBean.getResult().getToken());
                                        }
                                    });
                        }
                        // Without a stored user there is nothing to log in with, so the 401 is
                        // passed on.
                        return Observable.error(throwable);
                    }
                    return Observable.error(throwable);
                }
                return Observable.error(throwable);
            }
        });
    }
}
