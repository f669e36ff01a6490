/*
 * Reacts to the sort-type radio group. It relabels the two direction buttons to match the type,
 * makes sure one direction is checked, and writes mode = base + direction into a field of the
 * owning fragment. The fragment's concrete class is chosen by kind, so a listener must be built
 * with the kind that matches its fragment.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.VideoFilesFragment;
import com.strstudioapps.player.stplayer.R;

/**
 * The main group of the video sort sheet (name / date / size / length): labels the two direction
 * buttons for that order and keeps the chosen mode (0/1 name, 2/3 size, 4/5 date, 6/7 length; the
 * odd one when the second direction is checked) as the screen's pending sort mode (kind 3 Home
 * tab, 4 folder screen, 0 the music all-songs tab), applied by the sheet's OK.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioButton sub1;
    public final Fragment fragment;
    public final RadioButton sub2;
    public final int kind;

    public RadioCheckListener(RadioButton sub1, Fragment fragment, RadioButton sub2, int kind) {
        this.sub1 = sub1;
        this.fragment = fragment;
        this.sub2 = sub2;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int base;
        // Each type owns an even base (name 0, size 2, date 4, length 6); sub1 adds 0 and sub2
        // adds 1.
        if (checkedId == R.id.radioName) {
            base = 0;
            sub1.setText(R.string.from_a_to_z);
            sub2.setText(R.string.from_z_to_a);
        } else if (checkedId == R.id.radioSize) {
            base = 2;
            sub1.setText(R.string.from_big_to_small);
            sub2.setText(R.string.from_small_to_big);
        } else if (checkedId == R.id.radioDate) {
            base = 4;
            sub1.setText(R.string.from_new_to_old);
            sub2.setText(R.string.from_old_to_new);
        } else if (checkedId == R.id.radioLength) {
            base = 6;
            sub1.setText(R.string.from_long_to_short);
            sub2.setText(R.string.from_short_to_long);
        } else {
            // An unknown id, or -1 when the group is cleared, leaves both the labels and the mode
            // unchanged.
            return;
        }
        if (!sub1.isChecked() && !sub2.isChecked()) {
            // When no direction is checked yet, the first one is checked so the mode is defined;
            // picking size then gives 2.
            sub1.setChecked(true);
        }
        // Example: date with the old-to-new button (sub2) checked gives 4 + 1 = 5.
        int mode = base + (sub2.isChecked() ? 1 : 0);
        // Kind 3 writes HomeFragment, 1 DirectoryBaseFragment, 0 AllMusicFragment, and any other
        // kind VideoFilesFragment; the value waits there until OK applies it.
        if (kind == 3) {
            ((HomeFragment) fragment).savedSortMode = mode;
        } else if (kind == 1) {
            ((DirectoryBaseFragment) fragment).defaultSortMode = mode;
        } else if (kind == 0) {
            ((AllMusicFragment) fragment).defaultSortingMode = mode;
        } else {
            ((VideoFilesFragment) fragment).defaultSortMode = mode;
        }
    }
}
