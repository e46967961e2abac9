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

/**
 * Managed UserRealm whose accessors go through the bound row. Unlike the ProvinceRealm proxy, id
 * is a long primary key, and a copy can update an existing row that has the same id.
 */
public class UserRealmRealmProxy extends UserRealm
        implements RealmObjectProxy, UserRealmRealmProxyInterface {

    /**
     * Column indexes of the four fields, looked up by the Java field names.
     */
    static final class UserRealmColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long avatarIndex;
        public final long usernameIndex;
        public final long phoneIndex;

        UserRealmColumnInfo(String path, Table table) {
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

    private final UserRealmColumnInfo columnInfo;
    private final ProxyState proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("avatar");
        fieldNames.add("username");
        fieldNames.add("phone");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    UserRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<UserRealm>(UserRealm.class, this);
    }

    /**
     * Creates the four-column table when absent, otherwise returns the existing one. Validation
     * later requires id to be the primary key with a search index and the three strings to be
     * nullable. The flags and the id set-up here must stay in step with b(ImplicitTransaction), or
     * a file created here fails its own check.
     */
    public static Table a(ImplicitTransaction transaction) {
    if (!transaction.a("class_UserRealm")) {
     Table table = transaction.b("class_UserRealm");
     table.a(RealmFieldType.INTEGER, "id", false);
     table.a(RealmFieldType.STRING, "avatar", true);
     table.a(RealmFieldType.STRING, "username", true);
     table.a(RealmFieldType.STRING, "phone", true);
     table.j(table.a("id"));
     table.b("id");
     return table;
    }
    return transaction.b("class_UserRealm");
    }

    public static String a() {
        return "class_UserRealm";
    }

    /**
     * Rejection and pass-through rules match the ProvinceRealm copy. With update set, an existing
     * row with the same id is wrapped in a new proxy and its non-key fields are overwritten. When
     * there is no such row, or update is clear, b(Realm, ...) builds the object instead.
     */
    public static UserRealm a(Realm realm, UserRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && (((RealmObjectProxy)object).b().a()).c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().a() != null && (((RealmObjectProxy)object).b().a()).g().equals(realm.g())) {
            return object;
        } else {
            UserRealmRealmProxy cachedRealmObject = null;
            boolean canUpdate = update;
            if(canUpdate) {
                // Reuse the stored row with the same primary key, if there is one
                Table table = realm.c(UserRealm.class);
                // A result of -1 means no stored row holds this id.
                long rowIndex = table.c(table.e(), ((UserRealmRealmProxyInterface) object).realmGet$id());
                if(rowIndex != -1L) {
                    cachedRealmObject = new UserRealmRealmProxy(realm.f.a(UserRealm.class));
                    cachedRealmObject.b().a(realm);
                    cachedRealmObject.b().a(table.h(rowIndex));
                    cache.put(object, cachedRealmObject);
                } else {
                    // Falls back to creating, so with update set, an absent key inserts rather
                    // than updates.
                    canUpdate = false;
                }
            }

            return canUpdate?a(realm, cachedRealmObject, object, cache):b(realm, object, update, cache);
        }
    }

    /**
     * Checks run in a fixed order and the first failure is thrown: table present, exactly 4
     * columns, then id (type, nullability, primary key, index). After that come avatar, username
     * and phone, each checked for presence and type, and each must be nullable.
     */
    public static UserRealmColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_UserRealm")) {
            throw new RealmMigrationNeededException(transaction.f(), "The UserRealm class is missing from the schema for this Realm.");
        } else {
            Table table = transaction.b("class_UserRealm");
            if(table.c() != 4L) {
                throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 4 but was " + table.c());
            } else {
                Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();

                for(long columnIndex = 0L; columnIndex < 4L; ++columnIndex) {
                    columnTypes.put(table.c(columnIndex), table.d(columnIndex));
                }

                // Built before the field checks because those checks read its indexes.
                UserRealmColumnInfo info = new UserRealmColumnInfo(transaction.f(), table);
                if(!columnTypes.containsKey("id")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("id") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'long\' for field \'id\' in existing Realm file.");
                } else if(table.b(info.idIndex) && table.n(info.idIndex) != -1L) {
                    throw new IllegalStateException("Cannot migrate an object with null value in field \'id\'. Either maintain the same type for primary key field \'id\', or remove the object with null value before migration.");
                } else if(table.e() != table.a("id")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Primary key not defined for field \'id\' in existing Realm file. Add @PrimaryKey.");
                } else if(!table.l(table.a("id"))) {
                    throw new RealmMigrationNeededException(transaction.f(), "Index not defined for field \'id\' in existing Realm file. Either set @Index or migrate using io.realm." + "internal.Table.removeSearchIndex().");
                } else if(!columnTypes.containsKey("avatar")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'avatar\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("avatar") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'String\' for field \'avatar\' in existing Realm file.");
                } else if(!table.b(info.avatarIndex)) {
                    throw new RealmMigrationNeededException(transaction.f(), "Field \'avatar\' is required. Either set @Required to field \'avatar\' or migrate using RealmObjectSchema.setNullable().");
                } else if(!columnTypes.containsKey("username")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'username\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("username") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'String\' for field \'username\' in existing Realm file.");
                } else if(!table.b(info.usernameIndex)) {
                    throw new RealmMigrationNeededException(transaction.f(), "Field \'username\' is required. Either set @Required to field \'username\' or migrate using RealmObjectSchema.setNullable().");
                } else if(!columnTypes.containsKey("phone")) {
                    throw new RealmMigrationNeededException(transaction.f(), "Missing field \'phone\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if(columnTypes.get("phone") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(transaction.f(), "Invalid type \'String\' for field \'phone\' in existing Realm file.");
                } else if(!table.b(info.phoneIndex)) {
                    throw new RealmMigrationNeededException(transaction.f(), "Field \'phone\' is required. Either set @Required to field \'phone\' or migrate using RealmObjectSchema.setNullable().");
                } else {
                    return info;
                }
            }
        }
    }

    /**
     * realm.a is given the id as a Long primary key value, and the fields are then copied with
     * nulls included. The cache maps newObject to the new object; a later put for the same source
     * replaces the entry.
     */
    public static UserRealm b(Realm realm, UserRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        UserRealm realmObject = realm.a(UserRealm.class, Long.valueOf(((UserRealmRealmProxyInterface)newObject).realmGet$id()));
        cache.put(newObject, (RealmObjectProxy)realmObject);
        ((UserRealmRealmProxyInterface)realmObject).realmSet$id(((UserRealmRealmProxyInterface)newObject).realmGet$id());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$avatar(((UserRealmRealmProxyInterface)newObject).realmGet$avatar());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$username(((UserRealmRealmProxyInterface)newObject).realmGet$username());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$phone(((UserRealmRealmProxyInterface)newObject).realmGet$phone());
        return realmObject;
    }

    /**
     * Copies every field except id, since id is the key the row was found by. A null string in
     * newObject overwrites the stored value with null.
     */
    static UserRealm a(Realm realm, UserRealm realmObject, UserRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserRealmRealmProxyInterface)realmObject).realmSet$avatar(((UserRealmRealmProxyInterface)newObject).realmGet$avatar());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$username(((UserRealmRealmProxyInterface)newObject).realmGet$username());
        ((UserRealmRealmProxyInterface)realmObject).realmSet$phone(((UserRealmRealmProxyInterface)newObject).realmGet$phone());
        return realmObject;
    }

    @Override
    public ProxyState b() {
        return this.proxyState;
    }

    @Override
    public long realmGet$id() {
        this.proxyState.a().f();
        // The stored long is returned as is, without the int narrowing done for ProvinceRealm ids.
        return this.proxyState.b().c(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        this.proxyState.a().f();
        this.proxyState.b().a(this.columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$avatar() {
        this.proxyState.a().f();
        return this.proxyState.b().h(this.columnInfo.avatarIndex);
    }

    @Override
    public void realmSet$avatar(String value) {
        this.proxyState.a().f();
        // As in the other string setters, null takes its own row call; the schema check requires
        // all three string columns to be nullable.
        if(value == null) {
            this.proxyState.b().m(this.columnInfo.avatarIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.avatarIndex, value);
        }
    }

    @Override
    public String realmGet$username() {
        this.proxyState.a().f();
        return this.proxyState.b().h(this.columnInfo.usernameIndex);
    }

    @Override
    public void realmSet$username(String value) {
        this.proxyState.a().f();
        if(value == null) {
            this.proxyState.b().m(this.columnInfo.usernameIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.usernameIndex, value);
        }
    }

    @Override
    public String realmGet$phone() {
        this.proxyState.a().f();
        return this.proxyState.b().h(this.columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$phone(String value) {
        this.proxyState.a().f();
        if(value == null) {
            this.proxyState.b().m(this.columnInfo.phoneIndex);
        } else {
            this.proxyState.b().a(this.columnInfo.phoneIndex, value);
        }
    }

    @Override
    public String toString() {
        // Valid output looks like UserRealm = [{id:7},{avatar:null},{username:x},{phone:null}],
        // with null strings printed as the text null.
        if(!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("UserRealm = [");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{avatar:");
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
     * Uses the same three parts that equals compares, so two proxies on one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.a().g();
        String tableName = this.proxyState.b().b().k();
        long currentRow = this.proxyState.b().c();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        result = 31 * result + (int)(currentRow ^ currentRow >>> 32);
        return result;
    }

    /**
     * Equality is by g(), table name and row, not by field values or id. Because of the getClass()
     * check, an unmanaged UserRealm never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            UserRealmRealmProxy aUserRealm = (UserRealmRealmProxy)o;
            String path = this.proxyState.a().g();
            String otherPath = aUserRealm.proxyState.a().g();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.b().b().k();
            String otherTableName = aUserRealm.proxyState.b().b().k();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            if(this.proxyState.b().c() != aUserRealm.proxyState.b().c()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
