// Stand-in for Realm Java's io.realm.RealmResults: the managed objects a query found, as a List.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        realm.f();
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public E a(int location) {
        return get(location);
    }

    /** deleteAllFromRealm: false if there was nothing to delete. */
    public boolean b() {
        realm.f();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            Row row = ((RealmObjectProxy) object).b().b();
            row.b().remove(row);
        }
        objects.clear();
        return true;
    }
}
