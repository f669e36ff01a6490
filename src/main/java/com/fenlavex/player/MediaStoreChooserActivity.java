/*
 * Shows MediaStore content in two AlertDialog steps: showBuckets lists the distinct folders, and
 * showFiles lists one folder's files. When the subtitles flag is set, both steps are narrowed by
 * the same extension filter. onCreate picks the step from the intent. A file tap returns the file
 * as RESULT_OK data and ends the screen, and cancelling either dialog finishes with no result.
 * Folder ids and names reach the folder dialog's click handler as parallel arrays.
 */
package com.fenlavex.player;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DialogClickHandler2;
import unnamed.PlayerState;

/**
 * Picks a file through MediaStore: first a list of folders (buckets), then the files of the chosen
 * folder ("BUCKET_ID", "TITLE"). With "SUBTITLES" it lists subtitle files, else videos. The chosen
 * file goes back as the result's data, as a file uri where its path is known, so that the player reads
 * its name (type, language) from the uri's path.
 */
public class MediaStoreChooserActivity extends AppCompatActivity {
    public static int activityFlag;
    public boolean subtitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.subtitles = intent.getBooleanExtra("SUBTITLES", false);
        if (intent.hasExtra("BUCKET_ID")) {
            showFiles(intent.getIntExtra("BUCKET_ID", 0), intent.getStringExtra("TITLE"));
        } else {
            showBuckets();
        }
    }

    /**
     * Subtitle mode searches the general files table, which the extension filter then narrows;
     * video mode uses the video table and needs no filter.
     */
    public Uri contentUri() {
        return this.subtitles ? MediaStore.Files.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    /** Subtitles are matched by their file extension; arguments are bound, never joined in. */
    public String selection(List<String> args) {
        if (!this.subtitles) {
            // A null selection means no filter, and args stays empty.
            return null;
        }
        // Adds one DISPLAY_NAME LIKE ? per extension, joined with OR, with each pattern added to
        // args in the same order; extensions srt and vtt yield "(_display_name LIKE ? OR
        // _display_name LIKE ?)" with args ["%.srt", "%.vtt"].
        StringBuilder selection = new StringBuilder();
        for (String extension : PlayerState.subtitleExtensions) {
            if (selection.length() > 0) {
                selection.append(" OR ");
            }
            selection.append(MediaStore.MediaColumns.DISPLAY_NAME).append(" LIKE ?");
            args.add("%." + extension);
        }
        return "(" + selection + ")";
    }

    public void showBuckets() {
        Map<Integer, String> buckets = new LinkedHashMap<>();
        List<String> args = new ArrayList<>();
        String selection = selection(args);
        // The query returns one row per file, so a folder repeats once per file it holds; the map
        // keeps the first row of each, and insertion order keeps the sort by folder name.
        try (Cursor cursor = getContentResolver().query(contentUri(), new String[]{"bucket_id", "bucket_display_name"}, selection, args.toArray(new String[0]), "bucket_display_name ASC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    if (!buckets.containsKey(id)) {
                        String name = cursor.getString(1);
                        // A folder without a name is listed under its numeric id.
                        buckets.put(id, name != null ? name : String.valueOf(id));
                    }
                }
            }
        } catch (Exception e) {
            // A failed query leaves the map empty, and the dialog opens with no rows.
            e.printStackTrace();
        }
        // Both arrays come from the same LinkedHashMap, so ids[i] and titles[i] describe the same
        // folder.
        Integer[] ids = buckets.keySet().toArray(new Integer[0]);
        String[] titles = buckets.values().toArray(new String[0]);
        // Cancelling finishes with no result set, which reaches the caller as RESULT_CANCELED.
        new AlertDialog.Builder(this)
                .setItems(titles, new DialogClickHandler2(2, this, ids, titles))
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    public void showFiles(int bucketId, String title) {
        List<Uri> uris = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> args = new ArrayList<>();
        String selection = selection(args);
        // The bucket clause comes after the extension clauses, just as its argument is added after
        // their patterns; without subtitles the selection is only "bucket_id = ?" with args [id].
        selection = (selection == null ? "" : selection + " AND ") + "bucket_id = ?";
        args.add(String.valueOf(bucketId));
        Uri base = contentUri();
        try (Cursor cursor = getContentResolver().query(base, new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA}, selection, args.toArray(new String[0]), MediaStore.MediaColumns.DISPLAY_NAME + " ASC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(2);
                    // A row with a known path gives a file uri; a row without one falls back to a
                    // content uri built from its _ID.
                    uris.add(path != null ? Uri.fromFile(new File(path)) : ContentUris.withAppendedId(base, cursor.getLong(0)));
                    // uris and names grow in step, so the tapped row index picks the matching uri.
                    names.add(cursor.getString(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    Intent data = new Intent();
                    data.setData(uris.get(which));
                    setResult(RESULT_OK, data);
                    finish();
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file list opened for a folder answers for this screen too.
        if (requestCode == 0) {
            // The result is passed on unchanged, a cancel included, so the caller sees a single
            // result.
            setResult(resultCode, data);
            finish();
        }
    }
}
