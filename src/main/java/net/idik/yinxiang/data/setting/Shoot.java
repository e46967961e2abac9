/*
 * Keeps per-tag counters in the "shoot" preference file and runs a callback when a counter reaches
 * a chosen step, so each action fires only once per tag. One static instance, initialised in the
 * static block, backs every static method. increment fires on the first call, and
 * incrementForVersion adds a version suffix to the tag so the count starts over for each version
 * tag.
 */
package net.idik.yinxiang.data.setting;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import java.security.NoSuchAlgorithmException;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.utils.SignatureUtils;

public class Shoot extends AbsPreference {

    private static final String versionTag = String.format("_VERSION_%s", "1.1.0.1".substring(0,
            "1.1.0.1".lastIndexOf(".")));

    public interface ShootAction {
        void execute();
    }

    @Override
    protected String getKey() {
        // If the signature lookup throws, the key stays just "idik".
        String key = "idik";
        try {
            key+=SignatureUtils.getSignature(Core.getInstance());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return key;
    }

    @Override
    protected String getFileName() {
        return "shoot";
    }

    private static Shoot instance = new Shoot();

    static {
        instance.init();
    }

    /**
     * An absent tag reads as 1. Below step the counter only grows; at step it is stored as step+1
     * and the action runs; above step nothing happens. With step 3 the calls go 1→2, 2→3, then 3→4
     * with the action, and later calls do nothing.
     */
    public static void incrementUntil(int step, String tag, @NonNull ShootAction action) {
        int current = instance.getInt(tag, 1);
        if (current < step) {
            instance.putInt(tag, ++current);
        } else if (current == step) {
            instance.putInt(tag, ++current);
            action.execute();
        }
    }

    public static void increment(String tag, @NonNull ShootAction action) {
        incrementUntil(1, tag, action);
    }

    public static void incrementForVersion(String tag, @NonNull ShootAction action) {
        increment(tag + versionTag, action);
    }
}
