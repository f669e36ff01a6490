/*
 * Gives the onboarding ViewPager2 its fixed three pages. Pages 1 and 3 are built from one step
 * fragment with different page numbers, and page 2 from its own class.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The three onboarding pages: step 1, OnBoardingSecondFragment, step 3. */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public static final int PAGE_COUNT = 3;

    public OnboardingPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return OnboardingStepFragment.newInstance(1);
            case 1:
                return new OnBoardingSecondFragment();
            default:
                // Every position past 1 gives step 3; with getItemCount fixed at 3, that happens
                // only for position 2.
                return OnboardingStepFragment.newInstance(3);
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
