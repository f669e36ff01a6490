/*
 * Implemented by the onboarding host; OnboardingStepFragment calls it from its next button.
 */
package unnamed;

/** What an onboarding page asks of its host: go to the next page, or finish after the last. */
public interface PagerNav {
    void goToNextPage();
}
