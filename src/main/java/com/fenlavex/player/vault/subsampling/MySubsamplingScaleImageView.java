/*
 * Extends the subsampling image view with public paint fields and two entry points. setImage
 * installs the encrypted source as the view's decoder factory and then passes its ImageSource.
 * reset releases the current image.
 */
package com.fenlavex.player.vault.subsampling;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * The vault's full-screen image view: the subsampling image view with the members the gallery
 * pager uses (the upstream view keeps its paints private; these are the pager's handles, which it
 * drops when a page leaves the window), and an encrypted image as a source.
 */
public class MySubsamplingScaleImageView extends SubsamplingScaleImageView {
    public Paint bitmapPaint;
    public Paint textPaint;
    public Paint linePaint;
    public Paint tileBackgroundPaint;

    public MySubsamplingScaleImageView(Context context) {
        super(context);
    }

    public MySubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows an encrypted vault image, decrypted by its own decoder. */
    public void setImage(unnamed.KeyedImageSource source) {
        // The factory is set first so that decoding this image goes through the source's own
        // factory.
        setBitmapDecoderFactory(source);
        setImage(source.toImageSource());
    }

    /** Clears the image and its state (newImage: a new image follows). */
    public void reset(boolean newImage) {
        // recycle frees the view's bitmaps and tiles and resets its state, so the view can take
        // another image.
        recycle();
    }
}
