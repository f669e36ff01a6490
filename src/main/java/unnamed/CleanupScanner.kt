/*
 * Measures folders on disk and reads the media store's video and audio tables into CleanupVideo
 * lists. Each find function runs its query on the IO dispatcher and then filters on the caller's
 * dispatcher. The filter is either a strict size threshold or a grouping of rows that share both
 * size and duration. query() is the only place rows are read, and its projection order fixes the
 * column indexes it uses.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.fenlavex.player.cleanup.model.CleanupVideo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The storage cleanup's scan: folder sizes, and duplicate and large media files read from the
 * media store (videos, and audio as the "secondary" source).
 */
object CleanupScanner {
    /**
     * Returns 0 for null or for a path that is neither a directory nor a file. A file gives its
     * own length, and a directory gives the sum over its whole tree. For example, a folder holding
     * a 10-byte file and a subfolder with a 5-byte file gives 15.
     */
    @JvmStatic
    fun directorySize(file: File?): Long {
        var l = 0L
        if (file != null && file.isDirectory) {
            val files = file.listFiles()
            // listFiles returns null when the directory cannot be read, and the size so far
            // (0) is returned.
            if (files == null) return l
            for (file1 in files) {
                // Recursion follows subdirectories depth-first. A file that is neither a
                // directory nor a regular file adds its length() unchanged.
                l += if (file1.isDirectory)
                    directorySize(file1)
                else
                    file1.length()
            }
        } else if (file != null && file.isFile) {
            l = file.length()
        }
        return l
    }

    suspend fun findDuplicatesBySize(context: Context): List<CleanupVideo> {
        // The two lists are concatenated without deduplication, and groups are formed within each
        // source separately. A video in the secondary source never pairs with one in the primary
        // source.
        return findSecondaryDuplicatesBySizeAndDuration(context) + findDuplicatesBySizeAndDuration(context)
    }

    suspend fun findDuplicatesBySizeAndDuration(context: Context): List<CleanupVideo> {
        // Only the query runs on IO; the grouping runs on the calling dispatcher.
        val videos = withContext(Dispatchers.IO) { queryVideos(context) }
        return groupDuplicates(videos)
    }

    suspend fun findSecondaryDuplicatesBySizeAndDuration(context: Context): List<CleanupVideo> {
        val videos = withContext(Dispatchers.IO) { querySecondaryVideos(context) }
        return groupDuplicates(videos)
    }

    /**
     * The comparison is strict, so a video of exactly minSize is excluded.
     */
    suspend fun findDuplicatesInRange(context: Context, minSize: Long): List<CleanupVideo> {
        // No grouping happens here: every video above minSize is kept, in query order.
        return withContext(Dispatchers.IO) { queryVideos(context) }
            .filter { it.size > minSize }
    }

    suspend fun findSecondaryVideosLargerThan(context: Context, minSize: Long): List<CleanupVideo> {
        return withContext(Dispatchers.IO) { querySecondaryVideos(context) }
            .filter { it.size > minSize }
    }

    // Keeps only videos that share both size and duration with at least one other video.
    private fun groupDuplicates(videos: List<CleanupVideo>): List<CleanupVideo> {
        // Entries with size 0 or less are dropped first, so videos whose size is unknown never
        // match each other.
        val validVideos = videos.filter { it.size > 0 }

        // The key joins size and duration, so a 100-byte, 5000-duration video becomes "100_5000".
        // Both values must match for two entries to land in the same group.
        val grouped = validVideos.groupBy { video ->
            "${video.size}_${video.duration}"
        }

        // Groups of one are discarded and the survivors are flattened, so every copy in a group is
        // returned, the first one included.
        return grouped
            .filter { (_, group) -> group.size > 1 }
            .flatMap { (_, videos) -> videos }
    }

    /** Every video of the media store. */
    @JvmStatic
    fun queryVideos(context: Context): List<CleanupVideo> =
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    /** Every audio file of the media store (the large music finder reads these). */
    @JvmStatic
    fun querySecondaryVideos(context: Context): List<CleanupVideo> =
        query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

    private fun query(context: Context, uri: Uri): List<CleanupVideo> {
        val result = ArrayList<CleanupVideo>()
        // The row reads below use these positions, from 0 for _id to 6 for date_added, so
        // reordering or inserting a column shifts every index.
        val projection = arrayOf("_id", "_display_name", "_data", "_size", "duration", "mime_type", "date_added")
        // Without media permission the query throws SecurityException, and the resolver may also
        // return a null cursor; both cases give an empty list.
        val cursor = try {
            // Newest additions come first, and groupBy keeps that encounter order inside each
            // duplicate group.
            context.contentResolver.query(uri, projection, null, null, "date_added DESC")
        } catch (e: SecurityException) {
            null
        } ?: return result
        cursor.use {
            while (it.moveToNext()) {
                val path = it.getString(2) ?: continue
                val file = File(path)
                // A missing size falls back to the file's length, which is 0 when the file does
                // not exist. Such rows are then dropped by the size thresholds and by the
                // duplicate grouping.
                val size = if (it.isNull(3)) file.length() else it.getLong(3)
                // A missing duration becomes 0, so two videos of equal size with no duration still
                // group as duplicates. A null display name falls back to the file name.
                result.add(
                    CleanupVideo(
                        it.getLong(0), it.getString(1) ?: file.name, path, size,
                        if (it.isNull(4)) 0L else it.getLong(4), it.getString(5),
                        if (it.isNull(6)) 0L else it.getLong(6), file.parentFile?.name ?: "", false
                    )
                )
            }
        }
        return result
    }

    /** The media store Uri of a scanned file (video, or audio when isAudio). */
    @JvmStatic
    fun contentUri(video: CleanupVideo, isAudio: Boolean): Uri = ContentUris.withAppendedId(
        if (isAudio) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id
    )
}
