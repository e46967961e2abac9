/*
 * Maps the CityRealm model onto a Realm table named class_CityRealm with columns id, provinceId
 * and name. createTable builds that table when absent and validateTable checks an existing one,
 * returning the column indices that a proxy instance holds in columnInfo. Each realmGet$ and
 * realmSet$ accessor first checks that the realm is valid, then reads or writes the proxy's
 * current row at the cached column index. copyOrUpdate decides whether an object can be used as it
 * is or must be copied into a new row by copy, which goes through CityRealmRealmProxyInterface on
 * both sides.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.yinxiang.data.realm.CityRealm;

@SuppressWarnings("all")
public class CityRealmRealmProxy extends net.idik.yinxiang.data.realm.CityRealm implements RealmObjectProxy, CityRealmRealmProxyInterface {

    /**
     * Resolves the column index of each field once per table through getValidColumnIndex, so
     * accessors address columns by number instead of by name; the same indices are also registered
     * by field name through setIndicesMap.
     */
    static final class CityRealmColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long provinceIdIndex;
        public final long nameIndex;

        CityRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "CityRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.provinceIdIndex = getValidColumnIndex(path, table, "CityRealm", "provinceId");
            indicesMap.put("provinceId", this.provinceIdIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CityRealm", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Filled by casting the ColumnInfo passed to the constructor; a ColumnInfo of another class
     * fails there with ClassCastException.
     */
    private final CityRealmColumnInfo columnInfo;
    /**
     * Holds the realm and the row this object is bound to; every accessor, equals and hashCode
     * read through it.
     */
    private final ProxyState proxyState;

    /**
     * Field names in declaration order, wrapped unmodifiable so callers cannot add or remove
     * entries.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("provinceId");
        names.add("name");
        fieldNames = Collections.unmodifiableList(names);
    }

    CityRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CityRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState(CityRealm.class, this);
    }

        @Override
        public ProxyState realmGet$proxyState() {
            return proxyState;
        }

    /**
     * Two proxies are equal when they point at the same row index in tables of the same name in
     * realms with the same path, so two instances obtained separately for one row compare equal; a
     * plain CityRealm or a proxy of another class never does. A null path or table name matches
     * only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        CityRealmRealmProxy aCityRealm = (CityRealmRealmProxy)o;

        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aCityRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCityRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getIndex() != aCityRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three values equals compares, so equal proxies hash alike. Example: path
     * hash P, table hash T and row 5 give 31*(31*(527+P)+T)+5, where 5 is the row index XOR its
     * upper 32 bits, which are zero here.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();

            int result = 17;
            result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
            result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
            result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
            return result;
    }

    /**
     * The column stores a long; the cast keeps its low 32 bits, so a stored 2147483648 reads back
     * as -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$provinceId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.provinceIdIndex);
    }

    public void realmSet$provinceId(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.provinceIdIndex, value);
    }

    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    /**
     * A null name is written as a column null rather than as a string, which needs the nullable
     * column that createTable adds and validateTable insists on.
     */
    public void realmSet$name(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, value);
    }

    /**
     * Building only when the table is missing makes the call repeatable; an existing table is
     * returned as found, without checking its columns, which is validateTable's job.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CityRealm")) {
            Table table = transaction.getTable("class_CityRealm");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "provinceId", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            // validateTable rejects a table lacking this index on provinceId, so the two must
            // change together.
            table.addSearchIndex(table.getColumnIndex("provinceId"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CityRealm");
    }

    /**
     * Checks the existing table against this class and throws RealmMigrationNeededException,
     * carrying transaction.getPath(), at the first mismatch.
     */
    public static CityRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CityRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CityRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CityRealm");
        // The count must match exactly: an extra column fails here just as a missing one does.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the three columns so the checks below do not depend on
        // column order.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final CityRealmColumnInfo columnInfo = new CityRealmColumnInfo(transaction.getPath(), table);

        // Checks run per field in the order id, provinceId, name: presence, then type, then
        // nullability; the first failure throws and no later check runs.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // The int fields must be non-nullable columns, matching the false flag that createTable
        // passes for them.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("provinceId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'provinceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("provinceId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'provinceId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.provinceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'provinceId' does support null values in the existing Realm file. Use corresponding boxed type for field 'provinceId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("provinceId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'provinceId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The reverse of the int checks: name must be a nullable column.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CityRealm";
    }

    /**
     * Example output for id 1, provinceId 2 and a null name: CityRealm =
     * [{id:1},{provinceId:2},{name:null}]. Once the object is invalid the accessors are skipped
     * and "Invalid object" is returned.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provinceId:");
        stringBuilder.append(realmGet$provinceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Rejects an object whose realm has a different threadId from this realm. It returns the object
     * unchanged when its realm's getPath() equals this realm's. Every other object, including any
     * without a realm, is copied.
     */
    public static CityRealm copyOrUpdate(Realm realm, CityRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check runs before the path comparison, so an object from another thread is
        // rejected even when its realm has the same path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        return (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    /**
     * Always creates a new row and returns the new proxy, never newObject itself, even when the
     * source already holds the same values.
     */
    public static CityRealm copy(Realm realm, CityRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        CityRealm realmObject = realm.createObject(CityRealm.class);
        // The source is mapped to its copy before the fields are copied, so a caller holding cache
        // can find the copy for this source.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Both sides are accessed through CityRealmRealmProxyInterface; an object not implementing
        // it fails here with ClassCastException.
        CityRealmRealmProxyInterface realmObjectSource = (CityRealmRealmProxyInterface) newObject;
        CityRealmRealmProxyInterface realmObjectCopy = (CityRealmRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$provinceId(realmObjectSource.realmGet$provinceId());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        return realmObject;
    }
}
