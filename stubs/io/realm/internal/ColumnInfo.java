// Stand-in for Realm Java's io.realm.internal.ColumnInfo: the column indexes of one model class,
// resolved by the generated proxies. Queries look fields up in indicesMap.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

public abstract class ColumnInfo {

    private Map<String, Long> indicesMap;

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long index = table.getColumnIndex(columnName);
        if (index == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    /** Column index of a field, as queries name it. */
    public long getColumnIndex(String fieldName) {
        return indicesMap.get(fieldName);
    }
}
