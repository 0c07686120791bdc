/*
 * Unwraps BaseResult envelopes into their results and converts every error, server or network,
 * into what ExceptionHandle.handleException returns; HandleFuc throws ServerException for
 * unsuccessful responses and HttpResponseFunc does the conversion.
 */
package com.priretec.xj.common.net;

import com.priretec.xj.AppContext;
import com.priretec.xj.common.BaseResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ErrorTransformer<T> implements ObservableTransformer {


    @Override
    public ObservableSource apply(Observable upstream) {
        // map must come before onErrorResumeNext so that the ServerException thrown in map is
        // converted too.
        return upstream.
                map(new HandleFuc())
                .onErrorResumeNext(new HttpResponseFunc());
    }

    public static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable t) throws Exception {
            return Observable.error(ExceptionHandle.handleException(t));
        }
    }

    public static class HandleFuc<T> implements Function<BaseResult<T>, T> {
        @Override
        public T apply(BaseResult<T> response) throws Exception {
                // Set before the success check, so it holds the latest message whether or not the
                // call succeeded.
                AppContext.messsage = response.getMessage();
            if (!response.isSuccess())
                throw new ServerException(response.getCode(),response.getMessage());
            return response.getResult();
        }
    }
}
