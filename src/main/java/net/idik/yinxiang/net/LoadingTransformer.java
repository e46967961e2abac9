/*
 * Backs Net.loadingState: LOADING on subscribe, CONTENT per item, ERROR on failure, with item and
 * error updates on the main thread. A null layout returns the source unchanged, and completing
 * without an item leaves LOADING.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.widget.view.LoadingLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

final class LoadingTransformer implements Observable.Transformer {
    final LoadingLayout loadingLayout;

    LoadingTransformer(LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    @Override
    public Object call(Object source) {
        Observable o = (Observable) source;
        return loadingLayout != null
                ? o.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new LoadingStartAction(this))
                    .doOnNext(new LoadingContentAction(this))
                    .doOnError(new LoadingErrorAction(this))
                : o;
    }
}
