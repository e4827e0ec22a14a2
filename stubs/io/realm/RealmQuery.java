package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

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
        return filter(fieldName, field -> ((Number) field).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return filter(fieldName, value::equals);
    }

    /** Both ends are included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return filter(fieldName, field -> field != null && !((Date) field).before(from) && !((Date) field).after(to));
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

    private RealmQuery<E> filter(String fieldName, Predicate<Object> keep) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            if (keep.test(read(row, fieldName))) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(kept);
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
