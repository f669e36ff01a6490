/*
 * Mutable map entry ordered by key alone but compared for equality and hashed on both key and
 * value as Map.Entry requires, so it can equal entries from other maps. Writes through setValue
 * first ask the owning MapMutabilityGuard whether changes are allowed.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final MapMutabilityGuard owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(MapMutabilityGuard map, Comparable key, Object value) {
        this.owner = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException if other is not a ComparableEntry, and NullPointerException if
        // this key is null.
        ComparableEntry entry = (ComparableEntry) other;
        return this.key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            Object otherKey = entry.getKey();
            Comparable key = this.key;
            if (key == null ? otherKey == null : key.equals(otherKey)) {
                Object valueA = this.value;
                Object valueB = entry.getValue();
                if (valueA == null ? valueB == null : valueA.equals(valueB)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        Comparable key = this.key;
        int valueHash = 0;
        if (key == null) {
            keyHash = 0;
        } else {
            keyHash = key.hashCode();
        }
        Object value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Key hash XOR value hash, with null counted as 0, matching the Map.Entry rule so equal
        // entries hash alike.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        // checkMutable runs before the write, so if it throws, the old value stays in place.
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
