/*
 * Drag-to-reorder for a RecyclerView list: onMove shifts the dragged item to the target with
 * adjacent swaps, notifies the adapter, then calls the optional listener. When isLocked is true,
 * the last item can neither be dragged nor be dropped onto.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class DragSwapCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

	public DragSwapCallback(List items, boolean isLocked, kotlin.jvm.functions.Function0 onMoveListener) {
		// 3 is UP (1) plus DOWN (2) for dragging; 0 turns swiping off.
		super(3, 0);
		items.getClass();
		this.items = items;
		this.isLocked = isLocked;
		this.onMoveListener = onMoveListener;
	}

	public final List items;

	public final boolean isLocked;

	public final kotlin.jvm.functions.Function0 onMoveListener;

	@Override
	public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
		recyclerView.getClass();
		viewHolder.getClass();
		List items = this.items;
		boolean isLocked = this.isLocked;
		// True when unlocked, or when locked and the dragged item is not last; this alone decides
		// the return value.
		boolean canMove = (isLocked && viewHolder.getPosition() != items.size() - 1) || !isLocked;

		if (canMove) {
			int viewHolderPosition = viewHolder.getPosition();
			int viewHolder1Position = viewHolder1.getPosition();
			RecyclerView.Adapter adapter = recyclerView.getAdapter();

			if (isLocked && viewHolder1Position != items.size() - 1 || !isLocked) {
				if (viewHolderPosition < viewHolder1Position) {
					// Moving from 1 to 4 swaps (1,2), (2,3), (3,4), so the item lands at 4 and the
					// items that were at 2 to 4 shift up by one.
					for (int i = viewHolderPosition; i < viewHolder1Position; ++i) Collections.swap(items, i, i + 1);
				} else {
					for (int i = viewHolderPosition; i > viewHolder1Position; --i) Collections.swap(items, i, i - 1);
				}

				if (adapter != null)
					adapter.notifyItemMoved(viewHolderPosition, viewHolder1Position);

				kotlin.jvm.functions.Function0 onMoveListener = this.onMoveListener;

				if (onMoveListener != null)
					onMoveListener.invoke();
			}
		}

		return canMove;
	}

	@Override
	public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		viewHolder.getClass();
	}
}
