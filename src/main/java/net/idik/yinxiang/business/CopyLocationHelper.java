/*
 * Copies the location database asynchronously on the io scheduler. init builds a CopyOnSubscribe,
 * which reads a stored version flag and uses it as the force argument. The flag defaults to true,
 * so the first run overwrites any existing file. After a successful copy the flag is set to false,
 * so later runs copy only when the file is missing.
 */
package net.idik.yinxiang.business;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.setting.AppSetting;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Copies the bundled location database from the assets into the app's files directory.
 */
public class CopyLocationHelper {

    /**
     * Returns a new instance on every call, not a shared singleton.
     */
    public static CopyLocationHelper getInstance() {
        return new CopyLocationHelper();
    }

    /**
     * Lets CopyOnSubscribe reach the private copy method.
     */
    static void runCopy(CopyLocationHelper helper, boolean force) throws Throwable {
        helper.copyLocationData(force);
    }

    /**
     * Writes to location.realm in the app's files directory, using a 1 KB buffer until read
     * returns -1. An existing file is deleted first, so a forced copy replaces it rather than
     * appending.
     */
    private void copyLocationData(boolean force) throws Throwable {

        File dbFile = new File(Core.getInstance().getFilesDir(), "location.realm");

        if (force || !dbFile.exists()) {
            AssetManager assetManager = Core.getInstance().getAssets();
            InputStream is = assetManager.open("location.realm");

            if (!dbFile.getParentFile().exists()) {
                dbFile.getParentFile().mkdirs();
            }

            if (dbFile.exists()) {
                dbFile.delete();
            }

            if (!dbFile.exists()) {

                dbFile.createNewFile();
                FileOutputStream output = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                int count;

                while ((count = is.read(buffer)) > 0) {
                    output.write(buffer, 0, count);
                    output.flush();
                }
                is.close();
                output.close();
            }
        }
    }

    /**
     * The copy runs through CopyOnSubscribe, which decides force from the stored version
     * flag.
     */
    public void init(final AppSetting setting) {

        Observable.create(new CopyOnSubscribe(this, setting)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();

    }

    static class CopyOnSubscribe implements Observable.OnSubscribe<Boolean> {
        final CopyLocationHelper helper;
        final AppSetting setting;

        CopyOnSubscribe(CopyLocationHelper helper, AppSetting setting) {
            this.helper = helper;
            this.setting = setting;
        }

        @Override
        public void call(Subscriber<? super Boolean> subscriber) {
            try {
                // A missing flag counts as true, which forces the copy on the first launch.
                boolean force = setting.getBoolean("key_location_data_version_1", true);
                CopyLocationHelper.runCopy(helper, force);
                subscriber.onNext(true);
                // The flag is cleared only after the copy and onNext succeed; if the copy throws,
                // it stays true and the next init forces the copy again.
                setting.putBoolean("key_location_data_version_1", false);
                subscriber.onCompleted();
            } catch (Throwable e) {
                subscriber.onError(e);
            }
        }
    }
}
