/*
 * Shows the videos that sit directly in one folder, ordered by a sort mode that is saved between
 * visits, and handles the user's confirmation of system-mediated deletes. onCreate reads the
 * folder path from the intent and the saved mode, then applySortAndRefresh turns the mode into a
 * MediaStore ORDER BY clause and setupRecyclerView queries and rebinds the list. The sorting
 * bottom sheet edits only pendingSortMode until OK copies it into sortMode, saves it and reloads.
 * For deletes, the adapter hands a system IntentSender to launchIntentSender, and onActivityResult
 * finishes the delete using the path and position held in PlayerState.
 */
package com.fenlavex.player.home

import ad.ActivityVideoFilesBinding
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
/* import com.fenlavex.player.AdBannerHelper */
import com.strstudioapps.player.stplayer.R
/* import hd.VideoItem */
import unnamed.FeatureFlags
import unnamed.PlayerState
import unnamed.SelectionListener
import unnamed.VideoItem
import unnamed.VideoListAdapter
import java.io.File
/* import rc.VideoAdapter */

class VideoFilesActivity : AppCompatActivity(), SelectionListener {
    private var videoAdapter: VideoListAdapter? = null
    private var binding: ActivityVideoFilesBinding? = null

    // videos of the current folder
    private var videoList = ArrayList<VideoItem>()

    // path of the folder whose videos are shown
    private var folderName: String? = null

    // variable for sharedPreferences to save value permanently
    private var preferences: SharedPreferences? = null

    // variable for sorting videoList  e.g match which sort mode is active now
    private var sortMode = 4

    /**
     * ORDER BY clause for the MediaStore query, built from sortMode in applySortAndRefresh; while
     * it is null, queryVideos falls back to newest first.
     */
    private var sortQuery: String? = null

    // name for MySharedPreference
    private val prefName = "my pref"

    // For main radio button
    private var pendingSortMode = sortMode  // Temporarily store the current mode

    // For sub1 radio button
    private var isSubSortAscending = true

    // For sub2 radio button
    private var isSubSortDescending = false


    /**
     * Maps sortMode to a column and direction, then reloads the list. Even modes are the first sub
     * option and odd modes the second, for example 2 gives "SIZE DESC" and 3 gives "SIZE ASC". A
     * mode outside 0–7 leaves sortQuery as it was.
     */
    private fun applySortAndRefresh() {
        //Sort by name Low to high
        when (sortMode) {
            0 -> {
                sortQuery = MediaStore.Video.Media.DISPLAY_NAME + " ASC"
            }
            1 -> {
                //Sort by name High to low
                sortQuery = MediaStore.Video.Media.DISPLAY_NAME + " DESC"
            }
            2 -> {
                //Sort by size High to low
                sortQuery = MediaStore.Video.Media.SIZE + " DESC"
            }
            3 -> {
                //Sort by size Low to high
                sortQuery = MediaStore.Video.Media.SIZE + " ASC"
            }
            4 -> {
                //Sort by Date new to old
                sortQuery = MediaStore.Video.Media.DATE_ADDED + " DESC"
            }
            5 -> {
                //Sort by Date old to new
                sortQuery = MediaStore.Video.Media.DATE_ADDED + " ASC"
            }
            6 -> {
                //Sort by Duration High to low
                sortQuery = MediaStore.Video.Media.DURATION + " DESC"
            }
            7 -> {
                //Sort by Duration Low to high
                sortQuery = MediaStore.Video.Media.DURATION + " ASC"
            }
        }
        // setupRecyclerView runs the query directly on this thread, so the refresh indicator below
        // is cleared only after the new list is bound.
        setupRecyclerView()
        // Clears the indicator that onCreate, the OK button and the swipe gesture turn on.
        binding?.swipeRefreshLayout?.isRefreshing = false
    }


