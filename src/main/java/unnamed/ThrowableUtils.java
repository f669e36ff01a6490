package unnamed;

import java.io.Serializable;

public abstract class ThrowableUtils implements Serializable {
    /**
     * Returns the exception carried by a kotlin.Result.Failure, or null for any other object, including
     * null.
     */
    public static final Throwable extractThrowable(Object obj) {
        if (obj instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) obj).exception;
        }
        return null;
    }
}
