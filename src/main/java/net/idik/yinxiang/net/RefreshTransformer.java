/*
 * Backs Net.refreshIndicator: after moving delivery to the main thread, it sets the
 * SwipeRefreshLayout refreshing on subscribe and clears it on completion or error. doOnTerminate
 * does not fire on unsubscription, and a null layout returns the source unchanged.
 */
package net.idik.yinxiang.net;

import android.support.v4.widget.SwipeRefreshLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

final class RefreshTransformer implements Observable.Transformer {
    final SwipeRefreshLayout refreshLayout;

    RefreshTransformer(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public Object call(Object source) {
        Observable o = (Observable) source;
        return refreshLayout != null
                ? o.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new RefreshStartAction(this))
                    .doOnTerminate(new RefreshStopAction(this))
                : o;
    }
}
