package unnamed;

/** Stand-in for an internal of the Google Mobile Ads next-gen SDK (renamed; the SDK is not rebuilt here). Install-referrer response status numbers. */
public final class ReferrerResponseCode {
    private ReferrerResponseCode() {
    }

    public static int _getNumber(int status) {
        return status;
    }
}
