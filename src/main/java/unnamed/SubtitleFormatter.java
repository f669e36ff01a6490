/*
 * Tracks an enabled flag through StateListener callbacks and uses it to decide whether formats are
 * rewritten to the cue MIME type and whether a flush updates the view. The view field is cast to
 * ActionBarContextView in onRelease and onFlush and to CompatHelper in withCueFormat, so it must
 * be of the type each called method expects.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.ArrayList;

public final class SubtitleFormatter implements StateListener {
    public static final int[] SUPPORTED_TYPES = new int[]{8, 13, 11, 2, 0, 1, 7};
    public boolean enabled = false;
    public int mode = 0;
    public Object view;

    /**
     * Adds format only if SUPPORTED_TYPES lists it and capabilities lacks it, so repeated calls
     * add no duplicates.
     */
    public static void addIfSupported(int format, ArrayList capabilities) {
        int foundIndex = -1;
        for (int index = 0; index < 7; ++index) {
            if (SUPPORTED_TYPES[index] == format) {
                foundIndex = index;
                break;
            }
        }

        if (foundIndex != -1 && !capabilities.contains(format)) {
            capabilities.add(format);
        }

    }

    @Override
    public void onEnable() {
        enabled = true;
    }

    @Override
    public void onRelease() {
        ActionBarContextView.a((ActionBarContextView) this.view);
        enabled = false;
    }

    @Override
    public void onFlush() {
        if (enabled) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.view;
        actionBarContextView.f = null;
        ActionBarContextView.b(actionBarContextView, mode);
    }

    /**
     * Returns a copy of the format converted to the cue MIME type when it is supported,
     * otherwise the input format.
     */
    public MediaFormat2 withCueFormat(MediaFormat2 inputFormat) {
        if (!enabled || !((CompatHelper) view).supportsFormat(inputFormat)) {
            return inputFormat;
        }

        FormatBuilder formatBuilder = inputFormat.buildUpon();
        String language = inputFormat.language;

        formatBuilder.mimeType = MimeTypes2.normalize("application/x-media3-cues");
        formatBuilder.codecType = ((CompatHelper) view).getCodecType(inputFormat);
        // A text/vtt format with language en gets the label text/vtt en; with no language the
        // label is just the MIME type.
        formatBuilder.label = inputFormat.mimeType + ((language != null) ? " " + language : "");
        formatBuilder.timeOffset = Long.MAX_VALUE;

        return new MediaFormat2(formatBuilder);
    }

}
