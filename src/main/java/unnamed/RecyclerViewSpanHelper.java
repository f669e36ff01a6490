/*
 * Accessibility delegate for a RecyclerView that keeps a reference to the view and returns a
 * DelegateAdapter built around itself.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewSpanHelper extends RecyclerAccessibilityDelegate {
    /**
     * Field initializers run after the superclass constructor, so the inherited defaultDelegate is
     * read once it is already set.
     */
    public final DelegateDefaults spanSizeLookup = defaultDelegate;
    public final DelegateAdapter adapterHelper = new DelegateAdapter(6, this);
    public final RecyclerView recyclerView;


    @Override
    public final AccessibilityDelegateBase getSpanHelperCache() {
        return adapterHelper;
    }

    public RecyclerViewSpanHelper(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }
}
