/*
 * Terminate callback for ToastTransformer: calls T.dismissLoading once the stream completes or
 * fails.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.utils.toast.T;

import rx.functions.Action0;

class ToastCancelAction implements Action0 {
    final ToastTransformer transformer;

    ToastCancelAction(ToastTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call() {
        T.dismissLoading();
    }
}
