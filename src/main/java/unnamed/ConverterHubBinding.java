/*
 * Holds four views of the converter hub, set once by the constructor and never reassigned. getRoot
 * returns the root layout.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of fragment_converter_hub that the converter hub reads. */
public final class ConverterHubBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public ConverterHubBinding(ConstraintLayout root, ImageView backButton, TabLayout tabs, ViewPager2 pager, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.tabs = tabs;
        this.pager = pager;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
