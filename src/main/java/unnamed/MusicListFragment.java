package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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

public final class MusicListFragment extends BaseFragment implements SearchQueryListener {
    public FragmentMusicContainersBinding binding;
    public List items;
    public MusicListAdapter listAdapter;
    public MusicPlayerActivity activity;
    public MusicViewModel musicViewModel;
    /**
     * Tab "1" and "2" select the first and second groups; any other value falls through to the
     * other groups.
     */
    public String selectedTab = "1";
    public int sortType = 1;
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // An argument without SELECTED_FRAGMENT leaves the default tab "1".
        final BaseBundle args = this.arguments;
        if (args != null) {
            final String string = args.getString("SELECTED_FRAGMENT");
            if (string != null) {
                this.selectedTab = string;
            }
        }
        try {
            final BaseActivity host = this.getHostActivity();
            // getClass() throws NullPointerException if there is no host; only a
            // ClassCastException is caught below.
            host.getClass();
            this.activity = (MusicPlayerActivity)host;
            final BaseActivity hostAgain = this.getHostActivity();
            hostAgain.getClass();
            final MusicPlayerActivity playerActivity = (MusicPlayerActivity)hostAgain;
        }
        catch (final ClassCastException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_music_containers, viewGroup, false);
        // missingId tracks the view being looked up, so the failure message names the first one
        // not found.
        int missingId = R.id.artists_folders_rv;
        final RecyclerView recyclerView = (RecyclerView)ViewLookup.findChildView(inflate, R.id.artists_folders_rv);
        if (recyclerView != null) {
            missingId = R.id.constraintLayout;
            if (((AppBarLayout)ViewLookup.findChildView(inflate, R.id.constraintLayout)) != null) {
                missingId = R.id.search_toolbar;
                final MaterialToolbar materialToolbar = (MaterialToolbar)ViewLookup.findChildView(inflate, R.id.search_toolbar);
                if (materialToolbar != null) {
                    final LinearLayout layout = (LinearLayout)inflate;
                    this.binding = new FragmentMusicContainersBinding(layout, recyclerView, materialToolbar, 4);
                    return layout;
                }
            }
        }
        ErrorLogger.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
    
