/*
 * Holds either a typeface with code 0, or a code with a null typeface, depending on which
 * constructor built it.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public final Typeface typeface;
    public final int code;

    public TypefaceHolder(int code) {
        this.typeface = null;
        this.code = code;
    }

    public TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
        this.code = 0;
    }
}
