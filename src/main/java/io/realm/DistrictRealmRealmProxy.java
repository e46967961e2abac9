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

import net.idik.yinxiang.data.realm.DistrictRealm;

@SuppressWarnings("all")
public class DistrictRealmRealmProxy extends net.idik.yinxiang.data.realm.DistrictRealm implements RealmObjectProxy, DistrictRealmRealmProxyInterface {

    /**
     * Resolves each field's column index by name once, in the order id, cityId, name. The same
     * indices are passed on in a map keyed by field name.
     */
    static final class DistrictRealmColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long cityIdIndex;
        public final long nameIndex;

        DistrictRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = a(path, table, "DistrictRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.cityIdIndex = a(path, table, "DistrictRealm", "cityId");
            indicesMap.put("cityId", this.cityIdIndex);
            this.nameIndex = a(path, table, "DistrictRealm", "name");
            indicesMap.put("name", this.nameIndex);

            a(indicesMap);
        }
    }

    private final DistrictRealmColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * Field names in declaration order, wrapped so the list cannot be modified.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("cityId");
        names.add("name");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * The column info must be a DistrictRealmColumnInfo, or the cast throws ClassCastException.
     */
    DistrictRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DistrictRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState(DistrictRealm.class, this);
    }

        @Override
        public ProxyState b() {
            return proxyState;
        }

    /**
     * Proxies are equal when they share path, table name and row index. Field values are not
     * compared, and two null paths or names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        DistrictRealmRealmProxy aDistrictRealm = (DistrictRealmRealmProxy)o;

        String path = this.proxyState.a().g();
        String otherPath = aDistrictRealm.proxyState.a().g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.b().b().k();
        String otherTableName = aDistrictRealm.proxyState.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.b().c() != aDistrictRealm.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Built from the same three parts as equals, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.a().g();
        String tableName = this.proxyState.b().b().k();
        long rowIndex = this.proxyState.b().c();

            int result = 17;
            result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
            result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
            // Folds the 64-bit row index into an int. For example, row 2^32 + 9 gives (2^32 + 9) ^
            // 1 = 2^32 + 8, which becomes 8.
            result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
            return result;
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        this.proxyState.a().f();
        // The stored value is narrowed to int, so a value outside int range loses its high 32
        // bits.
        return (int) this.proxyState.b().c(this.columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$cityId() {
        this.proxyState.a().f();
        return (int) this.proxyState.b().c(this.columnInfo.cityIdIndex);
    }

    public void realmSet$cityId(int value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.cityIdIndex, value);
    }

    public String realmGet$name() {
        this.proxyState.a().f();
        return (java.lang.String) this.proxyState.b().h(this.columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        this.proxyState.a().f();
        // A null name takes its own branch instead of being passed as the value.
        if (value == null) {
            this.proxyState.b().m(this.columnInfo.nameIndex);
            return;
        }
        this.proxyState.b().a(this.columnInfo.nameIndex, value);
    }

    /**
     * The table is created only when missing, and an existing table is returned as is. Columns,
     * nullability (only name) and the index on cityId must match validateTable.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_DistrictRealm")) {
            Table table = transaction.b("class_DistrictRealm");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "cityId", false);
            table.a(RealmFieldType.STRING, "name", true);
            table.j(table.a("cityId"));
            table.b("");
            return table;
        }
        return transaction.b("class_DistrictRealm");
    }

    /**
     * Checks the existing table against this class and throws RealmMigrationNeededException,
     * carrying transaction.f(), at the first mismatch.
     */
    public static DistrictRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_DistrictRealm")) {
            throw new RealmMigrationNeededException(transaction.f(), "The DistrictRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_DistrictRealm");
        // The count must be exactly 3, so extra columns fail as well.
        if (table.c() != 3) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 3 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks because the nullability tests below use its indices.
        final DistrictRealmColumnInfo columnInfo = new DistrictRealmColumnInfo(transaction.f(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cityId")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'cityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'cityId' in existing Realm file.");
        }
        if (table.b(columnInfo.cityIdIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'cityId' does support null values in the existing Realm file. Use corresponding boxed type for field 'cityId' or migrate using RealmObjectSchema.setNullable().");
        }
        // cityId must carry a search index, as createTable sets.
        if (!table.l(table.a("cityId"))) {
            throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field 'cityId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name must be nullable, matching the true flag in createTable.
        if (!table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_DistrictRealm";
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For an invalid object this returns a fixed text without reading fields. Otherwise the
        // output looks like DistrictRealm = [{id:1},{cityId:2},{name:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DistrictRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityId:");
        stringBuilder.append(realmGet$cityId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Rejects an object whose realm has a different c from this realm. It returns the object
     * unchanged when its realm's g() equals this realm's. Every other object, including any
     * without a realm, is copied.
     */
    public static DistrictRealm copyOrUpdate(Realm realm, DistrictRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        return (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && ((RealmObjectProxy)object).b().a().g().equals(realm.g())) ? object : copy(realm, object, update, cache);
    }

    /**
     * The new object is cached under the source before its fields are set. Every field is written,
     * including a null name.
     */
    public static DistrictRealm copy(Realm realm, DistrictRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        DistrictRealm realmObject = realm.a(DistrictRealm.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);

        DistrictRealmRealmProxyInterface realmObjectSource = (DistrictRealmRealmProxyInterface) newObject;
        DistrictRealmRealmProxyInterface realmObjectCopy = (DistrictRealmRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$cityId(realmObjectSource.realmGet$cityId());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        return realmObject;
    }
}
