/*
 * Subscribe callback for ToastTransformer: calls T.showLoading with the transformer's activity
 * when the request is subscribed.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.utils.toast.T;

import rx.functions.Action0;

class ToastShowAction implements Action0 {
    final ToastTransformer transformer;

    ToastShowAction(ToastTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call() {
        T.showLoading(transformer.activity);
    }
}
