package unnamed;

/** Stand-in for an internal of the Google Mobile Ads next-gen SDK (renamed; the SDK is not rebuilt here). An error passed through unchanged. */
public class PropagatedException extends RuntimeException {
    public PropagatedException(Throwable cause) {
        super(cause);
    }
}
