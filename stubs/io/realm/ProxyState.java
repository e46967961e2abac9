// Stand-in for Realm Java's io.realm.ProxyState (named as the generated proxies call it): the
// Realm and the row a managed object is bound to.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    private BaseRealm realm;
    private Row row;

    public ProxyState(Class<E> clazz, E model) {
    }

    /** getRealm$realm: null while unmanaged. */
    public BaseRealm a() {
        return realm;
    }

    /** getRow$realm. */
    public Row b() {
        return row;
    }

    /** setRealm$realm. */
    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    /** setRow$realm. */
    public void a(Row row) {
        this.row = row;
    }
}
