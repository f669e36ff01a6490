/*
 * Home screen that lists the device's videos from MediaStore, either as a two-column grid of
 * videos or as a vertical list with folder data, and opens the app's other screens from its tabs.
 * A sort choice is kept as an index from 0 to 7. It is saved in shared preferences, turned into a
 * MediaStore ORDER BY clause by refreshList, and then queryVideos runs the query and rebuilds the
 * shared folders list that the list view reads. The sort dialog edits only pendingSortIndex and
 * two direction flags; OK commits and saves the choice, and Cancel throws it away. onResume
 * reloads whenever the saved index differs from the one in use, and delete confirmations come back
 * through onActivityResult under request code 125.
 */
package com.fenlavex.player.home

/* import adapters.VideoGridAdapter
import adapters.VideoListAdapter */
import android.content.IntentSender
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
/* import androidx.databinding.DataBindingUtil */
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
/* import com.fenlavex.player.AppUtils */
import com.fenlavex.player.audioplayer.MusicPlayerActivity
import com.fenlavex.player.info.InfoActivity
import com.fenlavex.player.stdownloader.DownloaderActivity
import com.fenlavex.player.stream.NetworkStreamActivity
import com.strstudioapps.player.stplayer.R
import databinding.HomeBinding
/* import models.VideoItem
import permissions.PermissionHelper */
import pub.devrel.easypermissions.EasyPermissions as PermissionHelper
import unnamed.AppUtils
import unnamed.FeatureFlags
import unnamed.MediaListAdapter
import unnamed.PlayerState
import unnamed.SelectionListener
import unnamed.VideoItem
import java.io.File

/**
 * Implements SelectionListener and passes itself twice to every MediaListAdapter it builds, so
 * adapter callbacks such as launchIntentSender land here.
 */
class HomeActivity : AppCompatActivity(), SelectionListener {
    /**
     * Set in onCreate; every use goes through ?., so a call made before then changes no view.
     */
    private var binding: HomeBinding? = null
    /**
     * Filled only as a side effect of queryVideos, which clears it first, so it always matches the
     * most recent query; showLinearList reads it right after its own query.
     */
    private val folders = ArrayList<String>()
    private var videoAdapter: MediaListAdapter? = null
    private var preferences: SharedPreferences? = null
    private var gridAdapter: MediaListAdapter? = null
    private var backPressed = false
    /**
     * ORDER BY clause passed to MediaStore; it is null until refreshList maps an index, and
     * queryVideos falls back to "date_added DESC".
     */
    private var sortOrder: String? = null
    /**
     * Pairs of indices share a category (0–1 name, 2–3 size, 4–5 date added, 6–7 duration); even
     * means the first direction and odd the second. The default of 4 is newest first.
     */
    private var sortIndex = 4
    /**
     * Choice being edited in the sort dialog; it becomes sortIndex only in onOkClicked and is
     * reset to it by Cancel and onResume.
     */
    private var pendingSortIndex = 4
    /**
     * Mirror which direction button is checked; showSortDialog resets them from the parity of
     * sortIndex.
     */
    private var firstDirectionChecked = true
    private var secondDirectionChecked = false

