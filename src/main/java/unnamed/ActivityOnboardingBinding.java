/*
 * Binds the onboarding screen, whose only required child is the ViewPager2 holding the pages.
 * inflate creates the layout without a parent, finds the pager, and fails at once if the pager is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.strstudioapps.player.stplayer.R;

/** Binding of activity_onboarding: the root and the pager of the onboarding pages. */
public final class ActivityOnboardingBinding {
    public final View root;
    public final ViewPager2 viewPager2;

    private ActivityOnboardingBinding(View root, ViewPager2 viewPager2) {
        this.root = root;
        this.viewPager2 = viewPager2;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_onboarding, null, false);
        // findChildViewById searches only below root, and its result is checked for null.
        ViewPager2 pager = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.viewPager2);
        if (pager == null) {
            // Fails fast with the full resource name of the missing id, unlike the other bindings
            // here, which keep null fields.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.viewPager2)));
        }
        return new ActivityOnboardingBinding(root, pager);
    }
}
