/*
 * Handles clicks on the sort bottom sheet of AllMusicFragment. The action code fixed at
 * construction picks one of two paths: one restores the fragment's pending sort mode, the other
 * applies it and re-sorts the list. Both paths dismiss the sheet.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final AllMusicFragment host;
    public final BottomSheetDialog dialog;

    public DialogButtonListener(AllMusicFragment allMusicFragment, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.host = allMusicFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        BottomSheetDialog actionSheet = this.dialog;
        AllMusicFragment allMusicFragment = this.host;
        switch (action) {
            // Action 0 copies lastSortingMode back into defaultSortingMode, so musicList and
            // sortingMode stay as they were.
            case 0:
                allMusicFragment.defaultSortingMode = allMusicFragment.lastSortingMode;
                actionSheet.dismiss();
                return;
            // Any other action promotes defaultSortingMode into both lastSortingMode and
            // sortingMode, then re-sorts musicList by that mode.
            default:
                allMusicFragment.lastSortingMode = allMusicFragment.defaultSortingMode;
                allMusicFragment.sortingMode = allMusicFragment.lastSortingMode;
                int mode = allMusicFragment.lastSortingMode;
                List sortedList = NavigationUtils.applyMapping(allMusicFragment.musicList, mode);
                // If applyMapping returns null, musicList becomes null and updateMusicList
                // receives null; otherwise the sorted result is copied into a fresh ArrayList.
                ArrayList arrayList = null;
                if (sortedList != null) {
                    Collection collection = (Collection) sortedList;
                    arrayList = new ArrayList(collection);
                }
                allMusicFragment.musicList = arrayList;
                allMusicFragment.updateMusicList(arrayList);
                actionSheet.dismiss();
                return;
        }
    }
}
