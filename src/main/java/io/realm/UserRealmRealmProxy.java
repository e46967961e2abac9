/*
 * Maps the UserRealm model onto a four-column table keyed by a long id, with avatar, username and
 * phone as nullable strings. createTable builds the table with id as an indexed primary key, and
 * validateTable checks an existing file against that layout and returns the resolved column
 * indices. copyOrUpdate returns an object unchanged when it is managed by a Realm with the same
 * path. Otherwise it sends the object to update, which rewrites the stored row holding the same
 * id, or to copy, which creates a new row. Each proxy reads and writes one row through its
 * ProxyState, using the indices in its UserRealmColumnInfo, and equality and hashing follow that
 * row, not the field values.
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

import net.idik.yinxiang.data.realm.UserRealm;

public class UserRealmRealmProxy extends UserRealm
        implements RealmObjectProxy, UserRealmRealmProxyInterface {

    /**
     * Resolves the table's column index for each of the four fields once, so accessors and
     * validateTable can use stored longs.
     */
    static final class UserRealmColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long avatarIndex;
        public final long usernameIndex;
        public final long phoneIndex;

        UserRealmColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four fields; setIndicesMap below passes the same
            // name-to-index pairs to the ColumnInfo base.
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.idIndex = getValidColumnIndex(path, table, "UserRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.avatarIndex = getValidColumnIndex(path, table, "UserRealm", "avatar");
            indicesMap.put("avatar", this.avatarIndex);
            this.usernameIndex = getValidColumnIndex(path, table, "UserRealm", "username");
            indicesMap.put("username", this.usernameIndex);
            this.phoneIndex = getValidColumnIndex(path, table, "UserRealm", "phone");
            indicesMap.put("phone", this.phoneIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by the accessors, supplied at construction from the schema (see
     * copyOrUpdate).
     */
    private final UserRealmColumnInfo columnInfo;
    /**
     * Holds the Realm and row the accessors use; copyOrUpdate attaches both right after
     * construction, before any accessor runs.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns createTable adds, held as an unmodifiable list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("avatar");
        fieldNames.add("username");
        fieldNames.add("phone");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if handed another model's ColumnInfo.
     */
    UserRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<UserRealm>(UserRealm.class, this);
    }

    /**
     * Creates the four-column table when absent, otherwise returns the existing one. Validation
     * later requires id to be the primary key with a search index and the three strings to be
     * nullable. The flags and the id set-up here must stay in step with
     * validateTable(ImplicitTransaction), or a file created here fails its own check.
     */
    public static Table createTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_UserRealm")) {
     Table table = transaction.getTable("class_UserRealm");
     table.addColumn(RealmFieldType.INTEGER, "id", false);
     table.addColumn(RealmFieldType.STRING, "avatar", true);
     table.addColumn(RealmFieldType.STRING, "username", true);
     table.addColumn(RealmFieldType.STRING, "phone", true);
     // The search index is added before setPrimaryKey, and both are later required by
     // validateTable's primary-key and index checks on id.
     table.addSearchIndex(table.getColumnIndex("id"));
     table.setPrimaryKey("id");
     return table;
    }
    return transaction.getTable("class_UserRealm");
    }

    /**
     * Must match the string used in createTable and validateTable.
     */
    public static String getTableName() {
        return "class_UserRealm";
    }

    /**
     * Rejection and pass-through rules match the ProvinceRealm copy. With update set, an existing
     * row with the same id is wrapped in a new proxy and its non-key fields are overwritten. When
     * there is no such row, or update is clear, copy(Realm, ...) builds the object instead.
     */
    public static UserRealm copyOrUpdate(Realm realm, UserRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm()).threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm()).getPath().equals(realm.getPath())) {
            return object;
        } else {
            // Stays null unless a stored row is found, and it is passed to update only when
            // canUpdate is still true, so update never receives null.
            UserRealmRealmProxy cachedRealmObject = null;
            boolean canUpdate = update;
            if(canUpdate) {
                // Reuse the stored row with the same primary key, if there is one
                Table table = realm.getTable(UserRealm.class);
                // Searches the primary-key column for the incoming id; -1 means no row has that
                // id.
                long rowIndex = table.findFirstLong(table.getPrimaryKey(), ((UserRealmRealmProxyInterface) object).realmGet$id());
                if(rowIndex != -1L) {
                    // A fresh proxy is built with the schema's column info, and the Realm and row
                    // are set on the next two lines before any accessor can be used.
                    cachedRealmObject = new UserRealmRealmProxy(realm.schema.getColumnInfo(UserRealm.class));
                    cachedRealmObject.realmGet$proxyState().setRealm$realm(realm);
                    cachedRealmObject.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Maps the incoming object to the proxy for the existing row, so the cache
                    // points at the reused row rather than a new one.
                    cache.put(object, cachedRealmObject);
                } else {
                    // With no matching row, this falls through to copy, which creates a new row
                    // keyed by the same id.
                    canUpdate = false;
                }
            }

            // update receives the existing-row proxy and the incoming object. copy receives only
            // the incoming object and the original update flag, which it does not read.
            return canUpdate?update(realm, cachedRealmObject, object, cache):copy(realm, object, update, cache);
        }
    }

    public static UserRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserRealm class is missing from the schema for this Realm.");
        } else {
            Table table = transaction.getTable("class_UserRealm");
            // A column count other than 4 is reported before any field check, so extra or missing
            // columns show up as a count mismatch.
            if(table.getColumnCount() != 4L) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
            } else {
                Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();

                // Maps each of the four column names to its type, so the checks below find fields
                // by name whatever the column order.
                for(long columnIndex = 0L; columnIndex < 4L; ++columnIndex) {
                    columnTypes.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
                }

                // Built before the field checks because the nullability checks read its indices.
                UserRealmColumnInfo info = new UserRealmColumnInfo(transaction.getPath(), table);
                if(!columnTypes.containsKey("id")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("id") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'long\' for field \'id\' in existing Realm file.");
                } else if(table.isColumnNullable(info.idIndex) && table.findFirstNull(info.idIndex) != -1L) {
                    throw new IllegalStateException("Cannot migrate an object with null value in field \'id\'. Either maintain the same type for primary key field \'id\', or remove the object with null value before migration.");
                } else if(table.getPrimaryKey() != table.getColumnIndex("id")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field \'id\' in existing Realm file. Add @PrimaryKey.");
                } else if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field \'id\' in existing Realm file. Either set @Index or migrate using io.realm." + "internal.Table.removeSearchIndex().");
                } else if(!columnTypes.containsKey("avatar")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'avatar\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("avatar") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'avatar\' in existing Realm file.");
                } else if(!table.isColumnNullable(info.avatarIndex)) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field \'avatar\' is required. Either set @Required to field \'avatar\' or migrate using RealmObjectSchema.setNullable().");
                } else if(!columnTypes.containsKey("username")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'username\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("username") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'username\' in existing Realm file.");
                } else if(!table.isColumnNullable(info.usernameIndex)) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field \'username\' is required. Either set @Required to field \'username\' or migrate using RealmObjectSchema.setNullable().");
                } else if(!columnTypes.containsKey("phone")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'phone\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("phone") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'phone\' in existing Realm file.");
                } else if(!table.isColumnNullable(info.phoneIndex)) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field \'phone\' is required. Either set @Required to field \'phone\' or migrate using RealmObjectSchema.setNullable().");
                } else {
                    return info;
                }
            }
        }
    }

    /**
     * realm.createObject is given the id as a Long primary key value, and the fields are then
     * copied with nulls included. The cache maps newObject to the new object; a later put for the
     * same source replaces the entry.
     */
    public static UserRealm copy(Realm realm, UserRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The id is passed in as the primary key value when the row is created, so the realmSet$id
        // call just below writes the value the row already holds.
        UserRealm realmObject = realm.createObject(UserRealm.class, Long.valueOf(((UserRealmRealmProxyInterface)newObject).realmGet$id()));
        cache.put(newObject, (RealmObjectProxy)realmObject);
        ((UserRealmRealmProxyInterface)realmObject).realmSet$id(((UserRealmRealmProxyInterface)newObject).realmGet$id());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$avatar(((UserRealmRealmProxyInterface)newObject).realmGet$avatar());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$username(((UserRealmRealmProxyInterface)newObject).realmGet$username());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$phone(((UserRealmRealmProxyInterface)newObject).realmGet$phone());
        return realmObject;
    }

    /**
     * Overwrites avatar, username and phone on realmObject with newObject's values, nulls
     * included, and returns realmObject. id is not written because copyOrUpdate found this row by
     * that same id. realm and cache are not read here.
     */
    static UserRealm update(Realm realm, UserRealm realmObject, UserRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserRealmRealmProxyInterface)realmObject).realmSet$avatar(((UserRealmRealmProxyInterface)newObject).realmGet$avatar());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$username(((UserRealmRealmProxyInterface)newObject).realmGet$username());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$phone(((UserRealmRealmProxyInterface)newObject).realmGet$phone());
        return realmObject;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Returns the full stored long, with no narrowing.
     */
    @Override
    public long realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$avatar() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.avatarIndex);
    }

    @Override
    public void realmSet$avatar(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // Null strings go through setNull, which relies on the column being nullable, as
        // validateTable requires.
        if(value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.avatarIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.avatarIndex, value);
        }
    }

    @Override
    public String realmGet$username() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.usernameIndex);
    }

    @Override
    public void realmSet$username(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if(value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.usernameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.usernameIndex, value);
        }
    }

    @Override
    public String realmGet$phone() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$phone(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if(value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.phoneIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.phoneIndex, value);
        }
    }

    @Override
    public String toString() {
        // Returns early for an invalid object, because the accessors below call checkIfValid and
        // would throw.
        if(!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("UserRealm = [");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{avatar:");
            // Null string fields are printed as the text null, for example {avatar:null}.
            stringBuilder.append(this.realmGet$avatar() != null?this.realmGet$avatar():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{username:");
            stringBuilder.append(this.realmGet$username() != null?this.realmGet$username():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{phone:");
            stringBuilder.append(this.realmGet$phone() != null?this.realmGet$phone():"null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Combines the Realm path, table name and row index, the same parts equals compares, so equal
     * proxies hash alike; row 7 contributes 7 to the last term.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long currentRow = this.proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        result = 31 * result + (int)(currentRow ^ currentRow >>> 32);
        return result;
    }

    /**
     * Equality is by getPath(), table name and row, not by field values or id. Because of the
     * getClass() check, an unmanaged UserRealm never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            UserRealmRealmProxy aUserRealm = (UserRealmRealmProxy)o;
            String path = this.proxyState.getRealm$realm().getPath();
            String otherPath = aUserRealm.proxyState.getRealm$realm().getPath();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = aUserRealm.proxyState.getRow$realm().getTable().getName();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            // After path and table name match, only the row index decides. Two proxies on one row
            // are equal even if they were created separately, as in copyOrUpdate.
            if(this.proxyState.getRow$realm().getIndex() != aUserRealm.proxyState.getRow$realm().getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
