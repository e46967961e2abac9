// Stand-in for Realm Java's io.realm.BaseRealm (named as the generated proxies call it): one open
// handle on a store, bound to the thread that opened it.
package io.realm;

public abstract class BaseRealm {

    /** threadId. */
    public final long c = Thread.currentThread().getId();
    /** schema: the store's tables and column indexes. */
    public final RealmSchema f;
    final RealmConfiguration configuration;
    int references;

    BaseRealm(RealmConfiguration configuration, RealmSchema schema) {
        this.configuration = configuration;
        this.f = schema;
    }

    /** checkIfValid. */
    public void f() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (c != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /** getPath. */
    public String g() {
        return configuration.path;
    }
}
