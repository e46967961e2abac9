/*
 * Applied to each Net request: subscribe on io, deliver on the main thread, pass request errors to
 * LogErrorAction, then let ResultCheckFunc turn any result code that is not positive into an
 * error. LogErrorAction sits above the filter, so errors the filter throws skip it.
 */
package net.idik.yinxiang.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class ResultCheckTransformer implements Observable.Transformer {
    @Override
    public Object call(Object source) {
        Observable o = (Observable) source;
        return o
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new LogErrorAction(this))
                .filter(new ResultCheckFunc(this));
    }
}
