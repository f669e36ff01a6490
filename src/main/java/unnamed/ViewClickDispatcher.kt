/*
 * One click listener serves many screens of a media player and an in-app browser. Each instance
 * holds an integer kind and two untyped arguments. onClick tests kind in a chain of if/else
 * branches, casts the two arguments to the types that branch expects, and runs one action.
 * Instances share no state with each other: everything they change lives in the fragments,
 * adapters and activities passed in, or is reached through MediaPlaybackTask and SettingsStore. A
 * kind paired with the wrong arguments fails with a ClassCastException at the first cast, and any
 * kind not matched by an earlier test ends in the final branch, which opens a site entry in a
 * browser tab.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenlavex.player.PlayerActivity
import com.fenlavex.player.audioplayer.MusicPlayerActivity
import com.fenlavex.player.audioplayer.model.Music
import com.fenlavex.player.cleanup.CleanupFragment
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment
import com.fenlavex.player.cleanup.model.CleanupVideo
import com.fenlavex.player.converter.Mp3ConverterFragment
import com.fenlavex.player.converter.VideoConverterFragment
import com.fenlavex.player.home.VideoFilesFragment
import com.fenlavex.player.stbrowser.BrowserActivity
import com.fenlavex.player.stream.StreamItem
import com.strstudioapps.player.stplayer.R
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Shared click listener; [kind] selects which action runs and how
 * [firstArg] and [secondArg] are interpreted.
 */
class ViewClickDispatcher : View.OnClickListener {
    /**
     * Selects the branch in onClick. The values tested there are 0 to 27; every other value falls
     * through to the last branch, which treats the arguments as a ViewHolder and a
     * MultiViewAdapter.
     */
    val kind: Int
    /**
     * Untyped so that one class can carry any pair. Each branch casts firstArg and secondArg
     * itself, so whoever builds an instance must pass the pair that its kind expects.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(firstArg: Any?, kind: Int, secondArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Convenience form for music list rows. It always builds kind 12 from the fragment and the
     * artist or folder string, and it does not keep the adapter and listener arguments.
     */
    constructor(b: MusicListFragment, adapter: MultiViewAdapter, c: String, listener: MusicItemViewHolder) : this(b, 12, c)

