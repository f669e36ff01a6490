/*
 * Lists the videos directly inside one folder, whose full path arrives as the "folderName" intent
 * extra, in a vertical list that can be re-sorted and pulled to refresh. applySort maps sortMode
 * (0–7) to an ORDER BY clause and calls refreshVideos, which runs loadVideos and attaches a new
 * VideoListAdapter. The sort index is read from and written to "intKey" in DOWNLOADER_PREFERENCES,
 * the same setting HomeActivity uses. The folder's last path segment is shown as the title and
 * stored under "playlistFOlderName" in the "my pref" store.
 */
package com.fenlavex.player.folder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.VideoListAdapter;

import com.fenlavex.player.PlayerUtils;
import com.strstudioapps.player.stplayer.R;

import models.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class VideoFilesActivity extends AppCompatActivity {

    SharedPreferences preferences;
    String sortOrder;
    SwipeRefreshLayout refreshLayout;
    RecyclerView videoRecycler;
    /**
     * Static, so it is shared by every instance of this activity and holds the adapter of
     * whichever instance refreshed last.
     */
    static VideoListAdapter activeAdapter;
    /**
     * Full folder path from the intent, for example "/sdcard/Movies"; compared exactly against
     * each file's parent in loadVideos.
     */
    String folderPath;
    private ArrayList<VideoItem> videoList = new ArrayList<>();
    int sortMode = 4;

    /**
     * Same index-to-column mapping as HomeActivity; an index outside 0–7 keeps the previous
     * sortOrder. The reload is synchronous, so the spinner is cleared after the new list is
     * attached.
     */
    private void applySort() {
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

        refreshVideos();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Filters with DATA LIKE "%folder%", a substring match, so "/sdcard/Movies" also matches
     * "/sdcard/Movies/Old/b.mp4" and "/sdcard/Movies2/c.mp4"; the parent check below drops both.
     * Column indices are used without the >= 0 check that HomeActivity.queryVideos makes.
     */
    @SuppressLint("Range")
    private ArrayList<VideoItem> loadVideos(String folderPath) {
        getSharedPreferences("my pref", MODE_PRIVATE).getString("sort", "abcd");
        ArrayList<VideoItem> tracks = new ArrayList<>();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        if (sortOrder == null) {
            sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC";
        }

        // The folder path is bound through selectionArgs rather than joined into the SQL; "%" and
        // "_" in it still act as LIKE wildcards, which only widens the match before the parent
        // check.
        String selection = MediaStore.Video.Media.DATA + " like?";
        String[] selectionArgs = new String[]{"%" + folderPath + "%"};
        Cursor videoCursor = getContentResolver().query(collection, null, selection, selectionArgs, sortOrder);

        if (videoCursor != null && videoCursor.moveToNext()) {
            do {
                String id = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
                String title = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                String displayName = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String size = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                String duration = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                String path = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String dateAdded = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));

                VideoItem video = new VideoItem(id, title, displayName, size, duration, path, dateAdded);
                // For "/sdcard/Movies/a.mp4" this gives "/sdcard/Movies"; the comparison is an
                // exact string match, so a folderPath ending in "/" would match no file.
                String parentFolderPath = new File(path).getParent();

                // The LIKE query also matches subfolders; keep only files directly in this folder
                if (Objects.equals(parentFolderPath, folderPath)) {
                    tracks.add(video);
                }
            } while (videoCursor.moveToNext());
        }

        if (videoCursor != null) {
            videoCursor.close();
        }

        return tracks;
    }

    private static void dismissDialog(DialogInterface dialog, @SuppressWarnings("unused") int which) {
        dialog.dismiss();
    }

    /**
     * Each case stores the index, persists it, shows the spinner and re-sorts; an index outside
     * 0–7 does nothing and the dialog stays open until OK.
     */
    private void onSortSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                sortMode = 0;
                saveSortMode(0);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
            case 1:
                sortMode = 1;
                saveSortMode(1);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
            case 2:
                sortMode = 2;
                saveSortMode(2);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
            case 3:
                sortMode = 3;
                saveSortMode(3);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
            case 4:
                sortMode = 4;
                saveSortMode(4);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
            case 5:
                sortMode = 5;
                saveSortMode(5);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
            case 6:
                sortMode = 6;
                saveSortMode(6);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
            case 7:
                sortMode = 7;
                saveSortMode(7);
                refreshLayout.setRefreshing(true);
                applySort();
                break;
        }
    }

    /**
     * Labels follow the same index order as applySort, with the current sortMode preselected.
     */
    private void showSortDialog(@SuppressWarnings("unused") View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Sort By");
        dialogBuilder.setPositiveButton("OK", VideoFilesActivity::dismissDialog);
        dialogBuilder.setSingleChoiceItems(new String[]{"Name (A to Z)", "Name (Z to A)", "Size (Big to Small)", "Size (Small to Big)", "Date (New to Old)", "Date (Old to New)", "Length (Long to Short)", "Length (Short to Long)"}, sortMode, this::onSortSelected);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Writes the shared "intKey", so HomeActivity picks up the new order in its next onResume.
     */
    private void saveSortMode(int sortMode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("intKey", sortMode);
        editor.apply();
    }

    /**
     * Replaces videoList and builds a new adapter on each call, also replacing the static
     * activeAdapter.
     */
    private void refreshVideos() {
        videoList = loadVideos(folderPath);
        activeAdapter = new VideoListAdapter(videoList, this, 0);
        videoRecycler.setAdapter(activeAdapter);
        videoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        activeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PlayerUtils.deleteRequestCode) {

            try {
                if (PlayerUtils.deletePath != "") {
                    Uri uri;

                    uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.fenlavex.player.provider", new File(PlayerUtils.deletePath)) : Uri.parse("file://" + PlayerUtils.deletePath);
                    if (PlayerUtils.deleteVideo(this, uri)) {
                        refreshVideos();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_files);

        folderPath = getIntent().getStringExtra("folderName");
        TextView folderNameText = findViewById(R.id.topFolderName);

        int lastIndex = folderPath.lastIndexOf("/");
        String folderName = folderPath.substring(lastIndex + 1);
        folderNameText.setText(folderName);

        videoRecycler = findViewById(R.id.videos_rv);
        refreshLayout = findViewById(R.id.swipe_refresh_videos);
        SharedPreferences sort = getSharedPreferences("my pref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edt = sort.edit();
        edt.putString("playlistFOlderName", folderName);
        edt.apply();

        refreshLayout.setRefreshing(true);
        preferences = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE);
        int prefSort = preferences.getInt("intKey", 4);
        sortMode = prefSort;
        applySort();

        // Pull-to-refresh re-runs the current sort and reloads the folder.
        refreshLayout.setOnRefreshListener(this::applySort);
        findViewById(R.id.backButton).setOnClickListener(this::onBackClicked);
        findViewById(R.id.sorting).setOnClickListener(this::showSortDialog);

        PlayerUtils.loadBanner(findViewById(R.id.adView), findViewById(R.id.adViewFrame), this);
    }

    /**
     * The back button closes only this screen, returning to the one that opened it.
     */
    private void onBackClicked(@SuppressWarnings("unused") View view) {
        finish();
    }

}
