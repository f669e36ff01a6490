/*
 * Fragment that lists saved files in a two-column grid with pull-to-refresh. onViewCreated finds
 * the views, connects refresh to a TaggedDispatcher, sets up the grid, loads once and then passes
 * StorageLocations.folderUpdates emissions to a CallbackDispatcher while the view lifecycle is
 * alive. loadFiles runs the folder listing on a new background thread through TaskRunnable5.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class SavedFilesFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public ProgressBar progressBar;
    public TextView emptyView;

    public SavedFilesFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_saved_files, container, false);


    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup can return null, which the later null checks guard against.
        recyclerView = view.findViewById(R.id.recyclerViewFiles);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayoutFiles);
        progressBar = view.findViewById(R.id.progressBar);
        emptyView = view.findViewById(R.id.no_files_found);

    if (swipeRefreshLayout != null) {
        // The refresh spinner cycles through these four colors.
        swipeRefreshLayout.setColorSchemeColors(requireContext().getColor(R.color.app_color),requireContext().getColor(android.R.color.holo_green_dark),requireContext().getColor(R.color.primary),requireContext().getColor(android.R.color.holo_blue_dark));
    }
    if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setOnRefreshListener(new TaggedDispatcher(4, this));
    }

        if (recyclerView != null) {
            // Adapter changes will not resize the RecyclerView itself.
            recyclerView.setHasFixedSize(true);
        }

        if (recyclerView != null) {
            // library internal (GridLayoutManager's R8-merged defaults):
            /* Object layoutDefaults = GridLayoutManager.P; */
            requireContext();
            // Two spans give the two-column grid.
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
        }

        // The first load runs before folderUpdates is observed, so the list fills without waiting
        // for an emission.
        loadFiles();
        // Observer(dispatcher, 10) was the R8 lambda wrapping the dispatcher as an androidx Observer:
        /* StorageLocations.folderUpdates.observe(getViewLifecycleOwner(), new Observer(new CallbackDispatcher(21,this), 10)); */
        StorageLocations.folderUpdates.observe(getViewLifecycleOwner(), new CallbackDispatcher(21, this)::invoke);
    }


    /**
     * With no saved folder path set, nothing happens and the views stay as they are.
     */
    public final void loadFiles() {
        try {
            if(StorageLocations.savedFolderPath != null){

                File folder = new File(Objects.requireNonNull(StorageLocations.savedFolderPath));

                // From API 29 on, the listing runs even when the folder does not exist. Below
                // that, a missing folder shows the empty view and hides the progress bar.
                if(folder.exists() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    // An earlier empty listing hid the list (DispatchTask 6): show it again.
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // The listing runs off the main thread, with the folder and this fragment
                    // passed to TaskRunnable5.
                    Thread thread = new Thread(new TaskRunnable5(folder, 18, this));
                    thread.start();
                }else{

                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                }


            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the views keep whatever state was set
            // before it.
            e.printStackTrace();
        }
    }
    public final ArrayList files = new ArrayList<>();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
