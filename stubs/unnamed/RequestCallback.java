package unnamed;

/**
 * Stand-in for an internal request callback of the Google Mobile Ads next-gen SDK (renamed; the
 * SDK is not rebuilt here); kind selects what the SDK did with the answer.
 */
public final class RequestCallback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }
}
