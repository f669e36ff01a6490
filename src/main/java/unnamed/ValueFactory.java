/*
 * Kotlin Function0 that OnboardingActivity uses as a lazy initialiser, choosing by kind what
 * invoke builds. Each invoke creates a new object; holding on to it is left to the caller.
 */
package unnamed;

import com.fenlavex.player.onboarding.OnboardingActivity;

import kotlin.jvm.functions.Function0;

/**
 * The lazy initialisers of OnboardingActivity: kind 0 builds the view binding, kind 1 the pager
 * adapter of the onboarding pages.
 */
public final class ValueFactory implements Function0<Object> {
    public final OnboardingActivity activity;
    public final int kind;

    public ValueFactory(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Inflated from the activity's own inflater, with no parent.
                return ActivityOnboardingBinding.inflate(activity.getLayoutInflater());
            // Any kind other than 0 yields the pager adapter.
            default:
                return new OnboardingPagerAdapter(activity);
        }
    }
}
