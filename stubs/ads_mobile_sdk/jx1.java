package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK whose static h the
 * app's merged code reads and discards. The SDK is not rebuilt here.
 */
public final class jx1 {
    public static final Object h = null;

    private jx1() {
    }
}
