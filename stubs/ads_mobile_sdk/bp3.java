package ads_mobile_sdk;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (its app-ops activity
 * watcher: context b, executor c, watched operations h), with the members the app's merged code
 * reads. The SDK is not rebuilt here.
 */
public final class bp3 {
    public static final String[] h = new String[0];
    public Context b;
    public Executor c;
}
