/*
 * Binds the OrderRealm model to a table named class_OrderRealm. It creates that table with seven
 * typed columns, using id as an indexed primary key, or checks an existing table against the same
 * layout and resolves each column's index into OrderRealmColumnInfo. Each proxy pairs those
 * indices with a ProxyState holding a Realm and a row, and each accessor checks the Realm and then
 * reads or writes the row at a cached index. copyOrUpdate chooses between returning an object
 * already managed here, overwriting the row whose id matches, and creating a fresh row through
 * copy, recording results in the caller's cache. Equality and hashing go by the row's location,
 * not its field values.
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

import net.idik.yinxiang.data.realm.OrderRealm;

public class OrderRealmRealmProxy extends net.idik.yinxiang.data.realm.OrderRealm
    implements RealmObjectProxy, OrderRealmRealmProxyInterface {

    /**
     * Holds the table's column index for each of the seven fields as final fields, so accessors
     * use a stored number instead of looking the column up by name on each call.
     */
    static final class OrderRealmColumnInfo extends ColumnInfo {
        public final long idIndex;
        public final long stateIndex;
        public final long createdTimeIndex;
        public final long descriptionIndex;
        public final long orderNumIndex;
        public final long priceIndex;
        public final long userIdIndex;

        OrderRealmColumnInfo(String path, Table table) {
            // Initial capacity of seven, one entry per field put below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            // Each field's index is looked up by name in the given table, kept in a field and also
            // entered in indicesMap under the same name.
            this.idIndex = getValidColumnIndex(path, table, "OrderRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.stateIndex = getValidColumnIndex(path, table, "OrderRealm", "state");
            indicesMap.put("state", this.stateIndex);
            this.createdTimeIndex = getValidColumnIndex(path, table, "OrderRealm", "createdTime");
            indicesMap.put("createdTime", this.createdTimeIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "OrderRealm", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.orderNumIndex = getValidColumnIndex(path, table, "OrderRealm", "orderNum");
            indicesMap.put("orderNum", this.orderNumIndex);
            this.priceIndex = getValidColumnIndex(path, table, "OrderRealm", "price");
            indicesMap.put("price", this.priceIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "OrderRealm", "userId");
            indicesMap.put("userId", this.userIdIndex);

            // Hands the name-to-index map to the ColumnInfo base class after all seven entries are
            // in.
            setIndicesMap(indicesMap);
        }
    }

    private final OrderRealmColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Unmodifiable list of the seven field names, in the same order as the columns added by
     * createTable.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("state");
        names.add("createdTime");
        names.add("description");
        names.add("orderNum");
        names.add("price");
        names.add("userId");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * The argument is cast to OrderRealmColumnInfo, so ColumnInfo built for another model fails
     * here with ClassCastException. The ProxyState starts without a Realm or row, and copyOrUpdate
     * sets both right after constructing a proxy.
     */
    OrderRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OrderRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<OrderRealm>(OrderRealm.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Every accessor calls checkIfValid on the Realm before touching the row, so nothing is
        // read through a Realm that fails that check.
        this.proxyState.getRealm$realm().checkIfValid();
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$state() {
        this.proxyState.getRealm$realm().checkIfValid();
        // state is stored in an INTEGER column and read as long, and the cast keeps only the low
        // 32 bits. A stored 4294967297 would read back as 1, though values written through
        // realmSet$state always fit since they start as int.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for the INTEGER column, so every int value round-trips
        // unchanged.
        this.proxyState.getRow$realm().setLong(this.columnInfo.stateIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$createdTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.createdTimeIndex);
    }

    @Override
    public void realmSet$createdTime(long value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.createdTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        this.proxyState.getRealm$realm().checkIfValid();
        // description is created nullable, so getString can return null here. toString prints that
        // case as the text "null".
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null goes through setNull, and the early return keeps it from reaching setString.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.descriptionIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orderNum() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.orderNumIndex);
    }

    @Override
    public void realmSet$orderNum(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same null handling as description: orderNum's column is also created nullable.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.orderNumIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.orderNumIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$price() {
        this.proxyState.getRealm$realm().checkIfValid();
        // price uses a FLOAT column and is not nullable, so a float is read directly.
        return (float) this.proxyState.getRow$realm().getFloat(this.columnInfo.priceIndex);
    }

    @Override
    public void realmSet$price(float value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setFloat(this.columnInfo.priceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$userId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(long value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.userIdIndex, value);
    }

    /**
     * Adds the table and its columns only when it is absent. An existing table is returned as it
     * stands, with no check of its columns, which is left to validateTable. Only description and
     * orderNum are created nullable, matching the checks in validateTable.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OrderRealm")) {
            Table table = transaction.getTable("class_OrderRealm");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.INTEGER, "createdTime", false);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "orderNum", true);
            table.addColumn(RealmFieldType.FLOAT, "price", false);
            table.addColumn(RealmFieldType.INTEGER, "userId", false);
            // Gives id both a search index and the primary key role, and validateTable later
            // demands both on an existing table.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_OrderRealm");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly seven columns, and then for
     * each field its presence, its type and its nullability. Primitive fields must be non-nullable
     * and String fields must be nullable. The first mismatch throws RealmMigrationNeededException,
     * except for the null id case, which throws IllegalStateException.
     */
    public static OrderRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OrderRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The OrderRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OrderRealm");
        final long columnCount = table.getColumnCount();
        // A file with one extra column fails here with "expected 7 but was 8", before any field is
        // looked at.
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + columnCount);
        }
        // A name-to-type map built once, so each field check below is a lookup rather than a
        // column scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need its column
        // indices.
        final OrderRealmColumnInfo columnInfo = new OrderRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable id column is accepted only when no row holds null. findFirstNull returns -1
        // when none does, and the primary key and index checks still follow.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column with the position of the id column, so a key set
        // on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'state' in existing Realm file.");
        }
        // state maps to a primitive int, which cannot hold null, so a nullable column is rejected.
        // The same rule applies to createdTime, price and userId below.
        if (table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' does support null values in the existing Realm file. Use corresponding boxed type for field 'state' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("createdTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'createdTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createdTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createdTime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        // The reverse rule for Strings: the column must be nullable, as createTable makes it. A
        // non-nullable column is rejected.
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("orderNum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderNum") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderNum' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.orderNumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderNum' is required. Either set @Required to field 'orderNum' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'userId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * The same name that createTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_OrderRealm";
    }

    /**
     * Creates a new row keyed by the source's id and then copies every field over one setter at a
     * time. The update flag is accepted but not read here.
     */
    public static OrderRealm copy(Realm realm, OrderRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        OrderRealm realmObject = realm.createObject(OrderRealm.class, ((OrderRealmRealmProxyInterface) newObject).realmGet$id());
        // The source is mapped to its new managed copy in the cache before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$id(((OrderRealmRealmProxyInterface) newObject).realmGet$id());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$state(((OrderRealmRealmProxyInterface) newObject).realmGet$state());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$createdTime(((OrderRealmRealmProxyInterface) newObject).realmGet$createdTime());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$description(((OrderRealmRealmProxyInterface) newObject).realmGet$description());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$orderNum(((OrderRealmRealmProxyInterface) newObject).realmGet$orderNum());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$price(((OrderRealmRealmProxyInterface) newObject).realmGet$price());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$userId(((OrderRealmRealmProxyInterface) newObject).realmGet$userId());
        return realmObject;
    }

    public static OrderRealm copyOrUpdate(Realm realm, OrderRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object whose Realm has a different threadId from the target is refused
        // outright, before any other check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object that is already managed and matches this Realm by getPath() is returned
        // unchanged, and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }

        OrderRealm realmObject = null;
        // Starts as the caller's update flag but drops to false when no row has this id. An update
        // request for a new id therefore falls back to copy and inserts a row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OrderRealm.class);
            // Searches the primary key column for the source's id. The result is a row index, or
            // -1 when no row matches.
            long pkColumnIndex = table.findFirstLong(table.getPrimaryKey(), ((OrderRealmRealmProxyInterface) object).realmGet$id());
            if (pkColumnIndex != -1) {
                // Wraps the found row in a fresh proxy, first setting its Realm and then its row,
                // and caches it against the source object.
                final OrderRealmRealmProxy cachedRealmObject = new OrderRealmRealmProxy(realm.schema.getColumnInfo(OrderRealm.class));
                ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(pkColumnIndex));
                cache.put(object, (RealmObjectProxy) cachedRealmObject);
                realmObject = cachedRealmObject;
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrites the found row's fields from the source and returns the managed proxy, not
            // the source object.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Copies every field except id. id already matches, since the row was found by it.
     */
    static OrderRealm update(Realm realm, OrderRealm realmObject, OrderRealm newObject, Map<RealmModel,RealmObjectProxy> cache) {
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$state(((OrderRealmRealmProxyInterface) newObject).realmGet$state());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$createdTime(((OrderRealmRealmProxyInterface) newObject).realmGet$createdTime());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$description(((OrderRealmRealmProxyInterface) newObject).realmGet$description());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$orderNum(((OrderRealmRealmProxyInterface) newObject).realmGet$orderNum());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$price(((OrderRealmRealmProxyInterface) newObject).realmGet$price());
        ((OrderRealmRealmProxyInterface) realmObject).realmSet$userId(((OrderRealmRealmProxyInterface) newObject).realmGet$userId());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed placeholder instead of reading fields through a row
        // that can't be used.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as OrderRealm =
        // [{id:1},{state:0},{createdTime:5},{description:null},{orderNum:A1},{price:2.5},{userId:7}].
        StringBuilder stringBuilder = new StringBuilder("OrderRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTime:");
        stringBuilder.append(realmGet$createdTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderNum:");
        stringBuilder.append(realmGet$orderNum() != null ? realmGet$orderNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hash and equals identify the row by where it lives (the value of getPath(), the table
        // name and the row index), not by field values. Two proxies for one row are therefore equal
        // and hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the three location parts with the usual 17 and 31 multipliers, treating a null
        // path or table name as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Row 5
        // contributes 5, and row 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a proxy never equals a plain OrderRealm, even one
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        OrderRealmRealmProxy aOrderRealm = (OrderRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderRealm.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, while null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same Realm path and table with a different row index means a different object.
        if (proxyState.getRow$realm().getIndex() != aOrderRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
