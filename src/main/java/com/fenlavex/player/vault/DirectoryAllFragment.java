/*
 * Builds the vault's combined grid. showLockScreen sets up the screen and calls refreshContent
 * unless the view model already holds a load. refreshContent scans every stored vault folder on
 * its own worker thread into one shared list, sorts the result by the view model's sort mode and
 * hands it to the grid on the UI thread. onFilesLoaded then toggles the empty view and rebuilds
 * the options menu. The view model's flags keep this state when the view is re-created.
 */
package com.fenlavex.player.vault;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.DirectoryBaseFragment;
import unnamed.GalleryItem;
import unnamed.MultiTask;
import unnamed.PreferenceStore;
import unnamed.TaskRunnable;
import unnamed.VaultBackCallback;
import unnamed.VaultFiles;

/**
 * The vault's "All" screen (nav destination directory_all): the files of every vault folder in one
 * grid. Each folder is scanned on its own thread (MultiTask 5); the result is shown by TaskRunnable
 * case 28.
 */
public class DirectoryAllFragment extends DirectoryBaseFragment {

    @Override
    public final void showLockScreen() {
        Context context = requireContext();
        // preferences must be set here, because refreshContent below reads its folder list from
        // it.
        preferences = PreferenceStore.get(context);
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and a re-created view does not stack a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new VaultBackCallback(this, context, 1));
        browserViewModel.atRoot = false;
        // If the action bar can't be updated yet, one retry is posted to run after the content
        // layout's current pass.
        if (!updateActionBar(true)) {
            binding.contentLayout.post(() -> updateActionBar(true));
        }
        setupViewPager();
        setupRecyclerView();
        binding.fab.setVisibility(View.GONE);
        // This is skipped when the view model has already loaded, for example after a
        // configuration change, so the grid is not rescanned.
        if (!browserViewModel.loaded) {
            refreshContent();
        }
        setupListeners();
    }

    /** The media files of one vault folder (sub-folders left out). */
    public final List<GalleryItem> listMediaFiles(Uri folder) {
        Context context = getContext();
        ArrayList<GalleryItem> files = new ArrayList<>();
        // A detached fragment gets an empty list rather than an exception.
        if (context == null) {
            return files;
        }
        for (GalleryItem item : VaultFiles.listFiles(context, folder, false)) {
            if (!item.isDirectory) {
                files.add(item);
            }
        }
        return files;
    }

    @Override
    public final void refreshContent() {
        showLoading(true);
        final Activity activity = requireActivity();
        // The folder list is read on the UI thread before the scan starts, so the background
        // thread works on this snapshot.
        final List<Uri> folders = preferences.getUris(true);
        new Thread(() -> {
            LinkedList<GalleryItem> all = new LinkedList<>();
            ArrayList<Thread> workers = new ArrayList<>(folders.size());
            for (Uri folder : folders) {
                // Every worker writes into the same list, all. The joins below make the scan wait
                // for every folder before sorting.
                Thread worker = new Thread(new MultiTask(5, this, new GalleryItem(folder), all));
                workers.add(worker);
                worker.start();
            }
            for (Thread worker : workers) {
                try {
                    worker.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and returns before the UI step, so no partial
                    // result is shown.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            // The items are copied into an ArrayList to be sorted, then back into a LinkedList,
            // which is the type handed to TaskRunnable case 28.
            ArrayList<GalleryItem> sorted = new ArrayList<>(all);
            VaultFiles.sort(sorted, browserViewModel.sortMode);
            LinkedList<GalleryItem> files = new LinkedList<>(sorted);
            activity.runOnUiThread(() -> {
                // The fragment may be gone by the time the scan ends, so views are touched only
                // while its state allows it.
                if (isStateSafe()) {
                    new TaskRunnable(this, 28, files).run();
                    // With no folders stored, no workers run, files stays empty and the empty view
                    // is shown.
                    onFilesLoaded(files.isEmpty());
                }
            });
        }).start();
    }

    @Override
    public final void onFilesLoaded(boolean empty) {
        browserViewModel.loadResult = empty;
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        requireActivity().invalidateOptionsMenu();
    }
}
