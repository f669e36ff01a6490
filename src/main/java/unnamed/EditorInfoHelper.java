/*
 * Sets which rich-content MIME types an input field accepts by writing the array straight into
 * EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {

    public static void setContentMimeTypes(EditorInfo editorInfo,
                                           String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

}
