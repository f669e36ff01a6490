/*
 * Keeps the language choice in the language_prefs file: an id that findLanguage maps to a
 * LanguageOption, plus a flag set whenever an id is saved. The id is also cached in a static
 * field, which holds English's id until init runs and is updated by saveLanguageId. wrapContext
 * turns a language code into a context with that locale and its layout direction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's one locale helper: the saved language choice and the context wrapping that every
 * screen applies in attachBaseContext.
 */
public final class LocaleHelper {
    public static final String PREFS = "language_prefs";
    public static final String KEY_LANGUAGE_ID = "language_id";
    public static final String KEY_LANGUAGE_CHOSEN = "language_chosen";

    /**
     * English's id, 0, until init or saveLanguageId runs; earlier readers get 0 whatever was
     * saved.
     */
    private static int savedLanguageId = LanguageOption.ENGLISH.id;

    private LocaleHelper() {
    }

    /** Reads the saved language id, so that getSavedLanguageId answers without a context. */
    public static void init(Context context) {
        savedLanguageId = prefs(context).getInt(KEY_LANGUAGE_ID, LanguageOption.ENGLISH.id);
    }

    public static int getSavedLanguageId() {
        return savedLanguageId;
    }

    /** True once the user has picked a language on the language screen. */
    public static boolean isLanguageChosen(Context context) {
        return prefs(context).getBoolean(KEY_LANGUAGE_CHOSEN, false);
    }

    public static void saveLanguageId(Context context, int id) {
        // Any saved id also marks the language as chosen, in the same edit; the id is not checked
        // against LanguageOption.
        prefs(context).edit().putInt(KEY_LANGUAGE_ID, id).putBoolean(KEY_LANGUAGE_CHOSEN, true).apply();
        savedLanguageId = id;
    }

    /** The language with this id, or null when no language has it. */
    public static LanguageOption findLanguage(int id) {
        for (LanguageOption option : LanguageOption.values()) {
            if (option.id == id) {
                return option;
            }
        }
        // No fallback is applied here; a caller wanting English must handle null itself.
        return null;
    }

    /** A context whose resources use the given language; the process default locale follows it. */
    public static Context wrapContext(Context base, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Changes the process-wide default locale, so number and date formatting outside this
        // context follows it too.
        Locale.setDefault(locale);
        // A copy, so the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The direction follows the locale, so "ar" gives a right-to-left layout.
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
