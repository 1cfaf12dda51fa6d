/*
 * Binds an entity class to a rule that turns each object into a string key; JsonOpenHelper indexes
 * these by getType().
 */
package com.hg.android.jsonorm;

public abstract class Persistable<T> {
    private final Class<T> type;
    public Persistable(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }

    public abstract String toKey(T obj);
}
