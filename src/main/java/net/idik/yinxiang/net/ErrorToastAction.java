/*
 * Error callback for ErrorToastTransformer: hands each error, with the transformer's activity and
 * callback, to T.showError; the error still continues downstream.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.utils.toast.T;

import rx.functions.Action1;

 class ErrorToastAction implements Action1<Throwable> {
    final ErrorToastTransformer transformer;

    ErrorToastAction(ErrorToastTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call(Throwable throwable) {
        T.showError(transformer.activity, throwable, transformer.callback);
    }
}
