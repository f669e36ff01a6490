package ads_mobile_sdk;

import android.app.AppOpsManager;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (the listener its app-ops
 * watcher registers); it ignores every change. The SDK is not rebuilt here.
 */
public final class ap3 implements AppOpsManager.OnOpActiveChangedListener {
    public final bp3 watcher;

    public ap3(bp3 watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
    }
}
