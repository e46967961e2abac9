/*
 * Maps the PhotoRealm model onto rows of the class_PhotoRealm table in a Realm. Each proxy holds a
 * ProxyState, which carries the Realm and row it is bound to, and a PhotoRealmColumnInfo with
 * column positions. Every accessor reads or writes one column of that row. createTable builds the
 * table with id as the indexed primary key, and validateTable checks an existing table against the
 * model and returns the column positions. The constructor receives those positions through
 * realm.schema.getColumnInfo. copyOrUpdate sends an outside object either to update, for an
 * existing row with the same id, or to copy, for a new row. equals and hashCode identify a proxy
 * by Realm path, table name and row index rather than by field values.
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

import net.idik.yinxiang.data.realm.PhotoRealm;

public class PhotoRealmRealmProxy extends net.idik.yinxiang.data.realm.PhotoRealm
        implements RealmObjectProxy, PhotoRealmRealmProxyInterface {

    /**
     * Column positions of the eleven PhotoRealm fields, resolved by name once so each accessor can
     * use a stored long. Each index is also recorded under its field name for
     * setIndicesMap(indicesMap).
     */
    static final class PhotoRealmColumnInfo extends ColumnInfo {

        /**
         * Each value is a column position within the Table passed to the constructor, so it only
         * holds for that table's current layout. validateTable builds a fresh instance after
         * checking the schema, and every proxy created from it shares these positions.
         */
        public final long idIndex;
        public final long urlIndex;
        public final long keyIndex;
        public final long widthIndex;
        public final long heightIndex;
        public final long pathIndex;
        public final long exifIndex;
        public final long orderIdIndex;
        public final long priceIndex;
        public final long descriptionIndex;
        public final long configKeyIndex;

        PhotoRealmColumnInfo(String path, Table table) {
            // Capacity 11 matches the field count. A new field needs another index here, a
            // FIELD_NAMES entry, a column in createTable(ImplicitTransaction) and checks in
            // validateTable(ImplicitTransaction).
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            // Each column is looked up by name, so the order of these lookups does not have to
            // follow the order in which createTable added the columns. The path and "PhotoRealm"
            // arguments are passed through to getValidColumnIndex alongside the column name.
            this.idIndex = getValidColumnIndex(path, table, "PhotoRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.urlIndex = getValidColumnIndex(path, table, "PhotoRealm", "url");
            indicesMap.put("url", this.urlIndex);
            this.keyIndex = getValidColumnIndex(path, table, "PhotoRealm", "key");
            indicesMap.put("key", this.keyIndex);
            this.widthIndex = getValidColumnIndex(path, table, "PhotoRealm", "width");
            indicesMap.put("width", this.widthIndex);
            this.heightIndex = getValidColumnIndex(path, table, "PhotoRealm", "height");
            indicesMap.put("height", this.heightIndex);
            this.pathIndex = getValidColumnIndex(path, table, "PhotoRealm", "path");
            indicesMap.put("path", this.pathIndex);
            this.exifIndex = getValidColumnIndex(path, table, "PhotoRealm", "exif");
            indicesMap.put("exif", this.exifIndex);
            this.orderIdIndex = getValidColumnIndex(path, table, "PhotoRealm", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.priceIndex = getValidColumnIndex(path, table, "PhotoRealm", "price");
            indicesMap.put("price", this.priceIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "PhotoRealm", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.configKeyIndex = getValidColumnIndex(path, table, "PhotoRealm", "configKey");
            indicesMap.put("configKey", this.configKeyIndex);

            // Hands the name-to-position map to the ColumnInfo base class, so code that only knows
            // a field name can find the same positions the typed fields hold.
            setIndicesMap(indicesMap);
        }

    }

    /**
     * The constructor casts its ColumnInfo argument to this type, so it must be the
     * PhotoRealmColumnInfo produced for this table; any other ColumnInfo subclass fails the cast
     * with ClassCastException.
     */
    private final PhotoRealmColumnInfo columnInfo;
    /**
     * The constructor leaves the Realm and row unset. copyOrUpdate fills both through
     * setRealm$realm and setRow$realm before handing the proxy back, and the accessors, toString,
     * equals and hashCode all read them.
     */
    private final ProxyState proxyState;
    /**
     * Same names and order as the columns created in createTable(ImplicitTransaction). The list is
     * wrapped unmodifiable so callers cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("url");
        fieldNames.add("key");
        fieldNames.add("width");
        fieldNames.add("height");
        fieldNames.add("path");
        fieldNames.add("exif");
        fieldNames.add("orderId");
        fieldNames.add("price");
        fieldNames.add("description");
        fieldNames.add("configKey");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are made by code in io.realm. copyOrUpdate passes
     * realm.schema.getColumnInfo(PhotoRealm.class) here.
     */
    PhotoRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PhotoRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<PhotoRealm>(PhotoRealm.class, this);
    }

    /**
     * copyOrUpdate reads this on the incoming object to compare its Realm's threadId and getPath
     * with the target Realm, and on a new proxy to bind it to an existing row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$url() {
        // Every accessor calls proxyState.getRealm$realm().checkIfValid() before touching
        // proxyState.getRow$realm(). New accessors should keep that order.
        this.proxyState.getRealm$realm().checkIfValid();
        // A column cleared through setNull in realmSet$url is read back here. toString still
        // guards against null before appending, so a null value prints as the text "null".
        return this.proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null string is written through setNull(...) and is never passed to setString(index,
        // value). The other String setters follow the same split.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.urlIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.urlIndex, value);
        }
    }

    @Override
    public String realmGet$key() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.keyIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.keyIndex, value);
        }
    }

    @Override
    public int realmGet$width() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column is INTEGER, so the row value is a long, and the int cast keeps only its low
        // 32 bits. A value written here always fits, but a stored 4294967297 (2^32 + 1) would read
        // back as 1.
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // The int argument widens to long without loss, so any value written here reads back
        // unchanged through realmGet$width().
        this.proxyState.getRow$realm().setLong(this.columnInfo.widthIndex, value);
    }

    @Override
    public int realmGet$height() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as width: the long column value is cast to int, and values written by
        // realmSet$height(int) always round-trip.
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.heightIndex, value);
    }

    @Override
    public String realmGet$path() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.pathIndex);
    }

    @Override
    public void realmSet$path(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.pathIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.pathIndex, value);
        }
    }

    @Override
    public String realmGet$exif() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.exifIndex);
    }

    @Override
    public void realmSet$exif(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.exifIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.exifIndex, value);
        }
    }

    @Override
    public long realmGet$orderId() {
        this.proxyState.getRealm$realm().checkIfValid();
        // orderId is stored and returned as a full long, so unlike width and height no cast is
        // needed.
        return this.proxyState.getRow$realm().getLong(columnInfo.orderIdIndex);
    }

    @Override
    public void realmSet$orderId(long value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.orderIdIndex, value);
    }

    @Override
    public float realmGet$price() {
        this.proxyState.getRealm$realm().checkIfValid();
        // price lives in a FLOAT column that validateTable requires to be non-nullable, so the
        // primitive float return never has to represent a null.
        return this.proxyState.getRow$realm().getFloat(columnInfo.priceIndex);
    }

    @Override
    public void realmSet$price(float value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setFloat(this.columnInfo.priceIndex, value);
    }

    @Override
    public String realmGet$description() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.descriptionIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public String realmGet$configKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(columnInfo.configKeyIndex);
    }

    @Override
    public void realmSet$configKey(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.configKeyIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.configKeyIndex, value);
        }
    }

    @Override
    public long realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        // id is the primary-key column. copy reads it from the source object to create the row,
        // and update never rewrites it because the row was found by that same value.
        return this.proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // Writes the primary-key column directly. copy calls this right after createObject with
        // the value createObject already received, so the stored key does not change there.
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
    }

    /**
     * Creates class_PhotoRealm with its eleven columns only when the transaction reports it absent.
     * An existing table is returned without checking its columns;
     * validateTable(ImplicitTransaction) does that. The nullable flag is true for String columns
     * and false for int, long and float, which is what validateTable expects.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        // The table is built only once. In this branch getTable returns the newly made empty table
        // that the columns are then added to.
        if (!transaction.hasTable("class_PhotoRealm")) {
            Table table = transaction.getTable("class_PhotoRealm");
            // The column order here matches FIELD_NAMES. id is INTEGER and non-nullable, and
            // validateTable rejects a nullable id column if any row holds a null in it.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "key", true);
            table.addColumn(RealmFieldType.INTEGER, "width", false);
            table.addColumn(RealmFieldType.INTEGER, "height", false);
            table.addColumn(RealmFieldType.STRING, "path", true);
            table.addColumn(RealmFieldType.STRING, "exif", true);
            table.addColumn(RealmFieldType.INTEGER, "orderId", false);
            // price is the only FLOAT column, and validateTable checks for RealmFieldType.FLOAT on
            // it.
            table.addColumn(RealmFieldType.FLOAT, "price", false);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "configKey", true);
            // validateTable(ImplicitTransaction) later requires id to be the primary-key column and
            // to pass table.hasSearchIndex, so both calls on id must stay in step with the key
            // field.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // Reached when the table already exists. Its columns, index and primary key are returned
        // as found, with no check against this model.
        return transaction.getTable("class_PhotoRealm");
    }

    /**
     * Validates an existing class_PhotoRealm against this model and returns its column indices. Any
     * mismatch throws RealmMigrationNeededException carrying transaction.getPath(). A row with a
     * null id throws IllegalStateException instead.
     */
    public static PhotoRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PhotoRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PhotoRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PhotoRealm");
        // The count is checked before any name, so an extra twelfth column fails here even when
        // all eleven expected fields are present.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Since the count is exactly 11 at this point, columns 0 to 10 cover the whole table. Each
        // name is recorded with its type so the checks below can test presence and type by name.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The typed positions are resolved here so the isColumnNullable checks further down can
        // address each column by position.
        final PhotoRealmColumnInfo columnInfo = new PhotoRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Java long and int fields both map to RealmFieldType.INTEGER, so id, width, height and
        // orderId are all checked against INTEGER.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // -1 means no row with a null primary key was found
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // Compares positions. If a different column is the primary key, or there is none, the
        // result differs from id's position and the Realm must be migrated.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // createTable always adds this index before setting the primary key, so a table it built
        // passes this check.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Every remaining field gets the same three checks in turn: present, expected type, then
        // nullability. String fields must pass table.isColumnNullable, and the message says the
        // field is required when it does not.
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'key' is required. Either set @Required to field 'key' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("width")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'width' in existing Realm file.");
        }
        // For int, long and float fields a true table.isColumnNullable result is rejected, the
        // reverse of the String fields.
        if (table.isColumnNullable(columnInfo.widthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'width' does support null values in the existing Realm file. Use corresponding boxed type for field 'width' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("height")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'height' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.heightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'height' does support null values in the existing Realm file. Use corresponding boxed type for field 'height' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("path")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'path' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'path' is required. Either set @Required to field 'path' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exif")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exif' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exif") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'exif' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.exifIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exif' is required. Either set @Required to field 'exif' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'orderId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderId' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("configKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'configKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("configKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'configKey' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.configKeyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'configKey' is required. Either set @Required to field 'configKey' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all eleven fields passed their checks; the returned positions are the
        // ones later handed to the PhotoRealmRealmProxy constructor.
        return columnInfo;
    }

    /**
     * The same literal is used in createTable(ImplicitTransaction) and
     * validateTable(ImplicitTransaction); all three must stay identical.
     */
    public static String getTableName() {
        return "class_PhotoRealm";
    }

    /**
     * Copies object into realm, or, when update is true and a row with the same id exists,
     * overwrites that row. Proxies bound to a Realm with a different threadId are rejected. Proxies
     * whose Realm has an equal getPath() are returned as they are. cache maps each source object to
     * the proxy written for it.
     */
    public static PhotoRealm copyOrUpdate(Realm realm, PhotoRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This runs before the same-realm return, so an object bound to another threadId is
        // rejected even when its getPath() matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm: nothing to copy
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // canUpdate starts as the caller's flag and drops to false when no row matches. For
        // example, with update true and id 42 absent, findFirstLong returns -1 and the object goes
        // to copy, which creates a new row with id 42.
        boolean canUpdate = update;
        PhotoRealmRealmProxy realmObject = null;
        if (canUpdate) {
            Table table = realm.getTable(PhotoRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the incoming object's id in the primary-key column. A result of -1 means no
            // row holds that id.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((PhotoRealmRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1L) {
                // Binds a fresh proxy to the existing row. It is cached before update runs, so the
                // cache maps the source object to the managed row it is being written into.
                realmObject = new PhotoRealmRealmProxy(realm.schema.getColumnInfo(PhotoRealm.class));
                realmObject.realmGet$proxyState().setRealm$realm(realm);
                realmObject.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update overwrites every field except id on the found row and returns that same
            // proxy.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static PhotoRealm copy(Realm realm, PhotoRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The id is passed to createObject so the new row is created with its primary key already
        // set. The result is cached right away, before its other fields are filled in.
        PhotoRealm realmObject = realm.createObject(PhotoRealm.class, Long.valueOf(((PhotoRealmRealmProxyInterface) newObject).realmGet$id()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$id(((PhotoRealmRealmProxyInterface) newObject).realmGet$id());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$url(((PhotoRealmRealmProxyInterface) newObject).realmGet$url());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$key(((PhotoRealmRealmProxyInterface) newObject).realmGet$key());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$width(((PhotoRealmRealmProxyInterface) newObject).realmGet$width());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$height(((PhotoRealmRealmProxyInterface) newObject).realmGet$height());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$path(((PhotoRealmRealmProxyInterface) newObject).realmGet$path());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$exif(((PhotoRealmRealmProxyInterface) newObject).realmGet$exif());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$orderId(((PhotoRealmRealmProxyInterface) newObject).realmGet$orderId());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$price(((PhotoRealmRealmProxyInterface) newObject).realmGet$price());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$description(((PhotoRealmRealmProxyInterface) newObject).realmGet$description());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$configKey(((PhotoRealmRealmProxyInterface) newObject).realmGet$configKey());
        return realmObject;
    }

    /**
     * Copies the ten non-key fields from newObject onto the managed realmObject through the
     * accessors, so each write goes through checkIfValid and the null handling of the String
     * setters. id is left as it is because it already matches.
     */
    static PhotoRealm update(Realm realm, PhotoRealm realmObject, PhotoRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$url(((PhotoRealmRealmProxyInterface) newObject).realmGet$url());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$key(((PhotoRealmRealmProxyInterface) newObject).realmGet$key());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$width(((PhotoRealmRealmProxyInterface) newObject).realmGet$width());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$height(((PhotoRealmRealmProxyInterface) newObject).realmGet$height());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$path(((PhotoRealmRealmProxyInterface) newObject).realmGet$path());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$exif(((PhotoRealmRealmProxyInterface) newObject).realmGet$exif());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$orderId(((PhotoRealmRealmProxyInterface) newObject).realmGet$orderId());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$price(((PhotoRealmRealmProxyInterface) newObject).realmGet$price());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$description(((PhotoRealmRealmProxyInterface) newObject).realmGet$description());
        ((PhotoRealmRealmProxyInterface) realmObject).realmSet$configKey(((PhotoRealmRealmProxyInterface) newObject).realmGet$configKey());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy is reported by a fixed text instead of having its columns read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has one braced pair per field in column order, for example "PhotoRealm =
        // [{id:7},{url:null},{key:null},{width:640},...]". Null strings are printed as the text
        // "null".
        StringBuilder stringBuilder = new StringBuilder("PhotoRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(realmGet$width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exif:");
        stringBuilder.append(realmGet$exif() != null ? realmGet$exif() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configKey:");
        stringBuilder.append(realmGet$configKey() != null ? realmGet$configKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares, so two proxies of the same row
        // in the same Realm file hash alike whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 mixing over realm path, table name and row index, with a null string
        // contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Row 5
        // contributes 5, and row 2^32 also contributes 1 because its halves are 1 and 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain PhotoRealm instance never equals a proxy, even when they
        // hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        PhotoRealmRealmProxy aPhotoRealm = (PhotoRealmRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aPhotoRealm.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths are equal, while a null path never equals a
        // non-null one.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPhotoRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity is by row position: two proxies of different rows with identical field values
        // are not equal.
        if (proxyState.getRow$realm().getIndex() != aPhotoRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
