/*
 * Receives PixelCopy's result for a player frame. It saves the bitmap only when the copy succeeded
 * and always stops the handler thread the copy used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

/** PixelCopy's answer: a copied frame is saved; the copy thread ends either way. */
public final class ScreenshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ScreenshotSaver saver;
    public final Bitmap bitmap;
    public final HandlerThread thread;

    public ScreenshotCopyListener(ScreenshotSaver saver, Bitmap bitmap, HandlerThread thread) {
        this.saver = saver;
        this.bitmap = bitmap;
        this.thread = thread;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        try {
            if (result == PixelCopy.SUCCESS) {
                this.saver.save(this.bitmap);
            }
        } finally {
            // This is in finally so the thread ends even if saving throws. quitSafely lets
            // messages already queued run before the looper stops.
            this.thread.quitSafely();
        }
    }
}
