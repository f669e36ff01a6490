/*
 * Handles clicks in the notification inbox, and the constructor used decides whether a click acts
 * on the whole screen or on one row. Screen clicks switch the adapter's selection mode, delete the
 * selected notifications through NotificationInbox and reload the list, or navigate to the inbox
 * settings destination. Row clicks toggle an item's selection, pass the item to the adapter's open
 * or overflow callbacks, or flip a drama group between expanded and collapsed and rebuild the
 * rows. The fragment and the adapter share the selection state through the adapter's selectionMode
 * flag and its selectedKeys.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.notification.NotificationsFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

/**
 * Clicks of the notification inbox. On the screen (fragment, kind): 0 enters selection mode,
 * 1 cancels it, 2 deletes the selected items, 3 opens the inbox settings. On a row (adapter, row,
 * kind): 0 taps an item (toggles it while selecting, else opens it), 1 its overflow button, 2 taps a
 * drama group header (expands or collapses it).
 */
public final class NotificationClickHandler implements View.OnClickListener {
    public final NotificationsFragment fragment;
    public final NotificationInboxAdapter adapter;
    public final Object row;
    public final int kind;

    public NotificationClickHandler(NotificationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.adapter = null;
        this.row = null;
        this.kind = kind;
    }

    public NotificationClickHandler(NotificationInboxAdapter adapter, Object row, int kind) {
        this.fragment = null;
        this.adapter = adapter;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A non-null fragment marks the screen constructor, because the row constructor always
        // sets fragment to null. The adapter and row fields are therefore only read on the row
        // path.
        if (fragment != null) {
            onScreenClick();
            return;
        }
        switch (kind) {
            case 0: {
                NotificationItem item = (NotificationItem) row;
                if (adapter.selectionMode) {
                    adapter.toggleSelection(item);
                } else {
                    adapter.onItemOpen.invoke(item);
                }
                break;
            }
            case 1:
                adapter.onItemLongPress.invoke(row);
                break;
            case 2: {
                DramaGroupItem group = (DramaGroupItem) row;
                // remove returns false when the key was not there, so a collapsed group is added
                // (expanded) and an expanded one is removed (collapsed) in one step.
                if (!adapter.expandedKeys.remove(group.key)) {
                    adapter.expandedKeys.add(group.key);
                }
                adapter.rebuildRows();
                break;
            }
            default:
                break;
        }
    }

    private void onScreenClick() {
        NotificationInboxAdapter inboxAdapter = fragment.adapter;
        switch (kind) {
            case 0:
                // Every row is redrawn so each can show its selection state, then the toolbar is
                // told the current count of selected keys.
                inboxAdapter.selectionMode = true;
                inboxAdapter.notifyDataSetChanged();
                fragment.updateSelectionUi(inboxAdapter.selectedKeys.size());
                break;
            case 1:
                inboxAdapter.clearSelection();
                break;
            case 2: {
                Context context = fragment.requireContext();
                // The loop walks a copy of the selected keys, so removing notifications cannot
                // disturb the iteration. clearSelection runs only after all removals, then the
                // list is read again from the inbox.
                for (String id : new ArrayList<>(inboxAdapter.selectedKeys)) {
                    NotificationInbox.removeNotification(context, id);
                }
                inboxAdapter.clearSelection();
                fragment.refreshNotifications();
                break;
            }
            case 3:
                NavHostFragment.findNavController(fragment).navigate(R.id.notificationInboxSettingFragment);
                break;
            default:
                break;
        }
    }
}
