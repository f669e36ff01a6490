/*
 * Runs each cleanup screen's scan, then switches to the main thread for that screen's UI step and
 * returns whatever that step returns. The scanner calls move their media store queries to the IO
 * dispatcher themselves, so these bodies can start on any dispatcher. Results are stored in
 * fragment fields or a local list before the switch, so the UI step finds them already set.
 */
package unnamed

import com.fenlavex.player.cleanup.CleanupFragment
import com.fenlavex.player.cleanup.duplicate.DuplicateFragment
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bodies of the cleanup screens' coroutines (ScanCoroutine, also the rescan after a cache clean; RemoteConfigCoroutine,
 * LargerFilesLoader): scan off the main thread, then hand the result to the screen's UI step.
 */
object CleanupCoroutines {
    /**
     * One mebibyte is 1,048,576 bytes, so 10 * MB is 10,485,760 and 50 * MB is 52,428,800.
     */
    private const val MB = 1024L * 1024L

    /** Cache bytes, duplicate videos, music above 10 MB and videos above 50 MB, then the overview's UI step. */
    @JvmStatic
    suspend fun scan(fragment: CleanupFragment): Any? {
        // requireContext throws IllegalStateException if the fragment is detached. The application
        // context is taken once here and used for every query below.
        val context = fragment.requireContext().applicationContext
        fragment.cacheBytes = withContext(Dispatchers.IO) {
            // externalCacheDir may be null, and directorySize counts a null folder as 0.
            CleanupScanner.directorySize(context.cacheDir) + CleanupScanner.directorySize(context.externalCacheDir)
        }
        fragment.duplicateItems = CleanupScanner.findDuplicatesBySizeAndDuration(context)
        fragment.largeMusicItems = CleanupScanner.findSecondaryVideosLargerThan(context, 10 * MB)
        fragment.largeVideoItems = CleanupScanner.findDuplicatesInRange(context, 50 * MB)
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.Main, SwitchingSuspendLambda(fragment, null, 0) as suspend CoroutineScope.() -> Any?)
    }

    @JvmStatic
    suspend fun loadDuplicates(fragment: DuplicateFragment): Any? {
        val list = CleanupScanner.findDuplicatesBySizeAndDuration(fragment.requireContext().applicationContext)
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.Main, SuspendBlock(fragment, list, null, 2) as suspend CoroutineScope.() -> Any?)
    }

    @JvmStatic
    suspend fun loadLargerFiles(minSizeMb: Int, fragment: LargerFilesFragment): Any? {
        val context = fragment.requireContext().applicationContext
        val list = if (fragment.isAudio) {
            // minSizeMb is an Int but MB is a Long, so the product is a Long. A value of 100 gives
            // 104,857,600 bytes with no Int overflow.
            CleanupScanner.findSecondaryVideosLargerThan(context, minSizeMb * MB)
        } else {
            CleanupScanner.findDuplicatesInRange(context, minSizeMb * MB)
        }
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.Main, SuspendBlock(fragment, list, null, 5) as suspend CoroutineScope.() -> Any?)
    }
}
