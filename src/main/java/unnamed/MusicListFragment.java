/*
 * Shows one grouping of the music library (artist keys, folder path keys or album names) in a
 * RecyclerView and filters it live from a SearchView. onAttach reads the chosen tab from the
 * arguments, onCreateView builds the view binding, and onViewCreated fetches the activity-scoped
 * MusicViewModel and starts observing its live data. getCurrentItems picks the key set of the map
 * matching selectedTab and sorts it by sortType; onQueryTextChange narrows that list and hands it
 * to updateList, which copies it into the adapter host's items and refreshes the adapter.
 * getCurrentItems needs musicViewModel, so it must not run before onViewCreated.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MusicListFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public FragmentMusicContainersBinding binding;
    /**
     * Written by updateList through the adapter's host, and used by onQueryTextChange as the
     * fallback list when filtering fails.
     */
    public List items;
    /**
     * Must be assigned before updateList runs with a non-empty list, or that call throws.
     */
    public MultiViewAdapter listAdapter;
    public MusicPlayerActivity activity;
    public MusicViewModel musicViewModel;
    /**
     * "1" selects artists, "2" folder paths, and any other value albums; it stays "1" when no
     * SELECTED_FRAGMENT argument is given.
     */
    public String selectedTab = "1";
    /**
     * Passed straight to NavigationUtils.sortStrings each time getCurrentItems rebuilds the list.
     */
    public int sortType = 1;
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // A missing bundle or a missing key keeps the default tab.
        final BaseBundle args = this.getArguments();
        if (args != null) {
            final String string = args.getString("SELECTED_FRAGMENT");
            if (string != null) {
                this.selectedTab = string;
            }
        }
        // A host that is not a MusicPlayerActivity is only logged, leaving activity null instead
        // of failing the attach.
        try {
            final FragmentActivity host = this.getActivity();
            host.getClass();
            this.activity = (MusicPlayerActivity)host;
            final FragmentActivity hostAgain = this.getActivity();
            hostAgain.getClass();
            final MusicPlayerActivity playerActivity = (MusicPlayerActivity)hostAgain;
        }
        catch (final ClassCastException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_music_containers, viewGroup, false);
        // Tracks which required child is being looked up, so the log names the first one that is
        // absent.
        int missingId = R.id.artists_folders_rv;
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.artists_folders_rv);
        if (recyclerView != null) {
            missingId = R.id.constraintLayout;
            if (((AppBarLayout)ViewBindings.findChildViewById(inflate, R.id.constraintLayout)) != null) {
                missingId = R.id.search_toolbar;
                final MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(inflate, R.id.search_toolbar);
                if (materialToolbar != null) {
                    final LinearLayout layout = (LinearLayout)inflate;
                    this.binding = new FragmentMusicContainersBinding(layout, recyclerView, materialToolbar, 4);
                    return layout;
                }
            }
        }
        // Returning null leaves binding unset and gives the fragment no view.
        android.util.Log.e("MusicListFragment", "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not keep a destroyed view hierarchy alive until a later
        // onCreateView.
        this.binding = null;
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // The store and factory come from the activity, so every fragment of that activity asking
        // for MusicViewModel gets the same instance.
        final ViewModelStoreOwner storeOwner = this.requireActivity();
        final ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        final ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        final CreationExtras extras = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
        final ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        final Class<MusicViewModel> modelClass = MusicViewModel.class;
        final String className = modelClass.getCanonicalName();
        if (className != null) {
            // Builds the same key that the no-key ViewModelProvider.get uses, so callers using the
            // default lookup share this instance.
            final MusicViewModel musicViewModel = (MusicViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
            final MutableLiveData data = musicViewModel.musicLiveData;
            final LifecycleOwner lifecycleHost = this.getViewLifecycleOwner();
            final CallbackDispatcher folderClickListener = new CallbackDispatcher(10, this);
            // Tied to the view's lifecycle, so updates stop after onDestroyView and each new view
            // registers its own observer.
            data.observe(lifecycleHost, folderClickListener::invoke);
            this.musicViewModel = musicViewModel;
            view.findViewById(R.id.constraintLayout).setBackgroundColor(this.requireContext().getColor(R.color.app_color));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    
    @Override
    public final boolean onQueryTextChange(final String query) {
        // Filtering always starts from the full sorted list for the current tab, not from the rows
        // shown now.
        final List currentItems = this.getCurrentItems();
        final ArrayList filtered = new ArrayList();
        List result = filtered;
        if (currentItems != null) {
            try {
                final Iterator iterator = currentItems.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        final String item = (String)iterator.next();
                        // Lowercasing both sides in Locale.ROOT makes the match case-insensitive
                        // and independent of the device language; for example query "Ab" keeps
                        // "ABBA" but drops "Beatles".
                        final Locale root = Locale.ROOT;
                        final String lowerItem = item.toLowerCase(root);
                        String lowerQuery;
                        if (query != null) {
                            lowerQuery = query.toLowerCase(root);
                        }
                        else {
                            lowerQuery = null;
                        }
                        // a missing query aborts filtering, so the full list is shown
                        lowerQuery.getClass();
                        if (StringsKt.contains(lowerItem, lowerQuery, false)) {
                            filtered.add(item);
                        }
                    }
                }
            }
            catch (final Exception ex) {
                ex.printStackTrace();
                result = null;
            }
        }
        // Null means the loop failed; an empty match list is kept as it is, and updateList then
        // leaves the shown rows unchanged.
        if (result == null) {
            result = this.items;
        }
        this.updateList(result);
        // Returning false lets the SearchView also apply its default handling.
        return false;
    }
    
    @Override
    public final boolean onQueryTextSubmit(final String query) {
        // Submitting does nothing extra, since filtering already happens while typing.
        return false;
    }

    /**
     * Returns the keys of the grouping map chosen by selectedTab, sorted by sortType; a null map
     * passes null to sortStrings. Throws if called before onViewCreated has set musicViewModel.
     */
    public final List getCurrentItems() {
        ArrayList list = null;
        if (Intrinsics.areEqual(this.selectedTab, "1")) {
            final int sortType = this.sortType;
            final MusicViewModel musicViewModel = this.musicViewModel;
            if (musicViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                throw null;
            }
            // The map keeps insertion order, but the sortStrings call below decides the final
            // order.
            final LinkedHashMap groups = musicViewModel.artistMap;
            if (groups != null) {
                final Set keySet = groups.keySet();
                if (keySet != null) {
                    list = new ArrayList(keySet);
                }
            }
            return NavigationUtils.sortStrings(sortType, list);
        }
        if (Intrinsics.areEqual(this.selectedTab, "2")) {
            final int sortType2 = this.sortType;
            final MusicViewModel musicViewModel2 = this.musicViewModel;
            if (musicViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                throw null;
            }
            final LinkedHashMap groups2 = musicViewModel2.pathMap;
            if (groups2 != null) {
                final Set keySet2 = groups2.keySet();
                if (keySet2 != null) {
                    list = new ArrayList(keySet2);
                }
            }
            return NavigationUtils.sortStrings(sortType2, list);
        }
        // Fallback branch for every other tab value, reading album names.
        final int sortType3 = this.sortType;
        final MusicViewModel musicViewModel3 = this.musicViewModel;
        if (musicViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
            throw null;
        }
        final LinkedHashMap groups3 = musicViewModel3.albumMap;
        final Set keySet3;
        ArrayList keys;
        if (groups3 != null && (keySet3 = groups3.keySet()) != null) {
            keys = new ArrayList(keySet3);
        }
        else {
            keys = null;
        }
        if (keys != null) {
            // null keys are shown as empty names
            final ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
            for (int size = keys.size(), i = 0; i < size; ++i) {
                String name = (String)keys.get(i);
                if (name == null) {
                    name = "";
                }
                names.add(name);
            }
            list = new ArrayList(names);
        }
        return NavigationUtils.sortStrings(sortType3, list);
    }
    
    public final void updateList(final List items) {
        final Collection collection = (Collection)items;
        // A null or empty list is ignored, so the adapter keeps its previous rows.
        if (collection != null && !collection.isEmpty()) {
            final MultiViewAdapter listAdapter = this.listAdapter;
            if (listAdapter != null) {
                // The list is stored on the adapter's host fragment as a new ArrayList, so later
                // changes to the caller's list do not reach it.
                final MusicListFragment musicListFragment = (MusicListFragment)listAdapter.host;
                ArrayList list = null;
                if (items != null) {
                    list = new ArrayList((Collection)items);
                }
                musicListFragment.items = list;
                // A full refresh, since the whole list may have changed.
                listAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
            throw null;
        }
    }
}
