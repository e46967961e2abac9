// Stand-in for Realm Java's io.realm.internal.Row (UncheckedRow), named as the generated proxies
// call it. A managed object reads and writes its row through these; INTEGER values are kept as Long.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Row {

    private final Table table;
    final List<Object> values = new ArrayList<Object>();

    Row(Table table) {
        this.table = table;
    }

    /** getLong. */
    public long c(long column) {
        return (Long) values.get((int) column);
    }

    /** getBoolean. */
    public boolean d(long column) {
        return (Boolean) values.get((int) column);
    }

    /** getFloat. */
    public float e(long column) {
        return (Float) values.get((int) column);
    }

    /** getString. */
    public String h(long column) {
        return (String) values.get((int) column);
    }

    /** setLong. */
    public void a(long column, long value) {
        values.set((int) column, value);
    }

    /** setBoolean. */
    public void a(long column, boolean value) {
        values.set((int) column, value);
    }

    /** setFloat. */
    public void a(long column, float value) {
        values.set((int) column, value);
    }

    /** setString. */
    public void a(long column, String value) {
        values.set((int) column, value);
    }

    /** setNull. */
    public void m(long column) {
        values.set((int) column, null);
    }

    /** getTable. */
    public Table b() {
        return table;
    }

    /** getIndex. */
    public long c() {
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