    /**
     * Maps the sort index to a MediaStore sort order and reloads the selected tab.
     */
    private fun refreshList() {
        // Example: index 3 gives "_size ASC". An index outside 0–7 hits the else branch and keeps
        // the previous clause.
        when (sortIndex) {
            0 -> sortOrder = "_display_name ASC"
            1 -> sortOrder = "_display_name DESC"
            2 -> sortOrder = "_size DESC"
            3 -> sortOrder = "_size ASC"
            4 -> sortOrder = "date_added DESC"
            5 -> sortOrder = "date_added ASC"
            6 -> sortOrder = "duration DESC"
            7 -> sortOrder = "duration ASC"
            else -> {}
        }
        // Both branches run a fresh query, so a reload always reflects the current sortOrder on
        // whichever tab is active.
        if (PlayerState.isVideosSelected) {
            showGridList()
        } else {
            showLinearList()
        }
        // Turns off the spinner that onCreate and onOkClicked turn on; the reload above is
        // synchronous, so the spinner is cleared in the same call.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Builds one VideoItem per MediaStore row, reading each column by name as a string. Any
     * exception makes it return an empty list, which callers show as the "no file found" view.
     */
    private fun queryVideos(): ArrayList<VideoItem> {
        var list = ArrayList<VideoItem>()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        try {
            if (sortOrder == null) {
                sortOrder = "date_added DESC"
            }
            // A null projection asks for all columns; a null cursor skips the loop and returns an
            // empty list.
            val cursor = contentResolver.query(uri, null, null, null, sortOrder)
            folders.clear()
            // The first moveToNext moves from before the first row onto it, and the do-while
            // handles the rest; an empty cursor returns false and adds nothing.
            if (cursor != null && cursor.moveToNext()) {
                do {
                    val idIndex = cursor.getColumnIndex("_id")
                    // getColumnIndex returns -1 for an absent column, which leaves that field null
                    // instead of throwing.
                    val id = if (idIndex >= 0) cursor.getString(idIndex) else null
                    val titleIndex = cursor.getColumnIndex("title")
                    val title = if (titleIndex >= 0) cursor.getString(titleIndex) else null
                    val displayNameIndex = cursor.getColumnIndex("_display_name")
                    val displayName = if (displayNameIndex >= 0) cursor.getString(displayNameIndex) else null
                    val sizeIndex = cursor.getColumnIndex("_size")
                    val size = if (sizeIndex >= 0) cursor.getString(sizeIndex) else null
                    val durationIndex = cursor.getColumnIndex("duration")
                    val duration = if (durationIndex >= 0) cursor.getString(durationIndex) else null
                    val pathIndex = cursor.getColumnIndex("_data")
                    val path = if (pathIndex >= 0) cursor.getString(pathIndex) else null
                    val dateAddedIndex = cursor.getColumnIndex("date_added")
                    val dateAdded = if (dateAddedIndex >= 0) cursor.getString(dateAddedIndex) else null
                    val video = VideoItem(id, title, displayName, size, duration, path, dateAdded)
                    // Rows with no path are still listed but add no folder. Example:
                    // "/storage/emulated/0/Movies/a.mp4" yields the folder
                    // "/storage/emulated/0/Movies".
                    if (path != null) {
                        // Collect the parent folder of every video once
                        val folder = path.substring(0, path.lastIndexOf("/"))
                        // `folders` is cleared before each query and deduplicated only by this
                        // linear contains check. Each row costs O(n) against the folders seen so far.
                        if (!folders.contains(folder)) {
                            folders.add(folder)
                        }
                    }
                    list.add(video)
                } while (cursor.moveToNext())
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any rows read before the failure are discarded, so callers get either every row or
            // none.
            list = ArrayList()
        }
        return list
    }

    /**
     * Writes under "intKey", the key onResume reads back with a default of 4; apply() saves in the
     * background, and nothing is saved if preferences is still null.
     */
    private fun saveSortIndex(sortValue: Int) {
        val editor = preferences?.edit()
        editor?.putInt("intKey", sortValue)
        editor?.apply()
    }

    /**
     * Connects each header button and tab to its handler; the tapped view is forwarded to each
     * handler.
     */
    private fun bindClickListeners() {
        binding?.infoButton?.setOnClickListener { openInfo(it) }
        binding?.sortButton?.setOnClickListener { showSortDialog(it) }
        binding?.videosTab?.setOnClickListener { selectVideos(it) }
        binding?.musicTab?.setOnClickListener { openMusicPlayer(it) }
        binding?.foldersTab?.setOnClickListener { selectFolders(it) }
        binding?.downloaderTab?.setOnClickListener { openDownloader(it) }
        binding?.streamTab?.setOnClickListener { openNetworkStream(it) }
    }

    private fun openInfo(view: View) {
        // The start happens only if and when AppUtils.runAction invokes the lambda; the two
        // openers below follow the same pattern.
        AppUtils.runAction(this) { startActivity(Intent(this, InfoActivity::class.java)) }
    }

    private fun openDownloader(view: View) {
        AppUtils.runAction(this) { startActivity(Intent(this, DownloaderActivity::class.java)) }
    }

    private fun openNetworkStream(view: View) {
        AppUtils.runAction(this) { startActivity(Intent(this, NetworkStreamActivity::class.java)) }
    }

    /**
     * Builds a new bottom sheet on each open and preselects the category and direction from
     * sortIndex. Choices change only pendingSortIndex until OK is tapped, and tapping outside does
     * not dismiss the sheet.
     */
    private fun showSortDialog(view: View) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        val sheetView = LayoutInflater.from(this)
            .inflate(R.layout.sorting_video_bs_layout, findViewById<ViewGroup>(R.id.bottom_sheet))
        // Each !! throws if the inflated layout lacks that id.
        val categoryGroup = sheetView.findViewById<RadioGroup>(R.id.radioGroupMainSorting)!!
        val radioName = sheetView.findViewById<RadioButton>(R.id.radioName)!!
        val radioDate = sheetView.findViewById<RadioButton>(R.id.radioDate)!!
        val radioSize = sheetView.findViewById<RadioButton>(R.id.radioSize)!!
        val radioLength = sheetView.findViewById<RadioButton>(R.id.radioLength)!!
        val directionGroup = sheetView.findViewById<RadioGroup>(R.id.radioGroupSubSorting)!!
        val firstOption = sheetView.findViewById<RadioButton>(R.id.sub1)!!
        val secondOption = sheetView.findViewById<RadioButton>(R.id.sub2)!!
        // Example: sortIndex 5 sets first to false and second to true, which selects the second
        // direction ("old to new").
        firstDirectionChecked = sortIndex % 2 == 0
        secondDirectionChecked = sortIndex % 2 != 0
        when (sortIndex) {
            0, 1 -> {
                firstOption.text = resources.getText(R.string.from_a_to_z)
                secondOption.text = resources.getText(R.string.from_z_to_a)
                radioName.isChecked = true
                if (sortIndex == 0) {
                    firstOption.isChecked = true
                } else {
                    secondOption.isChecked = true
                }
            }
            2, 3 -> {
                firstOption.text = resources.getText(R.string.from_big_to_small)
                secondOption.text = resources.getText(R.string.from_small_to_big)
                radioSize.isChecked = true
                if (sortIndex == 2) {
                    firstOption.isChecked = true
                } else {
                    secondOption.isChecked = true
                }
            }
            4, 5 -> {
                firstOption.text = resources.getText(R.string.from_new_to_old)
                secondOption.text = resources.getText(R.string.from_old_to_new)
                radioDate.isChecked = true
                if (sortIndex == 4) {
                    firstOption.isChecked = true
                } else {
                    secondOption.isChecked = true
                }
            }
            6, 7 -> {
                firstOption.text = resources.getText(R.string.from_long_to_short)
                secondOption.text = resources.getText(R.string.from_short_to_long)
                radioLength.isChecked = true
                if (sortIndex == 6) {
                    firstOption.isChecked = true
                } else {
                    secondOption.isChecked = true
                }
            }
            else -> {}
        }
        // Listeners are attached only after the preselection above, so those initial checks do not
        // fire the handlers or move pendingSortIndex.
        categoryGroup.setOnCheckedChangeListener { _, checkedId ->
            onSortCategoryChanged(firstOption, secondOption, checkedId)
        }
        directionGroup.setOnCheckedChangeListener { _, checkedId ->
            onSortDirectionChanged(categoryGroup, checkedId)
        }
        // OK and Cancel are the only ways this code closes the sheet.
        sheetView.findViewById<TextView>(R.id.tvOk)!!.setOnClickListener { onOkClicked(bottomSheetDialog) }
        sheetView.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { onCancelClicked(bottomSheetDialog) }
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }

    /**
     * Relabels the two direction buttons for the new category and combines it with the direction
     * flag. Example: with the second direction checked, choosing Size sets pendingSortIndex to 3.
     */
    private fun onSortCategoryChanged(firstOption: RadioButton, secondOption: RadioButton, checkedId: Int) {
        when (checkedId) {
            R.id.radioDate -> {
                firstOption.text = resources.getText(R.string.from_new_to_old)
                secondOption.text = resources.getText(R.string.from_old_to_new)
                // The direction flags are reset from `sortIndex` each time the dialog opens. As a
                // result, switching category keeps the direction currently checked. They start as
                // first-direction, matching the default index of 4.
                if (firstDirectionChecked) {
                    pendingSortIndex = 4
                } else if (secondDirectionChecked) {
                    pendingSortIndex = 5
                }
            }
            R.id.radioLength -> {
                firstOption.text = resources.getText(R.string.from_long_to_short)
                secondOption.text = resources.getText(R.string.from_short_to_long)
                if (firstDirectionChecked) {
                    pendingSortIndex = 6
                } else if (secondDirectionChecked) {
                    pendingSortIndex = 7
                }
            }
            R.id.radioName -> {
                firstOption.text = resources.getText(R.string.from_a_to_z)
                secondOption.text = resources.getText(R.string.from_z_to_a)
                if (firstDirectionChecked) {
                    pendingSortIndex = 0
                } else if (secondDirectionChecked) {
                    pendingSortIndex = 1
                }
            }
            R.id.radioSize -> {
                firstOption.text = resources.getText(R.string.from_big_to_small)
                secondOption.text = resources.getText(R.string.from_small_to_big)
                if (firstDirectionChecked) {
                    pendingSortIndex = 2
                } else if (secondDirectionChecked) {
                    pendingSortIndex = 3
                }
            }
            else -> {}
        }
    }

    /**
     * Updates the direction flags and combines them with the checked category. Example: Length
     * plus sub1 gives 6. When no category is checked (-1), the flags still change but
     * pendingSortIndex stays as it was.
     */
    private fun onSortDirectionChanged(categoryGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.sub1 -> {
                firstDirectionChecked = true
                secondDirectionChecked = false
                when (categoryGroup.checkedRadioButtonId) {
                    R.id.radioDate -> pendingSortIndex = 4
                    R.id.radioLength -> pendingSortIndex = 6
                    R.id.radioName -> pendingSortIndex = 0
                    R.id.radioSize -> pendingSortIndex = 2
                    else -> {}
                }
            }
            R.id.sub2 -> {
                secondDirectionChecked = true
                firstDirectionChecked = false
                when (categoryGroup.checkedRadioButtonId) {
                    R.id.radioDate -> pendingSortIndex = 5
                    R.id.radioLength -> pendingSortIndex = 7
                    R.id.radioName -> pendingSortIndex = 1
                    R.id.radioSize -> pendingSortIndex = 3
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Commit, save, show the spinner and reload, then dismiss; refreshList clears the spinner
     * again before this method returns.
     */
    private fun onOkClicked(bottomSheetDialog: BottomSheetDialog) {
        sortIndex = pendingSortIndex
        saveSortIndex(sortIndex)
        binding?.swipeRefreshLayout?.isRefreshing = true
        refreshList()
        bottomSheetDialog.dismiss()
    }

    /**
     * Only pendingSortIndex needs undoing; the direction flags are recomputed from sortIndex the
     * next time the dialog opens.
     */
    private fun onCancelClicked(bottomSheetDialog: BottomSheetDialog) {
        pendingSortIndex = sortIndex
        bottomSheetDialog.dismiss()
    }

    private fun selectVideos(view: View) {
        // Setting the flag makes later reloads from refreshList stay on the grid.
        PlayerState.isVideosSelected = true
        showGridList()
    }

    /**
     * Clears the video flag, so later reloads show the list view, then picks the permission set by
     * SDK level: media audio and notifications on 33 and above, external storage below. When all
     * are granted, the start goes through AppUtils.runAction; otherwise the player is started
     * directly.
     */
    private fun openMusicPlayer(view: View) {
        PlayerState.isVideosSelected = false
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionHelper.hasPermissions(this, *MEDIA_PERMISSIONS)) {
                AppUtils.runAction(this) { startActivity(Intent(this, MusicPlayerActivity::class.java)) }
            } else {
                startActivity(Intent(this, MusicPlayerActivity::class.java))
            }
        } else {
            if (PermissionHelper.hasPermissions(this, *STORAGE_PERMISSIONS)) {
                AppUtils.runAction(this) { startActivity(Intent(this, MusicPlayerActivity::class.java)) }
            } else {
                startActivity(Intent(this, MusicPlayerActivity::class.java))
            }
        }
    }

    private fun selectFolders(view: View) {
        PlayerState.isVideosSelected = false
        showLinearList()
    }

    /**
     * Highlights the folders tab, queries again and installs a list adapter that gets the folder
     * list and a click callback. When the query is empty, only the "no file found" view is shown,
     * and the previous adapter stays on the RecyclerView.
     */
    private fun showLinearList() {
        binding?.foldersTab?.setBackgroundResource(R.drawable.text_selected_background)
        binding?.videosTab?.setBackgroundResource(R.drawable.text_unselected_background)
        binding?.foldersTab?.setTextColor(resources.getColor(R.color.white))
        // setCompoundDrawableTintList exists only from API 23, so older devices keep the drawables
        // untinted.
        if (Build.VERSION.SDK_INT >= 23) {
            val selectedTint = ColorStateList.valueOf(resources.getColor(R.color.white))
            val unselectedTint = ColorStateList.valueOf(resources.getColor(R.color.home_top_icon_unselected))
            binding?.foldersTab?.setCompoundDrawableTintList(selectedTint)
            binding?.videosTab?.setCompoundDrawableTintList(unselectedTint)
        }
        binding?.videosTab?.setTextColor(resources.getColor(R.color.home_top_icon_unselected))
        val videos = queryVideos()
        if (videos.isEmpty()) {
            findViewById<View>(R.id.noFileFound)!!.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.noFileFound)!!.visibility = View.GONE
            // The callback casts its argument to String, and that cast throws if the adapter
            // passes anything else.
            val adapter = MediaListAdapter(videos, folders, this, this) { folder -> openFolder(folder as String) }
            videoAdapter = adapter
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            videoAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same as showLinearList, but with the videos tab highlighted and a two-column grid adapter
     * built without folder data.
     */
    private fun showGridList() {
        binding?.videosTab?.setBackgroundResource(R.drawable.text_selected_background)
        binding?.foldersTab?.setBackgroundResource(R.drawable.text_unselected_background)
        binding?.videosTab?.setTextColor(resources.getColor(R.color.white))
        if (Build.VERSION.SDK_INT >= 23) {
            val selectedTint = ColorStateList.valueOf(resources.getColor(R.color.white))
            val unselectedTint = ColorStateList.valueOf(resources.getColor(R.color.home_top_icon_unselected))
            binding?.videosTab?.setCompoundDrawableTintList(selectedTint)
            binding?.foldersTab?.setCompoundDrawableTintList(unselectedTint)
        }
        binding?.foldersTab?.setTextColor(resources.getColor(R.color.home_top_icon_unselected))
        val videos = queryVideos()
        if (videos.isEmpty()) {
            findViewById<View>(R.id.noFileFound)!!.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.noFileFound)!!.visibility = View.GONE
            val adapter = MediaListAdapter(videos, this, this)
            gridAdapter = adapter
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.layoutManager = GridLayoutManager(this, 2)
            gridAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val deleteRequestCode: Int? = DELETE_REQUEST_CODE
            if (deleteRequestCode != null && requestCode == deleteRequestCode) {
                try {
                    // An empty path means no delete is pending, so nothing happens.
                    if (PlayerState.pendingDeletePath != "") {
                        val uri = if (Build.VERSION.SDK_INT >= 24) {
                            // getUriForFile throws IllegalArgumentException for a file outside the
                            // provider's configured paths; that case ends in the catch below.
                            FileProvider.getUriForFile(
                                this,
                                "com.fenlavex.player.provider",
                                File(PlayerState.pendingDeletePath)
                            )
                        } else {
                            Uri.parse("file://" + PlayerState.pendingDeletePath)
                        }
                        if (PlayerState.deleteFromMediaStore(this, uri)) {
                            showGridList()
                            Toast.makeText(this, "Video Deleted", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, "can't deleted", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    // On failure, redraws the grid row recorded for the delete and sets the stored
                    // position to -1.
                    val position: Int? = PlayerState.pendingPosition
                    if (position != null) {
                        gridAdapter?.notifyItemChanged(position.toInt())
                        PlayerState.pendingPosition = -1
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Requires two back presses within 2 seconds to leave: the first only sets the flag and shows
     * a toast, and the second reaches super.onBackPressed().
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (backPressed) {
            super.onBackPressed()
            return
        }
        backPressed = true
        Toast.makeText(
            this,
            resources.getString(R.string.please_click_bACK_again_to_exit),
            Toast.LENGTH_SHORT
        ).show()
        // Runs on the main looper after 2000 ms, so a later single press once again shows only the
        // toast.
        Handler(Looper.getMainLooper()).postDelayed({ resetBackPressed() }, 2000L)
    }

    /**
     * The binding must be set before refreshList, which reads it. This first load uses the default
     * index 4; onResume then reads the saved index and reloads again if it differs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* val homeBinding = DataBindingUtil.setContentView<HomeBinding>(this, R.layout.activity_home) */
        // its own layout activity_folder (activity_home is the Home tab's), through the hand-written binding
        val homeBinding = HomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        binding = homeBinding
        // refreshList, called below, turns this back off once the list is built.
        homeBinding?.swipeRefreshLayout?.isRefreshing = true
        preferences = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE)
        refreshList()
        binding?.swipeRefreshLayout?.setOnRefreshListener { refreshOnSwipe() }
        bindClickListeners()
        FeatureFlags.loadBannerAd(findViewById<FrameLayout>(R.id.adViewFrame)!!, this)
        // interstitials load on demand (AppUtils.runAction), so there is nothing to set up first
        /* AppUtils.initialize(this) */
        findViewById<View>(R.id.constraintLayout)!!
            .setBackgroundColor(resources.getColor(R.color.app_color))
        /* binding?.executePendingBindings() */ // hand-written binding: nothing pending
    }

    /**
     * Deletes the top-level entries of cacheDir. File.delete returns false for a non-empty
     * directory, so such subfolders stay. listFiles returns null when the directory cannot be
     * listed, and then nothing is deleted.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val files = cacheDir.listFiles()
            if (files != null) {
                for (file in files) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads only when the saved index differs from the one in use, and syncs pendingSortIndex
     * with it so the next dialog starts from the saved choice. If preferences is null, the saved
     * index is null and the list reloads with the current index.
     */
    override fun onResume() {
        super.onResume()
        val savedIndex = preferences?.getInt("intKey", 4)
        if (savedIndex == null || sortIndex != savedIndex) {
            if (savedIndex != null) {
                sortIndex = savedIndex
                pendingSortIndex = savedIndex
            }
            refreshList()
        }
    }

    /**
     * Called by the delayed callback posted in onBackPressed.
     */
    private fun resetBackPressed() {
        backPressed = false
    }

    /**
     * Swipe-to-refresh repeats the normal reload with the current sortOrder.
     */
    private fun refreshOnSwipe() {
        refreshList()
    }

    // MediaListAdapter asks its host to confirm a delete the app may not do itself (scoped storage);
    // onActivityResult deletes the file once the user agreed.
    override fun launchIntentSender(intentSender: IntentSender, items: ArrayList<*>) {
        // Uses the same request code that onActivityResult checks; the result arrives there.
        startIntentSenderForResult(intentSender, DELETE_REQUEST_CODE, null, 0, 0, 0)
    }

    // This screen has no selection bar.
    override fun onSelectionChanged(selectedCount: Int, totalCount: Int, selectionMode: Boolean) {
    }

    // A folder row opens that folder's videos.
    private fun openFolder(folder: String) {
        // The folder path is sent under the key "folderName".
        startActivity(Intent(this, VideoFilesActivity::class.java).putExtra("folderName", folder))
    }

    /**
     * DELETE_REQUEST_CODE both launches the confirmation and identifies its result. The permission
     * arrays are spread into hasPermissions, one set or the other depending on the SDK level.
     */
    companion object {
        private const val DELETE_REQUEST_CODE = 125
        private val STORAGE_PERMISSIONS = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        private val MEDIA_PERMISSIONS = arrayOf(
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.POST_NOTIFICATIONS"
        )
    }
}
