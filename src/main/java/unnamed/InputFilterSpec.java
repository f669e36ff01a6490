package unnamed;

public interface InputFilterSpec {
   Object getValue();

   boolean filter(CharSequence source, int start, int end, GlyphRasterizer out);
}
