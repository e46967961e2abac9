// Stand-in for Realm Java's io.realm.internal.Row (UncheckedRow). A managed object reads and writes
// its row through these; INTEGER values are kept as Long.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Row {

    private final Table table;
    final List<Object> values = new ArrayList<Object>();

    Row(Table table) {
        this.table = table;
    }

    public long getLong(long column) {
        return (Long) values.get((int) column);
    }

    public boolean getBoolean(long column) {
        return (Boolean) values.get((int) column);
    }

    public float getFloat(long column) {
        return (Float) values.get((int) column);
    }

    public String getString(long column) {
        return (String) values.get((int) column);
    }

    public void setLong(long column, long value) {
        values.set((int) column, value);
    }

    public void setBoolean(long column, boolean value) {
        values.set((int) column, value);
    }

    public void setFloat(long column, float value) {
        values.set((int) column, value);
    }

    public void setString(long column, String value) {
        values.set((int) column, value);
    }

    public void setNull(long column) {
        values.set((int) column, null);
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return table.rows.indexOf(this);
    }

    /** Raw value of a column, as queries compare it. */
    public Object get(long column) {
        return values.get((int) column);
    }

    public boolean isAttached() {
        return table.rows.contains(this);
    }
}
