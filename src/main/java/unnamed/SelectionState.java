package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The state of one vault import: the progress the import dialog observes and the total size being imported.
 */
public class SelectionState {
    /** Created on the first progress report (ProgressReporter). */
    public MutableLiveData<CopyProgress> tracker;
    /** Total bytes of the files being imported. */
    public long total;
}
