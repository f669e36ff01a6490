/*
 * Extends LinearLayoutManager for a ViewPager2. It sizes the extra layout space from the pager's
 * offscreen page limit and page size. For accessibility it reports each page's position as a row
 * index or a column index, depending on the pager's orientation. It also never scrolls in response
 * to a child's rectangle request.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerLayoutManager extends LinearLayoutManager {
   public final ViewPager2 pager;

   public ViewPagerLayoutManager(ViewPager2 viewPager2) {
      super(1);
      this.pager = viewPager2;
   }

   @Override
   public void calculateExtraLayoutSpace(RecyclerViewState state, int[] extraLayoutSpace) {
      int offscreenPageLimit = this.pager.getOffscreenPageLimit();
      // A limit of -1 falls back to LinearLayoutManager's own calculation. Otherwise both sides
      // get the page size times the limit. Example: pages of 1080 pixels with limit 2 give 2160
      // pixels before and after.
      if (offscreenPageLimit == -1) {
         super.calculateExtraLayoutSpace(state, extraLayoutSpace);
      } else {
         extraLayoutSpace[1] = extraLayoutSpace[0] = this.pager.getPageSize() * offscreenPageLimit;
      }
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(ViewRecycler recycler, RecyclerViewState state, AccessibilityInfo info) {
      super.onInitializeAccessibilityNodeInfo(recycler, state, info);
      // getClass() only forces a null check on the pager field before the node info is returned.
      this.pager.t.getClass();
   }

   @Override
   public void onInitializeAccessibilityNodeInfoForItem(ViewRecycler recycler, RecyclerViewState state, View host, AccessibilityInfo info) {
      ViewPager2 viewPager = (ViewPager2)this.pager.t.e;
      int rowIndex;
      // In vertical orientation (1) the position goes into the row index and the column is 0. In
      // horizontal orientation (0) the position goes into the column index and the row is 0. Each
      // span is 1.
      if (viewPager.getOrientation() == 1) {
         viewPager.g.getClass();
         rowIndex = LayoutPositions.positionOf(host);
      } else {
         rowIndex = 0;
      }

      int columnIndex;
      if (viewPager.getOrientation() == 0) {
         viewPager.g.getClass();
         columnIndex = LayoutPositions.positionOf(host);
      } else {
         columnIndex = 0;
      }

      info.setItemInfo(ItemInfo.create(false, rowIndex, 1, columnIndex, 1));
   }

   @Override
   public boolean performAccessibilityAction(ViewRecycler recycler, RecyclerViewState state, int action, Bundle args) {
      this.pager.t.getClass();
      return super.performAccessibilityAction(recycler, state, action, args);
   }

   @Override
   public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
      // Returning false tells RecyclerView that no scroll was done, so children requesting a
      // rectangle on screen never move the pages.
      return false;
   }
}
