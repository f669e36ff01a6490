/*
 * Keeps a two-way mapping between Priority values and small integers, built once during class
 * initialization. The HashMap is filled first (DEFAULT to 0, VERY_LOW to 1, HIGHEST to 2), and the
 * SparseArray is then built as its inverse, so both directions agree. Looking up an unknown value
 * goes to a failure helper instead of returning a default.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue;

    static {
        SparseArray sparseArray = new SparseArray();
        valueToPriority = sparseArray;
        HashMap hashMap = new HashMap();
        priorityToValue = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        // Because the inverse is built from the map's entries, adding a priority needs only one
        // put above, and both lookups pick it up.
        for (Priority priority : (Set<Priority>) hashMap.keySet()) {
            sparseArray.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }

    }

    public static int toIntValue(Priority priority) {
        Integer priorityValue = (Integer) priorityToValue.get(priority);
        if (priorityValue != null) {
            int intValue = priorityValue.intValue();
          
            return intValue;
        }

        // If failWithValue returns, the method returns 0, which is also DEFAULT's value.
        HmacKeyManagerAdapter.failWithValue(priority, "PriorityMapping is missing known Priority value ");
      
        return 0;
    }

    public static Priority fromIntValue(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        if (priority != null) {
          
            return priority;
        }
        // If failArgument returns, the caller gets null.
        Preconditions.failArgument(StringFormat.appendNumber(value, "Unknown Priority for value "));
      
        return null;
    }
}
