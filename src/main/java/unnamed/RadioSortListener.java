/*
 * Reacts to a change in a radio group by writing a direction flag pair and a numeric sort mode
 * into the fragment type that screenType selects. The sort field checked in radioGroup picks an
 * even base mode: name 0, size 2, date 4, length 6. The sub2 option adds one to that base, so
 * modes run from 0 to 7. Screen type 0 targets AllMusicFragment, 1 DirectoryBaseFragment, 3
 * HomeFragment, and any other value except 2 VideoFilesFragment; type 2 changes nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.widget.RadioGroup;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.VideoFilesFragment;
import com.strstudioapps.player.stplayer.R;

public final class RadioSortListener implements RadioGroup.OnCheckedChangeListener {
   /**
    * Must match the runtime class of target, or the cast in onCheckedChanged throws
    * ClassCastException.
    */
   public final int screenType;
   public final Fragment target;
   /**
    * Supplies the checked sort-field button, while checkedId from the group that fired is compared
    * with sub1 and sub2.
    */
   public final RadioGroup radioGroup;

   public RadioSortListener(Fragment target, RadioGroup radioGroup, int screenType) {
      this.screenType = screenType;
      this.target = target;
      this.radioGroup = radioGroup;
   }

   @Override
   public void onCheckedChanged(RadioGroup changedGroup, int checkedId) {
      int type = this.screenType;
      // Even base modes used only by screen type 1; each becomes the next odd value when
      // autoRefresh is false.
      byte lengthMode = 6;
      byte dateMode = 4;
      byte sizeMode = 2;
      RadioGroup radioGroup = this.radioGroup;
      Fragment baseFragment = this.target;
      switch(type) {
         case 0:
            AllMusicFragment allMusicFragment = (AllMusicFragment)baseFragment;
            // getClass() here only forces a null check on changedGroup.
            changedGroup.getClass();
            // A checkedId other than sub1 or sub2 changes nothing. A field id outside the four
            // still sets the flags but leaves the mode as it was. Example: sub2 with radioDate
            // checked gives defaultSortingMode 5.
            switch (checkedId) {
               case R.id.sub1:
                  // sub1 sets sortAscending and clears searchMode, and sub2 does the opposite, so
                  // exactly one is true after a handled change.
                  allMusicFragment.sortAscending = true;
                  allMusicFragment.searchMode = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> allMusicFragment.defaultSortingMode = 4;
                     case R.id.radioLength -> allMusicFragment.defaultSortingMode = 6;
                     case R.id.radioName -> allMusicFragment.defaultSortingMode = 0;
                     case R.id.radioSize -> allMusicFragment.defaultSortingMode = 2;
                  }
                  break;
               case R.id.sub2:
                  allMusicFragment.searchMode = true;
                  allMusicFragment.sortAscending = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> allMusicFragment.defaultSortingMode = 5;
                     case R.id.radioLength -> allMusicFragment.defaultSortingMode = 7;
                     case R.id.radioName -> allMusicFragment.defaultSortingMode = 1;
                     case R.id.radioSize -> allMusicFragment.defaultSortingMode = 3;
                  }
                  break;
            }
            break;
         case 1:
            // Here the mode is derived from autoRefresh after the update, so a checkedId that is
            // neither sub1 nor sub2 still recomputes the mode from the existing flag. Example:
            // radioSize gives 3 when autoRefresh is false and 2 when it is true.
            DirectoryBaseFragment directoryFragment = (DirectoryBaseFragment)baseFragment;
            if (checkedId == R.id.sub1) {
               directoryFragment.autoRefresh = true;
            } else if (checkedId == R.id.sub2) {
               directoryFragment.autoRefresh = false;
            }

            int checkedButton = radioGroup.getCheckedRadioButtonId();
            // An unmatched field id leaves defaultSortMode unchanged; name gives 0 when
            // autoRefresh is set and 1 otherwise.
            if (checkedButton != R.id.radioName) {
               if (checkedButton != R.id.radioSize) {
                  if (checkedButton == R.id.radioDate) {
                     if (!directoryFragment.autoRefresh) {
                        dateMode = 5;
                     }

                     directoryFragment.defaultSortMode = dateMode;
                  } else if (checkedButton == R.id.radioLength) {
                     if (!directoryFragment.autoRefresh) {
                        lengthMode = 7;
                     }

                     directoryFragment.defaultSortMode = lengthMode;
                  }
               } else {
                  if (!directoryFragment.autoRefresh) {
                     sizeMode = 3;
                  }

                  directoryFragment.defaultSortMode = sizeMode;
               }
            } else {
               int nameMode = 1;
               if (directoryFragment.autoRefresh) {
                  nameMode = 0;
               }

               directoryFragment.defaultSortMode = nameMode;
            }
            break;
         case 2:
            // waits for: SortedListFragment (no class; no caller builds kind 2, none in the first commit either)
            /*
            SortedListFragment sortedListFragment = (SortedListFragment)baseFragment;
            changedGroup.getClass();
            switch (checkedId) {
               case R.id.sub1:
                  sortedListFragment.sortAscending = true;
                  sortedListFragment.sortDescending = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> sortedListFragment.sortMode = 4;
                     case R.id.radioLength -> sortedListFragment.sortMode = 6;
                     case R.id.radioName -> sortedListFragment.sortMode = 0;
                     case R.id.radioSize -> sortedListFragment.sortMode = 2;
                  }
                  break;
               case R.id.sub2:
                  sortedListFragment.sortDescending = true;
                  sortedListFragment.sortAscending = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> sortedListFragment.sortMode = 5;
                     case R.id.radioLength -> sortedListFragment.sortMode = 7;
                     case R.id.radioName -> sortedListFragment.sortMode = 1;
                     case R.id.radioSize -> sortedListFragment.sortMode = 3;
                  }
                  break;
            }
            */
            break;
         case 3:
            HomeFragment home3 = (HomeFragment)baseFragment;
            changedGroup.getClass();
            switch (checkedId) {
               case R.id.sub1:
                  // The same scheme as screen type 0: sub1 sets firstLoad and clears paused, and
                  // sub2 reverses both.
                  home3.firstLoad = true;
                  home3.paused = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> home3.savedSortMode = 4;
                     case R.id.radioLength -> home3.savedSortMode = 6;
                     case R.id.radioName -> home3.savedSortMode = 0;
                     case R.id.radioSize -> home3.savedSortMode = 2;
                  }
                  break;
               case R.id.sub2:
                  home3.paused = true;
                  home3.firstLoad = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> home3.savedSortMode = 5;
                     case R.id.radioLength -> home3.savedSortMode = 7;
                     case R.id.radioName -> home3.savedSortMode = 1;
                     case R.id.radioSize -> home3.savedSortMode = 3;
                  }
                  break;
            }
            break;
         default:
            // Reached by any screenType other than 0 through 3, including negatives. sub1 sets
            // isFirstLoad and clears isSelectionMode, and sub2 reverses both.
            VideoFilesFragment videoFilesFragment = (VideoFilesFragment)baseFragment;
            changedGroup.getClass();
            switch (checkedId) {
               case R.id.sub1:
                  videoFilesFragment.isFirstLoad = true;
                  videoFilesFragment.isSelectionMode = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> videoFilesFragment.defaultSortMode = 4;
                     case R.id.radioLength -> videoFilesFragment.defaultSortMode = 6;
                     case R.id.radioName -> videoFilesFragment.defaultSortMode = 0;
                     case R.id.radioSize -> videoFilesFragment.defaultSortMode = 2;
                  }
                  break;
               case R.id.sub2:
                  videoFilesFragment.isSelectionMode = true;
                  videoFilesFragment.isFirstLoad = false;
                  switch (radioGroup.getCheckedRadioButtonId()) {
                     case R.id.radioDate -> videoFilesFragment.defaultSortMode = 5;
                     case R.id.radioLength -> videoFilesFragment.defaultSortMode = 7;
                     case R.id.radioName -> videoFilesFragment.defaultSortMode = 1;
                     case R.id.radioSize -> videoFilesFragment.defaultSortMode = 3;
                  }
                  break;
            }
      }

   }
}
