package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (a delayed start of a pending
 * task held in a, after e milliseconds), with the members the app's merged code uses. The SDK is not rebuilt here.
 */
public final class ul2 {
    public final AtomicReference<Object> a = new AtomicReference<>();
    public long e;
}
