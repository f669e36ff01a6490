/*
 * Layout parameters that add to the standard margins a per-child behavior, two state flags and an
 * insets rectangle, while every constructor only forwards to the margin-params superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {

	/**
	 * Behavior attached to the child; no constructor here sets it, so it starts null.
	 */
	public ItemViewHolder behavior;

    public boolean enabled = true;
    public boolean expanded = false;

    /**
     * Final and allocated once, so callers change its bounds in place rather than replacing it.
     */
    public final Rect insets = new Rect();

    public BehaviorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public BehaviorLayoutParams(BehaviorLayoutParams source) {
        super((ViewGroup.LayoutParams)source);
    }
}
