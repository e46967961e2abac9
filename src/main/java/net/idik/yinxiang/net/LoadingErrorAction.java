/*
 * Error callback for LoadingTransformer: any error switches the LoadingLayout to State.ERROR, and
 * the error still reaches the subscriber afterwards.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.widget.view.LoadingLayout;

import rx.functions.Action1;

class LoadingErrorAction implements Action1<Throwable> {
    final LoadingTransformer transformer;

    LoadingErrorAction(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call(Throwable throwable) {
        transformer.loadingLayout.setState(LoadingLayout.State.ERROR);
    }
}
