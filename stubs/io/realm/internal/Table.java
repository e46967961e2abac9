// Stand-in for Realm Java's io.realm.internal.Table (named as the generated proxies call it): one
// table of a store, its columns and its rows, kept in memory.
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

    /** addColumn: existing rows get the column's default value. */
    public long a(RealmFieldType type, String name, boolean isNullable) {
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

    /** getColumnIndex, -1 if there is no such column. */
    public long a(String name) {
        return columnNames.indexOf(name);
    }

    /** addSearchIndex. */
    public void j(long column) {
        indexed.set((int) column, true);
    }

    /** hasSearchIndex. */
    public boolean l(long column) {
        return indexed.get((int) column);
    }

    /** setPrimaryKey, "" for none. */
    public void b(String columnName) {
        primaryKey = columnName;
    }

    /** getPrimaryKey: the key column's index, -1 for none. */
    public long e() {
        return a(primaryKey);
    }

    /** getColumnCount. */
    public long c() {
        return columnNames.size();
    }

    /** getColumnName. */
    public String c(long column) {
        return columnNames.get((int) column);
    }

    /** getColumnType. */
    public RealmFieldType d(long column) {
        return columnTypes.get((int) column);
    }

    /** isColumnNullable. */
    public boolean b(long column) {
        return nullable.get((int) column);
    }

    /** findFirstNull: index of the first row holding null in the column, -1 if none. */
    public long n(long column) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).values.get((int) column) == null) return i;
        }
        return -1;
    }

    /** findFirstLong: index of the first row holding value in the column, -1 if none. */
    public long c(long column, long value) {
        for (int i = 0; i < rows.size(); i++) {
            Object v = rows.get(i).values.get((int) column);
            if (v instanceof Long && (Long) v == value) return i;
        }
        return -1;
    }

    /** getUncheckedRow. */
    public Row h(long index) {
        return rows.get((int) index);
    }

    /** getName. */
    public String k() {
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
