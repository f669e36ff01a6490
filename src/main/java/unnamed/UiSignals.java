/*
 * Holds a process-wide LiveData that starts with no value, so observers receive nothing until a
 * value is set.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide UI signals. animationFinished turns true when a saved-status download animation has
 * played and been hidden.
 */
public final class UiSignals {
    public static final MutableLiveData<Boolean> animationFinished = new MutableLiveData<>();

    private UiSignals() {
    }
}