    // fetches the videos lying directly in the given folder and returns an array_list
    private fun queryVideos(s: String?): ArrayList<VideoItem> {
        val pref =
            getSharedPreferences(prefName, MODE_PRIVATE) // 0 - for private mode
        pref.getString("sort", "abcd")
        val videoList = ArrayList<VideoItem>()
        val contentResolver =
            contentResolver // getting contentResolver for accessing users content
        val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Lets the query run before any mode has been applied, using the same order as the default
        // mode 4.
        if (sortQuery == null) {
            sortQuery = MediaStore.Video.Media.DATE_ADDED + " DESC"
        }
        // only videos whose path contains the folder
        val selection = MediaStore.Video.Media.DATA + " like?"
        // LIKE matches any path that contains the folder, so "/a/Movies" also matches
        // "/a/Movies2/x.mp4" and files in subfolders; the exact parent check further down removes
        // those rows.
        val args = arrayOf("%$s%")
        // The third argument is the WHERE clause with its "?" bound to args; the provider can
        // return null here, which yields an empty list.
        val cursor = contentResolver.query(videoUri, null, selection, args, sortQuery)
        // On a fresh cursor the first moveToNext moves to the first row, so an empty result skips
        // the loop and returns an empty list.
        if (cursor != null && cursor.moveToNext()) {
            do {
                val id =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                val title =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                val dName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                val size =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                val duration =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                val path =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                val dateAdded =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                val video = VideoItem(id, title, dName, size, duration, path, dateAdded)
                // The parent comes from the stored file path as a string, so "/a/Movies/x.mp4" has
                // the parent "/a/Movies" and is kept only if that equals the requested folder
                // exactly.
                val file = File(path)
                val name = file.parent
                if (name == s) videoList.add(video)
            } while (cursor.moveToNext())
        }
        // Runs whether or not any rows were read.
        cursor?.close()
        return videoList
    }

