// Stand-in for Realm Java's io.realm.BaseRealm: one open handle on a store, bound to the
// thread that opened it.
package io.realm;

public abstract class BaseRealm {

    public final long threadId = Thread.currentThread().getId();
    /** The store's tables and column indexes. */
    public final RealmSchema schema;
    final RealmConfiguration configuration;
    int references;

    BaseRealm(RealmConfiguration configuration, RealmSchema schema) {
        this.configuration = configuration;
        this.schema = schema;
    }

    public void checkIfValid() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public String getPath() {
        return configuration.path;
    }
}
