package unnamed;

import java.io.Serializable;

public abstract class ThrowableUtils implements Serializable {
    /**
     * Returns the exception carried by an ErrorWrapper, or null for any other object, including
     * null.
     */
    public static final Throwable extractThrowable(Object obj) {
        if (obj instanceof ErrorWrapper) {
            return ((ErrorWrapper) obj).exception;
        }
        return null;
    }
}