   /**
    * Builds the sort dialog and pre-checks it from the current sortMode. The listeners combine the
    * main choice (name 0/1, size 2/3, date 4/5, length 6/7) with the sub choice into
    * pendingSortMode. Only OK commits it.
    */
   private fun showSortingSheet(view: View) {
        val view1: View
        val mainRadioGroup: RadioGroup
        val mainRadio1: RadioButton
        val mainRadio2: RadioButton
        val mainRadio3: RadioButton
        val mainRadio4: RadioButton
        val subRadioGroup: RadioGroup
        val subRadio1: RadioButton
        val subRadio2: RadioButton
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetTheme)
        // A tap outside the sheet does not close it, so it closes through OK or Cancel.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        view1 = LayoutInflater.from(this).inflate(
            R.layout.sorting_video_bs_layout, findViewById<ViewGroup>(
                R.id.bottom_sheet
            )
        )
        mainRadioGroup = view1.findViewById(R.id.radioGroupMainSorting)!!
        mainRadio1 = view1.findViewById(R.id.radioName)!!
        mainRadio2 = view1.findViewById(R.id.radioDate)!!
        mainRadio3 = view1.findViewById(R.id.radioSize)!!
        mainRadio4 = view1.findViewById(R.id.radioLength)!!
        subRadioGroup = view1.findViewById(R.id.radioGroupSubSorting)!!
        subRadio1 = view1.findViewById(R.id.sub1)!!
        subRadio2 = view1.findViewById(R.id.sub2)!!

        // Radio set on sub radio according to sort cases before opening bottom sheet
        pendingSortMode = sortMode
        // These flags stand for the first or second sub option, not the SQL direction: mode 2
        // (size, largest first) sets isSubSortAscending, and mode 5 sets isSubSortDescending.
        isSubSortAscending = sortMode % 2 == 0
        isSubSortDescending = sortMode % 2 != 0
        // The buttons are checked before the listeners below are attached, so pre-checking does
        // not recompute pendingSortMode. A mode outside 0–7 leaves both groups unchecked.
        when (sortMode) {
            0 -> {
                subRadio1.text = this.resources.getText(R.string.from_a_to_z)
                subRadio2.text = this.resources.getText(R.string.from_z_to_a)
                mainRadio1.isChecked = true
                subRadio1.isChecked = true
            }
            1 -> {
                subRadio1.text = this.resources.getText(R.string.from_a_to_z)
                subRadio2.text = this.resources.getText(R.string.from_z_to_a)
                mainRadio1.isChecked = true
                subRadio2.isChecked = true
            }
            2 -> {
                subRadio1.text = this.resources.getText(R.string.from_big_to_small)
                subRadio2.text = this.resources.getText(R.string.from_small_to_big)
                mainRadio3.isChecked = true
                subRadio1.isChecked = true
            }
            3 -> {
                subRadio1.text = this.resources.getText(R.string.from_big_to_small)
                subRadio2.text = this.resources.getText(R.string.from_small_to_big)
                mainRadio3.isChecked = true
                subRadio2.isChecked = true
            }
            4 -> {
                subRadio1.text = this.resources.getText(R.string.from_new_to_old)
                subRadio2.text = this.resources.getText(R.string.from_old_to_new)
                mainRadio2.isChecked = true
                subRadio1.isChecked = true
            }
            5 -> {
                subRadio1.text = this.resources.getText(R.string.from_new_to_old)
                subRadio2.text = this.resources.getText(R.string.from_old_to_new)
                mainRadio2.isChecked = true
                subRadio2.isChecked = true
            }
            6 -> {
                subRadio1.text = this.resources.getText(R.string.from_long_to_short)
                subRadio2.text = this.resources.getText(R.string.from_short_to_long)
                mainRadio4.isChecked = true
                subRadio1.isChecked = true
            }
            7 -> {
                subRadio1.text = this.resources.getText(R.string.from_long_to_short)
                subRadio2.text = this.resources.getText(R.string.from_short_to_long)
                mainRadio4.isChecked = true
                subRadio2.isChecked = true
            }
        }

        // Listener for main radio button selection
        mainRadioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.radioDate -> {
                    subRadio1.text = this.resources.getText(R.string.from_new_to_old)
                    subRadio2.text = this.resources.getText(R.string.from_old_to_new)
                    // Keeps the current sub option when the main choice changes: with date new to
                    // old (4) selected, tapping Name gives 0.
                    if (isSubSortAscending) pendingSortMode = 4 else if (isSubSortDescending) pendingSortMode = 5
                }
                R.id.radioName -> {
                    subRadio1.text = this.resources.getText(R.string.from_a_to_z)
                    subRadio2.text = this.resources.getText(R.string.from_z_to_a)
                    if (isSubSortAscending) pendingSortMode = 0 else if (isSubSortDescending) pendingSortMode = 1
                }
                R.id.radioSize -> {
                    subRadio1.text = this.resources.getText(R.string.from_big_to_small)
                    subRadio2.text = this.resources.getText(R.string.from_small_to_big)
                    if (isSubSortAscending) pendingSortMode = 2 else if (isSubSortDescending) pendingSortMode = 3
                }
                R.id.radioLength -> {
                    subRadio1.text = this.resources.getText(R.string.from_long_to_short)
                    subRadio2.text = this.resources.getText(R.string.from_short_to_long)
                    if (isSubSortAscending) pendingSortMode = 6 else if (isSubSortDescending) pendingSortMode = 7
                }
            }
        }

        // Listener for sub radio button selection
        subRadioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.sub1 -> {
                    isSubSortAscending = true
                    isSubSortDescending = false
                    // Reads the main group to combine it with the new sub option; with no main
                    // button checked, pendingSortMode stays as it was.
                    when (mainRadioGroup.checkedRadioButtonId) {
                        R.id.radioDate -> pendingSortMode = 4
                        R.id.radioName -> pendingSortMode = 0
                        R.id.radioSize -> pendingSortMode = 2
                        R.id.radioLength -> pendingSortMode = 6
                    }
                }
                R.id.sub2 -> {
                    isSubSortDescending = true
                    isSubSortAscending = false
                    when (mainRadioGroup.checkedRadioButtonId) {
                        R.id.radioDate -> pendingSortMode = 5
                        R.id.radioName -> pendingSortMode = 1
                        R.id.radioSize -> pendingSortMode = 3
                        R.id.radioLength -> pendingSortMode = 7
                    }
                }
            }
        }
        view1.findViewById<TextView>(R.id.tvOk)!!.setOnClickListener {
            // Commits the pending mode, saves it under "intKey" and reloads with the new order.
            sortMode = pendingSortMode
            saveSortMode(sortMode)
            binding?.swipeRefreshLayout?.isRefreshing = true
            applySortAndRefresh()
            bottomSheetDialog.dismiss()
        }
        view1.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            // Drops the pending choice; the sub flags are recomputed from sortMode the next time
            // the sheet opens.
            pendingSortMode = sortMode

            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(view1)
        bottomSheetDialog.show()
    }

    // Save selected sort mode to SharedPreferences
    private fun saveSortMode(sortMode: Int) {
        // Uses the preferences opened in onCreate, the same file and key that onCreate reads with
        // the default 4; while preferences is null nothing is written.
        val editor = preferences?.edit()
        editor?.putInt("intKey", sortMode)
        editor?.apply()
    }

    /**
     * Re-queries the current folder and binds a new adapter and layout manager on every call, so
     * each reload replaces the list.
     */
    private fun setupRecyclerView() {
        videoList = queryVideos(folderName)
        videoAdapter = VideoListAdapter(videoList, this, this)
        binding?.recyclerView?.adapter = videoAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        videoAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Reacts only to the result of the request this screen started (DELETE_REQUEST_CODE); all other
            // results are ignored.
            if (requestCode == DELETE_REQUEST_CODE) {
                try {
                    // Acts only when a delete path was recorded in PlayerState.
                    if (PlayerState.pendingDeletePath !== "") {
                        var uri: Uri?
                        uri = if (Build.VERSION.SDK_INT >= 24) {
                            FileProvider.getUriForFile(this, "com.fenlavex.player.provider", File(PlayerState.pendingDeletePath))
                        } else {
                            Uri.parse("file://" + PlayerState.pendingDeletePath)
                        }
                        // Both branches above produce a URI, so the non-null assertion holds;
                        // after a successful delete the folder is re-queried so the row
                        // disappears.
                        if (PlayerState.deleteFromMediaStore(this, uri!!)) {
                            setupRecyclerView()
                            Toast.makeText(this, "Video Deleted", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this, "can't deleted", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    // On failure the row at the pending position is redrawn and the position is
                    // reset to -1, so the next delete starts with no stale index.
                    if (PlayerState.pendingPosition >= 0) videoAdapter?.notifyItemChanged(
                        PlayerState.pendingPosition
                    )
                    PlayerState.pendingPosition = -1
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inflating the activity layout
        /* binding = DataBindingUtil.setContentView(this, R.layout.activity_video_files) */
        setContentView(R.layout.activity_video_files)
        // Binds to the content root after the layout is set, so the binding's views are those just
        // inflated.
        binding = ActivityVideoFilesBinding.bind(findViewById(android.R.id.content))

        //getting folderName from the intent
        val intent = intent
        // The full folder path; queryVideos compares each video's parent path to it exactly.
        folderName = intent.getStringExtra("folderName")

        //Setting name of folder at top
        val name = findViewById<TextView>(R.id.topFolderName)!!
        // Keeps the last segment: "/storage/x" gives "x"; with no "/", lastIndexOf returns -1 and
        // the whole name is kept.
        val index = folderName?.lastIndexOf("/")
        val fName = folderName?.substring(if (index != null) index + 1 else 0)
        name.text = fName
        // Saves the short folder name in the "my pref" file, which is a different file from the
        // one holding the sort mode.
        val editor = getSharedPreferences(prefName, 0).edit()
        editor.putString("playlistFOlderName", fName)
        editor.apply()

        // Show the refresh indicator while the videos are loaded
        binding?.swipeRefreshLayout?.isRefreshing = true

        // Must be assigned before the first saveSortMode call for the chosen mode to be saved; 4
        // (date, newest first) is used when nothing was saved.
        preferences = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE)
        sortMode = preferences?.getInt("intKey", 4) ?: 4
        applySortAndRefresh()

 // A swipe re-queries with the current sortMode without changing it.
 binding?.swipeRefreshLayout?.setOnRefreshListener { onRefreshRequested() }

        //implementation of back button
        findViewById<View>(R.id.backButton)!!.setOnClickListener { backButtonView ->
            onBackClicked(backButtonView)
        }

        //OnClick method for sorting and after selecting by sorting it call queryVideos method with sorting Query
        findViewById<View>(R.id.sorting)!!.setOnClickListener { view ->
            showSortingSheet(view)
        }
        FeatureFlags.loadBanner(findViewById<FrameLayout>(R.id.adViewFrame)!!, this)

        // Set layout background color
        val mainLayout = findViewById<View>(R.id.constraintLayout)!!
        mainLayout.setBackgroundColor(resources.getColor(R.color.app_color))
        /* binding?.k() */ // hand-written binding: nothing pending
    }

    private fun onRefreshRequested() {
        applySortAndRefresh()
    }


    //implementation of back button
    private fun onBackClicked(backButtonView: View) {
        // Closes this screen.
        finish()
    }

    // VideoListAdapter asks its host to confirm a delete the app may not do itself (scoped storage);
    // onActivityResult deletes the file once the user agreed.
    override fun launchIntentSender(intentSender: IntentSender, items: ArrayList<*>) {
        // The request code ties the user's answer to the DELETE_REQUEST_CODE branch in
        // onActivityResult; the items list is not passed on.
        startIntentSenderForResult(intentSender, DELETE_REQUEST_CODE, null, 0, 0, 0)
    }

    // This screen has no selection bar.
    override fun onSelectionChanged(selectedCount: Int, totalCount: Int, selectionMode: Boolean) {
    }

    companion object {
        /**
         * Matched in onActivityResult, which ignores results with any other request code.
         */
        private const val DELETE_REQUEST_CODE = 125
    }
}
