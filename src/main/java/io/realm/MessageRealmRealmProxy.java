/*
 * Maps a MessageRealm model onto a Realm table named "class_MessageRealm" with thirteen columns
 * and a long primary key on id. createTable builds that table inside a transaction when it is
 * absent. validateTable checks an existing table's column count, names, types, nullability, key
 * and index, and returns the resolved column positions that a proxy takes through its constructor.
 * Each accessor checks the owning Realm, then reads or writes the bound row through ProxyState, so
 * a proxy needs its Realm and row set, as copyOrUpdate does, before any field is touched.
 * copyOrUpdate sends a foreign or unmanaged object either to update, for an existing row matched
 * by id, or to copy, for a new row, and records each source-to-proxy pair in the caller's cache.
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

import net.idik.yinxiang.data.realm.MessageRealm;

/**
 * Subclass of the model that stands in wherever a MessageRealm is expected. The realmGet$ and
 * realmSet$ overrides below work on the database row, and the only Java-side state they read is
 * columnInfo and proxyState.
 */
public class MessageRealmRealmProxy extends MessageRealm
        implements RealmObjectProxy, MessageRealmRealmProxyInterface {

    /**
     * Column positions for one MessageRealm table, resolved by field name once and then reused by
     * every accessor. Positions are held as long because the Table API addresses columns with long
     * indices.
     */
    static final class MessageRealmColumnInfo extends ColumnInfo {
        public final long idIndex;
        public final long typeIndex;
        public final long actionTypeIndex;
        public final long notifyTypeIndex;
        public final long timeIndex;
        public final long tickerIndex;
        public final long titleIndex;
        public final long contentIndex;
        public final long messageIndex;
        public final long urlIndex;
        public final long extIndex;
        public final long isLoginIndex;
        public final long receiveTypeIndex;

        MessageRealmColumnInfo(String path, Table table) {
            // The initial capacity of 13 matches the number of model fields. The same
            // name-to-index pairs are kept in this map so that ColumnInfo can also answer lookups
            // by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            // Each index is looked up by column name, not by position. A table whose columns were
            // created in another order still resolves correctly, because accessors use these
            // fields and never the order in createTable.
            this.idIndex = getValidColumnIndex(path, table, "MessageRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.typeIndex = getValidColumnIndex(path, table, "MessageRealm", "type");
            indicesMap.put("type", this.typeIndex);
            this.actionTypeIndex = getValidColumnIndex(path, table, "MessageRealm", "actionType");
            indicesMap.put("actionType", this.actionTypeIndex);
            this.notifyTypeIndex = getValidColumnIndex(path, table, "MessageRealm", "notifyType");
            indicesMap.put("notifyType", this.notifyTypeIndex);
            this.timeIndex = getValidColumnIndex(path, table, "MessageRealm", "time");
            indicesMap.put("time", this.timeIndex);
            this.tickerIndex = getValidColumnIndex(path, table, "MessageRealm", "ticker");
            indicesMap.put("ticker", this.tickerIndex);
            this.titleIndex = getValidColumnIndex(path, table, "MessageRealm", "title");
            indicesMap.put("title", this.titleIndex);
            this.contentIndex = getValidColumnIndex(path, table, "MessageRealm", "content");
            indicesMap.put("content", this.contentIndex);
            this.messageIndex = getValidColumnIndex(path, table, "MessageRealm", "message");
            indicesMap.put("message", this.messageIndex);
            this.urlIndex = getValidColumnIndex(path, table, "MessageRealm", "url");
            indicesMap.put("url", this.urlIndex);
            this.extIndex = getValidColumnIndex(path, table, "MessageRealm", "ext");
            indicesMap.put("ext", this.extIndex);
            this.isLoginIndex = getValidColumnIndex(path, table, "MessageRealm", "isLogin");
            indicesMap.put("isLogin", this.isLoginIndex);
            this.receiveTypeIndex = getValidColumnIndex(path, table, "MessageRealm", "receiveType");
            indicesMap.put("receiveType", this.receiveTypeIndex);

            // Registered only after all thirteen entries are in, so the map handed over is
            // complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the generic ColumnInfo in the constructor, so passing any other ColumnInfo subtype
     * throws ClassCastException at construction rather than on first field access.
     */
    private final MessageRealmColumnInfo columnInfo;
    /**
     * Created with no Realm or row attached. copyOrUpdate sets both right after construction, and
     * every accessor depends on them.
     */
    private final ProxyState proxyState;
    /**
     * Model field names in the same order as the columns added in createTable, wrapped
     * unmodifiable so holders of the list cannot change it.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("id");
        fieldNameList.add("type");
        fieldNameList.add("actionType");
        fieldNameList.add("notifyType");
        fieldNameList.add("time");
        fieldNameList.add("ticker");
        fieldNameList.add("title");
        fieldNameList.add("content");
        fieldNameList.add("message");
        fieldNameList.add("url");
        fieldNameList.add("ext");
        fieldNameList.add("isLogin");
        fieldNameList.add("receiveType");
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    MessageRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MessageRealmColumnInfo) columnInfo;
        // The ProxyState is tied to this proxy and to the MessageRealm class. It is the one place
        // where the Realm and the row for this object are stored.
        this.proxyState = new ProxyState<MessageRealm>(MessageRealm.class, this);
    }

    @Override
    public void realmSet$id(long value) {
        proxyState.getRealm$realm().checkIfValid();
        // id is the primary key column. Writing it goes straight to the row through setLong like
        // any other long field.
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$type(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for the INTEGER column, so any int value is stored exactly.
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed with a plain cast. A cell holding 4294967297 (2^32 + 1)
        // would read back as 1, because only the low 32 bits survive.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$actionType(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.actionTypeIndex, value);
    }

    @Override
    public int realmGet$actionType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.actionTypeIndex);
    }

    @Override
    public void realmSet$notifyType(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.notifyTypeIndex, value);
    }

    @Override
    public int realmGet$notifyType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.notifyTypeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        proxyState.getRealm$realm().checkIfValid();
        // time is a long both in the model and in the column, so there is no narrowing on read,
        // unlike the int fields.
        proxyState.getRow$realm().setLong(columnInfo.timeIndex, value);
    }

    @Override
    public long realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$ticker(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The string columns are created as nullable, so null is stored through setNull rather than
        // being passed to a. Any other value, including "", is written as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tickerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tickerIndex, value);
    }

    @Override
    public String realmGet$ticker() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is returned as the row gives it. Null is possible because the column is
        // created nullable and the setter stores null through setNull.
        return proxyState.getRow$realm().getString(columnInfo.tickerIndex);
    }

    @Override
    public void realmSet$title(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as ticker: null clears the cell through setNull, and any other
        // string, including an empty one, is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$content(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same null rule as the other string setters, applied to the content column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
    }

    @Override
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$message(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same null rule as the other string setters, applied to the message column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
    }

    @Override
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    @Override
    public void realmSet$url(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same null rule as the other string setters, applied to the url column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$ext(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same null rule as the other string setters, applied to the ext column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.extIndex, value);
    }

    @Override
    public String realmGet$ext() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extIndex);
    }

    @Override
    public void realmSet$isLogin(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        // Stored in a BOOLEAN column that createTable makes non-nullable and validateTable
        // requires to stay non-nullable.
        proxyState.getRow$realm().setBoolean(columnInfo.isLoginIndex, value);
    }

    @Override
    public boolean realmGet$isLogin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isLoginIndex);
    }

    @Override
    public void realmSet$receiveType(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // Like the other int fields, receiveType is widened to long on write and cast back to int
        // in the getter.
        proxyState.getRow$realm().setLong(columnInfo.receiveTypeIndex, value);
    }

    @Override
    public int realmGet$receiveType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.receiveTypeIndex);
    }

    // Proxy state backing this managed object.
    @Override
    public ProxyState realmGet$proxyState() {
        // Returned without a checkIfValid call, unlike the field accessors, so it still answers on
        // a proxy whose Realm is no longer valid.
        return proxyState;
    }

    public static String getTableName() {
        // The "class_" prefix plus the model name. createTable and validateTable use the same
        // literal, so all three must change together.
        return "class_MessageRealm";
    }

    public static Table createTable(ImplicitTransaction transaction) {
        // Columns are only created when the table is absent. An existing table is returned as it
        // stands, without checking; validateTable is where its shape is checked.
        if (!transaction.hasTable("class_MessageRealm")) {
            Table table = transaction.getTable("class_MessageRealm");
            // Primitive fields (id, the ints, time, isLogin) get non-nullable columns and the
            // String fields get nullable ones. This matches the nullability that validateTable
            // later insists on.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "actionType", false);
            table.addColumn(RealmFieldType.INTEGER, "notifyType", false);
            table.addColumn(RealmFieldType.INTEGER, "time", false);
            table.addColumn(RealmFieldType.STRING, "ticker", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.STRING, "message", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "ext", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isLogin", false);
            table.addColumn(RealmFieldType.INTEGER, "receiveType", false);
            // The search index is added on id before it is made the primary key. validateTable
            // rejects a table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MessageRealm");
    }

    public static MessageRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks run in a fixed order and the first mismatch throws. A table missing entirely is
        // reported before anything about its columns.
        if (!transaction.hasTable("class_MessageRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MessageRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MessageRealm");
        // The count must be exactly 13, so an extra column is rejected here just as a missing one
        // is.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from columns 0 to 12. This is safe to index because the count
        // check above has already confirmed there are exactly 13.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved here, before the per-field checks, and the nullability and
        // key checks below use them.
        final MessageRealmColumnInfo columnInfo = new MessageRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable id column is only rejected when it actually holds a null. This case throws
        // IllegalStateException instead of a migration exception, so callers that catch only
        // RealmMigrationNeededException will not catch it.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's primary key column index must equal the index of the column named "id"; a
        // key on any other column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // Int and long model fields map to non-nullable columns, so a nullable INTEGER column here
        // means the schema no longer matches the primitive field.
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("actionType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'actionType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'actionType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.actionTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'actionType' does support null values in the existing Realm file. Use corresponding boxed type for field 'actionType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notifyType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifyType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifyType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'notifyType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notifyTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifyType' does support null values in the existing Realm file. Use corresponding boxed type for field 'notifyType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ticker")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticker' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticker") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticker' in existing Realm file.");
        }
        // The reverse rule applies to String fields: the column must be nullable, and a required
        // (non-nullable) column is rejected.
        if (!table.isColumnNullable(columnInfo.tickerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticker' is required. Either set @Required to field 'ticker' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ext")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ext' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ext") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ext' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.extIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ext' is required. Either set @Required to field 'ext' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isLogin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isLogin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isLogin") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isLogin' in existing Realm file.");
        }
        // isLogin is a primitive boolean, so its column must not be nullable, following the same
        // rule as the int and long fields.
        if (table.isColumnNullable(columnInfo.isLoginIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isLogin' does support null values in the existing Realm file. Use corresponding boxed type for field 'isLogin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("receiveType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'receiveType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receiveType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'receiveType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.receiveTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'receiveType' does support null values in the existing Realm file. Use corresponding boxed type for field 'receiveType' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after all thirteen fields have passed their name, type and nullability
        // checks.
        return columnInfo;
    }

    /**
     * update selects overwrite-by-id instead of always inserting. cache collects each source
     * object with the managed proxy produced for it, and both copy and the update branch add to
     * it.
     */
    public static MessageRealm copyOrUpdate(Realm realm, MessageRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object attached to a Realm whose threadId differs from this Realm's threadId is
        // rejected with IllegalArgumentException. This runs before the same-Realm shortcut below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm: nothing to copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        MessageRealm realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row with this id exists.
        // For example, with update true and id 42 absent, findFirstLong returns -1 and the object
        // goes to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MessageRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Searches the primary key column for the source object's id. A result of -1 means no
            // such row.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((MessageRealmRealmProxyInterface) object).realmGet$id());
            if (rowIndex != -1) {
                // A fresh proxy is wired to this Realm and to the found row before update writes
                // through it. The row comes from getUncheckedRow, with rowIndex already known to
                // be found.
                realmObject = new MessageRealmRealmProxy(realm.schema.getColumnInfo(MessageRealm.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The pair is cached before any field is written, so the cache already holds the
                // mapping while update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrites the existing row's fields and returns that same managed proxy.
            return update(realm, realmObject, object, cache);
        } else {
            // The original update flag is passed on to copy even in the branch where the id lookup
            // found no row.
            return copy(realm, object, update, cache);
        }
    }

    public static MessageRealm copy(Realm realm, MessageRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The row is created with the source's id as its primary key value. The returned object is
        // then cast to the proxy interfaces, so createObject must hand back a proxy.
        MessageRealm realmObject = realm.createObject(MessageRealm.class, ((MessageRealmRealmProxyInterface) newObject).realmGet$id());
        // Cached right after creation, before the fields are filled, so the cache maps the source
        // to this new managed object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$id(((MessageRealmRealmProxyInterface) newObject).realmGet$id());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$type(((MessageRealmRealmProxyInterface) newObject).realmGet$type());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$actionType(((MessageRealmRealmProxyInterface) newObject).realmGet$actionType());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$notifyType(((MessageRealmRealmProxyInterface) newObject).realmGet$notifyType());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$time(((MessageRealmRealmProxyInterface) newObject).realmGet$time());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$ticker(((MessageRealmRealmProxyInterface) newObject).realmGet$ticker());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$title(((MessageRealmRealmProxyInterface) newObject).realmGet$title());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$content(((MessageRealmRealmProxyInterface) newObject).realmGet$content());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$message(((MessageRealmRealmProxyInterface) newObject).realmGet$message());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$url(((MessageRealmRealmProxyInterface) newObject).realmGet$url());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$ext(((MessageRealmRealmProxyInterface) newObject).realmGet$ext());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$isLogin(((MessageRealmRealmProxyInterface) newObject).realmGet$isLogin());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$receiveType(((MessageRealmRealmProxyInterface) newObject).realmGet$receiveType());
        // Returns the new managed object with all thirteen fields copied from the source, id
        // included.
        return realmObject;
    }

    /**
     * Copies every field except id. id is the key that matched realmObject's row, so it already
     * holds the same value.
     */
    static MessageRealm update(Realm realm, MessageRealm realmObject, MessageRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$type(((MessageRealmRealmProxyInterface) newObject).realmGet$type());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$actionType(((MessageRealmRealmProxyInterface) newObject).realmGet$actionType());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$notifyType(((MessageRealmRealmProxyInterface) newObject).realmGet$notifyType());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$time(((MessageRealmRealmProxyInterface) newObject).realmGet$time());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$ticker(((MessageRealmRealmProxyInterface) newObject).realmGet$ticker());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$title(((MessageRealmRealmProxyInterface) newObject).realmGet$title());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$content(((MessageRealmRealmProxyInterface) newObject).realmGet$content());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$message(((MessageRealmRealmProxyInterface) newObject).realmGet$message());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$url(((MessageRealmRealmProxyInterface) newObject).realmGet$url());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$ext(((MessageRealmRealmProxyInterface) newObject).realmGet$ext());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$isLogin(((MessageRealmRealmProxyInterface) newObject).realmGet$isLogin());
        ((MessageRealmRealmProxyInterface) realmObject).realmSet$receiveType(((MessageRealmRealmProxyInterface) newObject).realmGet$receiveType());
        // Returns the same managed object it was given, now holding the source's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported with a fixed text instead of calling the getters, which
        // would go through checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output takes the form "MessageRealm = [{id:1},{type:2},...,{receiveType:0}]", with
        // fields in column order, separated by commas and without spaces.
        StringBuilder stringBuilder = new StringBuilder("MessageRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionType:");
        stringBuilder.append(realmGet$actionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifyType:");
        stringBuilder.append(realmGet$notifyType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticker:");
        // A null string field is printed as the text "null". Each getter is called twice here,
        // once for the test and once for the value.
        stringBuilder.append(realmGet$ticker() != null ? realmGet$ticker() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ext:");
        stringBuilder.append(realmGet$ext() != null ? realmGet$ext() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLogin:");
        stringBuilder.append(realmGet$isLogin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiveType:");
        stringBuilder.append(realmGet$receiveType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from where the row lives (Realm path, table name, row index) and not
        // from field values. Two proxies on the same row therefore hash alike even if read at
        // different times.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long index = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combining. For example, a path hash p, a table name hash t and index 5
        // give ((17*31 + p)*31 + t)*31 + 5, with int overflow wrapping.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves. For index 5
        // the high half is 0, so it adds 5.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a plain MessageRealm or any other subclass is never
        // equal to this proxy, even if its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        // Equality uses the same three parts as hashCode (Realm path, table name, row index),
        // which keeps the two consistent.
        MessageRealmRealmProxy aMessageRealm = (MessageRealmRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aMessageRealm.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMessageRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Both proxies must point at the same row index in the table. Field values are never
        // compared, so two rows with equal contents stay unequal.
        if (proxyState.getRow$realm().getIndex() != aMessageRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
