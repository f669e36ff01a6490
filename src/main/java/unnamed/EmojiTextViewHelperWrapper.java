/*
 * Routes emoji text view helper calls to an inner helper only while the EmojiSupport instance is
 * present, and otherwise passes values through. The check is repeated on each call, so behaviour
 * changes as soon as the instance becomes non-null.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelperWrapper extends EmojiTextViewHelperBase {

    public final EmojiTextViewHelperInternal helper;

    public EmojiTextViewHelperWrapper(TextView textView) {
        helper = new EmojiTextViewHelperInternal(textView);
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        final boolean hasEmojiCompat = EmojiSupport.instance != null;
        if (!hasEmojiCompat) {
            // Without emoji support the flag is still stored, so isEnabled reports it even though
            // nothing else reacts to it.
            helper.enabled = enabled;
        } else {
            helper.setEnabledState(enabled);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        final boolean hasEmojiCompat = EmojiSupport.instance != null;
        if (!hasEmojiCompat) {
            // When support is missing, the input is returned unchanged, here and for input filters
            // alike.
            return transformationMethod;
        } else {
            return helper.wrapTransformationMethod(transformationMethod);
        }
    }

    @Override
    public final InputFilter[] wrapInputFilters(InputFilter[] filters) {
        final boolean hasEmojiCompat = EmojiSupport.instance != null;
        if (!hasEmojiCompat) {
            return filters;
        } else {
            return helper.wrapInputFilters(filters);
        }
    }

    @Override
    public final boolean isEnabled() {
        return helper.enabled;
    }

    @Override
    public final void setAllCapsEnabled(boolean enabled) {
        final boolean hasEmojiCompat = EmojiSupport.instance != null;
        if (!hasEmojiCompat) {
            // When support is missing, all-caps changes are dropped.
            return;
        } else {
            helper.setAllCapsEnabled(enabled);
        }
    }

}
