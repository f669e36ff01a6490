/*
 * Shows the videos that sit directly in one folder, read from the MediaStore, with a header for
 * search and sorting and a second bar for multi-selection. onViewCreated takes the folder path
 * from the "fileName" argument, shows its last segment and reads the saved sort mode. It then
 * wires the buttons and calls loadVideos, which queries, filters and either creates the list
 * adapter or refills the existing one. The fragment is given to the adapter as its
 * SelectionListener, and onSelectionChanged swaps the two bars. handleBack, the
 * BackPressCallback.Owner hook, unwinds selection first and then search.
 */
package com.fenlavex.player.home;

import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionClickListener;
import unnamed.BackPressCallback;
import unnamed.FeatureFlags;
import unnamed.FragmentEventListener;
import unnamed.InsetsListener;
import unnamed.SearchQueryListener;
import unnamed.SelectionListener;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;
import unnamed.ViewClickDispatcher;

public final class VideoFilesFragment extends Fragment implements SelectionListener, BackPressCallback.Owner {
    public VideoListAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public boolean isSelectionMode;
    /**
     * Absolute folder path from the arguments; loadVideos compares it exactly against each file's
     * parent directory.
     */
    public String folderPath;
    /**
     * ORDER BY clause built from sortMode. It is kept between loads, so an unknown mode reuses the
     * previous clause.
     */
    public String sortOrder;
    /**
     * Sort codes 0 to 7 are name ascending/descending, size descending/ascending, date added
     * descending/ascending and duration descending/ascending. Code 4, newest first, is the
     * default.
     */
    public int sortMode = 4;
    /**
     * Name of the preferences file that receives the folder name under "playlistFOlderName" each
     * time the view is created.
     */
    public final String tempPreferenceName = "my pref";
    public int defaultSortMode = 4;
    public SearchView searchView;
    public ImageView backButton,sortButton,searchButton;
    public TextView folderNameText;
    public SharedPreferences settingsSharedPreference;
    public boolean isFirstLoad = true;
    /**
     * Set at the end of onViewCreated. launchIntentSender reads it, so that method depends on the
     * view having been created.
     */
    public ActivityResultLauncher<IntentSenderRequest> launcher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_video_files, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view; onViewCreated reads the path from the arguments again,
        // so a recreated view still gets it.
        this.folderPath = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        VideoListAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            // Rebinds all rows without re-running the query; only loadVideos reloads the data.
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBundle bundle = getArguments();
        // Missing arguments leave folderPath null, and the folder title shown is then null as
        // well.
        this.folderPath = bundle != null ? bundle.getString("fileName") : null;
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.videoFileParent);
        ViewCompat.setOnApplyWindowInsetsListener(layout, new InsetsListener(0));
        this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_videos);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.videos_rv);
        this.folderNameText = (TextView) view.findViewById(R.id.topFolderName);
        this.searchView = (SearchView) view.findViewById(R.id.searchView);
        this.backButton = (ImageView) view.findViewById(R.id.backButton);

        sortButton = (ImageView) view.findViewById(R.id.sorting);
        searchButton = (ImageView) view.findViewById(R.id.search);

        String folderName = null;
        // Worked example: for "/storage/emulated/0/Movies" the last slash is at index 19, so the
        // title is "Movies". A path without any slash gives -1 + 1 = 0, and the whole string is
        // shown.
        Integer lastIndexOfSlash = this.folderPath != null ? this.folderPath.lastIndexOf("/") : null;
        String str = this.folderPath;
        if (str != null) {
            folderName = str.substring(lastIndexOfSlash != null ? lastIndexOfSlash.intValue() + 1 : 0);
        }
        TextView textView = this.folderNameText;
        if (textView != null) {
            textView.setText(folderName);
        }
        // Mode 0 is MODE_PRIVATE. apply writes in the background, so the value may not be on disk
        // yet when this method returns.
        SharedPreferences.Editor edit = requireActivity().getSharedPreferences(tempPreferenceName, 0).edit();
        edit.putString("playlistFOlderName", folderName);
        edit.apply();
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // The spinner is switched on before the synchronous load, and loadVideos turns it off
            // at its end.
            swipeRefreshLayout.setRefreshing(true);
        }
        this.settingsSharedPreference = requireActivity().getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
        SharedPreferences sharedPreferences = this.settingsSharedPreference;
        // Falls back to 4, date added newest first, when nothing is stored under "intKey" or the
        // preferences are missing.
        this.sortMode = sharedPreferences != null ? sharedPreferences.getInt("intKey", 4) : 4;
        loadVideos();
        SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setOnRefreshListener(new FragmentEventListener(this));
        }

        if (searchButton!=null){
            // Each ActionClickListener gets this fragment and a distinct code per button: 1
            // search, 2 back, 3 delete selected, 4 play selected, and 0 for the close button set
            // in onSelectionChanged.
            searchButton.setOnClickListener(new ActionClickListener(this, 1));
        }
        if (backButton!=null){
            backButton.setOnClickListener(new ActionClickListener(this, 2));
        }

        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchQueryListener(8, this));
        }

        SearchView sv = this.searchView;
        if (sv != null) {
            // The same FragmentEventListener type also serves as the refresh listener and the
            // intent-sender result callback, each through its own interface.
            sv.setOnCloseListener(new FragmentEventListener(this));
        }

        View deleteBtn = view.findViewById(R.id.deleteMultipleFile);
        // Not null-checked, unlike the header views, so the layout must contain both multi-file
        // buttons and the sorting view.
        deleteBtn.setOnClickListener(new ActionClickListener(this, 3));

        View playBtn = view.findViewById(R.id.playMultipleFile);
        playBtn.setOnClickListener(new ActionClickListener(this, 4));

        View sortBtn = view.findViewById(R.id.sorting);
        // R.id.sorting is the same view stored in sortButton; this dispatcher also receives the
        // fragment's root view.
        sortBtn.setOnClickListener(new ViewClickDispatcher(this, 27, view));

        View adViewFrame = view.findViewById(R.id.adViewFrame);
        // The cast requires adViewFrame to be a FrameLayout in the layout.
        FeatureFlags.loadBanner((FrameLayout) adViewFrame, requireActivity());
        view.findViewById(R.id.constraintLayout).setBackgroundColor(requireContext().getColor(R.color.app_color));

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and a
        // recreated view adds a fresh one instead of stacking them.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(15, this));

        launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new FragmentEventListener(this));
    }


    @Override
    public final void launchIntentSender(IntentSender intentSender, ArrayList uriList) {
        try {
            // Lets the catch of the checked exception compile
            if (false) {
                throw (IntentSender.SendIntentException) null;
            }
            IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
            ActivityResultLauncher<IntentSenderRequest> launcher = this.launcher;
            launcher.launch(request, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the MediaStore query on the calling thread and keeps only files whose parent directory
     * equals folderPath. It then hands that list to the adapter and stops the refresh spinner.
     */
    public final void loadVideos() {
        int sortMode = this.sortMode;
        // A mode outside 0 to 7 matches no case and leaves sortOrder as it was, or takes the
        // date-descending fallback below when sortOrder is still null.
        switch (sortMode) {
            case 0:
                sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC";
                break;
            case 1:
                sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " DESC";
                break;
            case 2:
                sortOrder = MediaStore.Video.Media.SIZE + " DESC";
                break;
            case 3:
                sortOrder = MediaStore.Video.Media.SIZE + " ASC";
                break;
            case 4:
                sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
                break;
            case 5:
                sortOrder = MediaStore.Video.Media.DATE_ADDED + " ASC";
                break;
            case 6:
                sortOrder = MediaStore.Video.Media.DURATION + " DESC";
                break;
            case 7:
                sortOrder = MediaStore.Video.Media.DURATION + " ASC";
                break;
        }
        String folderPath = this.folderPath;
        requireActivity().getSharedPreferences(tempPreferenceName, 0).getString("sort", "abcd");
        ArrayList arrayList = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Wrapping the path in % on both sides also matches files in subfolders and paths that
        // merely contain the folder text; the exact parent check in the loop removes those.
        String[] strArr = {"%" + folderPath + "%"};
        if (sortOrder == null) {
            sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        }
        // A null projection returns all columns. The ? placeholder receives the pattern above as a
        // bound argument rather than as concatenated SQL.
        Cursor query = requireActivity().getContentResolver().query(uri, null, MediaStore.Video.Media.DATA + " like?", strArr, sortOrder);
        // The first moveToNext both tests for a row and positions on it, so the do-while reads
        // each row once. An empty cursor leaves the list empty.
        if (query != null && query.moveToNext()) {
            do {
                String string2 = query.getString(query.getColumnIndex(MediaStore.Video.Media._ID));
                // All seven fields are read as strings, including size, duration and date added.
                VideoItem videoItem = new VideoItem(string2, query.getString(query.getColumnIndex(MediaStore.Video.Media.TITLE)), query.getString(query.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)), query.getString(query.getColumnIndex(MediaStore.Video.Media.SIZE)), query.getString(query.getColumnIndex(MediaStore.Video.Media.DURATION)), query.getString(query.getColumnIndex(MediaStore.Video.Media.DATA)), query.getString(query.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)));
                // Example: with folderPath "/sdcard/Movies", the file "/sdcard/Movies/Trips/a.mp4"
                // matches the LIKE pattern, but its parent is "/sdcard/Movies/Trips", so it is
                // skipped.
                if (Intrinsics.areEqual((Object) new File(query.getString(query.getColumnIndex(MediaStore.Video.Media.DATA))).getParent(), (Object) folderPath)) {
                    arrayList.add(videoItem);
                }
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }

        // Update the existing adapter if it is still attached
        boolean adapterExists = adapter != null && Intrinsics.areEqual(recyclerView != null ? recyclerView.getAdapter() : null, adapter);
        // After the view is recreated, recyclerView is a new view with no adapter, so the stored
        // adapter no longer matches and a new one is built and attached.
        if (!adapterExists) {
            // Only create new adapter if it doesn't exist
            FragmentActivity baseActivity = requireActivity();
            VideoListAdapter videoListAdapter = new VideoListAdapter(arrayList, baseActivity, this);
            adapter = videoListAdapter;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(videoListAdapter);
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                // Orientation 1 is vertical, and the layout is not reversed.
                recyclerView2.setLayoutManager(new LinearLayoutManager(requireActivity(), 1, false));
            }
        } else {
            // Adapter exists - just update items without recreating
            if (adapter != null) {
                // Update items in-place
                adapter.items.clear();
                adapter.items.addAll(arrayList);
                // allItems gets its own copy, so later clearing or refilling items leaves it
                // unchanged.
                adapter.allItems = new ArrayList<VideoItem>(arrayList);
                adapter.notifyDataSetChanged();
            }
        }
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onSelectionChanged(int selectedCount, int totalCount, boolean isSelectionMode) {
        LinearLayout selectionLayout;
        TextView tvSelectionCount;
        ImageView btnClose;
        ImageView imageView,imageView0,imageView1;
        TextView textView;
        ImageView imageView2;
        View view = getView();
        if (view != null) {
            LinearLayout selectionLayout2 = (LinearLayout) view.findViewById(R.id.selectionContainer);
            TextView tvSelectionCount2 = (TextView) view.findViewById(R.id.selectedCountText);
            ImageView btnClose2 = (ImageView) view.findViewById(R.id.crossButton);
            ImageView imageView3 = (ImageView) view.findViewById(R.id.sorting);
            ImageView imageView22 = (ImageView) view.findViewById(R.id.search);
            TextView textView2 = (TextView) view.findViewById(R.id.topFolderName);
            ImageView imageView32 = (ImageView) view.findViewById(R.id.backButton);

            ImageView deleteMultipleFile = (ImageView) view.findViewById(R.id.deleteMultipleFile);
            ImageView playMultipleFile = (ImageView) view.findViewById(R.id.playMultipleFile);

            if (isSelectionMode) {
                imageView = imageView3;
                imageView2 = imageView22;
                textView = textView2;
                selectionLayout = selectionLayout2;
                tvSelectionCount = tvSelectionCount2;
                btnClose = btnClose2;
                imageView1 = imageView32;
                imageView1.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                imageView2.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                selectionLayout.setVisibility(View.VISIBLE);
                deleteMultipleFile.setVisibility(View.VISIBLE);
                playMultipleFile.setVisibility(View.VISIBLE);
                // Example: with 3 of 10 videos chosen, the bar reads "3 / 10 Selected".
                tvSelectionCount.setText(selectedCount + " / " + totalCount + " Selected");
                // The close listener is attached each time the bar is shown; setting it again
                // replaces the previous one.
                btnClose.setOnClickListener(new ActionClickListener(this, 0));
                return;
            }
            imageView0 = playMultipleFile;
            imageView1 = imageView32;
            textView = textView2;
            imageView2 = imageView22;
            imageView = imageView3;
            imageView.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
            selectionLayout2.setVisibility(View.GONE);
            deleteMultipleFile.setVisibility(View.GONE);
            imageView0.setVisibility(View.GONE);
            // Leaving selection mode also resets the adapter: selectionMode turns false, the
            // selected list is emptied and the rows rebind. Entering the mode above leaves the
            // adapter untouched.
            VideoListAdapter videoListAdapter = adapter;
            if (videoListAdapter != null) {
                videoListAdapter.selectionMode = false;
                ArrayList arrayList = videoListAdapter.selectedItems;
                arrayList.clear();
                videoListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Collapses and hides the search box, then shows the folder title and the sort and search
     * buttons again. handleBack uses this as its second step.
     */
    public final void hideSearch() {
        SearchView searchView = this.searchView;
        if (searchView != null) {
            // Collapsing resets the query to empty before the view is hidden.
            searchView.onActionViewCollapsed();
        }
        SearchView searchView2 = this.searchView;
        if (searchView2 != null) {
            searchView2.clearFocus();
        }
        SearchView searchView3 = this.searchView;
        if (searchView3 != null) {
            searchView3.setVisibility(View.GONE);
        }
        TextView textView = this.folderNameText;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        ImageView imageView = sortButton;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = searchButton;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
    }


    /** Back on the folder screen: leaves the selection, then the search; else the press goes on (up). */
    @Override
    public final boolean handleBack(int kind) {
        if (this.adapter != null && this.adapter.selectionMode) {
            // Passing false restores the header and clears the adapter's selection; the two counts
            // are not used on that path. Returning true consumes the back press.
            onSelectionChanged(0, 0, false);
            return true;
        }
        if (this.searchView != null && this.searchView.getVisibility() == View.VISIBLE) {
            hideSearch();
            return true;
        }
        return false;
    }
}
