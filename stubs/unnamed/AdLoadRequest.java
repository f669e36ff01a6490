package unnamed;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's internal ad load request, the parameter type
 * of its merged loader base (MediaMetadataReader.requestAd). The SDK is not rebuilt here; ads
 * never load, so no request is ever built.
 */
public final class AdLoadRequest {
    private AdLoadRequest() {
    }
}
