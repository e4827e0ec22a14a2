package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for Realm's query builder over the in-memory store: each condition keeps the rows whose
 * public field of that name matches.
 */
public class RealmQuery<E extends RealmObject> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            if (((Number) read(row, fieldName)).longValue() == value) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(kept);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            if (value.equals(read(row, fieldName))) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(kept);
    }

    /** Both ends are included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            Date date = (Date) read(row, fieldName);
            if (date != null && !date.before(from) && !date.after(to)) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(kept);
    }

    /** The largest value of a numeric field, or null when there are no rows. */
    public Number max(String fieldName) {
        Long max = null;
        for (E row : rows) {
            long value = ((Number) read(row, fieldName)).longValue();
            if (max == null || value > max) {
                max = value;
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    private static Object read(Object row, String fieldName) {
        try {
            Field field = row.getClass().getField(fieldName);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown field: " + fieldName, e);
        }
    }
}
