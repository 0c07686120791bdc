/*
 * Subclasses supply onNext and the ResponseThrowable overload of onError. The loading dialog shown
 * in onSubscribe is closed only by the terminal events onError and onComplete, not after each
 * onNext.
 */
package com.priretec.xj.common.net;

import android.content.Context;

import io.ganguo.library.common.UIHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求期间显示加载框，错误统一转成 ResponseThrowable
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    protected void showDialog() {
        UIHelper.showLoading(mContext);
    }

    protected void hideDialog() {
        UIHelper.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        showDialog();
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        // The argument's type picks the abstract overload at compile time, so this is not a
        // recursive call.
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    public abstract void onError(ExceptionHandle.ResponseThrowable e);
}
