/*
 * Contract for an object that tests a range of a CharSequence with a TypefaceEmojiRasterizer and
 * exposes a value.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface InputFilterSpec {
   Object getValue();

   boolean filter(CharSequence source, int start, int end, TypefaceEmojiRasterizer out);
}
