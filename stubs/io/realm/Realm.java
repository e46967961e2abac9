// Stand-in for Realm Java's io.realm.Realm (Realm is native and not served here). Each store (the
// configuration's file name) lives in memory for the whole process, shared by every thread; a store
// whose file exists when first opened is loaded from it (format: internal/ImplicitTransaction). Its
// tables are made and checked by the module's generated mediator, and the objects handed out are
// the generated proxies, reading and writing table rows. As in Realm, opening a store twice on one
// thread gives the same instance, which stays usable until it has been closed as often.
package io.realm;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm extends BaseRealm {

    private static final Map<String, RealmSchema> stores = new HashMap<String, RealmSchema>();
    private static final ThreadLocal<Map<String, Realm>> threadRealms = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };

    private Realm(RealmConfiguration configuration, RealmSchema schema) {
        super(configuration, schema);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = threadRealms.get().get(configuration.path);
        if (realm == null) {
            realm = new Realm(configuration, store(configuration));
            threadRealms.get().put(configuration.path, realm);
        }
        realm.references++;
        return realm;
    }

    private static synchronized RealmSchema store(RealmConfiguration configuration) {
        RealmSchema schema = stores.get(configuration.path);
        if (schema == null) {
            ImplicitTransaction transaction = new ImplicitTransaction(configuration.path);
            schema = new RealmSchema(transaction);
            if (transaction.version >= 0 && transaction.version < configuration.schemaVersion && configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(schema), transaction.version, configuration.schemaVersion);
            }
            RealmProxyMediator mediator = configuration.mediator;
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                mediator.createTable(clazz, transaction);
                schema.columnInfos.put(clazz, mediator.validateTable(clazz, transaction));
            }
            stores.put(configuration.path, schema);
        }
        return schema;
    }

    public void close() {
        if (--references == 0) {
            threadRealms.get().remove(configuration.path);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /** One writer per store at a time. */
    public void beginTransaction() {
        checkIfValid();
        schema.transaction.writeLock.lock();
    }

    public void commitTransaction() {
        checkIfValid();
        schema.transaction.writeLock.unlock();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, getTable(clazz).addRow());
    }

    /** createObject with its primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        Table table = getTable(clazz);
        Row row = table.addRow();
        row.setLong(table.getPrimaryKey(), ((Number) primaryKeyValue).longValue());
        return get(clazz, row);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> realmObjects = new ArrayList<E>();
        for (E object : objects) {
            realmObjects.add(configuration.mediator.copyOrUpdate(this, object, false, new HashMap<RealmModel, RealmObjectProxy>()));
        }
        return realmObjects;
    }

    /** Replaces the row with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return configuration.mediator.copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.transaction.getTable(configuration.mediator.getTableName(clazz));
    }

    /** The managed object (a generated proxy) of a row. */
    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        E object = configuration.mediator.newInstance(clazz, schema.getColumnInfo(clazz));
        ((RealmObjectProxy) object).realmGet$proxyState().setRealm$realm(this);
        ((RealmObjectProxy) object).realmGet$proxyState().setRow$realm(row);
        return object;
    }
}
