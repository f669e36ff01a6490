/*
 * Runs one of several click actions chosen by an integer id, casting the stored target to the type
 * that action expects. Ids 0 to 2 navigate up or back from a stream, settings or status screen. Id
 * 3 invokes a Kotlin callback behind a shared 500 ms throttle, and id 4 invokes a no-argument
 * function. Ids 5, 6 and every other value do nothing. If the target's type does not match its id,
 * the click throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.fenlavex.player.SettingsActivity;
import com.fenlavex.player.statusdownloader.StatusDownloaderFragment;
import com.fenlavex.player.stream.STStreamFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ClickActionListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                NavigationUtils.navigateUp(((STStreamFragment) this.target).requireActivity());
                return;
            case 1:
                SettingsActivity south = (SettingsActivity) this.target;
                south.onBackPressed();
                return;
            case 2:
                ((StatusDownloaderFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                long nowMs = System.currentTimeMillis();
                // ignore clicks arriving within 500 ms of the previous one
                boolean debounce = Math.abs(nowMs - ClickThrottle.lastClickTime) < 500L;
                if (!debounce) {
                    // The timestamp lives in ClickThrottle's static field, so the window is shared
                    // by every listener using id 3, not kept per button. Math.abs also drops
                    // clicks if the clock moved back by less than 500 ms.
                    ClickThrottle.lastClickTime = nowMs;
                    callback.invoke(v);
                }
                return;
            case 4:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 5:
                // library internal (ads SDK, no public API):
                /* ((ads_mobile_sdk.et0) this.target).a$1(2); */
                return;
            case 6:
                // library internal (ads SDK, no public API):
                /* ((ads_mobile_sdk.z03) this.target).g.set(true); */
                return;
            default:
                // library internal (ads SDK, no public API):
                /* ((ads_mobile_sdk.rr1) this.target).a(true); */
                return;
        }
    }
}
