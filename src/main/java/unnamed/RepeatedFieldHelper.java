/*
 * Keeps repeated message fields writable and then frozen, reading and replacing each field's list
 * in place through UnsafeAccess at a field offset. mutableListForWrite is the shared step: it
 * makes sure the stored list can take more elements, swapping in a new list when it cannot, and
 * both merge and mutableList rely on it. makeImmutable does the reverse and leaves a read-only
 * list or a cleared mutable flag in the field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedFieldHelper extends RepeatedFieldBase {
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * The rounded argument is extra capacity to reserve. An empty field is always replaced by a
     * new list of that capacity, whatever its type. A non-empty field is copied into a list sized
     * to its current size plus rounded when it is an unmodifiable wrapper or a LazyProtoList, or
     * when it is a frozen MutableRepeatedList. Any other list is returned unchanged. Every
     * replacement is written back to the field, so callers must use the returned list.
     */
    public static List mutableListForWrite(long fieldOffset, Object message, int rounded) {
        List list = (List) UnsafeAccess.getObject(fieldOffset, message);
        if (list.isEmpty()) {
            if (list instanceof ManagedList) {
                list = new ArrayBackedList(rounded);
            } else {
                if (list instanceof MutabilityMarker && list instanceof MutableRepeatedList) {
                    list = ((MutableRepeatedList) list).withCapacity(rounded);
                } else {
                    list = new ArrayList(rounded);
                }
            }
            UnsafeAccess.putObject(message, fieldOffset, list);
            return list;
        } else {
            // Checks against the runtime class of Collections.unmodifiableList, so a list already
            // wrapped by makeImmutable is copied rather than written through.
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                ArrayList newList = new ArrayList(list.size() + rounded);
                newList.addAll(list);
                UnsafeAccess.putObject(message, fieldOffset, newList);
                return newList;
            }
            if (list instanceof LazyProtoList) {
                ArrayBackedList newList2 = new ArrayBackedList(((LazyProtoList) list).items.size() + rounded);
                newList2.addAll((LazyProtoList) list);
                UnsafeAccess.putObject(message, fieldOffset, newList2);
                return newList2;
            }
            if (list instanceof MutabilityMarker && list instanceof MutableRepeatedList) {
                MutableRepeatedList mutableList = (MutableRepeatedList) list;
                if (!mutableList.mutable) {
                    mutableList = mutableList.withCapacity(rounded + list.size());
                    UnsafeAccess.putObject(message, fieldOffset, mutableList);
                    return mutableList;
                }
            }
        }
        return list;
    }

    @Override
    public final void makeImmutable(long offset, Object messageObject) {
        List originalList = (List) UnsafeAccess.getObject(offset, messageObject);
        List unmodifiableList;
        // A ManagedList supplies its own read-only view. A MutableRepeatedList is frozen in place
        // by clearing its flag and is never wrapped.
        if (originalList instanceof ManagedList) {
            unmodifiableList = ((ManagedList) originalList).unmodifiableView();
        } else {
            if (unmodifiableListClass.isAssignableFrom(originalList.getClass())) {
                return;
            }
            if (originalList instanceof MutabilityMarker && originalList instanceof MutableRepeatedList) {
                MutableRepeatedList mutableList = (MutableRepeatedList) originalList;
                if (mutableList.mutable) {
                    mutableList.mutable = false;
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(originalList);
        }
        UnsafeAccess.putObject(messageObject, offset, unmodifiableList);
    }

    @Override
    public final void merge(Object message, long fieldOffset, Object source) {
        List sourceList = (List) UnsafeAccess.getObject(fieldOffset, source);
        // Reserves room for the source's elements. For example, a target of [a, b] and a source of
        // [c] yield [a, b, c].
        List result = mutableListForWrite(fieldOffset, message, sourceList.size());
        int resultSize = result.size();
        int sourceSize = sourceList.size();
        if (resultSize > 0 && sourceSize > 0) {
            result.addAll(sourceList);
        }
        // When the target was empty, the field ends up holding the source message's own list
        // object, not a copy. An empty target and a source of [c] leave both messages pointing at
        // one list.
        if (resultSize > 0) {
            sourceList = result;
        }
        UnsafeAccess.putObject(message, fieldOffset, sourceList);
    }

    @Override
    public final List mutableList(long fieldOffset, Object target) {
        // The default reserve of 10 applies when no size is known ahead.
        return mutableListForWrite(fieldOffset, target, 10);
    }
}
