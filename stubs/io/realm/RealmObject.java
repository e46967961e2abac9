// Stand-in for Realm Java's io.realm.RealmObject, the models' base class. A managed model is a
// generated proxy bound to a table row.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        ProxyState proxyState = ((RealmObjectProxy) this).realmGet$proxyState();
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().getTable().remove(proxyState.getRow$realm());
    }

    /** False once a managed object's row is deleted; unmanaged objects are always valid. */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            Row row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
            return row != null && row.isAttached();
        }
        return true;
    }
}
