/*
 * Handles the answers to a review prompt dialog. Every answer first records review_shown=true in
 * review_prefs. Only kind 0 then requests the Play in-app review flow and launches it once that
 * request completes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The answers of the Home tab's review prompt: "Yes" (kind 0) opens Play's in-app review flow,
 * "Not really" (kind 1) and closing the dialog (kind 2) only dismiss it. Each answer marks the
 * prompt as shown (review_prefs/review_shown), so it is not asked again.
 */
public final class ReviewPromptListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Used both to reach the preferences and to host the review flow, which is launched only while
     * this activity is not finishing.
     */
    public final Activity activity;
    public final int kind;

    public ReviewPromptListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before anything else, so it is stored even if the review request later
        // fails.
        markShown();
        dialog.dismiss();
        if (kind == 0) {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            // The request is asynchronous, so this runs after onClick has returned and the
            // activity may be finishing by then. A failed request shows nothing.
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful() && !activity.isFinishing()) {
                    ReviewInfo info = task.getResult();
                    manager.launchReviewFlow(activity, info);
                }
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        markShown();
    }

    private void markShown() {
        // Mode 0 is MODE_PRIVATE. apply writes to disk asynchronously, so the flag may not be on
        // disk yet when this returns.
        activity.getSharedPreferences("review_prefs", 0).edit().putBoolean("review_shown", true).apply();
    }
}
