/*
 * Wraps a media session token as a value: equals, hashCode and toString all delegate to the
 * wrapped SessionTokenData, so two wrappers are equal exactly when their data are equal. Loading
 * the class registers the media3.session module and builds two field keys.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Bundle;

public final class SessionTokenWrapper {
    public static final String FIELD_FIRST_KEY;
    public static final String FIELD_SECOND_KEY;
    public final SessionTokenData impl;

    public SessionTokenWrapper(int uid, String packageName, SessionHandler handler, Bundle extras,
            MediaSession.Token sessionToken) {
        // Every constructor argument goes straight into the data object, which does all comparison
        // and printing.
        this.impl = new SessionTokenData(uid, packageName, handler, extras, sessionToken);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SessionTokenWrapper)) {
            return false;
        } else {
            return this.impl.equals(((SessionTokenWrapper) other).impl);
        }
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }

    static {
        ModuleRegistry.register("media3.session");
        // The keys are the indices 0 and 1 written in base 36, giving the strings 0 and 1.
        FIELD_FIRST_KEY = Integer.toString(0, 36);
        FIELD_SECOND_KEY = Integer.toString(1, 36);
    }
}
