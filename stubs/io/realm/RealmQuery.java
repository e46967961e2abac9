// Stand-in for Realm Java's io.realm.RealmQuery. Numbers compare by value (int and long
// alike); results keep insertion order unless sorted.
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

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        columns.add(realm.schema.getColumnInfo(clazz).getColumnIndex(fieldName));
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value == null ? null : Long.valueOf(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    /** The string is "" (null is not empty). */
    public RealmQuery<E> isEmpty(String fieldName) {
        return addCondition(fieldName, "");
    }

    private List<Row> rows() {
        realm.checkIfValid();
        List<Row> found = new ArrayList<Row>();
        for (Row row : realm.getTable(clazz).rows()) {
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

    /**
     * The results hold the objects matched at this moment and do not change with later writes,
     * unlike Realm's live RealmResults.
     */
    private RealmResults<E> results(List<Row> rows) {
        List<E> objects = new ArrayList<E>();
        for (Row row : rows) {
            objects.add(realm.get(clazz, row));
        }
        return new RealmResults<E>(realm, objects);
    }

    public RealmResults<E> findAll() {
        return results(rows());
    }

    public RealmResults<E> findAllSorted(String fieldName, final Sort sortOrder) {
        final long column = realm.schema.getColumnInfo(clazz).getColumnIndex(fieldName);
        List<Row> rows = rows();
        Collections.sort(rows, new Comparator<Row>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Row left, Row right) {
                // A null value in the sort column throws here, where Realm sorts null values
                // instead.
                int order = ((Comparable<Object>) left.get(column)).compareTo(right.get(column));
                return sortOrder == Sort.ASCENDING ? order : -order;
            }
        });
        return results(rows);
    }

    /** Null if nothing matches. */
    public E findFirst() {
        List<Row> rows = rows();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    public long count() {
        return rows().size();
    }

    /** Null if nothing matches. */
    public Number max(String fieldName) {
        long column = realm.schema.getColumnInfo(clazz).getColumnIndex(fieldName);
        Number max = null;
        for (Row row : rows()) {
            Number value = (Number) row.get(column);
            // A null value in the column throws here, where Realm's max skips null values.
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }
}
