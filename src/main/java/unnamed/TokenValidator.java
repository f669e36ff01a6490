package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {

    /**
     * Whole input must be "A" followed by exactly 38 word characters or hyphens, 39 characters in
     * all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public TokenValidator(LogHandler logHandler) {
    }

    public final boolean needsRefresh(AuthToken token) {
        // Refresh when the token is missing or expires within the next hour.
        return TextUtils.isEmpty(token.value) || (token.expiresInSeconds + token.createdAtSeconds) < (System.currentTimeMillis() / 1000) + 3600;
    }

    public static TokenValidator instance;

}
