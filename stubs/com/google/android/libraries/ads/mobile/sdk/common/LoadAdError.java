package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Stand-in for the Google Mobile Ads next-gen SDK's LoadAdError: why an ad did not load. The
 * stand-in loaders always report {@link ErrorCode#NO_FILL} with the message "No fill.".
 */
public class LoadAdError {
    public enum ErrorCode {
        INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL, TIMEOUT
    }

    private final ErrorCode code;
    private final String message;

    /**
     * This stub drops responseInfo, while the SDK's LoadAdError keeps it for getResponseInfo.
     */
    public LoadAdError(ErrorCode code, String message, Object responseInfo) {
        this.code = code;
        this.message = message;
    }

    /** The answer every stand-in load gives. */
    public static LoadAdError noFill() {
        return new LoadAdError(ErrorCode.NO_FILL, "No fill.", null);
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
