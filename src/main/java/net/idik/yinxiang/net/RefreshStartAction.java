/*
 * Subscribe callback for RefreshTransformer: turns the SwipeRefreshLayout's refreshing indicator
 * on when the request is subscribed.
 */
package net.idik.yinxiang.net;

import rx.functions.Action0;

class RefreshStartAction implements Action0 {
    final RefreshTransformer transformer;

    RefreshStartAction(RefreshTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call() {
        transformer.refreshLayout.setRefreshing(true);
    }
}
