package unnamed;

/**
 * Stand-in for media3's package-private TTML classes, which code outside androidx.media3.extractor.text.ttml cannot name (SettingsStore's merged TTML case reads these members).
 */
public final class CueRegion {
    public float position;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
