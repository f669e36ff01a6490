/*
 * Shows the device's videos from the MediaStore either as a list of folders or as a two-column
 * grid of videos, switched by two tabs that restyle themselves on each switch. refreshList turns
 * the sortMode index (0–7) into an ORDER BY clause in sortOrder, then rebuilds whichever view the
 * shared PlayerUtils.showVideos flag selects; queryVideos reads that clause and refills
 * folderPaths as a side effect. The sort index is saved under "intKey" in the
 * DOWNLOADER_PREFERENCES store and reread in onResume, so a change saved by VideoFilesActivity
 * also reloads this screen. Other buttons open the info, network-stream and downloader screens,
 * and back must be pressed twice within two seconds to leave.
 */
package com.fenlavex.player.folder;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.FolderAdapter;
import adapters.VideoGridAdapter;

import com.fenlavex.player.info.InfoActivity;
import com.fenlavex.player.statusdownloader.StatusDownloader;
import com.fenlavex.player.stream.NetworkStreamActivity;
import com.fenlavex.player.PlayerUtils;
import com.strstudioapps.player.stplayer.R;

import models.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class HomeActivity extends AppCompatActivity {

    /**
     * Distinct parent folders of the videos found by the last queryVideos call, in first-seen
     * order; the same list object is handed to FolderAdapter, so a later query changes what that
     * adapter holds.
     */
    private final ArrayList<String> folderPaths = new ArrayList<>();
    SwipeRefreshLayout swipeRefresh;
    FolderAdapter folderAdapter;
    VideoGridAdapter videoAdapter;
    RecyclerView folderRecycler;
    /**
     * ORDER BY clause for the MediaStore query; null until refreshList or queryVideos sets it.
     */
    String sortOrder;
    /**
     * True for the two seconds after a first back press; see onBackPressed.
     */
    boolean exitPending = false;
    /**
     * Index 0–7 into the sort dialog's choices; the default 4 means newest first by DATE_ADDED.
     */
    int sortMode = 4;
    SharedPreferences preferences;
    TextView foldersTab, videosTab, downloaderTab, networkStreamTab;


    /**
     * Maps sortMode to a column and direction, for example 2 gives SIZE + " DESC" and 5 gives
     * DATE_ADDED + " ASC"; an index outside 0–7 leaves the previous sortOrder in place. The
     * rebuild runs synchronously, so the spinner is cleared only after the query and adapter swap
     * are done.
     */
    private void refreshList() {
        if (sortMode == 0) {
            sortOrder = MediaStore.MediaColumns.DISPLAY_NAME + " ASC";
        } else if (sortMode == 1) {
            sortOrder = MediaStore.MediaColumns.DISPLAY_NAME + " DESC";
        } else if (sortMode == 2) {
            sortOrder = MediaStore.Video.VideoColumns.SIZE + " DESC";
        } else if (sortMode == 3) {
            sortOrder = MediaStore.Video.VideoColumns.SIZE + " ASC";
        } else if (sortMode == 4) {
            sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC";
        } else if (sortMode == 5) {
            sortOrder = MediaStore.MediaColumns.DATE_ADDED + " ASC";
        } else if (sortMode == 6) {
            sortOrder = MediaStore.Video.VideoColumns.DURATION + " DESC";
        } else if (sortMode == 7) {
            sortOrder = MediaStore.Video.VideoColumns.DURATION + " ASC";
        }

        // PlayerUtils.showVideos is static and set by the tab handlers, so the last tab chosen is
        // kept across refreshes.
        if (PlayerUtils.showVideos) {
            showVideoGrid();
        } else {
            showFolderList();
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The choice is already applied when an item is tapped in onSortSelected, so the OK button
     * only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, @SuppressWarnings("unused") int which) { dialog.dismiss();
    }

    /**
     * Each case does the same four steps for its index: store it in sortMode, persist it, show the
     * spinner and reload. An index outside 0–7 does nothing, and no case dismisses the dialog, so
     * it stays open until OK.
     */
    private void onSortSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                sortMode = 0;
                saveSortMode(0);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
            case 1:
                sortMode = 1;
                saveSortMode(1);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
            case 2:
                sortMode = 2;
                saveSortMode(2);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
            case 3:
                sortMode = 3;
                saveSortMode(3);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
            case 4:
                sortMode = 4;
                saveSortMode(4);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
            case 5:
                sortMode = 5;
                saveSortMode(5);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
            case 6:
                sortMode = 6;
                saveSortMode(6);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
            case 7:
                sortMode = 7;
                saveSortMode(7);
                swipeRefresh.setRefreshing(true);
                refreshList();
                break;
        }
    }

    /**
     * The labels are in the same order as the sortMode indices mapped in refreshList, and sortMode
     * preselects the current one; reordering either list alone would make a label sort by a
     * different column.
     */
    private void showSortDialog(@SuppressWarnings("unused") View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Sort By");
        dialogBuilder.setPositiveButton("OK", HomeActivity::dismissDialog);
        dialogBuilder.setSingleChoiceItems(new String[]{"Name (A to Z)", "Name (Z to A)", "Size (Big to Small)", "Size (Small to Big)", "Date (New to Old)", "Date (Old to New)", "Length (Long to Short)", "Length (Short to Long)"}, sortMode, this::onSortSelected);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * The shared flag is set before building the grid so a later pull-to-refresh keeps showing the
     * grid.
     */
    private void selectVideosTab(@SuppressWarnings("unused") View view) {
        PlayerUtils.showVideos = Boolean.TRUE;
        showVideoGrid();
    }

    /**
     * Clearing the shared flag makes later refreshes rebuild the folder list.
     */
    private void selectFoldersTab(@SuppressWarnings("unused") View view) {
        PlayerUtils.showVideos = Boolean.FALSE;
        showFolderList();
    }

    /**
     * Only when "WA_PATH_SELECTED" holds exactly "OK" is the downloader opened through
     * PlayerUtils.startScreen; a missing key reads as "" and takes the plain startActivity path.
     */
    private void onDownloaderClick(@SuppressWarnings("unused") View view) { String optionSelected = preferences.getString("WA_PATH_SELECTED", "");
        if (optionSelected.equals("OK")) {
            PlayerUtils.startScreen(this, new Intent(this, StatusDownloader.class));
        } else {
            startActivity(new Intent(this, StatusDownloader.class));
        }
    }

    /**
     * apply writes asynchronously; "intKey" is the key onResume here and VideoFilesActivity read,
     * so both screens share one sort setting.
     */
    private void saveSortMode(int sortMode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("intKey", sortMode);
        editor.apply();
    }

    /**
     * The tab fields must already be assigned, as onCreate does before calling this, or
     * setOnClickListener would run on null.
     */
    private void bindClickListeners() {
        findViewById(R.id.infoButton).setOnClickListener(this::onInfoClick);
        findViewById(R.id.sorting).setOnClickListener(this::showSortDialog);
        videosTab.setOnClickListener(this::selectVideosTab);
        foldersTab.setOnClickListener(this::selectFoldersTab);
        downloaderTab.setOnClickListener(this::onDownloaderClick);
        networkStreamTab.setOnClickListener(this::onNetworkStreamClick);
    }

    /**
     * Highlights the folders tab and dims the videos tab; drawable tints are set only on API 23+,
     * where setCompoundDrawableTintList exists. queryVideos refills folderPaths, which the adapter
     * receives together with the video list.
     */
    private void showFolderList() {
        foldersTab.setBackgroundResource(R.drawable.text_selected_background);
        videosTab.setBackgroundResource(R.drawable.text_unselected_background);
        foldersTab.setTextColor(getResources().getColor(R.color.white));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColorStateList color1 = ColorStateList.valueOf(getResources().getColor(R.color.white));
            ColorStateList color2 = ColorStateList.valueOf(getResources().getColor(R.color.home_top_icon_unselected));

            foldersTab.setCompoundDrawableTintList(color1);
            videosTab.setCompoundDrawableTintList(color2);
        }

        videosTab.setTextColor(getResources().getColor(R.color.home_top_icon_unselected));
        ArrayList<VideoItem> videos = queryVideos();

        // With no videos only the empty message changes; the previously attached adapter stays on
        // the RecyclerView.
        if (videos.isEmpty()) {
            findViewById(R.id.noFileFound).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.noFileFound).setVisibility(View.GONE);
            folderAdapter = new FolderAdapter(videos, folderPaths, this);
            folderRecycler.setAdapter(folderAdapter);
            // A new LayoutManager is set on each call, replacing the grid's one if the grid was
            // showing.
            folderRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            folderAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Mirror of showFolderList for the grid view; unlike it, the empty message is always hidden
     * and an adapter is attached even for an empty list.
     */
    private void showVideoGrid() {
        videosTab.setBackgroundResource(R.drawable.text_selected_background);
        foldersTab.setBackgroundResource(R.drawable.text_unselected_background);
        videosTab.setTextColor(getResources().getColor(R.color.white));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColorStateList color1 = ColorStateList.valueOf(getResources().getColor(R.color.white));
            ColorStateList color2 = ColorStateList.valueOf(getResources().getColor(R.color.home_top_icon_unselected));

            videosTab.setCompoundDrawableTintList(color1);
            foldersTab.setCompoundDrawableTintList(color2);
        }

        foldersTab.setTextColor(getResources().getColor(R.color.home_top_icon_unselected));
        ArrayList<VideoItem> videos = queryVideos();

        findViewById(R.id.noFileFound).setVisibility(View.GONE);

        videoAdapter = new VideoGridAdapter(videos, this, 0);
        folderRecycler.setAdapter(videoAdapter);
        // Two columns per row.
        folderRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Queries every external video with all columns in sortOrder order, defaulting to newest first
     * if sortOrder is still null. Each column is read only when getColumnIndex is at least 0, so a
     * missing column gives null instead of an exception. Any exception is printed and an empty
     * list returned; folderPaths may then be left cleared or partly filled.
     */
    @SuppressLint({"Range"})
    public ArrayList<VideoItem> queryVideos() {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        try {
            if (sortOrder == null) {
                sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC";
            }

            Cursor videoCursor = getContentResolver().query(collection, null, null, null, sortOrder);
            folderPaths.clear();

            // On a fresh cursor moveToNext moves to the first row; false means no rows and the
            // result stays empty.
            if (videoCursor != null && videoCursor.moveToNext()) {
                do {
                    @SuppressLint("Range") String id = videoCursor.getColumnIndex(MediaStore.Video.Media._ID) >= 0 ? videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media._ID)) : null;
                    String title = videoCursor.getColumnIndex(MediaStore.Video.Media.TITLE) >= 0 ? videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.TITLE)) : null;
                    String displayName = videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME) >= 0 ? videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)) : null;
                    String size = videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE) >= 0 ? videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE)) : null;
                    String duration = videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION) >= 0 ? videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION)) : null;
                    String path = videoCursor.getColumnIndex(MediaStore.Video.Media.DATA) >= 0 ? videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA)) : null;
                    String dateAdded = videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED) >= 0 ? videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) : null;

                    VideoItem videoItem = new VideoItem(id, title, displayName, size, duration, path, dateAdded);

                    // A path such as "/sdcard/Movies/a.mp4" adds "/sdcard/Movies". folderPaths
                    // lives on the activity and is cleared before each query, so it holds only
                    // folders that still contain videos.
                    if (path != null) {
                        String folderPath = path.substring(0, path.lastIndexOf("/"));
                        // Keeping only the first occurrence means folders appear in the order of
                        // their first video in the sorted cursor, so the sort choice also orders
                        // the folder list.
                        if (!folderPaths.contains(folderPath)) {
                            folderPaths.add(folderPath);
                        }
                    }
                    videoItems.add(videoItem);
                } while (videoCursor.moveToNext());
            }

            videoCursor.close();
            return videoItems;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PlayerUtils.deleteRequestCode) {

            try {
                // Objects.equals accepts a null deletePath here without throwing; an empty path
                // means there is nothing to delete.
                if (!Objects.equals(PlayerUtils.deletePath, "")) {
                    Uri uri;

                    uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.fenlavex.player.provider", new File(PlayerUtils.deletePath)) : Uri.parse("file://" + PlayerUtils.deletePath);
                    if (PlayerUtils.deleteVideo(this, uri)) {
                        showVideoGrid();
                        Toast.makeText(this, "Video Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "can't deleted", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {

        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, getResources().getString(R.string.please_click_bACK_again_to_exit), Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(this::resetExitFlag, 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        folderRecycler = findViewById(R.id.folders_rv);
        swipeRefresh = findViewById(R.id.swipe_refresh_folders);
        foldersTab = findViewById(R.id.folders);
        videosTab = findViewById(R.id.videos);
        downloaderTab = findViewById(R.id.downloader);
        networkStreamTab = findViewById(R.id.networkStream);

        // The spinner is shown before the first load; refreshList turns it off when done.
        swipeRefresh.setRefreshing(true);
        preferences = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE);
        refreshList();

        // Pull-to-refresh reruns the query with the current sortMode and tab.
        swipeRefresh.setOnRefreshListener(this::refreshList);

        bindClickListeners();

        // The adView and adViewFrame views are passed to PlayerUtils for the banner.
        PlayerUtils.loadBanner(findViewById(R.id.adView), findViewById(R.id.adViewFrame), this);
        PlayerUtils.loadInterstitial(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            for (File file : getCacheDir().listFiles()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        int prefSort = preferences.getInt("intKey", 4);

        if (sortMode != prefSort) {
            sortMode = prefSort;
            refreshList();
        }
    }

    /**
     * Runs 2000 ms after the first back press, ending the window for a second press.
     */
    private void resetExitFlag() {
        exitPending = false;
    }

    private void onInfoClick(@SuppressWarnings("unused") View view) { PlayerUtils.startScreen(this, new Intent(this, InfoActivity.class));
    }

    private void onNetworkStreamClick(@SuppressWarnings("unused") View view) { PlayerUtils.startScreen(this, new Intent(this, NetworkStreamActivity.class));
    }

}
