/*
 * Maps the ProvinceRealm model onto a three-column table (id, countryId, name) in a Realm file.
 * The static methods handle the schema and copying. createTable builds the table, validateTable
 * checks an existing one and returns the resolved column indices, and copyOrUpdate passes
 * unmanaged or other-path objects to copy, which fills a newly created row. Each proxy instance
 * reads and writes one row through its ProxyState, using the column indices held in its
 * ProvinceRealmColumnInfo. The column names, types and nullability in createTable must match the
 * checks in validateTable, so a change to the layout has to be made in both.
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

import net.idik.yinxiang.data.realm.ProvinceRealm;

public class ProvinceRealmRealmProxy extends ProvinceRealm
        implements RealmObjectProxy, ProvinceRealmRealmProxyInterface {

    /**
     * Resolves the table's column index for each of the three fields once, so accessors can use a
     * stored long instead of looking up a name on every read or write.
     */
    static final class ProvinceRealmColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long countryIdIndex;
        public final long nameIndex;

        ProvinceRealmColumnInfo(String path, Table table) {
            // The capacity of 3 matches the three fields; setIndicesMap below hands the same
            // name-to-index pairs to the ColumnInfo base.
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "ProvinceRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.countryIdIndex = getValidColumnIndex(path, table, "ProvinceRealm", "countryId");
            indicesMap.put("countryId", this.countryIdIndex);
            this.nameIndex = getValidColumnIndex(path, table, "ProvinceRealm", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared index lookup passed in at construction; each accessor reads its column position from
     * here.
     */
    private final ProvinceRealmColumnInfo columnInfo;
    /**
     * Holds the Realm and the row that every accessor goes through, so both must be attached
     * before any getter or setter is called.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns that createTable adds, kept as an unmodifiable
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("countryId");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if it is given a ColumnInfo of another model, so callers
     * must pass the one built for ProvinceRealm.
     */
    ProvinceRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProvinceRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<ProvinceRealm>(ProvinceRealm.class, this);
    }

    /**
     * Creates the three-column table if absent, otherwise returns the existing one. The
     * nullability flags (false for id and countryId, true for name) must agree with the checks in
     * validateTable(ImplicitTransaction), or a file created here would fail its own validation.
     */
    public static Table createTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_ProvinceRealm")) {
     Table table = transaction.getTable("class_ProvinceRealm");
     table.addColumn(RealmFieldType.INTEGER, "id", false);
     table.addColumn(RealmFieldType.INTEGER, "countryId", false);
     table.addColumn(RealmFieldType.STRING, "name", true);
     table.setPrimaryKey("");
     return table;
    }
    return transaction.getTable("class_ProvinceRealm");
    }

    /**
     * Must stay the same string that createTable and validateTable look up, or the table would not
     * be found.
     */
    public static String getTableName() {
        return "class_ProvinceRealm";
    }

    /**
     * An object managed by a Realm whose threadId differs from realm.threadId is rejected with the
     * other-thread error. One managed by a Realm with an equal getPath() is returned as is, not
     * copied. Everything else, including unmanaged objects, goes to copy. No key is looked up, so
     * update never reuses a stored row here.
     */
    public static ProvinceRealm copyOrUpdate(Realm realm, ProvinceRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm()).threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else {
            return object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())?object:copy(realm, object, update, cache);
        }
    }

    public static ProvinceRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProvinceRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ProvinceRealm class is missing from the schema for this Realm.");
        } else {
            Table table = transaction.getTable("class_ProvinceRealm");
            // The count is checked before any field, so an added or removed column is reported
            // here as a count mismatch rather than as a missing field.
            if(table.getColumnCount() != 3L) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
            } else {
                Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();

                // Builds a name-to-type map from the first three columns so that the checks below
                // can look up fields by name, whatever their column order.
                for(long columnIndex = 0L; columnIndex < 3L; ++columnIndex) {
                    columnTypes.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
                }

                // Built before the per-field checks because the nullability checks read its
                // idIndex, countryIdIndex and nameIndex.
                ProvinceRealmColumnInfo info = new ProvinceRealmColumnInfo(transaction.getPath(), table);
                // Each field is checked for presence, then type, then nullability, in id,
                // countryId, name order; the first failing check throws and the rest are skipped.
                if(!columnTypes.containsKey("id")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("id") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'int\' for field \'id\' in existing Realm file.");
                } else if(table.isColumnNullable(info.idIndex)) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field \'id\' does support null values in the existing Realm file. Use corresponding boxed type for field \'id\' or migrate using RealmObjectSchema.setNullable().");
                } else if(!columnTypes.containsKey("countryId")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'countryId\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("countryId") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'int\' for field \'countryId\' in existing Realm file.");
                } else if(table.isColumnNullable(info.countryIdIndex)) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field \'countryId\' does support null values in the existing Realm file. Use corresponding boxed type for field \'countryId\' or migrate using RealmObjectSchema.setNullable().");
                } else if(!columnTypes.containsKey("name")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'name\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("name") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'name\' in existing Realm file.");
                } else if(!table.isColumnNullable(info.nameIndex)) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field \'name\' is required. Either set @Required to field \'name\' or migrate using RealmObjectSchema.setNullable().");
                } else {
                    return info;
                }
            }
        }
    }

    /**
     * Copies id, countryId and name from newObject into the object realm.createObject returns;
     * update is not read. The cache maps newObject to that object, and a later put for the same
     * source replaces the entry.
     */
    public static ProvinceRealm copy(Realm realm, ProvinceRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        ProvinceRealm realmObject = realm.createObject(ProvinceRealm.class);
        // The cache entry is stored before any field is copied, so it is already present if a
        // setter below throws.
        cache.put(newObject, (RealmObjectProxy)realmObject);
        ((ProvinceRealmRealmProxyInterface)realmObject).realmSet$id(((ProvinceRealmRealmProxyInterface)newObject).realmGet$id());
        ((ProvinceRealmRealmProxyInterface)realmObject).realmSet$countryId(((ProvinceRealmRealmProxyInterface)newObject).realmGet$countryId());
        ((ProvinceRealmRealmProxyInterface)realmObject).realmSet$name(((ProvinceRealmRealmProxyInterface)newObject).realmGet$name());
        return realmObject;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int realmGet$id() {
        // Every accessor calls proxyState.getRealm$realm().checkIfValid() before touching the row;
        // a new accessor should keep that call first.
        this.proxyState.getRealm$realm().checkIfValid();
        // The stored long is cast to int, which keeps only its low 32 bits; a stored 4294967297
        // reads back as 1.
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * The int is widened to long for storage, and realmGet$id narrows it back.
     */
    @Override
    public void realmSet$id(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
    }

    @Override
    public int realmGet$countryId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.countryIdIndex);
    }

    @Override
    public void realmSet$countryId(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.countryIdIndex, value);
    }

    @Override
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null name is written with setNull, which relies on the name column being nullable.
        if(value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, value);
        }
    }

    @Override
    public String toString() {
        // Returns early for a deleted or closed object, since each accessor below calls
        // checkIfValid and would otherwise throw.
        if(!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("ProvinceRealm = [");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{countryId:");
            stringBuilder.append(this.realmGet$countryId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{name:");
            // A null name is printed as the text null, so the output reads {name:null}.
            stringBuilder.append(this.realmGet$name() != null?this.realmGet$name():"null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Uses the same parts equals compares (getPath(), table name, row), so equal proxies hash
     * alike. The row long is folded to an int: row 5 contributes 5 to the last term.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long currentRow = this.proxyState.getRow$realm().getIndex();
        // Starts at 17 and multiplies by 31 before adding each part, so the order of path, table
        // name and row changes the result.
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        // The high and low halves of the row index are XORed before the cast; row 4294967297 gives
        // 4294967296, which casts to 0.
        result = 31 * result + (int)(currentRow ^ currentRow >>> 32);
        return result;
    }

    /**
     * Two distinct proxies on the same row, table and getPath() are equal. Because of the
     * getClass() check, an unmanaged ProvinceRealm never equals a proxy. Two null getPath() values
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ProvinceRealmRealmProxy aProvinceRealm = (ProvinceRealmRealmProxy)o;
            String path = this.proxyState.getRealm$realm().getPath();
            String otherPath = aProvinceRealm.proxyState.getRealm$realm().getPath();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = aProvinceRealm.proxyState.getRow$realm().getTable().getName();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            // After path and table name match, only the row index decides, so proxies on different
            // rows of the same table are never equal.
            if(this.proxyState.getRow$realm().getIndex() != aProvinceRealm.proxyState.getRow$realm().getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
