/*
 * Routes generic model operations for three location models, DistrictRealm, ProvinceRealm and
 * CityRealm, to the static helpers or constructor of each model's proxy class. Each method
 * compares the class it is given with the three in a fixed chain of equals tests and delegates to
 * the first match, so only exact classes match. newInstance, createTable, getTableName and
 * validateTable call checkClass before branching, while copyOrUpdate works out the class from the
 * object itself. A class matching none of the three reaches getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.idik.yinxiang.data.realm.CityRealm;
import net.idik.yinxiang.data.realm.DistrictRealm;
import net.idik.yinxiang.data.realm.ProvinceRealm;

@RealmModule
class LocationModuleMediator extends RealmProxyMediator {

    /**
     * Fixed at class load and wrapped unmodifiable, so callers can't alter the set that
     * getModelClasses() returns. It holds exactly the three models handled by the branches below.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        Set<Class<? extends RealmModel>> classes = new HashSet<Class<? extends RealmModel>>();
        classes.add(DistrictRealm.class);
        classes.add(ProvinceRealm.class);
        classes.add(CityRealm.class);
        modelClasses = Collections.unmodifiableSet(classes);
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object's proxy subclasses its model, as OrderRealmRealmProxy extends
        // OrderRealm, so its superclass is the model class. An unmanaged object uses its own
        // class. A DistrictRealmRealmProxy instance would therefore branch as DistrictRealm.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(DistrictRealm.class)) {
            // clazz.cast checks the proxy helper's result against the model class at runtime
            // before the unchecked cast to E.
            return (E) clazz.cast(DistrictRealmRealmProxy.copyOrUpdate(realm, (DistrictRealm) obj, update, cache));
        } else if (clazz.equals(ProvinceRealm.class)) {
            return (E) clazz.cast(ProvinceRealmRealmProxy.copyOrUpdate(realm, (ProvinceRealm) obj, update, cache));
        } else if (clazz.equals(CityRealm.class)) {
            return (E) clazz.cast(CityRealmRealmProxy.copyOrUpdate(realm, (CityRealm) obj, update, cache));
        } else {
            // Reached by any other class, including a subclass of one of the three models that is
            // not a proxy, since equals demands the exact class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every method here branches over the same three classes. A model added to modelClasses needs
     * a branch in each one, or it reaches getMissingProxyClassException(clazz).
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        checkClass(clazz);
        if (clazz.equals(DistrictRealm.class)) {
            // The given ColumnInfo is handed on unchanged, so it has to be the one built for
            // clazz. OrderRealmRealmProxy's constructor, for one, casts its argument to its own
            // column-info type.
            return clazz.cast(new DistrictRealmRealmProxy(columnInfo));
        } else if (clazz.equals(ProvinceRealm.class)) {
            return clazz.cast(new ProvinceRealmRealmProxy(columnInfo));
        } else if (clazz.equals(CityRealm.class)) {
            return clazz.cast(new CityRealmRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);
        if (clazz.equals(DistrictRealm.class)) {
            return DistrictRealmRealmProxy.createTable(transaction);
        } else if (clazz.equals(ProvinceRealm.class)) {
            return ProvinceRealmRealmProxy.createTable(transaction);
        } else if (clazz.equals(CityRealm.class)) {
            return CityRealmRealmProxy.createTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(DistrictRealm.class)) {
            return DistrictRealmRealmProxy.getTableName();
        } else if (clazz.equals(ProvinceRealm.class)) {
            return ProvinceRealmRealmProxy.getTableName();
        } else if (clazz.equals(CityRealm.class)) {
            return CityRealmRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, so every call yields the same object.
        return modelClasses;
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);
        if (clazz.equals(DistrictRealm.class)) {
            return DistrictRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ProvinceRealm.class)) {
            return ProvinceRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(CityRealm.class)) {
            return CityRealmRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Reports true unconditionally, for every model.
        return true;
    }
}
