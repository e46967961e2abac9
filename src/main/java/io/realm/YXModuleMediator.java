/*
 * Routes Realm's per-model work for five model classes (PhotoRealm, PhotoConfRealm, OrderRealm,
 * MessageRealm, UserRealm) to the matching generated proxy class. Each dispatch method tests the
 * class by exact equality in the same fixed order, then calls that proxy's static method or
 * constructor. A class outside the five raises the exception built by
 * getMissingProxyClassException. The class set is built once at class load and handed out
 * read-only by getModelClasses.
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

import net.idik.yinxiang.data.realm.MessageRealm;
import net.idik.yinxiang.data.realm.OrderRealm;
import net.idik.yinxiang.data.realm.PhotoConfRealm;
import net.idik.yinxiang.data.realm.PhotoRealm;
import net.idik.yinxiang.data.realm.UserRealm;

/**
 * Mediator of YXRealm.YXModule (the app realm and the user realms), in the shape of
 * LocationModuleMediator.
 */
@RealmModule
class YXModuleMediator extends RealmProxyMediator {

    /**
     * Fixed at class load and backed by a HashSet, so iteration order is not the order of the add
     * calls.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        Set<Class<? extends RealmModel>> classes = new HashSet<Class<? extends RealmModel>>();
        classes.add(PhotoRealm.class);
        classes.add(PhotoConfRealm.class);
        classes.add(OrderRealm.class);
        classes.add(MessageRealm.class);
        classes.add(UserRealm.class);
        // The view is read-only: add or remove on the returned set throws
        // UnsupportedOperationException, so no caller can change the module's model list.
        modelClasses = Collections.unmodifiableSet(classes);
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is an instance of a RealmObjectProxy subclass, so its superclass is the
        // model class; an unmanaged object already is the model class. For example, a
        // PhotoRealmRealmProxy resolves to PhotoRealm. A null obj fails here with
        // NullPointerException from getClass, because no checkClass runs first.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // Branch order does not change results, since each test is exact equality. A new model
        // needs an entry in modelClasses and a branch in all five dispatch methods.
        if (clazz.equals(PhotoRealm.class)) {
            // clazz.cast checks the proxy's result at run time, while the outer (E) cast is
            // unchecked; the suppressed cast warning covers that.
            return (E) clazz.cast(PhotoRealmRealmProxy.copyOrUpdate(realm, (PhotoRealm) obj, update, cache));
        } else if (clazz.equals(PhotoConfRealm.class)) {
            return (E) clazz.cast(PhotoConfRealmRealmProxy.copyOrUpdate(realm, (PhotoConfRealm) obj, update, cache));
        } else if (clazz.equals(OrderRealm.class)) {
            return (E) clazz.cast(OrderRealmRealmProxy.copyOrUpdate(realm, (OrderRealm) obj, update, cache));
        } else if (clazz.equals(MessageRealm.class)) {
            return (E) clazz.cast(MessageRealmRealmProxy.copyOrUpdate(realm, (MessageRealm) obj, update, cache));
        } else if (clazz.equals(UserRealm.class)) {
            return (E) clazz.cast(UserRealmRealmProxy.copyOrUpdate(realm, (UserRealm) obj, update, cache));
        } else {
            // Reached for any class other than the five listed.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        // The base class check runs before dispatch, unlike copyOrUpdate, which takes its class
        // from the object.
        checkClass(clazz);
        if (clazz.equals(PhotoRealm.class)) {
            // columnInfo goes unchanged into the new proxy; clazz.cast succeeds because each proxy
            // is an instance of its model class.
            return clazz.cast(new PhotoRealmRealmProxy(columnInfo));
        } else if (clazz.equals(PhotoConfRealm.class)) {
            return clazz.cast(new PhotoConfRealmRealmProxy(columnInfo));
        } else if (clazz.equals(OrderRealm.class)) {
            return clazz.cast(new OrderRealmRealmProxy(columnInfo));
        } else if (clazz.equals(MessageRealm.class)) {
            return clazz.cast(new MessageRealmRealmProxy(columnInfo));
        } else if (clazz.equals(UserRealm.class)) {
            return clazz.cast(new UserRealmRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);
        if (clazz.equals(PhotoRealm.class)) {
            // Table creation runs inside the caller's transaction; this method only picks which
            // proxy does it.
            return PhotoRealmRealmProxy.createTable(transaction);
        } else if (clazz.equals(PhotoConfRealm.class)) {
            return PhotoConfRealmRealmProxy.createTable(transaction);
        } else if (clazz.equals(OrderRealm.class)) {
            return OrderRealmRealmProxy.createTable(transaction);
        } else if (clazz.equals(MessageRealm.class)) {
            return MessageRealmRealmProxy.createTable(transaction);
        } else if (clazz.equals(UserRealm.class)) {
            return UserRealmRealmProxy.createTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(PhotoRealm.class)) {
            // Each proxy reports its own table name; nothing is built from the class name here.
            return PhotoRealmRealmProxy.getTableName();
        } else if (clazz.equals(PhotoConfRealm.class)) {
            return PhotoConfRealmRealmProxy.getTableName();
        } else if (clazz.equals(OrderRealm.class)) {
            return OrderRealmRealmProxy.getTableName();
        } else if (clazz.equals(MessageRealm.class)) {
            return MessageRealmRealmProxy.getTableName();
        } else if (clazz.equals(UserRealm.class)) {
            return UserRealmRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same unmodifiable instance on every call.
        return modelClasses;
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);
        if (clazz.equals(PhotoRealm.class)) {
            // Delegates the schema check to the proxy and returns its ColumnInfo as is.
            return PhotoRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(PhotoConfRealm.class)) {
            return PhotoConfRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(OrderRealm.class)) {
            return OrderRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(MessageRealm.class)) {
            return MessageRealmRealmProxy.validateTable(transaction);
        } else if (clazz.equals(UserRealm.class)) {
            return UserRealmRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
