/*
 * Holds a view, a string-keyed map of captured values and a list of transitions. Equality and
 * hashing use only the view's identity and the map's contents, so the list affects neither.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {

    public final View view;

    public final HashMap<String, Object> values = new HashMap<>();

    public final ArrayList targetTransitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) other;
            // The view is compared by reference and the map by content.
            return view == that.view && values.equals(that.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same two parts as equals, so equal instances hash alike; a null view
        // throws here.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        // Each entry line is indented and ends in a newline, but the "values:" header has none, so
        // the first entry follows on the same line.
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
