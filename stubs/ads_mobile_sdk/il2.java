package ads_mobile_sdk;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK: the order in which a
 * preloaded-ad pool hands out its ads. The SDK is not rebuilt here.
 */
public enum il2 {
    FIFO,
    ECPM,
    UNKNOWN
}