    /**
     * Each branch returns or ends the chain, so one click runs one action. The clicked view itself
     * is read only by kind 3, which dispatches on its id.
     */
    override fun onClick(view: View) {
        // Kind 12 opens album details for the artist or folder named in secondArg and highlights
        // the song now playing.
        if (kind == 12) {
            val b = firstArg as MusicListFragment
            val arg2 = secondArg as String
            val callback = b.activity
            // A null activity is reported as the uninitialized lateinit error that the message
            // names, before any fragment work starts.
            if (callback == null) {
                throw UninitializedPropertyAccessException(
                    "lateinit property mUiControlInterface has not been initialized"
                )
            }
            val launchedBy = b.selectedTab
            val currentSong = MediaPlaybackTask.getInstance().currentSong
            val currentSongId = currentSong?.id
            // When a details screen is already showing, the click does nothing, so repeated taps
            // do not stack a second details fragment.
            if (!callback.isDetailsFragmentVisible()) {
                val repository = callback.getMusicRepository()
                val albumsList = repository.albumsByArtist
                // Stays -1 when the album lookup throws, and AlbumFragment then receives -1 as the
                // selected album position.
                var position = -1
                try {
                    val song = MediaPlaybackTask.getInstance().currentSong
                    val albumName = song?.album
                    position =
                        (AlbumUtils.findAlbumPosition(arg2, albumName, albumsList).second as Number).toInt()
                } catch (error: Exception) {
                    error.printStackTrace()
                }

                val song = MediaPlaybackTask.getInstance().currentSong
                val artistName = song?.artist
                // True only when a song is playing and its artist equals the selected name
                // exactly. With nothing playing, the comparison is against null and gives false.
                val isArtistMatch = artistName == arg2
                val detailsFragment = AlbumFragment()
                val args = bundleOf(
                    Pair("SELECTED_ARTIST_FOLDER", arg2),
                    Pair("IS_FOLDER", launchedBy),
                    Pair("SELECTED_ALBUM_POSITION", position),
                    Pair("HIGHLIGHTED_SONG_ID", currentSongId),
                    Pair("CAN_UPDATE_SONGS", isArtistMatch)
                )
                detailsFragment.arguments = args
                // The new fragment is stored on the activity before the canShowFragments check, so
                // it is kept even when the transaction is skipped.
                callback.detailsFragment = detailsFragment
                if (callback.canShowFragments) {
                    val activity = callback.supportFragmentManager
                    val fragment = callback.detailsFragment
                    if (fragment != null) {
                        val transaction = activity.beginTransaction()
                        // Adding it to the back stack lets Back remove the details fragment and
                        // return to the list. Because it uses add rather than replace, the list
                        // stays underneath.
                        transaction.addToBackStack(null)
                        // "DETAILS_FRAGMENT" is the tag under which the fragment manager can later
                        // find this fragment.
                        transaction.add(R.id.container, fragment, "DETAILS_FRAGMENT")
                        transaction.commit()
                    }
                }
            }
            return
        }
        // Kind 11 hands the file path in secondArg to the MP3 converter screen for playback.
        if (kind == 11) {
            val fragment = firstArg as Mp3ConverterFragment
            val file = secondArg as String
            fragment.playFile(file)
            return
        }
        // Kind 10 is the select-all box of the large-files list, and the selection is rebuilt from
        // scratch on every tap.
        if (kind == 10) {
            val holder = firstArg as LargerFilesBinding
            val fragment = secondArg as LargerFilesFragment
            val isChecked = (holder.selectAllCheck as CheckBox).isChecked
            // Clearing first means a checked box yields exactly the full list, with no duplicates
            // from earlier picks, while an unchecked box leaves the selection empty. Example: with
            // 3 videos and 1 picked, checking the box leaves selectedVideos holding all 3.
            fragment.selectedVideos.clear()
            val items = fragment.videos
            if (isChecked) {
                for (item in items) {
                    // Each list element must be a CleanupVideo; any other type stops the loop with
                    // a ClassCastException.
                    val video = item as CleanupVideo
                    video.setChecked(true)
                    fragment.selectedVideos.add(video)
                }
            } else {
                for (item in items) {
                    val video = item as CleanupVideo
                    video.setChecked(false)
                }
            }
            // If the adapter is null, only the summary is refreshed. Otherwise
            // notifyDataSetChanged redraws every row, so each checkbox shows its new state.
            fragment.adapter?.notifyDataSetChanged()
            fragment.updateSelectionSummary()
            return
        }
        // Kind 9 opens a history entry: the row's adapter position picks the entry from the
        // fragment's historyEntries list.
        if (kind == 9) {
            val holder = firstArg as HistoryViewHolder
            val adapter = secondArg as BookmarkListAdapter
            val fragment = adapter.fragment as HistoryFragment
            // The overlay is dismissed before openTab, so the history screen is already gone when
            // the tab opens.
            BrowserHostFragment.of(fragment.requireActivity()).dismissOverlay()
            val entry = fragment.historyEntries[holder.bindingAdapterPosition] as HistoryEntry
            // These are the same three false flags that the browser menu passes for a normal,
            // non-incognito tab.
            BrowserHostFragment.of(fragment.requireActivity()).openTab(entry.url, false, false, false)
            return
        }
        // Kind 8 starts PlayerActivity for one file entry and passes its path as the "currentUri"
        // extra.
        if (kind == 8) {
            val adapter = firstArg as MultiViewAdapter
            val entry = secondArg as FileEntry
            val intent = Intent(adapter.host as Context, PlayerActivity::class.java)
            // An initialized entry takes its path from its document's Uri, and if that document or
            // its Uri is null the extra is null. Any other entry takes its path from its File
            // through Uri.fromFile.
            if (entry.initialized) {
                val doc = entry.listener
                val path = doc?.uri?.path
                intent.putExtra("currentUri", path)
            } else {
                val path = Uri.fromFile(entry.file).path
                intent.putExtra("currentUri", path)
            }
            (adapter.host as Context?)?.startActivity(intent)
            return
        }
        // Kind 7 returns at once, and the click has no effect.
        if (kind == 7) {
            // waits for BlockFilter (no class, no twin): nothing builds kind 7 (ViewHolderBase = RecyclerView.ViewHolder)
            /*
            val filter = firstArg as BlockFilter
            val holder = secondArg as ViewHolderBase
            val listener = filter.onSongClick
            if (listener != null) {
                val items = filter.songs as ArrayList<Music>?
                val item = if (items != null) {
                    items[holder.bindingAdapterPosition]
                } else {
                    null
                }
                listener.invoke(items, Pair(true, item))
            }
            */
            return
        }
        // Kind 6 is the confirm button of a close-tab dialog.
        if (kind == 6) {
            val fragment = firstArg as BrowserFragment
            val dialog = secondArg as AlertDialog
            // The tab is closed only while the fragment is still added, because a detached
            // fragment has no activity to reach. The dialog is dismissed in either case.
            if (fragment.isAdded) {
                val activity = fragment.requireActivity() as BrowserActivity
                activity.browserFragment.closeTab(fragment)
            }
            dialog.dismiss()
            return
        }
        // Kind 5 runs the cleanup screen's cache option, but only when its cache box is checked;
        // otherwise the click does nothing.
        if (kind == 5) {
            val holder = firstArg as CleanupFragmentBinding
            val fragment = secondArg as CleanupFragment
            if ((holder.cbCache as CheckBox).isChecked) {
                val context = fragment.requireContext()
                // Both the internal and external cache directories are deleted with their
                // contents, and the external one can be null, hence the check. deleteRecursively
                // reports failure only through its return value, so the toast is shown however
                // much was removed.
                try {
                    val cacheDir = context.cacheDir
                    cacheDir.deleteRecursively()
                    val externalCacheDir = context.externalCacheDir
                    if (externalCacheDir != null) {
                        externalCacheDir.deleteRecursively()
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                Toast.makeText(fragment.requireContext(), "Cache cleaned", 0).show()
                // The rescan runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment's lifecycle is destroyed before it finishes.
                fragment.lifecycleScope.launch(block = ScanCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
            }
            return
        }
        // Kind 4 returns at once, and the click has no effect.
        if (kind == 4) {
            // waits for: OptionItem/OptionPicker (no class; no caller builds kind 4, none in the first commit either)
            /*
            val holder = firstArg as OptionItem
            val fragment = secondArg as OptionPicker
            fragment.onOptionSelected(holder.value)
            */
            return
        }
        // Kind 3 handles the browser's overflow popup. The window is dismissed first, then the
        // clicked item's view id picks the command.
        if (kind == 3) {
            val activity = firstArg as BrowserActivity
            val window = secondArg as PopupWindow
            val mode = BrowserActivity.DEFAULT_MODE
            window.dismiss()
            val itemId = view.id
            if (itemId == R.id.action_new_window) {
                val prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                // The stored engine name is matched exactly. A missing preference or any unknown
                // name falls to the else address, so a new window always opens on some home page.
                val defaultEngine = prefs.getString("search_engine", "Google")
                val baseUrl = when (defaultEngine) {
                    "Yandex" -> "https://yandex.com"
                    "Baidu" -> "https://www.baidu.com"
                    "Yahoo" -> "https://www.yahoo.com"
                    "Bing" -> "https://www.bing.com"
                    "Ask" -> "https://www.ask.com"
                    else -> "https://www.google.com"
                }
                // Passing false as the second flag opens a normal tab; the incognito item below
                // differs only by passing true there.
                activity.browserFragment.openTab(baseUrl, false, false, false)
            } else if (itemId == R.id.action_incognito) {
                val prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                val defaultEngine = prefs.getString("search_engine", "Google")
                val baseUrl = when (defaultEngine) {
                    "Yandex" -> "https://yandex.com"
                    "Baidu" -> "https://www.baidu.com"
                    "Yahoo" -> "https://www.yahoo.com"
                    "Bing" -> "https://www.bing.com"
                    "Ask" -> "https://www.ask.com"
                    else -> "https://www.google.com"
                }
                activity.browserFragment.openTab(baseUrl, true, false, false)
            } else if (itemId == R.id.action_bookmark_page) {
                // Each tab command first checks currentTab() for null and does nothing when no tab
                // is open. currentTab() is called again for each read rather than held in a
                // variable.
                if (activity.browserFragment.currentTab() != null) {
                    val data = BookmarkData()
                    val url = activity.browserFragment.currentTab().webView.url
                    val title = activity.browserFragment.currentTab().webView.title
                    data.url = url
                    data.title = title
                    // The dialog receives the page's current address and title, and either one can
                    // be null if the WebView has not loaded a page.
                    val dialog = BookmarkDialog(activity)
                    dialog.activity = activity
                    dialog.bookmark = data
                    dialog.show()
                }
            } else if (itemId == R.id.action_share) {
                if (activity.browserFragment.currentTab() != null) {
                    // ACTION_SEND with type text/plain and the address as EXTRA_TEXT, wrapped in a
                    // chooser, lets the user pick any app that accepts shared text.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, activity.browserFragment.currentTab().webView.url)
                    activity.startActivity(Intent.createChooser(shareIntent, "Share page"))
                }
            } else if (itemId == R.id.action_block_site) {
                if (activity.browserFragment.currentTab() != null) {
                    val url = activity.browserFragment.currentTab().webView.url
                    if (url != null) {
                        try {
                            // Only the host is blocked, so every page on that host is covered.
                            // When URI finds no host, the whole address string is stored instead,
                            // and a string that URI cannot parse lands in the catch, which shows
                            // "Invalid URL".
                            var siteHost = URI(url).host
                            if (siteHost == null) {
                                siteHost = url
                            }
                            val prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                            val key = "blocked_sites_list"
                            // SharedPreferences requires that the set returned by getStringSet is
                            // not changed in place, so a copy is edited and written back, and a
                            // missing key yields an empty set. Kind 2 removes entries from this
                            // same "blocked_sites_list" key.
                            val existingSet: MutableSet<String> = prefs.getStringSet(key, HashSet<String>())!!
                            val currentSet = HashSet<String>(existingSet)
                            // Blocking a host that is already in the set writes nothing and only
                            // shows a toast.
                            if (!currentSet.contains(siteHost)) {
                                currentSet.add(siteHost)
                                val editor = prefs.edit()
                                editor.putStringSet(key, currentSet)
                                editor.apply()
                                Toast.makeText(activity, "Site blocked", 0).show()
                            } else {
                                Toast.makeText(activity, "Site already blocked", 0).show()
                            }
                        } catch (error: Exception) {
                            Toast.makeText(activity, "Invalid URL", 0).show()
                        }
                    }
                }
            } else if (itemId == R.id.action_desktop_mode) {
                if (activity.browserFragment.currentTab() != null) {
                    val tab = activity.browserFragment.currentTab()
                    // The switch happens only when desktop mode is off, which avoids a needless
                    // reload. The user agent is applied before the reload, so the page is fetched
                    // again with the new agent.
                    if (!tab.useDesktopUserAgent) {
                        tab.useDesktopUserAgent = true
                        tab.applyUserAgent()
                        tab.webView.reload()
                    }
                }
            } else if (itemId == R.id.action_mobile_mode) {
                if (activity.browserFragment.currentTab() != null) {
                    val tab = activity.browserFragment.currentTab()
                    // Mirrors the desktop branch and acts only when desktop mode is on.
                    if (tab.useDesktopUserAgent) {
                        tab.useDesktopUserAgent = false
                        tab.applyUserAgent()
                        tab.webView.reload()
                    }
                }
            } else if (itemId == R.id.action_bookmarks_list) {
                // The tag check keeps repeated taps from adding a second Bookmarks overlay.
                // prepareForOverlay runs before the fragment is added over R.id.main.
                if (activity.supportFragmentManager.findFragmentByTag("Bookmarks") == null) {
                    activity.browserFragment.prepareForOverlay()
                    val manager = activity.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.add(R.id.main, BookmarksFragment(), "Bookmarks")
                    transaction.commit()
                }
            } else if (itemId == R.id.action_history) {
                // Uses the same guard as the bookmarks branch, with the "History" tag.
                if (activity.supportFragmentManager.findFragmentByTag("History") == null) {
                    activity.browserFragment.prepareForOverlay()
                    val manager = activity.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.add(R.id.main, HistoryFragment(), "History")
                    transaction.commit()
                }
            } else if (itemId == R.id.action_settings) {
                activity.showSettings()
            }
            return
        }
        // Kind 2 removes one address from the blocked-sites screen. secondArg is the address, and
        // the fragment is reached through the adapter's host.
        if (kind == 2) {
            val adapter = firstArg as MultiViewAdapter
            val url = secondArg as String
            val fragment = (adapter.host as TabConfigurator).fragment as BlockedSitesFragment
            val removed = fragment.blockedSites.remove(url)
            // When the address is not in the list, nothing is saved or redrawn. Otherwise a fresh
            // HashSet is written, so the stored set is a separate copy of the in-memory list.
            if (removed) {
                val editor = fragment.settings.edit()
                editor.putStringSet("blocked_sites_list", HashSet<String>(fragment.blockedSites as Collection<String>))
                editor.apply()
                fragment.blockedSitesRecyclerAdapter.notifyDataSetChanged()
            }
            return
        }
        // Kind 1 opens the action sheet for one song, with favorite toggle, play, add-to-playlist
        // and delete actions.
        if (kind == 1) {
            val holder = firstArg as MusicItemHolder
            val music = secondArg as Music
            val fragment = holder.parent.fragment
            // The new sheet replaces whatever dialog the fragment held in playlistHelper, so the
            // fragment keeps only the latest one.
            fragment.playlistHelper = BottomSheetDialog(fragment.requireActivity(), R.style.BottomSheetTheme)
            val dialog = fragment.playlistHelper
            val root = fragment.view
            val bottomSheetView = LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.music_bs_layout,
                root?.findViewById<ViewGroup>(R.id.music_bottom_sheet)
            )
            // Each findViewById here uses !!, so a layout missing one of these ids fails with a
            // NullPointerException before the sheet is shown.
            val title = bottomSheetView.findViewById<TextView>(R.id.itemName)!!
            title.text = MusicFormatter.getDisplayTitle(music)
            if (dialog != null) {
                dialog.setContentView(bottomSheetView)
            }
            val prefsStore = SettingsStore.lruCache.get(fragment.requireContext())
            val favorites = prefsStore.getFavoriteSongs()
            val favoritesList = if (favorites != null) ArrayList<Any?>(favorites) else ArrayList<Any?>()
            // The lookup uses a copy with launchedBy set to "1" and startFrom set to 0, so the
            // tapped song's own launch source and start position play no part in the match. Only a
            // stored entry holding those same two values can match.
            val normalizedMusic = music.copy(launchedBy = "1", startFrom = 0)
            val favoriteFlag = favoritesList.contains(normalizedMusic)
            val favoriteIcon = bottomSheetView.findViewById<ImageView>(R.id.favoriteIcon)!!
            val favoriteButton = bottomSheetView.findViewById<View>(R.id.bs_favorite)!!
            // Action code 0 is wired when the song is not yet a favorite and code 1 when it is,
            // matching the empty or filled icon. Code 2 plays the song and code 3 adds it to a
            // playlist.
            if (!favoriteFlag) {
                favoriteIcon.setImageResource(R.drawable.ic_favorite_empty)
                favoriteButton.setOnClickListener(MusicActionClickListener(fragment, music, 0))
            } else {
                favoriteIcon.setImageResource(R.drawable.ic_favorite)
                favoriteButton.setOnClickListener(MusicActionClickListener(fragment, music, 1))
            }
            bottomSheetView.findViewById<View>(R.id.bs_play)!!
                .setOnClickListener(MusicActionClickListener(fragment, music, 2))
            bottomSheetView.findViewById<View>(R.id.bs_add_to_playlist)!!
                .setOnClickListener(MusicActionClickListener(fragment, music, 3))
            // Delete goes through a separate listener, which gets a MusicMenuHandler built on the
            // same fragment.
            bottomSheetView.findViewById<View>(R.id.bs_delete)!!.setOnClickListener(
                ActionClickListener3(0, MusicMenuHandler(fragment), music, fragment)
            )
            dialog?.show()
            return
        }
        // Kind 0 moves the single selection of a ProgressState list to the tapped row. Tapping the
        // row that is already selected changes nothing. Example: with row 2 selected and row 5
        // tapped, rows 2 and 5 are redrawn and selectedPosition becomes 5.
        if (kind == 0) {
            val adapter = firstArg as RecyclerView.ViewHolder
            val dialog = secondArg as ProgressState
            if (adapter.bindingAdapterPosition != dialog.selectedPosition) {
                // Only the two affected rows are notified, not the whole list.
                dialog.notifyItemChanged(dialog.selectedPosition)
                dialog.selectedPosition = adapter.bindingAdapterPosition
                dialog.notifyItemChanged(adapter.bindingAdapterPosition)
            }
            return
        }
        // Kind 13 toggles one recycle-bin item's id in the adapter's selection while selection
        // mode is on, then calls updateSelection. Outside selection mode the click does nothing
        // here.
        if (kind == 13) {
            val adapter = firstArg as RecycleBinAdapter
            val item = secondArg as com.fenlavex.player.recyclebin.RecycleBinItem
            if (adapter.selectionMode) {
                val id = item.id
                if (adapter.selectedIds.contains(id)) {
                    adapter.selectedIds.remove(id)
                } else {
                    adapter.selectedIds.add(id)
                }
                adapter.updateSelection()
            }
            return
        }
        // Kind 14 is the player screen's favorite button for the song now playing.
        if (kind == 14) {
            val fragment = firstArg as PlayerFragment
            val task = secondArg as MediaPlaybackTask
            NavigationUtils.addToFavorites(fragment.requireContext(), task.currentSong, true, 0, task.launchedBy)
            // This lateinit check runs after the song has been added, so a missing interface
            // throws with the favorites already changed.
            if (fragment.mUIControlInterface == null) {
                throw UninitializedPropertyAccessException(
                    "lateinit property mUIControlInterface has not been initialized"
                )
            }
            MusicPlayerActivity.setFavoritesUpdated(false)
            val prefs = SettingsStore.getInstance()
            // Only when the first configured notification action is "FAVORITE_GO" is that first
            // notification button replaced by a freshly created FAVORITE_GO action and the
            // notification posted again. With no service or no builder, the notification is left
            // as it is.
            if (prefs.getNotificationActions().first == "FAVORITE_GO") {
                val normalizedTask = task.service
                if (normalizedTask != null) {
                    val notification = normalizedTask.getMediaNotification()
                    val notificationBuilder = notification.notificationBuilder
                    if (notificationBuilder != null) {
                        notificationBuilder.mActions[0] = notification.createAction("FAVORITE_GO")
                        notification.updateNotification()
                    }
                }
            }
            (task.activityRef?.get() as MusicPlayerActivity).refreshFavorites()
            // The activity's favorites are refreshed before the fragment's own view.
            fragment.refreshView()
            // waits for SuspendAction (no class in the tree or the first commit; it captures nothing, so its body cannot be told):
            // fragment.lifecycleScope.launch(block = SuspendAction(2, null, 3))
            return
        }
        if (kind == 15) {
            // waits for: ActionHost, PendingAction (no class; no caller builds kind 15, none in the first commit either)
            /*
            val activity = firstArg as ActionHost
            val queue = secondArg as PendingAction
            nk0.p(
                activity,
                DeferredActionTask(activity, 16, queue)
            )
            */
            return
        }
        // Kind 16 shows a plain message dialog on the player, with secondArg as its text and an OK
        // button handled by DismissListener with code 5.
        if (kind == 16) {
            val activity = firstArg as PlayerActivity
            val message = secondArg as String
            val effect: LoudnessEnhancer? = PlayerActivity.loudnessEnhancer
            val dialog = AlertDialog.Builder(activity)
            dialog.setMessage(message)
            dialog.setPositiveButton(android.R.string.ok, DismissListener(5))
            val created = dialog.create()
            created.show()
            return
        }
        if (kind == 17) {
            // waits for BlockFilter and ReflectiveTask.playSong (no class, no twin): nothing builds kind 17
            /*
            val filter = firstArg as BlockFilter
            val music = secondArg as Music
            val task = filter.playbackTask as MediaPlaybackTask
            // The song that was playing is saved with its current position only once. Later taps
            // keep the first saved song rather than overwriting it.
            if (task.savedSong == null) {
                val current = task.currentSong
                // The playback position is only read when a song is loaded.
                task.savedSong = current?.copy(startFrom = task.getPlayerPosition())
            }
            ReflectiveTask.playSong(task, music)
            */
            return
        }
        if (kind == 18) {
            // waits for: ItemClickAdapter/ClickableItem (no class; no caller builds kind 18, none in the first commit either)
            /*
            val adapter = firstArg as ItemClickAdapter
            val item = secondArg as ClickableItem
            adapter.onItemClick.invoke(item)
            */
            return
        }
        // Kind 19 saves the selected row of a color list under "color_primary_pref". The stored
        // int is the adapter position, not a color value.
        if (kind == 19) {
            val listener = firstArg as QueueDialogFragment
            val dialog = secondArg as ProgressState
            val prefs = SettingsStore.getInstance()
            val selectedColor = dialog.selectedPosition
            val preferences = prefs.primary as SharedPreferences
            val settingsEditor = preferences.edit()
            settingsEditor.putInt("color_primary_pref", selectedColor)
            settingsEditor.apply()
            // The preference is written before the host check, so a missing host throws after the
            // choice is already saved. onSettingsChanged(false) then passes the change on to the
            // host.
            val host = listener.mediaControlInterface
            if (host == null) {
                throw UninitializedPropertyAccessException(
                    "lateinit property mUIControlInterface has not been initialized"
                )
            }
            host.onSettingsChanged(false)
            return
        }
        // Kind 20 saves which tabs are enabled. The raw checked list is always stored under
        // "active_tabs_def_pref", even when the active tabs turn out unchanged.
        if (kind == 20) {
            val searchBar = firstArg as TabConfigurator
            val listener = secondArg as QueueDialogFragment
            val checked = searchBar.selectedItems
            val prefs = SettingsStore.getInstance()
            val tabType = prefs.tertiary as java.lang.reflect.Type
            prefs.saveList("active_tabs_def_pref", checked, tabType)
            // Checked items are ordered by their place in searchBar.items, then ordered again.
            // Saving is skipped when the result equals the stored active tabs, and the sheet is
            // dismissed instead.
            val defaultTabs = checked.sortedBy { searchBar.items.indexOf(it) }
            // sortedBy is stable and defaultTabs already follows the order of items, so activeTabs
            // comes out in that same order. Example: items [Songs, Albums, Folders] with checked
            // [Folders, Songs] gives [Songs, Folders]. A checked entry missing from items gets
            // index -1 and sorts first.
            val activeTabs = checked.sortedBy { defaultTabs.indexOf(it) }
            val result = if (activeTabs == SettingsStore.getInstance().getActiveTabs()) {
                null
            } else {
                activeTabs
            }
            // Only a changed list is saved under "active_tabs_pref" and reported to the host; an
            // unchanged list just closes the sheet.
            if (result != null) {
                val prefs = SettingsStore.getInstance()
                val tabType = prefs.tertiary as java.lang.reflect.Type
                prefs.saveList("active_tabs_pref", result, tabType)
                val host = listener.mediaControlInterface
                if (host == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property mUIControlInterface has not been initialized"
                    )
                }
                host.onSettingsChanged(false)
            } else {
                listener.dismiss()
            }
            return
        }
        // Kind 21 turns the checked entries into a filter of the unchecked ones: the saved set
        // holds every item that was not selected.
        if (kind == 21) {
            val searchBar = firstArg as TabConfigurator
            val listener = secondArg as QueueDialogFragment
            val enabled = searchBar.items
            val filtered = if (enabled != null) {
                val current = searchBar.selectedItems.toSet()
                // removeAll edits searchBar.items itself, so afterwards that list holds only the
                // unselected entries. Example: items [a, b, c] with b selected leaves items as [a,
                // c] and gives a filter of {a, c}.
                enabled.removeAll(current)
                enabled.toSet()
            } else {
                null
            }
            // When items is null, filtered is null, so result is null whatever is stored and the
            // sheet is dismissed. An unchanged set is also dismissed without saving.
            val result = if (filtered == SettingsStore.getInstance().getStringsFilter()) {
                null
            } else {
                filtered
            }
            if (result != null) {
                val prefs = SettingsStore.getInstance()
                val key = "strings_filter_pref"
                val selected = result as Set<String>
                val preferences = prefs.primary as SharedPreferences
                val settingsEditor = preferences.edit()
                settingsEditor.putStringSet(key, selected)
                settingsEditor.apply()
                val host = listener.mediaControlInterface
                if (host == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property mUIControlInterface has not been initialized"
                    )
                }
                host.onSettingsChanged(false)
            } else {
                listener.dismiss()
            }
            return
        }
        // Kind 22 confirms the sleep timer. selectedPosition indexes both sleepTimerValues and
        // sleepTimerLabels, so the two lists must keep the same length and order.
        if (kind == 22) {
            val listener = firstArg as QueueDialogFragment
            val holder = secondArg as ListHolder
            val task = MediaPlaybackTask.getInstance()
            val value = holder.sleepTimerValues[holder.selectedPosition]
            val isPlaying = task.canStartSleepTimer()
            if (isPlaying) {
                // Values are in minutes: 15 becomes 900000 ms, and the started QueueTimer is
                // stored on the task.
                val intervalMs = TimeUnit.MINUTES.toMillis(value)
                task.sleepTimer = QueueTimer(task, intervalMs).start()
            } else {
                // When the task reports that it cannot start a timer, sleepTimer is set to null
                // instead.
                task.sleepTimer = null
            }
            // If a callback is set, it receives whether a timer was started and the label of the
            // chosen row. The dialog is dismissed either way.
            val host = listener.onSleepTimerSet as Function2<Boolean, String, Unit>?
            if (host != null) {
                val startRequested = isPlaying
                val label = holder.sleepTimerLabels[holder.selectedPosition]
                host.invoke(startRequested, label)
            }
            listener.dismiss()
            return
        } else if (kind == 23) {
            val adapter = firstArg as ListHolder
            val holder = secondArg as RecyclerView.ViewHolder
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.selectedPosition = holder.bindingAdapterPosition
            adapter.notifyItemChanged(adapter.selectedPosition)
        } else if (kind == 24) {
            // waits for: ThrowingHandler (no class; no caller builds kind 24, none in the first commit either)
            /*
            val adapter = firstArg as ThrowingHandler
            val dispatcher = secondArg as ViewClickDispatcher
            // Kind 24 runs the wrapped dispatcher first, then dismisses with 1. Any state the
            // inner action reads is still there while it runs.
            dispatcher.onClick(view)
            adapter.dismiss(1)
            */
        } else if (kind == 25) {
            // Kind 25 passes a stream item to the callback held in the adapter's items field,
            // which must be a CallbackDispatcher.
            val adapter = firstArg as MultiViewAdapter
            val item = secondArg as StreamItem
            val listener = adapter.items as CallbackDispatcher
            listener.invoke(item)
        } else if (kind != 26) {
            // Kind 27 opens the video sort sheet and preselects the current sortMode.
            if (kind == 27) {
                val fragment = firstArg as VideoFilesFragment
                val view = secondArg as View
                val dialog = BottomSheetDialog(fragment.requireActivity(), R.style.BottomSheetTheme)
                val bottomSheetView = LayoutInflater.from(fragment.requireActivity()).inflate(
                    R.layout.sorting_video_bs_layout,
                    view.findViewById<ViewGroup>(R.id.bottom_sheet)
                )
                val radioGroupMainSorting = bottomSheetView.findViewById<RadioGroup>(R.id.radioGroupMainSorting)!!
                val radioName = bottomSheetView.findViewById<RadioButton>(R.id.radioName)!!
                val radioDate = bottomSheetView.findViewById<RadioButton>(R.id.radioDate)!!
                val radioSize = bottomSheetView.findViewById<RadioButton>(R.id.radioSize)!!
                val radioLength = bottomSheetView.findViewById<RadioButton>(R.id.radioLength)!!
                val radioGroupSubSorting = bottomSheetView.findViewById<RadioGroup>(R.id.radioGroupSubSorting)!!
                val sub1 = bottomSheetView.findViewById<RadioButton>(R.id.sub1)!!
                val sub2 = bottomSheetView.findViewById<RadioButton>(R.id.sub2)!!
                // Each pair of sortMode values shares one sort field: the even value checks sub1
                // and the odd value checks sub2, and the labels are set for that field. Example:
                // sortMode 3 checks radioSize and sub2, labelled from_small_to_big. A value
                // outside 0 to 7 leaves every button unchecked and keeps the layout's own labels.
                when (fragment.sortMode) {
                    0, 1 -> {
                        sub1.text = fragment.resources.getText(R.string.from_a_to_z)
                        sub2.text = fragment.resources.getText(R.string.from_z_to_a)
                        radioName.isChecked = true
                        if (fragment.sortMode == 0) {
                            sub1.isChecked = true
                        } else {
                            sub2.isChecked = true
                        }
                    }
                    2, 3 -> {
                        sub1.text = fragment.resources.getText(R.string.from_big_to_small)
                        sub2.text = fragment.resources.getText(R.string.from_small_to_big)
                        radioSize.isChecked = true
                        if (fragment.sortMode == 2) {
                            sub1.isChecked = true
                        } else {
                            sub2.isChecked = true
                        }
                    }
                    4, 5 -> {
                        sub1.text = fragment.resources.getText(R.string.from_new_to_old)
                        sub2.text = fragment.resources.getText(R.string.from_old_to_new)
                        radioDate.isChecked = true
                        if (fragment.sortMode == 4) {
                            sub1.isChecked = true
                        } else {
                            sub2.isChecked = true
                        }
                    }
                    6, 7 -> {
                        sub1.text = fragment.resources.getText(R.string.from_long_to_short)
                        sub2.text = fragment.resources.getText(R.string.from_short_to_long)
                        radioLength.isChecked = true
                        if (fragment.sortMode == 6) {
                            sub1.isChecked = true
                        } else {
                            sub2.isChecked = true
                        }
                    }
                }
                // Both radio groups get listeners with code 4, built on the same buttons and
                // fragment, so changes to the main field or the direction are handled by those
                // listeners, not here.
                radioGroupMainSorting.setOnCheckedChangeListener(
                    RadioCheckListener(sub1,fragment,sub2,  4)
                )
                radioGroupSubSorting.setOnCheckedChangeListener(
                    RadioSortListener(fragment, radioGroupMainSorting,  4)
                )
                val okButton = bottomSheetView.findViewById<TextView>(R.id.tvOk)!!
                val cancelButton = bottomSheetView.findViewById<TextView>(R.id.tvCancel)!!
                // OK uses code 0 and Cancel uses code 1 on the same ConfirmListener class, and
                // both receive this dialog.
                okButton.setOnClickListener(
                    ConfirmListener(fragment, dialog, 0)
                )
                cancelButton.setOnClickListener(
                    ConfirmListener(fragment, dialog, 1)
                )
                dialog.setContentView(bottomSheetView)
                dialog.show()
            } else {
                // Fallback for any remaining kind: the row's adapter position picks a SiteItem
                // from the adapter's items list, and its address opens in a normal browser tab.
                val holder = firstArg as RecyclerView.ViewHolder
                val adapter = secondArg as MultiViewAdapter
                val entry = (adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as SiteItem
                BrowserHostFragment.of(adapter.host as Activity).openTab(entry.url, false, false, false)
            }
        } else {
            // Kind 26 plays the converted video, just as kind 11 plays the MP3.
            val fragment = firstArg as VideoConverterFragment
            val file = secondArg as String
            fragment.playVideo(file)
        }
    }
}
