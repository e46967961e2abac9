// Stand-in for Realm Java's io.realm.ProxyState: the Realm and the row a managed
// object is bound to.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    private BaseRealm realm;
    private Row row;

    public ProxyState(Class<E> clazz, E model) {
    }

    /** Null while unmanaged. */
    public BaseRealm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
