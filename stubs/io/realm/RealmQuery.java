// Stand-in for Realm Java's io.realm.RealmQuery, under the one-letter names the app calls. Numbers
// compare by value (int and long alike); results keep insertion order unless sorted.
package io.realm;

import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> equalTo(String fieldName, Object value) {
        columns.add(realm.f.a(clazz).getColumnIndex(fieldName));
        values.add(value);
        return this;
    }

    /** equalTo. */
    public RealmQuery<E> a(String fieldName, Long value) {
        return equalTo(fieldName, value);
    }

    /** equalTo. */
    public RealmQuery<E> a(String fieldName, Integer value) {
        return equalTo(fieldName, value == null ? null : Long.valueOf(value));
    }

    /** equalTo. */
    public RealmQuery<E> a(String fieldName, Boolean value) {
        return equalTo(fieldName, value);
    }

    /** isEmpty: the string is "" (null is not empty). */
    public RealmQuery<E> a(String fieldName) {
        return equalTo(fieldName, "");
    }

    private List<Row> rows() {
        realm.f();
        List<Row> found = new ArrayList<Row>();
        for (Row row : realm.c(clazz).rows()) {
            boolean match = true;
            for (int i = 0; i < columns.size() && match; i++) {
                Object value = values.get(i);
                match = value == null ? row.get(columns.get(i)) == null : value.equals(row.get(columns.get(i)));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    private RealmResults<E> results(List<Row> rows) {
        List<E> objects = new ArrayList<E>();
        for (Row row : rows) {
            objects.add(realm.get(clazz, row));
        }
        return new RealmResults<E>(realm, objects);
    }

    /** findAll. */
    public RealmResults<E> b() {
        return results(rows());
    }

    /** findAllSorted. */
    public RealmResults<E> a(String fieldName, final Sort sortOrder) {
        final long column = realm.f.a(clazz).getColumnIndex(fieldName);
        List<Row> rows = rows();
        Collections.sort(rows, new Comparator<Row>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Row left, Row right) {
                int order = ((Comparable<Object>) left.get(column)).compareTo(right.get(column));
                return sortOrder == Sort.ASCENDING ? order : -order;
            }
        });
        return results(rows);
    }

    /** findFirst: null if nothing matches. */
    public E c() {
        List<Row> rows = rows();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    /** count. */
    public long a() {
        return rows().size();
    }

    /** max: null if nothing matches. */
    public Number b(String fieldName) {
        long column = realm.f.a(clazz).getColumnIndex(fieldName);
        Number max = null;
        for (Row row : rows()) {
            Number value = (Number) row.get(column);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }
}
