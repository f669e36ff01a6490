package unnamed;

/** Stand-in for an internal of the Google Mobile Ads next-gen SDK (renamed; the SDK is not rebuilt here). A boxed long. */
public final class LongWrapper {
    public final long value;

    public LongWrapper(long value) {
        this.value = value;
    }
}
