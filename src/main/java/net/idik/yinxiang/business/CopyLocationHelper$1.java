package net.idik.yinxiang.business;

import net.idik.yinxiang.data.setting.AppSetting;

import rx.Observable;
import rx.Subscriber;

class CopyLocationHelper$1 implements Observable.OnSubscribe<Boolean> {
    final CopyLocationHelper helper;
    final AppSetting setting;

    CopyLocationHelper$1(CopyLocationHelper copylocationhelper, AppSetting appsetting) {
        helper = copylocationhelper;
        setting = appsetting;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            // The flag defaults to true, so when it was never stored the database is overwritten.
            boolean force = setting.getBoolean("key_location_data_version_1", true);
            CopyLocationHelper.access$4300(helper, force);
            subscriber.onNext(true);
            // Cleared only after a successful copy; on failure it stays true and the next run
            // copies again.
            setting.putBoolean("key_location_data_version_1", false);
            subscriber.onCompleted();
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }
}
