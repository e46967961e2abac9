// Stand-in for Realm Java's io.realm.exceptions.RealmMigrationNeededException: a store whose tables
// don't match the model classes (thrown by the generated proxies' validation).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
