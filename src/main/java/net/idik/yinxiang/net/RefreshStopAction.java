/*
 * Terminate callback for RefreshTransformer: turns the refreshing indicator off once the stream
 * completes or errors.
 */
package net.idik.yinxiang.net;

import rx.functions.Action0;

class RefreshStopAction implements Action0 {
    final RefreshTransformer transformer;

    RefreshStopAction(RefreshTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call() {
        transformer.refreshLayout.setRefreshing(false);
    }
}
