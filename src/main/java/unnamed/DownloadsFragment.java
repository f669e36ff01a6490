/*
 * Fragment that lists DownloadManager entries. loadDownloads fills three index-aligned lists: rows
 * for display, titles for the player and files for playback. It runs once in onCreateView, before
 * the adapter wraps rows. Clicks read files and titles at the clicked position. Back goes through
 * handleBack, which closes the overlay through BrowserHostFragment.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

/**
 * Downloads overlay of the older downloader screen (tag "Downloads" in R.id.main): the files the
 * browser handed to the system DownloadManager (DownloadHelper), newest first, each with its state;
 * a tap on a finished one plays it.
 */
public class DownloadsFragment extends Fragment implements BackPressCallback.Owner {
    /** Local file URIs of the rows, null while a row is not finished. */
    public final ArrayList<String> files = new ArrayList<>();
    /**
     * Download titles, index-aligned with files and rows.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * Display rows of title and state; the adapter is built on this list.
     */
    public final ArrayList<String> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.downloads, container, false);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(2, this));
        rootView.findViewById(R.id.backButton).setOnClickListener(new BackButtonListener(3, this));
        // Loaded before the adapter is attached, so the list shows filled rows at once; a later
        // reload would leave the adapter unaware of the change.
        loadDownloads();
        ListView list = rootView.findViewById(R.id.downloadsList);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String file = files.get(position);
                // Rows that are not finished have no file, so tapping them does nothing.
                if (file != null) {
                    startActivity(new Intent(requireContext(), PlayerActivity.class).putExtra("currentUri", file).putExtra("video_title", titles.get(position)));
                }
            }
        });
        // The empty hint depends on the rows loaded above.
        rootView.findViewById(R.id.noDownloads).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        return rootView;
    }

    public final void loadDownloads() {
        // All three lists are cleared together so their indexes stay aligned.
        files.clear();
        titles.clear();
        rows.clear();
        DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // Sorted by last-modified time, newest first.
        DownloadManager.Query query = new DownloadManager.Query().orderBy(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, DownloadManager.Query.ORDER_DESCENDING);
        Cursor cursor = manager.query(query);
        if (cursor == null) {
            // A null cursor leaves all lists empty, so the "no downloads" view is shown.
            return;
        }
        while (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            String state;
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    state = "Done";
                    break;
                case DownloadManager.STATUS_FAILED:
                    state = "Failed";
                    break;
                case DownloadManager.STATUS_RUNNING:
                    state = "Downloading";
                    break;
                default:
                    // Paused, pending and any other status show as waiting.
                    state = "Waiting";
                    break;
            }
            titles.add(title);
            // Example row: "clip.mp4 • Done".
            rows.add(title + " \u2022 " + state);
            // Adds null for unfinished rows instead of skipping them, which keeps files aligned
            // with rows.
            files.add(status == DownloadManager.STATUS_SUCCESSFUL ? cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) : null);
        }
        cursor.close();
    }

    /** Back closes the downloads overlay (BackPressCallback kind 2), as it does the history one. */
    @Override
    public final boolean handleBack(int kind) {
        if (!isAdded()) {
            // Returning false leaves the back press to the next handler once the fragment is
            // detached.
            return false;
        }
        BrowserHostFragment.of(requireActivity()).dismissOverlay();
        return true;
    }
}
