// Stand-in for Realm Java's io.realm.RealmMigration: run when a store file is older than the
// configuration's schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
