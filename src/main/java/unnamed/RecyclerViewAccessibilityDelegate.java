/*
 * Adapts accessibility for a RecyclerView: events, node info and actions first get the base or
 * original delegate's handling and are then passed to the layout manager. Each forwarding step is
 * skipped when recyclerView.T() returns true or no layout manager is set. An item delegate is kept
 * for per-item handling and is created here unless getItemDelegate already yields one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The {@link BaseAccessibilityDelegate} implementation for {@link RecyclerView} widgets. It
 * forwards accessibility events, node info and actions to the layout manager.
 */
public class RecyclerViewAccessibilityDelegate extends BaseAccessibilityDelegate {

    public final RecyclerView recyclerView;

    public final ItemAccessibilityDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // getItemDelegate reads the itemDelegate field, which is still unassigned at this point
        // unless a subclass overrides the getter, so normally a new ItemAccessibilityDelegate is
        // built.
        BaseAccessibilityDelegate itemDelegate = getItemDelegate();
        if (itemDelegate == null || !(itemDelegate instanceof ItemAccessibilityDelegate)) {
            this.itemDelegate = new ItemAccessibilityDelegate(this);
        } else {
            this.itemDelegate = (ItemAccessibilityDelegate) itemDelegate;
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Events from a host that is not a RecyclerView get only the base handling.
        if (!(host instanceof RecyclerView)) {
            return;
        }
        RecyclerView rv = (RecyclerView) host;
        // The T() check uses the stored recyclerView, while the layout manager is taken from the
        // host view.
        if (!recyclerView.T() && rv.getLayoutManager() != null) {
            rv.getLayoutManager().onInitializeAccessibilityEvent(event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        // The original delegate fills the raw nodeInfo first, and the layout manager then adds to
        // the wrapper.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        if (!recyclerView.T() && recyclerView.getLayoutManager() != null) {
            RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView managerView = layoutManager.recyclerView;
            // The layout manager receives the c and h0 fields of its own RecyclerView together
            // with the wrapper.
            layoutManager.onInitializeAccessibilityNodeInfo(managerView.c, managerView.h0, info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // If the base delegate handles the action, the call ends here; otherwise the layout
        // manager decides, and the result is false when forwarding is skipped.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        if (!recyclerView.T() && recyclerView.getLayoutManager() != null) {
            return recyclerView.getLayoutManager().performAccessibilityAction(action, args);
        }
        return false;
    }

    /**
     * Gets the {@link BaseAccessibilityDelegate} for the items of the {@link RecyclerView}.
     *
     * @return The item delegate.
     */
    public BaseAccessibilityDelegate getItemDelegate() {
        return itemDelegate;
    }
}
