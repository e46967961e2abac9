/*
 * Builds the encrypted Realm configurations, one per user and one app-wide, both at schema version
 * 8 with the same migration and model module. An instance wraps one configuration and hands out
 * Realm instances from it. Each getRealm call returns a new reference that the caller must close;
 * the DAOs open and close one around each query or transaction.
 */
package net.idik.yinxiang.data;

import android.os.Looper;
import android.support.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;
import io.realm.annotations.RealmModule;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.realm.MessageRealm;
import net.idik.yinxiang.data.realm.OrderRealm;
import net.idik.yinxiang.data.realm.PhotoConfRealm;
import net.idik.yinxiang.data.realm.PhotoRealm;
import net.idik.yinxiang.data.realm.UserRealm;
import net.idik.yinxiang.keylib.KeySeedUtils;
import net.idik.yinxiang.utils.MD5Utils;

public class YXRealm {

    RealmConfiguration configuration;
    /**
     * Each thread's first get opens that thread's own instance through initialValue; this class
     * never closes it.
     */
    private ThreadLocal<Realm> realmHolder;

    public YXRealm(@NonNull RealmConfiguration configuration){
        this.configuration = configuration;
        realmHolder = new ThreadLocal<Realm>(){

            protected Realm createRealm(){
                return Realm.getInstance(YXRealm.this.configuration);
            }

            @Override
            protected Realm initialValue() {
                return createRealm();
            }
        };
    }

    public static RealmConfiguration createUserConfiguration(User user){
        // One digest mixes the user id with a seed, and a second, fixed digest is appended; the
        // result names the file and, as bytes, is the key, so each user gets a separate database.
        String key = MD5Utils.md5(user.getId()+ KeySeedUtils.getUserDatabaseKeySeed(Core.getInstance()))+MD5Utils.md5("YinXiang");
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(Core.getInstance())
                .name(key + ".realm")
                .schemaVersion(8L)
                .migration(new YXMigration())
                .modules(new YXModule());
        // Realm accepts only 64-byte encryption keys, so this string's byte length must be 64.
        builder.encryptionKey(key.getBytes());
        return builder.build();
    }

    public static RealmConfiguration createDefaultConfiguration(){
        String key = MD5Utils.md5("YinXiang"+KeySeedUtils.getAppDatabaseKeySeed(Core.getInstance()));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(Core.getInstance())
                .name(key+".realm")
                .schemaVersion(8L)
                .migration(new YXMigration())
                .modules(new YXModule());
        // The default key repeats its single digest to build the key bytes.
        builder.encryptionKey((key+key).getBytes());
        return builder.build();
    }

    public Realm getRealm(){
        if(Looper.myLooper() == Looper.getMainLooper()){
            // keeps one instance open on the main thread so callers closing theirs don't close the realm
            realmHolder.get();
        }
        return Realm.getInstance(configuration);
    }

    @RealmModule(classes = {PhotoRealm.class, PhotoConfRealm.class, OrderRealm.class, MessageRealm.class, UserRealm.class})
    public static class YXModule{
    }

    public static class YXMigration implements RealmMigration{

        @Override
        public boolean equals(Object obj) {
            // Returns true for any object, and hashCode depends only on the class name, so all
            // instances compare and hash alike.
            return true;
        }

        @Override
        public int hashCode() {
            return YXMigration.class.getName().hashCode();
        }

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();
            // Upgrading from version 7 adds a String configKey to PhotoRealm and, on
            // PhotoConfRealm, drops modeSelected and renames itemSelected to active; other old
            // versions get no change here.
            if (oldVersion == 7L) {
                schema.get("PhotoRealm")
                        .addField("configKey", String.class);
                schema.get("PhotoConfRealm")
                        .removeField("modeSelected").renameField("itemSelected", "active");
                oldVersion++;
            }
        }
    }

}
