// Stand-in for Realm Java's io.realm.RealmSchema: the tables of a store and the column
// indexes of its model classes.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    final ImplicitTransaction transaction;
    final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    RealmSchema(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnInfos.get(clazz);
    }

    /** The schema of a model class by its name, null if the store has no such table. */
    public RealmObjectSchema get(String className) {
        String tableName = "class_" + className;
        return transaction.hasTable(tableName) ? new RealmObjectSchema(transaction.getTable(tableName)) : null;
    }
}
