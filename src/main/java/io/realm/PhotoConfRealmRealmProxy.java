/*
 * Maps the PhotoConfRealm model onto a Realm table named class_PhotoConfRealm with nine columns:
 * createTable builds the table, validateTable checks an existing one and returns the resolved
 * column indices, and the proxy's accessors read and write one row through those indices. Each
 * proxy holds a ProxyState, and every accessor takes the Realm (checked for validity first) and
 * the row from it. copyOrUpdate and copy bring a PhotoConfRealm into a Realm by creating a new
 * managed object and copying each field through the shared accessor interface. Equality and
 * hashing depend on the Realm path, table name and row index rather than on field values.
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

import net.idik.yinxiang.data.realm.PhotoConfRealm;

public class PhotoConfRealmRealmProxy extends PhotoConfRealm
    implements RealmObjectProxy, PhotoConfRealmRealmProxyInterface {

    /**
     * Holds the table column index of each of the nine fields, looked up once by name so that
     * accessors can address cells by index. The same indices are also registered by field name
     * through setIndicesMap.
     */
    static final class PhotoConfRealmColumnInfo extends ColumnInfo {

        public final long photoIdIndex;
        public final long typeIndex;
        public final long codeIndex;
        public final long valueIdIndex;
        public final long parentIdIndex;
        public final long extIndex;
        public final long groupableIndex;
        public final long activeIndex;
        public final long modeIdIndex;

        /**
         * Resolves each index with getValidColumnIndex against the given table, passing path and
         * the class name along. It collects the results into a name-to-index map with initial
         * capacity 9 and hands that map to setIndicesMap.
         */
        PhotoConfRealmColumnInfo(String path, Table table) {

            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            final String className = "PhotoConfRealm";

            this.photoIdIndex = getValidColumnIndex(path, table, className, "photoId");
            indicesMap.put("photoId", this.photoIdIndex);

            this.typeIndex = getValidColumnIndex(path, table, className, "type");
            indicesMap.put("type", this.typeIndex);

            this.codeIndex = getValidColumnIndex(path, table, className, "code");
            indicesMap.put("code", this.codeIndex);

            this.valueIdIndex = getValidColumnIndex(path, table, className, "valueId");
            indicesMap.put("valueId", this.valueIdIndex);

            this.parentIdIndex = getValidColumnIndex(path, table, className, "parentId");
            indicesMap.put("parentId", this.parentIdIndex);

            this.extIndex = getValidColumnIndex(path, table, className, "ext");
            indicesMap.put("ext", this.extIndex);

            this.groupableIndex = getValidColumnIndex(path, table, className, "groupable");
            indicesMap.put("groupable", this.groupableIndex);

            this.activeIndex = getValidColumnIndex(path, table, className, "active");
            indicesMap.put("active", this.activeIndex);

            this.modeIdIndex = getValidColumnIndex(path, table, className, "modeId");
            indicesMap.put("modeId", this.modeIdIndex);

            setIndicesMap(indicesMap);
        }

    }

    /**
     * Cast from the ColumnInfo given to the constructor; all accessors take their column indices
     * from it.
     */
    private final PhotoConfRealmColumnInfo columnInfo;
    /**
     * Per-proxy state; every accessor obtains the owning Realm and the backing row from it, and
     * copyOrUpdate reads the Realm of other objects through realmGet$proxyState.
     */
    private final ProxyState proxyState;

    /**
     * The ColumnInfo passed in must be a PhotoConfRealmColumnInfo, such as the one validateTable
     * returns, or the cast throws ClassCastException. The ProxyState is created with the model
     * class and this proxy.
     */
    PhotoConfRealmRealmProxy(ColumnInfo columnInfo) {
        super();
        this.columnInfo = (PhotoConfRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<PhotoConfRealm>(PhotoConfRealm.class, this);
    }

    @SuppressWarnings("cast")
    public long realmGet$photoId() {
        // Every accessor calls proxyState.getRealm$realm().checkIfValid() before touching the row.
        // New accessors should keep that order.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.photoIdIndex);
    }

    /**
     * photoId is the only long field, so it is written and read back without any narrowing.
     */
    public void realmSet$photoId(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.photoIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits, so a stored value of
        // 4294967301 (2^32 + 5) reads back as 5. Values written through the int setter always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    public void realmSet$type(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long for storage, so every int value round-trips through realmGet$type
        // unchanged.
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.codeIndex);
    }

    public void realmSet$code(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.codeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$valueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.valueIdIndex);
    }

    public void realmSet$valueId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.valueIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parentIdIndex);
    }

    public void realmSet$parentId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parentIdIndex, value);
    }

    public String realmGet$ext() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the cell holds null, which is what realmSet$ext writes for a null
        // argument.
        return proxyState.getRow$realm().getString(columnInfo.extIndex);
    }

    public void realmSet$ext(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null ext is stored as a null cell through setNull instead of being passed to
        // setString. createTable makes ext the only nullable column and validateTable requires it
        // to stay nullable, so this is the one setter with a null branch.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.extIndex, value);
    }

    public boolean realmGet$groupable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.groupableIndex);
    }

    public void realmSet$groupable(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.groupableIndex, value);
    }

    public boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    public void realmSet$active(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$modeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.modeIdIndex);
    }

    public void realmSet$modeId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.modeIdIndex, value);
    }

    /**
     * Creates the table with all nine columns only when it does not exist yet. Otherwise it
     * returns the existing table as it is, and any column mismatch is left for validateTable to
     * detect.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PhotoConfRealm")) {
            Table table = transaction.getTable("class_PhotoConfRealm");
            // Columns are added in the same order as FIELD_NAMES and the column-info lookups. The
            // last argument is the nullable flag, true only for ext, which matches what
            // validateTable later requires.
            table.addColumn(RealmFieldType.INTEGER, "photoId", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "code", false);
            table.addColumn(RealmFieldType.INTEGER, "valueId", false);
            table.addColumn(RealmFieldType.INTEGER, "parentId", false);
            table.addColumn(RealmFieldType.STRING, "ext", true);
            table.addColumn(RealmFieldType.BOOLEAN, "groupable", false);
            table.addColumn(RealmFieldType.BOOLEAN, "active", false);
            table.addColumn(RealmFieldType.INTEGER, "modeId", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_PhotoConfRealm");
    }

    /**
     * Checks an existing class_PhotoConfRealm table against the model and throws
     * RealmMigrationNeededException at the first mismatch. It checks in this order: missing table,
     * column count other than 9, then for each field a missing name, a wrong type or a wrong
     * nullability. On success it returns the column info whose indices the proxy constructor
     * expects.
     */
    public static PhotoConfRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PhotoConfRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PhotoConfRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PhotoConfRealm");
        final long columnCount = table.getColumnCount();
        // A table with 10 columns fails here with "expected 9 but was 10" before any field is
        // examined. Adding a model field therefore means changing this count, createTable and the
        // per-field checks together.
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        // Maps each existing column name to its type, so the per-field checks below can look
        // fields up by name whatever the column order.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The nullability checks below read their indices from columnInfo, so it has to be built
        // before them; it is also the value the method returns.
        final PhotoConfRealmColumnInfo columnInfo = new PhotoConfRealmColumnInfo(transaction.getPath(), table);

        // Each field gets the same three checks in this order: present, of the expected
        // RealmFieldType, and non-nullable for primitive Java types. For example, a photoId column
        // of type STRING passes the first check and fails the second.
        if (!columnTypes.containsKey("photoId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'photoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photoId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'photoId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.photoIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'photoId' does support null values in the existing Realm file. Use corresponding boxed type for field 'photoId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'code' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'code' does support null values in the existing Realm file. Use corresponding boxed type for field 'code' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("valueId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'valueId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("valueId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'valueId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.valueIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'valueId' does support null values in the existing Realm file. Use corresponding boxed type for field 'valueId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'parentId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.parentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentId' does support null values in the existing Realm file. Use corresponding boxed type for field 'parentId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ext")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ext' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ext") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ext' in existing Realm file.");
        }
        // The nullability test is inverted for ext. As a String field it must be nullable, so a
        // non-nullable ext column fails here, whereas for every other field a nullable column is
        // what fails.
        if (!table.isColumnNullable(columnInfo.extIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ext' is required. Either set @Required to field 'ext' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("groupable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'groupable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupable' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupable' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'active' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'active' does support null values in the existing Realm file. Use corresponding boxed type for field 'active' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("modeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'modeId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.modeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'modeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'modeId' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all nine fields have passed their three checks.
        return columnInfo;
    }

    /**
     * The same name appears as a literal in createTable and validateTable; all three must change
     * together.
     */
    public static String getTableName() {
        return "class_PhotoConfRealm";
    }

    /**
     * Field names in the same order as the columns that createTable adds, wrapped as unmodifiable
     * so that callers cannot alter the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("photoId");
        fieldNames.add("type");
        fieldNames.add("code");
        fieldNames.add("valueId");
        fieldNames.add("parentId");
        fieldNames.add("ext");
        fieldNames.add("groupable");
        fieldNames.add("active");
        fieldNames.add("modeId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Returns the object itself if it already belongs to a Realm with this path. Otherwise it makes
     * a copy, and it throws for a proxy whose Realm's threadId differs from this realm's threadId.
     */
    @SuppressWarnings("cast") 
    public static PhotoConfRealm copyOrUpdate(Realm realm, PhotoConfRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check comes before the path check, so a proxy from a same-path Realm on
        // another thread throws instead of being returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by a Realm with the same path: no copy needed
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Reached for a non-proxy object or for a proxy from a Realm with a different path.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh managed object with realm.createObject and writes each of the nine values
     * read from newObject into it. Both objects are cast to PhotoConfRealmRealmProxyInterface, so
     * newObject must implement that interface or the cast throws ClassCastException.
     */
    public static PhotoConfRealm copy(Realm realm, PhotoConfRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        PhotoConfRealm realmObject = realm.createObject(PhotoConfRealm.class);
        // The mapping from the source to its new managed copy is recorded before any field is
        // copied, so the cache already holds the pair even if a later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$photoId(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$photoId());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$type(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$type());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$code(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$code());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$valueId(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$valueId());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$parentId(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$parentId());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$ext(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$ext());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$groupable(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$groupable());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$active(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$active());
        ((PhotoConfRealmRealmProxyInterface) realmObject).realmSet$modeId(((PhotoConfRealmRealmProxyInterface) newObject).realmGet$modeId());
        // The result is the managed copy, not the argument.
        return realmObject;
    }

    /**
     * Returns the ProxyState held since construction; copyOrUpdate calls this on other objects to
     * find their Realm and thread.
     */
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row, which means the same Realm path, the
     * same table name and the same row index. Field values are not compared, so two rows holding
     * identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a null, a plain PhotoConfRealm or any other class
        // never equals a proxy, even when the field values are identical.
        if (o == null || getClass() != o.getClass()) return false;

        PhotoConfRealmRealmProxy aPhotoConfRealm = (PhotoConfRealmRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aPhotoConfRealm.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPhotoConfRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // A row index only identifies a row within one table, which is why the path and table
        // checks come before this comparison.
        if (proxyState.getRow$realm().getIndex() != aPhotoConfRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Built from the same three components as equals, so equal proxies always hash equally.
     * Starting at 17, each component is mixed in as 31 * result plus the component's hash, and a
     * null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long currentRow = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its two halves. Row 5 contributes 5,
        // while row 4294967299 (2^32 + 3) contributes 3 ^ 1 = 2.
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    /**
     * Lists every field as a {name:value} pair inside "PhotoConfRealm = [...]", for example
     * PhotoConfRealm = [{photoId:7},{type:1},...,{modeId:0}].
     */
    @Override
    public String toString() {
        // Checked first so that an invalid object yields this text instead of reaching the
        // validity check that every getter below performs.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("PhotoConfRealm = [");
        stringBuilder.append("{photoId:");
        stringBuilder.append(realmGet$photoId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valueId:");
        stringBuilder.append(realmGet$valueId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ext:");
        // A null ext prints as the text null; when ext is not null the getter is called twice.
        stringBuilder.append(realmGet$ext() != null ? realmGet$ext() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupable:");
        stringBuilder.append(realmGet$groupable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modeId:");
        stringBuilder.append(realmGet$modeId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
