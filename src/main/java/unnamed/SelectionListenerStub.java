/*
 * Implements SelectionListener with empty callbacks, so selection changes and intent sender
 * requests sent to it are ignored.
 */
package unnamed;

public final class SelectionListenerStub implements SelectionListener {
    @Override
    public void onSelectionChanged(int selectedCount, int totalCount, boolean selectionMode) {
    }

    @Override
    public void launchIntentSender(android.content.IntentSender intentSender, java.util.ArrayList items) {
    }
}
