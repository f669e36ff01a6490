package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.datastore.core.CorruptionException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.recyclerview.widget.RecyclerView.LayoutManager as ListLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ListLayoutParams
import androidx.webkit.Profile
import androidx.webkit.ProfileStore
import androidx.webkit.WebViewFeature
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as RewindableInputStream
import com.bumptech.glide.util.Util
import kotlinx.coroutines.flow.FlowCollector as FlowSink
import kotlinx.coroutines.flow.SharedFlow as HotFlow
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fenlavex.player.audioplayer.MusicPlayerActivity
import com.fenlavex.player.audioplayer.model.Music
import com.fenlavex.player.home.MainActivity
import com.fenlavex.player.vault.VaultMainActivity
import com.strstudioapps.player.stplayer.R
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.Arrays

/**
 * Each interface method casts the single untyped delegate to the type it needs, so a holder only
 * supports the methods matching what it was built with; any other call throws ClassCastException.
 */
class DelegateHolder(@JvmField var delegate: Any? = null) :
    MenuBuilder.Callback, AudioSink.Listener,
    DataRewinder<Any> {

    constructor(stream: InputStream, pool: ByteArrayPool) : this() {
        val buffered = RewindableInputStream(stream, pool)
        delegate = buffered
        // Allow rewinding within the first 5 MiB of the stream
        buffered.mark(5242880)
    }

    /**
     * The array is cloned so later writes to the caller's array do not reach the holder.
     */
    constructor(values: IntArray) : this(delegate = values.clone())

    fun getBottomOffset(view: View): Int {
        return (this.delegate as ListLayoutManager).getDecoratedBottom(view) + (view.layoutParams as ListLayoutParams).bottomMargin
    }

    fun onPositionChanged(i: Int) {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val renderer = this.delegate as AudioRenderer
        */
        // The session id reaches the tracker only on API 35 and later. The event is posted on
        // every version.
        /*
        if (Build.VERSION.SDK_INT >= 35) {
            renderer.sessionTracker?.onSessionId(i)
        }
        */
        // Nothing is posted when the dispatcher has no handler; the same holds for the other event
        // callbacks.
        /*
        renderer.eventDispatcher.handler?.post(IntEventTask(i, 2, renderer.eventDispatcher))
        */
    }

    override fun cleanup() {
        (this.delegate as RewindableInputStream).release()
    }

    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val dispatcher = (this.delegate as AudioRenderer).eventDispatcher
        dispatcher.handler?.post(FlagEventTask(dispatcher, enabled))
        */
    }

    override fun onPositionAdvancing(timeMs: Long) {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val renderer = this.delegate as AudioRenderer
        renderer.seekCompleted = true
        renderer.eventDispatcher.handler?.post(AudioEventTask(renderer.eventDispatcher, timeMs))
        */
    }

    fun isEnabled(): Boolean = true

    fun getChildAt(i: Int): View = (this.delegate as ListLayoutManager).getChildAt(i)!!

    fun isAnimating(): Boolean = false

    fun passThrough(time: Long, duration: Long): Long = duration

    fun getRate(time: Long): Long = 1L

    fun getSelf(): DelegateHolder = this

    override fun onMenuModeChange(menu: MenuBuilder) {}

    fun getDefaultValue(): Long = 0L

    /**
     * This equals -Long.MAX_VALUE, which is one above Long.MIN_VALUE.
     */
    fun getMinValue(time: Long, duration: Long): Long = -9223372036854775807L

    override fun onAudioSinkError(e: Exception) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", e)
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val dispatcher = (this.delegate as AudioRenderer).eventDispatcher
        dispatcher.handler?.post(AudioEventTask(dispatcher, e, 7))
        */
    }

    fun getRatio(time: Long, duration: Long): Long = 1L

    override fun onPositionDiscontinuity() {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        (this.delegate as AudioRenderer).ended = true
        */
    }

    override fun onOffloadBufferEmptying() {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val listener = (this.delegate as AudioRenderer).wakeupListener
        if (listener != null) {
            (listener as WakeupHandler).wake()
        }
        */
    }

    // library-internal (media3 DASH segment index, not on the class path):
    /*
    override fun getSegment(time: Long): SegmentUri = this.delegate as SegmentUri
    */

    override fun onOffloadBufferFull() {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val listener = (this.delegate as AudioRenderer).wakeupListener
        if (listener != null) {
            (listener as WakeupHandler).target.idle = true
        }
        */
    }

    fun getOffsetDelta(time: Long, duration: Long): Long = 0L

    /**
     * This rewinds to the mark set in the stream constructor and hands back the same stream.
     */
    override fun rewindAndGet(): Any {
        val cuDelegate = this.delegate as RewindableInputStream
        cuDelegate.reset()
        return cuDelegate
    }

    fun getLatency(time: Long): Long = 0L

    override fun onAudioTrackInitialized(config: AudioSink.AudioTrackConfig) {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val dispatcher = (this.delegate as AudioRenderer).eventDispatcher
        dispatcher.handler?.post(AudioEventTask(dispatcher, config, 4))
        */
    }

    override fun onUnderrun(size: Int, durationMs: Long, elapsedMs: Long) {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val dispatcher = (this.delegate as AudioRenderer).eventDispatcher
        dispatcher.handler?.post(AudioEventTask(dispatcher, size, durationMs, elapsedMs))
        */
    }

    override fun onAudioTrackReleased(config: AudioSink.AudioTrackConfig) {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        val dispatcher = (this.delegate as AudioRenderer).eventDispatcher
        dispatcher.handler?.post(AudioEventTask(dispatcher, config, 5))
        */
    }

    override fun onAudioCapabilitiesChanged() {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        (this.delegate as AudioRenderer).onRendererCapabilitiesChanged()
        */
    }

    fun getBufferedPosition(time: Long, duration: Long): Long = 0L

    fun getCount(): Int = (this.delegate as ListLayoutManager).getPaddingLeft()

    // library-internal (an R8-merged provider, no public API):
    /*
    override fun get(): Any? {
        val provider = this.delegate as ValueProvider
        return ServiceWrapper(provider.get() as ServiceSpec)
    }
    */

    // library-internal (Glide model-loader factory with internal classes):
    /*
    override fun createNode(registry: LoaderRegistry): ModelLoader = DelegatingLoader(this.delegate as LoaderSource)
    */

    // library-internal (Firebase Realtime Database filter, not on the class path):
    /*
    override fun getIndex(): NodeIndex = this.delegate as NodeIndex
    */

    fun getTopOffset(view: View): Int {
        return (this.delegate as ListLayoutManager).getDecoratedTop(view) - (view.layoutParams as ListLayoutParams).topMargin
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val view = this.delegate as BottomNavigationView
        // library-internal (NavigationBarView's private listener fields; MainActivity registers ReselectHandler and TaskDispatcher itself):
        /*
        val reselectHandler = view.f
        */
        val reselectHandler: ReselectHandler? = null
        // The reselect path applies only when a handler exists and the tapped item is already
        // selected. Otherwise the result depends on the item-selected listener, and is false when
        // there is none.
        if (reselectHandler == null || item.itemId != view.selectedItemId) {
            /*
            val selectedListener = view.e
            return selectedListener != null && !selectedListener.onItemSelected(item)
            */
            return false
        }
        val navController = (reselectHandler as ReselectHandler).navController
        MainActivity.selectedTab
        // Only the home and settings tabs pop their back stack on reselect. Every reselect is
        // still reported as handled.
        if (item.itemId == R.id.homeFragment || item.itemId == R.id.settingFragment) {
            val selectedItemId = item.itemId
            val backStack = navController
            if (backStack.popBackStack(selectedItemId, false, false)) {
                // backStack.notifyChanged() (private; popBackStack dispatches the change itself)
                return true
            }
        }
        return true
    }

    override fun onSilenceSkipped() {
        // library-internal (media3 MediaCodecAudioRenderer's private fields):
        /*
        (this.delegate as AudioRenderer).ready = true
        */
    }

    // library-internal (Firebase Realtime Database IndexedFilter / PersistentConnection, not on the class path):
    /*
    override fun removeChild(snap: IndexedNode, priority: DataNode): IndexedNode {
        return if (snap.node.isEmpty()) snap else IndexedNode(snap.node.updatePriority(priority), snap.index, snap.sortedChildren)
    }
    */

    fun getRemainingSpace(): Int {
        val layout = this.delegate as ListLayoutManager
        return layout.width - layout.getPaddingRight()
    }

    @Suppress("UNCHECKED_CAST")
    fun handleCorruption(e: CorruptionException): Any? {
        return (this.delegate as (CorruptionException) -> Any?).invoke(e)
    }

    // library-internal (Firebase Realtime Database IndexedFilter / PersistentConnection, not on the class path):
    // /**
     /*
     * Old children missing from the new node are tracked as type 1. New children are type 2, and
     * children whose value differs are type 4, carrying the old value. Changes are only tracked
     * when an accumulator is given. The new snapshot is always returned.
     */
     // */
    /*
    override fun computeChildDiff(oldSnap: IndexedNode, newSnap: IndexedNode, accumulator: ChangeAccumulator?): IndexedNode {
        val index = this.delegate as NodeIndex
    */
        // The new snapshot must use the same index object as this filter; reference equality is
        // checked.
        /*
        Preconditions.check("Can't use IndexedNode that doesn't have filter's index", newSnap.index === index)
        val newNode = newSnap.node
        val oldNode = oldSnap.node
        if (accumulator != null) {
            for (entry in oldNode) {
                if (!newNode.hasChild(entry.name)) {
                    accumulator.trackChange(ChildChange(1, IndexedNode.from(entry.node), entry.name, null))
                }
            }
        */
            // A leaf new node has no children to report as added or changed.
            /*
            if (!newNode.isLeafNode()) {
                for (entry in newNode) {
                    val key = entry.name
                    val child = entry.node
                    if (oldNode.hasChild(key)) {
                        val oldChild = oldNode.getImmediateChild(key)
                        if (oldChild != child) {
                            accumulator.trackChange(ChildChange(4, IndexedNode.from(child), key, IndexedNode.from(oldChild)))
                        }
                    } else {
                        accumulator.trackChange(ChildChange(2, IndexedNode.from(child), key, null))
                    }
                }
            }
        }
        return newSnap
    }
            */

    /*
    override fun updateChild(
        snap: IndexedNode,
        key: ChildKey,
        newChild: DataNode,
        path: NodePath,
        source: ChildSource,
        accumulator: ChangeAccumulator?
    ): IndexedNode {
        val index: NodeIndex = this.delegate as NodeIndex
        Preconditions.check("The index must match the filter", snap.index === index)
        val oldChild: DataNode = snap.node.getImmediateChild(key)
    */
        // A child counts as changed when it differs at the given path or its emptiness flips.
        // Otherwise the snapshot is returned unchanged and no change is tracked.
        /*
        if (oldChild.getChild(path) != newChild.getChild(path) || oldChild.isEmpty() != newChild.isEmpty()) {
            if (accumulator != null) {
                if (!newChild.isEmpty()) {
                    if (oldChild.isEmpty()) {
                        accumulator.trackChange(ChildChange(2, IndexedNode.from(newChild), key, null))
                    } else {
                        accumulator.trackChange(ChildChange(4, IndexedNode.from(newChild), key, IndexedNode.from(oldChild)))
                    }
                } else if (snap.node.hasChild(key)) {
                    accumulator.trackChange(ChildChange(1, IndexedNode.from(oldChild), key, null))
                } else {
        */
                    // If the key was absent and the new child is empty, this is only allowed on a
                    // leaf node.
                    /*
                    Preconditions.check(
                        "A child remove without an old child only makes sense on a leaf node",
                        snap.node.isLeafNode()
                    )
                }
            }
                    */
            // Writing an empty child into a leaf node leaves the snapshot as it is.
            /*
            if (!snap.node.isLeafNode() || !newChild.isEmpty()) return snap.withChild(key, newChild)
        }
        return snap
    }
            */

    /*
    override fun addListener(
        query: QuerySpec,
        tag: ListenTag?,
        hook: ListenHook,
        onComplete: ListenHook
    ) {
        val d = (this.delegate as RepoConnection).connection as PersistentConnection
        val path = query.path.segments()
        val params = query.params.toMap()
        var tagValue = if (tag != null) tag.value else null
        var callback = ListenCallback(this, 2, onComplete)
        val map = d.listens
        val listenQuery = ListenQuery(path, params)
        val logger = d.logger
        if (logger.isDebugEnabled()) {
            logger.debug(null, "Listening on $listenQuery")
        }
    */
        // A query may be listened to only once until it is removed.
        /*
        DbUtils.hardAssert(!map.containsKey(listenQuery), "listen() called twice for same QuerySpec.")
        if (logger.isDebugEnabled()) {
            logger.debug(null, "Adding listen query: $listenQuery")
        }
        */

        /*
        val listen = OutstandingListen(callback, listenQuery, tagValue, hook)
        map[listenQuery] = listen
        */

        // When offline the listen is only recorded in the map, and nothing is sent now.
        /*
        if (d.isConnected()) {
            d.sendListen(listen)
        }
        d.checkIdle()
    }
        */

    /*
    override fun removeListener(query: QuerySpec) {
        val d = (this.delegate as RepoConnection).connection as PersistentConnection
        val path = query.path.segments()
        val params = query.params.toMap()
        val listenQuery = ListenQuery(path, params)
        val logger = d.logger
        if (logger.isDebugEnabled()) {
            logger.debug(null, "unlistening on $listenQuery")
        }
    */
        // A null result means the query was not being listened to. Then nothing is sent, but the
        // idle check still runs.
        /*
        val listen = d.removeListen(listenQuery)
        */

        /*
        if (listen != null) {
            val removedQuery = listen.query
            if (d.isConnected()) {
                val emptyMap = HashMap<String, Any>()
                val opt = DbUtils.pathToString(removedQuery.path)
                emptyMap["p"] = opt
        */

                /*
                val listenTag = listen.tag
                */
                // The query params and tag are only sent for tagged listens. An untagged unlisten
                // sends the path alone.
                /*
                if (listenTag != null) {
                    emptyMap["q"] = removedQuery.queryParams
                    emptyMap["t"] = listenTag
                }
                */

                /*
                d.sendAction("n", false, emptyMap, null)
            }
        }
        d.checkIdle()
    }
                */

    suspend fun collectFlow(collector: FlowSink<Any?>): Nothing {
        val flow = this.delegate as HotFlow<*>
        flow.collect(collector)
    }

    // library-internal (an R8-merged time source, no public API):
    /*
    fun negateWith(value: TimeValue): TimeValue {
        if (value is FixedTime) return value
        val source = this.delegate as TimeOffsetSource
        return ShiftedTime(-source.offset(), value)
    }
    */

    fun toJsonString(obj: Any?): String {
        val writer = StringWriter()
        try {
            // library-internal (Firebase encoders JSON writer, not on the class path):
            /*
            val config = this.delegate as JsonEncoderConfig
            val valueWriter = JsonValueWriter(writer, config.encoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
            valueWriter.add(obj)
            valueWriter.finish()
            valueWriter.writer.flush()
            */
        } catch (e: IOException) { }
        return writer.toString()
    }

    fun createProfile(profileName: String): Profile {
        // The feature check runs before the delegate is touched, so unsupported WebViews throw
        // here.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
        val profileStore = this.delegate as ProfileStore
        return profileStore.getOrCreateProfile(profileName)
    }

    fun hideKeyboard() {
        val view = this.delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard() {
        val anchor = this.delegate as View?
        if (anchor != null) {
            var view: View?
            if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
                view = anchor.rootView.findFocus()
            } else {
                anchor.requestFocus()
                view = anchor
            }
            // This falls back to the content view when nothing has focus.
            if (view == null) {
                view = anchor.rootView.findViewById<View>(android.R.id.content)
            }
            // The show request is posted only when the view's window has focus. Otherwise nothing
            // happens.
            if (view != null && view.hasWindowFocus()) {
                view.post { (view!!.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0) }
            }
        }
    }

    // Scope: MusicPlayerActivity
    fun saveCurrentSong() {
        val activity = this.delegate as MusicPlayerActivity
        MusicPlayerActivity.requestCode
        if (activity.canSaveState(false)) {
            val musicPlayerRemote = MediaPlaybackTask.getInstance()
            // Nothing is saved while the player is idle, so a stored song survives.
            if (!musicPlayerRemote.isIdle()) {
                val preferences = SettingsStore.getInstance()
                val current = musicPlayerRemote.currentSong
                // With no current song, the JSON for null is stored, replacing any saved song.
                val music: Music? = if (current != null) {
                    val position = musicPlayerRemote.queuePosition()
                    // The copy carries the live playback and queue positions, so a restore resumes
                    // where play stopped.
                    current.copy(
                        startFrom = musicPlayerRemote.getPlayerPosition(),
                        // queuePosition = position (Music keeps no queue position)
                    )
                } else {
                    null
                }
                val json = (preferences.secondary as com.squareup.moshi.Moshi).adapter(Music::class.java).toJson(music)
                val prefs = preferences.primary as SharedPreferences
                val editor = prefs.edit()
                editor.putString("to_restore_song_pref", json)
                editor.apply()
            }
        }
    }

    // Scope: MusicPlayerActivity
    fun updateIconTint(accent: Boolean) {
        val activity = this.delegate as MusicPlayerActivity
        val queueButton: ImageView = activity.mPlayerControlsPanelBinding.queueButton as ImageButton

        val tint: Int
        if (accent) {
            tint = ThemeAttrs.accentColor(activity.resources)
        } else {
            val empty = MediaPlaybackTask.getInstance().queue.isEmpty()
            val panel = activity.nowPlayingFragment()
            // The queue button is greyed when the queue is empty and coloured otherwise. The panel
            // is refreshed in both cases.
            tint = if (empty) {
                panel?.refreshView()
                activity.getColor(R.color.home_top_icon_unselected)
            } else {
                panel?.refreshView()
                activity.getColor(R.color.app_color)
            }
        }
        queueButton.imageTintList = ColorStateList.valueOf(tint)
    }

    // Scope: MusicPlayerActivity
    fun refreshPlayerState() {
        val activity = this.delegate as MusicPlayerActivity
        MusicPlayerActivity.requestCode

        activity.refreshControls()
        activity.nowPlayingFragment()?.refreshSong()
        val musicPlayerRemote = MediaPlaybackTask.getInstance()
        // The queue views are refreshed only when the player state is neither 0 nor 2. The
        // controls and song highlight below update in every state.
        if (musicPlayerRemote.state != 0 && musicPlayerRemote.state != 2) {
            activity.updateQueue(false)
            val modal = activity.supportFragmentManager.findFragmentByTag("MODAL_RV")
            val modalFragment = if (modal is QueueDialogFragment) modal else null
            if (modalFragment != null && modalFragment.modalType == "MODAL_QUEUE") {
                val music = musicPlayerRemote.currentSong
                val listAdapter = modalFragment.listAdapter
                if (listAdapter != null) {
                    val list = listAdapter.items as List<Music>
                    // The old highlight row is redrawn before the highlight moves, and the new row
                    // after, so both rows repaint.
                    listAdapter.refreshItem(list.indexOf(listAdapter.highlighted as Music?))
                    listAdapter.highlighted = music
                    listAdapter.refreshItem(list.indexOf(music))
                }
            }

            if (activity.isQueueShown()) {
                val queueFragment = activity.queueFragment
                if (queueFragment != null) {
                    queueFragment.currentSongId = musicPlayerRemote.currentSong?.id
                    val queueBinding = queueFragment
                    if (queueBinding != null) {
                        (queueBinding.recyclerView as RecyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        val fragmentPlaybackControlsBinding = activity.controlsFragment
        if (fragmentPlaybackControlsBinding != null) {
            fragmentPlaybackControlsBinding.refreshCurrentMusicHighlight(musicPlayerRemote.currentSong?.id)
        }
    }

    companion object {
        @JvmField
        var instance: DelegateHolder? = null

        @JvmField
        var spareInstance: DelegateHolder? = null

        // Lazily created shared holder
        @JvmStatic
        fun obtain(): DelegateHolder {
            // The holder is created on the first call and reused afterwards, and lock() stores the
            // password in this shared instance.
            if (instance == null) {
                instance = DelegateHolder()
            }
            return instance!!
        }

        // Wipes the held password and clears cached files and images
        @JvmStatic
        fun lock(context: Context?) {
            Log.d("Password", "lock")
            val holder = obtain()
            // The password chars are zeroed before the reference is dropped, so the old contents
            // do not stay in the array after locking. When nothing is held this step is skipped.
            val asyncResourcePassword = holder.delegate as CharArray?
            if (asyncResourcePassword != null) {
                Arrays.fill(asyncResourcePassword, '\u0000')
                holder.delegate = null
            }
            DatabaseTransactions.selectedId = null
            if (context != null) {
                context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                val glide = Glide.get(context)
                Util.assertMainThread()
                glide.clearMemory()
                glide.bitmapPool.clearMemory()
                val pool = glide.arrayPool
                // The pool is trimmed while holding its monitor, so it is not trimmed while
                // another block synchronized on it is running.
                synchronized(pool) {
                    pool.clearMemory()
                }
            }
            // The lock time is recorded even when context is null and no caches were cleared.
            VaultMainActivity.lastLockTime = System.currentTimeMillis()
        }

        // Packs eight 4-bit values into an int, two per byte, lowest first
        @JvmStatic
        fun packInts(nibble0: Int, nibble1: Int, nibble2: Int, nibble3: Int, nibble4: Int, nibble5: Int, nibble6: Int, nibble7: Int): Int {
            // Nothing is masked, so each argument must be in 0..15 or it spills into its
            // neighbour. Example: arguments 1,2,3,4,5,6,7,8 give 0x87654321.
            val val1 = (nibble0 or (nibble1 shl 4)) or ((nibble2 or (nibble3 shl 4)) shl 8)
            return val1 or ((((nibble6 or (nibble7 shl 4)) shl 8) or (nibble4 or (nibble5 shl 4))) shl 16)
        }

        @JvmStatic
        fun wrapValue(i: Int): DelegateHolder {
            // library-internal (an R8-merged int packer, no public API):
            /*
            return DelegateHolder(delegate = IntPacker.pack(IntSource.expand(i)))
            */
            return DelegateHolder()
        }
    }
}
