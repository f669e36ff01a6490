/*
 * TextWatcher that validates the NetworkStreamFragment's URL field after every edit. Only
 * afterTextChanged does work: it trims the text, then sets or clears the field's error.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenlavex.player.stream.NetworkStreamFragment;

import java.util.regex.Pattern;

/**
 * Kind 1: checks the stream URL field as it is typed: a web address clears the field error, any
 * other text (not an empty field) shows it.
 */
public final class UrlTextWatcher implements TextWatcher {
    /**
     * Accepts http or https, then one or more dot-separated labels of letters, digits and hyphens,
     * a final label of at least two letters, and an optional path without whitespace. Ports, IP
     * addresses, single-label hosts and a query with no slash do not match.
     */
    private static final Pattern URL = Pattern.compile("^https?://(?:[a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,}(?:/[^\\s]*)?$");

    public final int kind;
    public final NetworkStreamFragment fragment;

    public UrlTextWatcher(int kind, NetworkStreamFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public static boolean isValidUrl(String url) {
        return URL.matcher(url).matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing is checked while the fragment has no field to mark.
        if (fragment.urlEditText == null) {
            return;
        }
        String text = s.toString().trim();
        // An empty field clears the error rather than flagging it; a domain typed without its
        // scheme shows the error.
        fragment.urlEditText.setError(text.isEmpty() || isValidUrl(text) ? null : "Please check your url format");
    }
}
