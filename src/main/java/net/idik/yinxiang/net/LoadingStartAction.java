/*
 * Subscribe callback for LoadingTransformer: puts the LoadingLayout into State.LOADING when the
 * request is subscribed, before any reply arrives.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.widget.view.LoadingLayout;

import rx.functions.Action0;

class LoadingStartAction implements Action0 {
    final LoadingTransformer transformer;

    LoadingStartAction(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call() {
        transformer.loadingLayout.setState(LoadingLayout.State.LOADING);
    }
}
