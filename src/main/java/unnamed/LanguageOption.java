/*
 * Each constant pairs a numeric id, a language code for Locale and a name in the language's own
 * script. LocaleHelper.findLanguage maps a saved id back to its constant by scanning values().
 */
package unnamed;

/**
 * The languages the app offers. The id is what LocaleHelper saves; the code is the locale tag that
 * wraps every screen's context. English is the fallback for any other id.
 */
public enum LanguageOption {
    ENGLISH(0, "en", "English"),
    ARABIC(1, "ar", "العربية"),
    KOREAN(2, "ko", "한국어"),
    JAPANESE(3, "ja", "日本語"),
    SPANISH(4, "es", "Español"),
    INDONESIAN(5, "in", "Bahasa Indonesia"),
    PORTUGUESE(6, "pt", "Português"),
    FRENCH(7, "fr", "Français"),
    VIETNAMESE(8, "vi", "Tiếng Việt"),
    RUSSIAN(9, "ru", "Русский"),
    TURKISH(10, "tr", "Türkçe"),
    MALAY(11, "ms", "Bahasa Melayu"),
    THAI(12, "th", "ไทย"),
    POLISH(13, "pl", "Polski");

    /**
     * The ids follow declaration order (0 to 13) but are kept as a field, so lookups compare the
     * id rather than the ordinal.
     */
    public final int id;
    public final String languageCode;
    public final String displayName;

    LanguageOption(int id, String languageCode, String displayName) {
        this.id = id;
        this.languageCode = languageCode;
        this.displayName = displayName;
    }

    /**
     * Gives the native-script name, so an ArrayAdapter over these constants shows readable labels.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
