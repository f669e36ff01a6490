package ads_mobile_sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (an ad container b with a
 * spacer view e, and a released flag d), with the members the app's merged code uses. The SDK is not rebuilt here.
 */
public final class ew1 {
    public final AtomicBoolean d = new AtomicBoolean();
    public ViewGroup b;
    public View e;
}
