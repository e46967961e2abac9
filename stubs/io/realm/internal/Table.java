// Stand-in for Realm Java's io.realm.internal.Table: one table of a store, its columns and its
// rows, kept in memory.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Table {

    private final String name;
    final List<String> columnNames = new ArrayList<String>();
    final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    final List<Boolean> nullable = new ArrayList<Boolean>();
    final List<Boolean> indexed = new ArrayList<Boolean>();
    private String primaryKey = "";
    /** Rows in insertion order; readers on other threads iterate a snapshot. */
    final List<Row> rows = new CopyOnWriteArrayList<Row>();

    Table(String name) {
        this.name = name;
    }

    /** Existing rows get the column's default value. */
    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        columnNames.add(name);
        columnTypes.add(type);
        nullable.add(isNullable);
        indexed.add(false);
        for (Row row : rows) {
            row.values.add(defaultValue(columnNames.size() - 1));
        }
        return columnNames.size() - 1;
    }

    public void removeColumn(long column) {
        int i = (int) column;
        columnNames.remove(i);
        columnTypes.remove(i);
        nullable.remove(i);
        indexed.remove(i);
        for (Row row : rows) {
            row.values.remove(i);
        }
    }

    public void renameColumn(long column, String newName) {
        if (columnNames.get((int) column).equals(primaryKey)) {
            primaryKey = newName;
        }
        columnNames.set((int) column, newName);
    }

    /** -1 if there is no such column. */
    public long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    public void addSearchIndex(long column) {
        indexed.set((int) column, true);
    }

    public boolean hasSearchIndex(long column) {
        return indexed.get((int) column);
    }

    /** "" for none. */
    public void setPrimaryKey(String columnName) {
        primaryKey = columnName;
    }

    /** The key column's index, -1 for none. */
    public long getPrimaryKey() {
        return getColumnIndex(primaryKey);
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long column) {
        return columnNames.get((int) column);
    }

    public RealmFieldType getColumnType(long column) {
        return columnTypes.get((int) column);
    }

    public boolean isColumnNullable(long column) {
        return nullable.get((int) column);
    }

    /** Index of the first row holding null in the column, -1 if none. */
    public long findFirstNull(long column) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).values.get((int) column) == null) return i;
        }
        return -1;
    }

    /** Index of the first row holding value in the column, -1 if none. */
    public long findFirstLong(long column, long value) {
        for (int i = 0; i < rows.size(); i++) {
            Object v = rows.get(i).values.get((int) column);
            if (v instanceof Long && (Long) v == value) return i;
        }
        return -1;
    }

    public Row getUncheckedRow(long index) {
        return rows.get((int) index);
    }

    public String getName() {
        return name;
    }

    /** addEmptyRow: every column holds its default (0, false, null or "" if not nullable). */
    public Row addRow() {
        Row row = new Row(this);
        for (int i = 0; i < columnNames.size(); i++) {
            row.values.add(defaultValue(i));
        }
        rows.add(row);
        return row;
    }

    public List<Row> rows() {
        return rows;
    }

    public void remove(Row row) {
        rows.remove(row);
    }

    private Object defaultValue(int column) {
        switch (columnTypes.get(column)) {
            case INTEGER: return 0L;
            case BOOLEAN: return false;
            case FLOAT: return 0f;
            default: return nullable.get(column) ? null : "";
        }
    }
}
