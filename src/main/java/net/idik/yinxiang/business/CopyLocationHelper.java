package net.idik.yinxiang.business;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.setting.AppSetting;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Copies the bundled location database from the assets into the app's files directory.
 */
public class CopyLocationHelper {

    /**
     * Returns a new instance on each call; the helper keeps no state.
     */
    public static CopyLocationHelper getInstance() {
        return new CopyLocationHelper();
    }

    /**
     * Lets CopyLocationHelper$1 reach the private copy method.
     */
    static void access$4300(CopyLocationHelper helper, boolean force) throws Throwable {
        helper.copyLocationData(force);
    }

    /**
     * Copies location.realm from assets when force is set or the file is missing; an existing file
     * is deleted first.
     */
    private void copyLocationData(boolean force) throws Throwable {

        File dbf = new File(Core.getInstance().getFilesDir(), "location.realm");

        if (force || !dbf.exists()) {
            AssetManager aManager = Core.getInstance().getAssets();
            InputStream is = aManager.open("location.realm");

            if (!dbf.getParentFile().exists()) {
                dbf.getParentFile().mkdirs();
            }

            if (dbf.exists()) {
                dbf.delete();
            }

            if (!dbf.exists()) {

                dbf.createNewFile();
                FileOutputStream fosf = new FileOutputStream(dbf);
                byte[] buffer = new byte[1024];
                int count;

                // Copies in 1024-byte chunks until read returns no more bytes.
                while ((count = is.read(buffer)) > 0) {
                    fosf.write(buffer, 0, count);
                    fosf.flush();
                }
                is.close();
                fosf.close();
            }
        }
    }

    /**
     * The copy runs through CopyLocationHelper$1, which decides force from the stored version
     * flag.
     */
    public void init(final AppSetting setting) {

        Observable.create(new CopyLocationHelper$1(this, setting)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();

    }

}
