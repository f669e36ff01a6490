/*
 * Shows streams grouped by category. onCreateView finds the list and progress bar, and
 * onViewCreated restores the saved category, opens the "streaming_cache" preferences, builds the
 * adapter and loads the catalogue. The catalogue comes from a cache less than a day old when
 * present, otherwise from StreamApiClient through a StreamCatalogueListener. categories and
 * streamsByCategory hold the shared catalogue. selectCategory copies one category's list into the
 * adapter, and onResume reselects the saved or first category.
 */
package com.fenlavex.player.stream;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.CallbackDispatcher;
import unnamed.ClickActionListener;
import unnamed.StreamAdapter;
import unnamed.StreamCatalogueListener;
// renamed library classes and merged helpers, now Fragment, Gson and kotlin's (imported above):
/*
import unnamed.BaseFragment;
import unnamed.CollectionUtils;
import unnamed.ControlsPresenter;
import unnamed.FolderClickListener;
import unnamed.JsonConverter;
import unnamed.JsonType;
import unnamed.LateInit;
import unnamed.STStreamListener;
*/
import unnamed.StreamApiClient;
import unnamed.StreamMapType;

public final class STStreamFragment extends Fragment {
    /**
     * Fields used as late-initialised properties: each use is preceded by a null check that throws
     * UninitializedPropertyAccessException with the field's name.
     */
    public StreamAdapter streamAdapter;
    public RecyclerView streamRecyclerView;
    public ProgressBar progressBar;

    public SharedPreferences prefs;
    public final Gson gson = new Gson();

    /**
     * Filled from streamsByCategory's keys, so it follows the LinkedHashMap's insertion order.
     */
    public final ArrayList categories = new ArrayList();
    public final LinkedHashMap streamsByCategory = new LinkedHashMap();
    /**
     * Null means "use the first category" in onResume; it is saved and restored under
     * "selectedCategory".
     */
    public String selectedCategory;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        inflater.getClass();
        View root = inflater.inflate(R.layout.fragment_st_stream, container, false);
        View found = root.findViewById(R.id.streamRecyclerView);
        // Throws NullPointerException if the layout lacks the view; the same applies to the
        // progress bar below.
        found.getClass();
        this.streamRecyclerView = (RecyclerView)found;
        found = root.findViewById(R.id.progressBar);
        found.getClass();
        this.progressBar = (ProgressBar)found;
        return root;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Nothing happens until the catalogue is loaded. For example, with categories News and
        // Sports and no saved choice, News is selected; a saved name no longer in the list selects
        // nothing.
        if (!this.categories.isEmpty()) {
            String cat = this.selectedCategory;
            if (cat == null) {
                ArrayList streams = this.categories;
                cat = (String)streams.get(0);
            }
            if (this.categories.indexOf(cat) != -1) {
                this.selectCategory(cat);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        outState.putString("selectedCategory", this.selectedCategory);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        // Any setup failure is only printed, leaving the fragment partly initialised.
        try {
            if (savedInstanceState != null) {
                this.selectedCategory = savedInstanceState.getString("selectedCategory");
            }
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences sharedPreferences = this.requireActivity().getSharedPreferences("streaming_cache", 0);
            sharedPreferences.getClass();
            this.prefs = sharedPreferences;
            // setupRecycler must run before loadStreams and before onResume, because
            // selectCategory needs the adapter it creates.
            this.setupRecycler();
            this.loadStreams();
            View backButton = view.findViewById(R.id.backButton);
            ((ImageView)backButton).setOnClickListener(new ClickActionListener(0, this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadStreams() {
        // The cache path hides the progress bar again; the network path does not hide it here.
        this.showProgress(true);
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        SharedPreferences preferences = this.prefs;

        // A missing timestamp defaults to 0, making the age huge, so the cache is skipped.
        // 86400000 ms is 24 × 60 × 60 × 1000: a fetch 23 hours ago uses the cache, one 25 hours
        // ago refetches. A clock set backwards gives a negative age, which also counts as fresh.
        long lastFetchTime = preferences.getLong("last_fetch_time", 0L);
        // Cached streams are used for one day
        boolean hasCache = System.currentTimeMillis() - lastFetchTime < 86400000L;
        if (this.prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }

        SharedPreferences cachedPrefs = this.prefs;
        // Both a fresh timestamp and a stored catalogue are required before the network is
        // skipped.
        if (hasCache && cachedPrefs.contains("cached_streams")) {
            ArrayList cats = this.categories;
            LinkedHashMap streams = this.streamsByCategory;

            try {
                if (this.prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }

                String json = this.prefs.getString("cached_streams", (String)null);
                // StreamMapType supplies the generic map type Gson needs to rebuild the cached
                // structure.
                Type type = (new StreamMapType()).type;
                Gson converter = this.gson;
                converter.getClass();

                Object parsed = converter.fromJson(json, type);
                // Gson returns null for a null string, so this throws and the catch below prints
                // it. That path returns without a network fetch and leaves the progress bar
                // visible.
                parsed.getClass();
                Map stored = (Map)parsed;
                // The map is replaced in place and categories is rebuilt from its keys. The
                // adapter is not filled here; onResume, which follows onViewCreated, selects a
                // category from the refreshed list.
                streams.clear();
                streams.putAll(stored);
                cats.clear();
                cats.addAll(CollectionsKt.toList(streams.keySet()));
                this.showProgress(false);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            // The listener receives this fragment; failures starting the request are only printed.
            StreamApiClient.getInstance().getStreamService().fetchStreams(new StreamCatalogueListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void setupRecycler() {
        // Replaces any previous adapter; items are supplied later by selectCategory.
        StreamAdapter adapter = this.streamAdapter = new StreamAdapter(new CallbackDispatcher(20, this));
        RecyclerView recyclerView = this.streamRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamRecyclerView");
            throw null;
        }

        recyclerView.setAdapter(adapter);
        RecyclerView current = this.streamRecyclerView;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamRecyclerView");
            throw null;
        }

        RecyclerView recyclerView1 = current;
        recyclerView1.setNestedScrollingEnabled(false);
        current = this.streamRecyclerView;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamRecyclerView");
            throw null;
        }
        recyclerView1 = current;
        // Orientation 1 is VERTICAL; false means not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
        recyclerView1.setLayoutManager(layoutManager);
    }

    /**
     * Shows either the progress bar or the list, never both: 0 is VISIBLE and 8 is GONE.
     */
    public final void showProgress(boolean show) {
        View view;
        if (show) {
            view = this.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }

            view.setVisibility(0);
            view = this.streamRecyclerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamRecyclerView");
                throw null;
            }

            view.setVisibility(8);
        } else {
            view = this.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }

            view.setVisibility(8);
            view = this.streamRecyclerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamRecyclerView");
                throw null;
            }

            view.setVisibility(0);
        }

    }

    /**
     * The selection is recorded even when the category has no streams; in that case the adapter
     * keeps its current rows.
     */
    public final void selectCategory(String category) {
        this.selectedCategory = category;
        List streams = (List)this.streamsByCategory.get(category);
        if (streams != null) {
            StreamAdapter adapter = this.streamAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("streamAdapter");
                throw null;
            }

            // The adapter's own list is cleared and refilled in place, then refreshItems makes it
            // redraw.
            ArrayList items = (ArrayList)adapter.items;
            items.clear();
            items.addAll(streams);
            adapter.refreshItems();
        }

    }


}
