/*
 * Runs as a suspend block. queryVideos runs on the IO dispatcher, and withContext then returns to
 * the coroutine's own context for showMedia and the spinner reset. Both parts of the query result
 * are cast to ArrayList, so queryVideos must return lists of that type.
 */
package unnamed

import com.fenlavex.player.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The Home tab's media load (HomeFragment.loadMedia launches it in the view's lifecycle scope):
 * queries the media store off the main thread, then shows the result in the chosen tab's list
 * (HomeFragment.showMedia) and stops the refresh spinner.
 */
class MediaLoadTask(
    @JvmField val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { fragment.queryVideos() }
        fragment.showMedia(result.first as java.util.ArrayList<*>, result.second as java.util.ArrayList<*>)
        fragment.binding?.swipeRefresh?.isRefreshing = false
    }
}
