/*
 * Lets shared selection and reload code drive either cleanup list screen through one type. As a
 * LifecycleOwner, an implementer also supplies the lifecycle that scopes that work. The selection
 * calls set the selected size, refresh the summary, or clear the selection and reload.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * A cleanup list screen (duplicate videos, larger files) as the "move the selection to the recycle
 * bin" step (ActionRunner 5 and 9) and the list reload (RemoteConfigCoroutine 2) see it.
 */
public interface CleanupListScreen extends LifecycleOwner {
    Context requireContext();

    ArrayList getSelectedVideos();

    boolean isAudioList();

    void setSelectedSize(long size);

    void updateSelectionSummary();

    /** Empties the selection and loads the list again. */
    void clearSelection();

    /** Loads the screen's list again and shows it (the body of a coroutine). */
    Object reloadVideos(Continuation continuation);
}
