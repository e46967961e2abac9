// Stand-in for Realm Java's io.realm.internal.RealmProxyMediator (named as the generated
// mediators call it): what a module's generated mediator answers for each model class.
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {

    /** copyOrUpdate. */
    public abstract <E extends RealmModel> E a(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache);

    /** newInstance: an unbound proxy. */
    public abstract <E extends RealmModel> E a(Class<E> clazz, ColumnInfo columnInfo);

    /** createTable. */
    public abstract Table a(Class<? extends RealmModel> clazz, ImplicitTransaction transaction);

    /** getTableName. */
    public abstract String a(Class<? extends RealmModel> clazz);

    /** getModelClasses. */
    public abstract Set<Class<? extends RealmModel>> a();

    /** validateTable. */
    public abstract ColumnInfo b(Class<? extends RealmModel> clazz, ImplicitTransaction transaction);

    /** transformerApplied. */
    public abstract boolean b();

    /** checkClass. */
    protected static void b(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /** getMissingProxyClassException. */
    protected static RealmException c(Class<?> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }
}
