// Stand-in for Realm's queries: conditions on the named fields, checked against each object the
// in-memory Realm holds of the class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        conditions.add(object -> Objects.equals(read(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        conditions.add(object -> {
            long value = ((Number) read(object, fieldName)).longValue();
            return value >= from && value <= to;
        });
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        conditions.add(object -> ((Number) read(object, fieldName)).longValue() < value);
        return this;
    }

    /**
     * findAll gives a fixed snapshot in this stub, unlike Realm, whose results update live as the
     * Realm changes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.all(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) found.add(object);
        }
        return new RealmResults<>(realm, found);
    }

    static Object read(Object object, String fieldName) {
        Field field = Realm.field(object.getClass(), fieldName);
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