    @Override
    public final void onDestroyView() {
        // Sets the base flag directly instead of calling super, then drops the binding so the
        // destroyed view is not held.
        super.called = true;
        this.binding = null;
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        final HasViewModelStore storeOwner = this.requireStoreOwner();
        final ModelStore viewModelStore = storeOwner.getViewModelStore();
        final ModelFactory factory = ViewModelUtils.defaultFactory(storeOwner);
        final ModelExtras extras = ViewModelUtils.defaultExtras(storeOwner);
        final ModelProvider provider = new ModelProvider(viewModelStore, factory, extras);
        final ModelClassRef modelClass = ClassRefs.of(MusicViewModel.class);
        final String className = modelClass.qualifiedName();
        if (className != null) {
            // The key uses the default ViewModelProvider prefix, so the same MusicViewModel
            // instance is shared with other default lookups on this store owner.
            final MusicViewModel musicViewModel = (MusicViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            final MusicLiveData data = musicViewModel.musicData;
            final LifecycleHost lifecycleHost = this.getViewLifecycleHost();
            final FolderClickListener folderClickListener = new FolderClickListener(10, this);
            // Observation is bound to the view lifecycle, so updates stop after onDestroyView.
            data.observe(lifecycleHost, new ObserverAdapter(folderClickListener, 7));
            this.musicViewModel = musicViewModel;
            view.findViewById(R.id.constraintLayout).setBackgroundColor(this.requireContext().getColor(R.color.app_color));
            return;
        }
        // A class without a qualified name cannot form the store key.
        Checks.fail("Local and anonymous classes can not be ViewModels");
    }
    
    @Override
    public final boolean onQueryTextChange(final String query) {
        // Filtering starts from the sorted keys of the current tab, compared in lowercase with
        // Locale.ROOT so results do not depend on the device locale.
        final List currentItems = this.getCurrentItems();
        final ArrayList filtered = new ArrayList();
        List result = filtered;
        if (currentItems != null) {
            try {
                final Iterator iterator = currentItems.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        final String item = (String)iterator.next();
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
                        if (StringUtils2.contains(lowerItem, lowerQuery, false)) {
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
        // If there are no current items the filtered list stays empty rather than null, so
        // updateList ignores it and the list on screen is unchanged.
        if (result == null) {
            result = this.items;
        }
        this.updateList(result);
        // Returning false leaves the query-change event for further handling.
        return false;
    }
    
    public final List getCurrentItems() {
        ArrayList list = null;
        // Every branch throws if the view model is not yet set, so this must not run before
        // onViewCreated.
        if (ObjectUtils.areEqual(this.selectedTab, "1")) {
            final int sortType = this.sortType;
            final MusicViewModel musicViewModel = this.musicViewModel;
            if (musicViewModel == null) {
                ObjectUtils.throwUninitialized("mMusicViewModel");
                throw null;
            }
            final LinkedHashMap groups = musicViewModel.firstTabGroups;
            // Missing groups give a null list, which is passed on to sortItems as is.
            if (groups != null) {
                final Set keySet = groups.keySet();
                if (keySet != null) {
                    list = new ArrayList(keySet);
                }
            }
            return NavigationUtils.sortItems(sortType, list);
        }
        if (ObjectUtils.areEqual(this.selectedTab, "2")) {
            final int sortType2 = this.sortType;
            final MusicViewModel musicViewModel2 = this.musicViewModel;
            if (musicViewModel2 == null) {
                ObjectUtils.throwUninitialized("mMusicViewModel");
                throw null;
            }
            final LinkedHashMap groups2 = musicViewModel2.secondTabGroups;
            if (groups2 != null) {
                final Set keySet2 = groups2.keySet();
                if (keySet2 != null) {
                    list = new ArrayList(keySet2);
                }
            }
            return NavigationUtils.sortItems(sortType2, list);
        }
        final int sortType3 = this.sortType;
        final MusicViewModel musicViewModel3 = this.musicViewModel;
        if (musicViewModel3 == null) {
            ObjectUtils.throwUninitialized("mMusicViewModel");
            throw null;
        }
        final LinkedHashMap groups3 = musicViewModel3.otherTabGroups;
        final Set keySet3;
        ArrayList keys;
        // Only this tab maps null keys to empty names; the first two keep keys as they are.
        if (groups3 != null && (keySet3 = groups3.keySet()) != null) {
            keys = new ArrayList(keySet3);
        }
        else {
            keys = null;
        }
        if (keys != null) {
            // null keys are shown as empty names
            final ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(keys, 10));
            for (int size = keys.size(), i = 0; i < size; ++i) {
                String name = (String)keys.get(i);
                if (name == null) {
                    name = "";
                }
                names.add(name);
            }
            // Example: keys ["b", null] become ["b", ""] before sorting.
            list = new ArrayList(names);
        }
        return NavigationUtils.sortItems(sortType3, list);
    }
    
    public final void updateList(final List items) {
        final Collection collection = (Collection)items;
        // Null or empty input is ignored, keeping the previous list instead of clearing it.
        if (collection != null && !collection.isEmpty()) {
            final MusicListAdapter listAdapter = this.listAdapter;
            if (listAdapter != null) {
                // The adapter reads items from its host, so the copy is stored there and the
                // adapter refreshed.
                final MusicListFragment musicListFragment = (MusicListFragment)listAdapter.host;
                ArrayList list = null;
                if (items != null) {
                    list = new ArrayList((Collection)items);
                }
                musicListFragment.items = list;
                listAdapter.refresh();
                return;
            }
            ObjectUtils.throwUninitialized("mListAdapter");
            throw null;
        }
    }
}
