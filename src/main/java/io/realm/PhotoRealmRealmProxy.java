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

/**
 * PhotoRealm subclass whose realmGet$/realmSet$ accessors read and write the bound row through
 * proxyState. Equality and hashing follow that row, not the field values.
 */
public class PhotoRealmRealmProxy extends net.idik.yinxiang.data.realm.PhotoRealm
        implements RealmObjectProxy, PhotoRealmRealmProxyInterface {

    /**
     * Column positions of the eleven PhotoRealm fields, resolved by name once so each accessor can
     * use a stored long. Each index is also recorded under its field name for a(indicesMap).
     */
    static final class PhotoRealmColumnInfo extends ColumnInfo {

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
            // FIELD_NAMES entry, a column in a(ImplicitTransaction) and checks in
            // b(ImplicitTransaction).
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.idIndex = a(path, table, "PhotoRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.urlIndex = a(path, table, "PhotoRealm", "url");
            indicesMap.put("url", this.urlIndex);
            this.keyIndex = a(path, table, "PhotoRealm", "key");
            indicesMap.put("key", this.keyIndex);
            this.widthIndex = a(path, table, "PhotoRealm", "width");
            indicesMap.put("width", this.widthIndex);
            this.heightIndex = a(path, table, "PhotoRealm", "height");
            indicesMap.put("height", this.heightIndex);
            this.pathIndex = a(path, table, "PhotoRealm", "path");
            indicesMap.put("path", this.pathIndex);
            this.exifIndex = a(path, table, "PhotoRealm", "exif");
            indicesMap.put("exif", this.exifIndex);
            this.orderIdIndex = a(path, table, "PhotoRealm", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.priceIndex = a(path, table, "PhotoRealm", "price");
            indicesMap.put("price", this.priceIndex);
            this.descriptionIndex = a(path, table, "PhotoRealm", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.configKeyIndex = a(path, table, "PhotoRealm", "configKey");
            indicesMap.put("configKey", this.configKeyIndex);

            // Runs only after all eleven puts, so the map passed on is complete.
            a(indicesMap);
        }

    }

    private final PhotoRealmColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Same names and order as the columns created in a(ImplicitTransaction). The list is wrapped
     * unmodifiable so callers cannot change the shared copy.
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
     * The cast throws ClassCastException for any ColumnInfo other than PhotoRealmColumnInfo.
     */
    PhotoRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PhotoRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<PhotoRealm>(PhotoRealm.class, this);
    }

    @Override
    public ProxyState b() {
        return proxyState;
    }

    @Override
    public String realmGet$url() {
        // Every accessor calls proxyState.a().f() before touching proxyState.b(). New accessors
        // should keep that order.
        this.proxyState.a().f();
        return this.proxyState.b().h(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        this.proxyState.a().f();
        // A null string is written through m(...) and is never passed to a(index, value). The
        // other String setters follow the same split.
        if (value == null) {
            this.proxyState.b().m(this.columnInfo.urlIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.urlIndex, value);
        }
    }

    @Override
    public String realmGet$key() {
        this.proxyState.a().f();
        return this.proxyState.b().h(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        this.proxyState.a().f();
        if (value == null) {
            this.proxyState.b().m(this.columnInfo.keyIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.keyIndex, value);
        }
    }

    @Override
    public int realmGet$width() {
        this.proxyState.a().f();
        // The stored integer is read as long and narrowed to int, so a value outside int range
        // wraps: 2^32 + 5 reads back as 5.
        return (int) this.proxyState.b().c(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(int value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.widthIndex, value);
    }

    @Override
    public int realmGet$height() {
        this.proxyState.a().f();
        return (int) this.proxyState.b().c(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(int value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.heightIndex, value);
    }

    @Override
    public String realmGet$path() {
        this.proxyState.a().f();
        return this.proxyState.b().h(columnInfo.pathIndex);
    }

    @Override
    public void realmSet$path(String value) {
        this.proxyState.a().f();
        if (value == null) {
            this.proxyState.b().m(this.columnInfo.pathIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.pathIndex, value);
        }
    }

    @Override
    public String realmGet$exif() {
        this.proxyState.a().f();
        return this.proxyState.b().h(columnInfo.exifIndex);
    }

    @Override
    public void realmSet$exif(String value) {
        this.proxyState.a().f();
        if (value == null) {
            this.proxyState.b().m(this.columnInfo.exifIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.exifIndex, value);
        }
    }

    @Override
    public long realmGet$orderId() {
        this.proxyState.a().f();
        // orderId keeps the full long, unlike width and height, which are narrowed.
        return this.proxyState.b().c(columnInfo.orderIdIndex);
    }

    @Override
    public void realmSet$orderId(long value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.orderIdIndex, value);
    }

    @Override
    public float realmGet$price() {
        this.proxyState.a().f();
        return this.proxyState.b().e(columnInfo.priceIndex);
    }

    @Override
    public void realmSet$price(float value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.priceIndex, value);
    }

    @Override
    public String realmGet$description() {
        this.proxyState.a().f();
        return this.proxyState.b().h(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        this.proxyState.a().f();
        if (value == null) {
            this.proxyState.b().m(this.columnInfo.descriptionIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public String realmGet$configKey() {
        this.proxyState.a().f();
        return this.proxyState.b().h(columnInfo.configKeyIndex);
    }

    @Override
    public void realmSet$configKey(String value) {
        this.proxyState.a().f();
        if (value == null) {
            this.proxyState.b().m(this.columnInfo.configKeyIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.configKeyIndex, value);
        }
    }

    @Override
    public long realmGet$id() {
        this.proxyState.a().f();
        return this.proxyState.b().c(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.idIndex, value);
    }

    /**
     * Creates class_PhotoRealm with its eleven columns only when the transaction reports it
     * absent. An existing table is returned without checking its columns; b(ImplicitTransaction)
     * does that. The nullable flag is true for String columns and false for int, long and float,
     * which is what b expects.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_PhotoRealm")) {
            Table table = transaction.b("class_PhotoRealm");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "url", true);
            table.a(RealmFieldType.STRING, "key", true);
            table.a(RealmFieldType.INTEGER, "width", false);
            table.a(RealmFieldType.INTEGER, "height", false);
            table.a(RealmFieldType.STRING, "path", true);
            table.a(RealmFieldType.STRING, "exif", true);
            table.a(RealmFieldType.INTEGER, "orderId", false);
            table.a(RealmFieldType.FLOAT, "price", false);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "configKey", true);
            // b(ImplicitTransaction) later requires id to be the primary-key column and to pass
            // table.l, so both calls on id must stay in step with the key field.
            table.j(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.b("class_PhotoRealm");
    }

    /**
     * Validates an existing class_PhotoRealm against this model and returns its column indices.
     * Any mismatch throws RealmMigrationNeededException carrying transaction.f(). A row with a
     * null id throws IllegalStateException instead.
     */
    public static PhotoRealmColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_PhotoRealm")) {
            throw new RealmMigrationNeededException(transaction.f(), "The PhotoRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_PhotoRealm");
        // Exactly 11 columns are required, so an extra column fails here even when every expected
        // one is present.
        if (table.c() != 11) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 11 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Names and types of columns 0 to 10 are collected by name, so the checks below do not
        // depend on column order.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        final PhotoRealmColumnInfo columnInfo = new PhotoRealmColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // -1 means no row with a null primary key was found
        if (table.b(columnInfo.idIndex) && table.n(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.l(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Every remaining field gets the same three checks in turn: present, expected type, then
        // nullability. String fields must pass table.b, and the message says the field is required
        // when it does not.
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.b(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        if (!table.b(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'key' is required. Either set @Required to field 'key' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("width")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'width' in existing Realm file.");
        }
        // For int, long and float fields a true table.b result is rejected, the reverse of the
        // String fields.
        if (table.b(columnInfo.widthIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'width' does support null values in the existing Realm file. Use corresponding boxed type for field 'width' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("height")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'height' in existing Realm file.");
        }
        if (table.b(columnInfo.heightIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'height' does support null values in the existing Realm file. Use corresponding boxed type for field 'height' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("path")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'path' in existing Realm file.");
        }
        if (!table.b(columnInfo.pathIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'path' is required. Either set @Required to field 'path' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exif")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'exif' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exif") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'exif' in existing Realm file.");
        }
        if (!table.b(columnInfo.exifIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'exif' is required. Either set @Required to field 'exif' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'long' for field 'orderId' in existing Realm file.");
        }
        if (table.b(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'orderId' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'float' for field 'price' in existing Realm file.");
        }
        if (table.b(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.b(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("configKey")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'configKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("configKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'configKey' in existing Realm file.");
        }
        if (!table.b(columnInfo.configKeyIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'configKey' is required. Either set @Required to field 'configKey' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all eleven fields have passed.
        return columnInfo;
    }

    /**
     * The same literal is used in a(ImplicitTransaction) and b(ImplicitTransaction); all three
     * must stay identical.
     */
    public static String a() {
        return "class_PhotoRealm";
    }

    /**
     * Copies object into realm, or, when update is true and a row with the same id exists,
     * overwrites that row. Proxies bound to a Realm with a different c are rejected. Proxies whose
     * Realm has an equal g() are returned as they are. cache maps each source object to the proxy
     * written for it.
     */
    public static PhotoRealm a(Realm realm, PhotoRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This runs before the same-realm return, so an object bound to another c is rejected even
        // when its g() matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm: nothing to copy
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().g().equals(realm.g())) {
            return object;
        }
        boolean canUpdate = update;
        PhotoRealmRealmProxy realmObject = null;
        // Looks up the row whose primary key equals the object's id. A -1 result means there is no
        // such row, and the call falls back to creating one.
        if (canUpdate) {
            Table table = realm.c(PhotoRealm.class);
            long pkColumnIndex = table.e();
            long rowIndex = table.c(pkColumnIndex, ((PhotoRealmRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1L) {
                realmObject = new PhotoRealmRealmProxy(realm.f.a(PhotoRealm.class));
                realmObject.b().a(realm);
                realmObject.b().a(table.h(rowIndex));
                // Cached before any field is copied.
                cache.put(object, realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            // update is passed on as given, even when the lookup above found no row.
            return b(realm, object, update, cache);
        }
    }

    public static PhotoRealm b(Realm realm, PhotoRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The row is created with the id already set; realmSet$id below writes the same value
        // again.
        PhotoRealm realmObject = realm.a(PhotoRealm.class, Long.valueOf(((PhotoRealmRealmProxyInterface) newObject).realmGet$id()));
        // Registered in cache before the fields are copied.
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
     * Overwrites every field except id. id is the key this row was found by, so it already
     * matches.
     */
    static PhotoRealm a(Realm realm, PhotoRealm realmObject, PhotoRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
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
        // Checked first so no getter runs on an object that RealmObject.isValid reports as false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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
        // Identity is realm name, table name and row index, not field values. It is computed on
        // each call, so two proxies on the same row hash alike.
        String realmName = proxyState.a().g();
        String tableName = proxyState.b().b().k();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its halves. For example, row 5 contributes
        // 5, while row 2^32 + 5 contributes 4, since 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class, realm name, table name and row index, matching hashCode.
     * Field values are not compared, and a plain PhotoRealm never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhotoRealmRealmProxy aPhotoRealm = (PhotoRealmRealmProxy)o;

        String realmName = proxyState.a().g();
        String otherRealmName = aPhotoRealm.proxyState.a().g();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().k();
        String otherTableName = aPhotoRealm.proxyState.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aPhotoRealm.proxyState.b().c()) return false;

        return true;
    }

}
