/*
 * Returns a suspend block instead of loading at once, so the caller picks the dispatcher it runs
 * on. On API 29 and later the thumbnail is asked for at 512 by 384 from a File, while older
 * versions use the path with the mini kind. Any exception becomes null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * A block for withContext that loads a video's thumbnail from its path (null when the file or a
 * frame cannot be read). The third argument is unused by its callers.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BitmapLoadTask(context: Context, path: String, options: Any? = null): suspend CoroutineScope.() -> Bitmap? = {
    try {
        // An empty path returns null without touching the file system.
        if (path.isEmpty()) {
            null
        } else if (Build.VERSION.SDK_INT >= 29) {
            ThumbnailUtils.createVideoThumbnail(File(path), Size(512, 384), null)
        } else {
            @Suppress("DEPRECATION")
            ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
        }
    } catch (e: Exception) {
        null
    }
}
