package ads_mobile_sdk;

/** Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (install-referrer reporting); the SDK is not rebuilt here, so nothing runs it. */
public final class mi3 {
    public mi3(ur2 a, fh1 b, tu2 c, s8 d) {
    }
}
