/*
 * A list adapter's callbacks to the screen that hosts it: the selection counts and mode on each
 * change, and an IntentSender with the items it concerns, for the host to launch.
 */
package unnamed;

import android.content.IntentSender;

import java.util.ArrayList;

/**
 * The screen that hosts a video or folder list: told when the selection changes, and asked to
 * launch the system's confirmation (a delete request) for the listed items.
 */
public interface SelectionListener {
    /**
     * selectedCount is out of totalCount; selectionMode tells whether the list is in selection
     * mode.
     */
    void onSelectionChanged(int selectedCount, int totalCount, boolean selectionMode);

    void launchIntentSender(IntentSender intentSender, ArrayList items);
}
