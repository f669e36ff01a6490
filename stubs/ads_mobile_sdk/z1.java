package ads_mobile_sdk;

/** Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (install-referrer reporting); the SDK is not rebuilt here, so nothing runs it. */
public final class z1 {
}
