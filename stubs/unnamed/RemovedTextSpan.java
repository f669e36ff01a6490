package unnamed;

/**
 * Stand-in for media3's package-private TTML classes, which code outside androidx.media3.extractor.text.ttml cannot name (SettingsStore's merged TTML case reads these members).
 */
public final class RemovedTextSpan {
}
