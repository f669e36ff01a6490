/*
 * Drives the song list screen. It inflates and checks its views, restores the saved sort order,
 * and attaches to the activity-scoped MusicViewModel, whose live data feeds a CallbackDispatcher.
 * It keeps its own displayed list in musicList, and the RecyclerView adapter holds a reference
 * back to this fragment. Search text sorts and then filters the view model's songs and pushes the
 * result through updateMusicList. removeMusic deletes one pending song or the adapter's whole
 * selection, and updateSelectionMode swaps the toolbar between normal and selection layouts. The
 * binding exists only between onCreateView and onDestroyView, so every view access first checks it
 * for null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AllMusicFragment extends Fragment implements SearchView.OnQueryTextListener, BackPressCallback.Owner {
    /**
     * Set only when every required view is found in onCreateView, and cleared in onDestroyView;
     * null outside that window.
     */
    public AllMusicBinding binding;
    public MusicViewModel musicViewModel;
    /**
     * Both this and hostActivity get the same host cast in onAttach; if the host is not a
     * MusicPlayerActivity the cast failure is only printed and the fields keep their earlier
     * values.
     */
    public MusicPlayerActivity activity;
    public MusicPlayerActivity hostActivity;
    public ActivityResultLauncher<IntentSenderRequest> activityLauncher;
    public BottomSheetDialog playlistHelper;
    public boolean searchMode;
    /**
     * Single song waiting to be deleted; while it is null, removeMusic deletes the adapter's
     * selected items instead.
     */
    public Music musicToDelete;
    /**
     * Id of the song marked as current; refreshCurrentMusicHighlight finds its row by comparing
     * each entry's getId() with this value.
     */
    public Long currentMusicId;
    /**
     * List the screen shows. updateMusicList replaces it by reference, without a copy, and
     * removeMusic edits it in place.
     */
    public List musicList;
    /**
     * Mode used to sort search results; onViewCreated overwrites it from the saved preference,
     * which also defaults to 4.
     */
    public Integer sortingMode = 4;
    public int lastSortingMode = 4;
    public int defaultSortingMode = 4;
    public boolean sortAscending = true;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // A failed cast is caught here, so attaching to another activity type does not crash;
        // later code must cope with the fields being unset.
        try {
            FragmentActivity host = this.getActivity();
            this.activity = (MusicPlayerActivity) host;
            host = this.getActivity();
            this.hostActivity = (MusicPlayerActivity) host;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_music, container, false);
        // Before each lookup, missingId is set to the id being looked up, so the log below names
        // the first view that is absent.
        int missingId = R.id.all_music_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.all_music_rv);
        if (recyclerView != null) {
            missingId = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.backButton);
            if (backButton != null) {
                missingId = R.id.constraintLayout;
                AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout);
                if (appBar != null) {
                    missingId = R.id.crossButton;
                    ImageView crossButton = (ImageView) ViewBindings.findChildViewById(root, R.id.crossButton);
                    if (crossButton != null) {
                        missingId = R.id.search_toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.search_toolbar);
                        if (toolbar != null) {
                            missingId = R.id.selectedCountText;
                            TextView selectedCountText = (TextView) ViewBindings.findChildViewById(root, R.id.selectedCountText);
                            if (selectedCountText != null) {
                                missingId = R.id.selectionContainer;
                                LinearLayout selectionContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.selectionContainer);
                                if (selectionContainer != null) {
                                    missingId = R.id.toolbarTitle;
                                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(root, R.id.toolbarTitle);
                                    if (toolbarTitle != null) {
                                        // The inflated root is used directly as the binding's root
                                        // and as the returned view, so the layout's top element
                                        // must be a ConstraintLayout.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        this.binding = new AllMusicBinding(layout, recyclerView, backButton, crossButton, toolbar, selectedCountText, selectionContainer, toolbarTitle);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When any required view is absent, the error is logged and null is returned, so binding
        // is never assigned for this view.
        android.util.Log.e("AllMusicFragment", "Missing required view with ID: " + root.getResources().getResourceName(missingId));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context appContext = this.requireActivity().getApplicationContext();
        // Sort order saved for this tab, falling back to mode 4 when nothing is stored.
        int savedSorting = ((SharedPreferences) SettingsStore.lruCache.get(appContext).primary).getInt("sorting_all_music_tab_pref", 4);
        Integer mode = savedSorting;
        this.sortingMode = mode;
        if (savedSorting == 0 || mode.intValue() == 1) {
            Intrinsics.areEqual(SettingsStore.lruCache.get(appContext).getSongVisual(), "1");
        }

        // The provider is built against the activity's store and factory, so the same
        // MusicViewModel instance is shared with anything else that asks the activity for it under
        // this key.
        ViewModelStoreOwner owner = this.requireActivity();
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        CreationExtras extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<MusicViewModel> modelClass = MusicViewModel.class;
        String className = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, which is the case the exception at
        // the end rejects.
        if (className != null) {
            // The key is the default-key prefix followed by the class name, the same key
            // ViewModelProvider.get(Class) would use.
            MusicViewModel viewModel = (MusicViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
            MutableLiveData liveData = viewModel.musicLiveData;
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
            // The observer is bound to the view lifecycle rather than the fragment, so updates
            // stop when the view is destroyed and a new observer is added on each recreation.
            CallbackDispatcher listener = new CallbackDispatcher(1, this);
            liveData.observe(lifecycleOwner, listener::invoke);
            this.musicViewModel = viewModel;
            this.activityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MusicMenuHandler(this));
            View header = view.findViewById(R.id.constraintLayout);
            header.setBackgroundColor(this.requireContext().getColor(R.color.app_color));
            // The back callback is tied to the view lifecycle and reaches handleBack with kind 0,
            // so a back press during selection mode only leaves selection.
            this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new BackPressCallback(0, this));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Does nothing when there is no view or the adapter is not an AllMusicAdapter. Otherwise it
     * sets the adapter's selection flag and then the toolbar and header.
     */
    public final void updateSelectionMode(int selectedCount, int totalCount, boolean isSelectionMode) {
        AllMusicBinding currentBinding = this.binding;
        RecyclerView.Adapter adapter;
        if (currentBinding != null) {
            adapter = ((RecyclerView) currentBinding.recyclerView).getAdapter();
        } else {
            adapter = null;
        }

        AllMusicAdapter musicAdapter;
        if (adapter instanceof AllMusicAdapter) {
            musicAdapter = (AllMusicAdapter) adapter;
        } else {
            musicAdapter = null;
        }

        if (musicAdapter != null) {
            boolean modeChanged;
            // The whole list is rebound only when the mode actually flips, so a mere count update
            // does not redraw every row.
            if (musicAdapter.selectionMode != isSelectionMode) {
                modeChanged = true;
            } else {
                modeChanged = false;
            }

            musicAdapter.selectionMode = isSelectionMode;
            // Leaving selection mode discards the current selection, so re-entering starts empty.
            if (!isSelectionMode) {
                musicAdapter.selectedItems.clear();
            }

            if (modeChanged) {
                musicAdapter.notifyDataSetChanged();
            }

            AllMusicBinding views = this.binding;
            if (views != null) {
                View selectionContainer = views.selectionContainer;
                View toolbarTitle = views.toolbarTitle;
                Toolbar toolbar = (Toolbar) views.searchToolbar;
                Menu menu = toolbar.getMenu();
                MenuItem item = menu.findItem(R.id.action_search);
                if (item != null) {
                    // XOR with true negates the flag: search and sorting are shown only outside
                    // selection mode, while play-multiple and delete-multiple are shown only
                    // inside it.
                    item.setVisible(isSelectionMode ^ true);
                }

                item = menu.findItem(R.id.sorting);
                if (item != null) {
                    item.setVisible(isSelectionMode ^ true);
                }

                item = menu.findItem(R.id.action_play_multiple);
                if (item != null) {
                    item.setVisible(isSelectionMode);
                }

                item = menu.findItem(R.id.action_delete_multiple);
                if (item != null) {
                    item.setVisible(isSelectionMode);
                }

                ImageView backButton = views.backButton;
                if (isSelectionMode) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so in selection mode the back button
                    // and title give way to the count container.
                    backButton.setVisibility(8);
                    toolbarTitle.setVisibility(8);
                    selectionContainer.setVisibility(0);
                    // For example, 3 chosen out of 40 shows "3 / 40 Selected". The text is not
                    // reset when leaving selection, because the container is hidden then.
                    views.selectedCountText.setText(selectedCount + " / " + totalCount + " Selected");
                } else {
                    backButton.setVisibility(0);
                    toolbarTitle.setVisibility(0);
                    selectionContainer.setVisibility(8);
                }
            }
        }
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        Integer mode = this.sortingMode;
        // With no sort mode the query is ignored and the list is left unchanged.
        if (mode != null) {
            int realMode = mode.intValue();
            MusicViewModel viewModel = this.musicViewModel;
            if (viewModel == null) {
                // Throws if the view model has not been set yet, that is, before onViewCreated.
                Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                throw null;
            } else {
                // Sorts the view model's filteredSongs by the current mode, then keeps the entries
                // that match the query text.
                List sortedList = NavigationUtils.applyMapping(viewModel.filteredSongs, realMode);
                ArrayList filteredList = NavigationUtils.filterMusic(newText, sortedList);
                // The result is copied so later in-place removals from musicList do not touch the
                // filter result. If filtering yields null, the current list is kept.
                List current = filteredList != null ? new ArrayList(filteredList) : this.musicList;
                this.updateMusicList(current);
                // Returning false leaves SearchView's default handling in place.
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, since results already update while typing.
        return false;
    }

    /** Back (kind 0) first leaves selection mode; otherwise it goes on to the music screen. */
    @Override
    public final boolean handleBack(int kind) {
        AllMusicBinding views = this.binding;
        RecyclerView.Adapter adapter = views != null ? ((RecyclerView) views.recyclerView).getAdapter() : null;
        // Returning true consumes the back press; false lets the caller carry on with its own
        // handling.
        if (adapter instanceof AllMusicAdapter && ((AllMusicAdapter) adapter).selectionMode) {
            this.updateSelectionMode(0, 0, false);
            return true;
        }
        return false;
    }

    /**
     * With musicToDelete set, removes that one song by position with fine-grained notifications;
     * otherwise removes every selected item, leaves selection mode and refreshes the whole list.
     */
    public final void removeMusic(boolean showToast) {
        Music music = this.musicToDelete;
        AllMusicAdapter mAdapter = null;
        if (music != null) {
            List data = this.musicList;
            Integer index = null;
            if (data != null) {
                // Lookup uses Music.equals. If the song is absent or the list is null, nothing is
                // removed, but musicToDelete is still cleared below.
                index = data.indexOf(music);
            }

            if (index != null && index != -1) {
                AllMusicBinding currentBinding = this.binding;
                RecyclerView.Adapter adapter = null;
                AllMusicAdapter musicAdapter = null;
                if (currentBinding != null) {
                    adapter = ((RecyclerView) currentBinding.recyclerView).getAdapter();
                }

                if (adapter instanceof AllMusicAdapter) {
                    musicAdapter = (AllMusicAdapter) adapter;
                }

                int adapterPos = index;
                if (musicAdapter != null) {
                    // The list index is converted to an adapter position before removal, because
                    // the conversion takes the index as it stands now.
                    adapterPos = musicAdapter.toAdapterPosition((int) index);
                }

                data = this.musicList;
                if (data != null) {
                    // Calling intValue() picks List.remove(int), which removes by position;
                    // passing the Integer itself would call remove(Object) instead.
                    Object removed = data.remove(index.intValue());
                }

                if (musicAdapter != null) {
                    musicAdapter.notifyItemRemoved(adapterPos);
                }

                int itemCount = musicAdapter != null ? musicAdapter.getItemCount() : 0;
                // Rows after the removed one are rebound because their positions shifted. With 10
                // rows and removal at 3, the count becomes 9 and rows 3 to 8 (6 rows) are
                // refreshed.
                if (adapterPos < itemCount && musicAdapter != null) {
                    musicAdapter.notifyItemRangeChanged(adapterPos, itemCount - adapterPos);
                }

                if (showToast) {
                    Toast.makeText(this.requireContext(), "Song deleted", 0).show();
                }
            }

            this.musicToDelete = null;
        } else {
            AllMusicBinding currentBinding = this.binding;
            RecyclerView.Adapter adapter = null;
            if (currentBinding != null) {
                adapter = ((RecyclerView) currentBinding.recyclerView).getAdapter();
            }

            if (adapter instanceof AllMusicAdapter) {
                mAdapter = (AllMusicAdapter) adapter;
            }

            if (mAdapter != null) {
                Set selectedMusic = mAdapter.selectedItems;

                // The selection is copied to a list before removeAll, because the set is cleared
                // right after.
                List selectedList = CollectionsKt.toList(selectedMusic);
                List items = this.musicList;
                if (items != null) {
                    items.removeAll((Collection) selectedList);
                }

                selectedMusic.clear();
                // updateSelectionMode also clears the selection, but only when the adapter is
                // found again through the binding, so the explicit clear above does not depend on
                // that.
                this.updateSelectionMode(0, 0, false);

                // A full refresh is used here because several scattered rows were removed and
                // their positions were not tracked.
                this.updateMusicList(this.musicList);
                Toast toast2 = Toast.makeText(this.requireContext(), "Songs deleted", 0);
                toast2.show();
            }
        }
    }

    public final void updateMusicList(List newList) {
        // A null list is ignored, and the previous list stays on screen.
        if (newList != null) {
            this.musicList = newList;
            AllMusicBinding currentBinding = this.binding;
            RecyclerView.Adapter adapter = null;
            if (currentBinding != null) {
                adapter = ((RecyclerView) currentBinding.recyclerView).getAdapter();
            }

            // Any adapter is notified, not only an AllMusicAdapter, and the full data set is
            // treated as changed.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the row of the old current song and of the new one, stores newId, and refreshes just
     * those two rows. The list and current id are read through the adapter's fragment reference.
     */
    public final void refreshCurrentMusicHighlight(Long newId) {
        AllMusicBinding currentBinding = this.binding;
        Integer validNewIndex = null;
        RecyclerView.Adapter adapter;
        if (currentBinding != null) {
            adapter = ((RecyclerView) currentBinding.recyclerView).getAdapter();
        } else {
            adapter = null;
        }

        AllMusicAdapter unpackedAdapter;
        if (adapter instanceof AllMusicAdapter) {
            unpackedAdapter = (AllMusicAdapter) adapter;
        } else {
            unpackedAdapter = null;
        }

        if (unpackedAdapter != null) {
            AllMusicFragment fragment = unpackedAdapter.fragment;
            List items = fragment.musicList;
            int newPosition = 0;
            Integer oldIndex;
            if (items != null) {
                Iterator iterator = items.iterator();
                int oldPosition = 0;
                // Finds the first entry whose id equals the stored current id, or -1 when none
                // matches; with a null list the index stays null.
                while (true) {
                    if (iterator.hasNext()) {
                        if (!Intrinsics.areEqual(((Music) iterator.next()).getId(), fragment.currentMusicId)) {
                            oldPosition++;
                            continue;
                        }
                    } else {
                        oldPosition = -1;
                    }
                    oldIndex = oldPosition;
                    break;
                }
            } else {
                oldIndex = null;
            }

            // The id is stored before the notifications, so rows rebound as a result see the new
            // value.
            fragment.currentMusicId = newId;
            List updatedItems = fragment.musicList;
            Integer newIndex;
            if (updatedItems != null) {
                Iterator iterator = updatedItems.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        if (!Intrinsics.areEqual(((Music) iterator.next()).getId(), newId)) {
                            newPosition++;
                            continue;
                        }
                    } else {
                        newPosition = -1;
                    }
                    newIndex = newPosition;
                    break;
                }
            } else {
                newIndex = null;
            }

            // An index of -1, or no list at all, means there is no row to refresh. If old and new
            // are the same row, it is simply notified twice.
            if (oldIndex != null) {
                if (oldIndex.intValue() == -1) {
                    oldIndex = null;
                }
                if (oldIndex != null) {
                    unpackedAdapter.notifyItemChanged(unpackedAdapter.toAdapterPosition(oldIndex.intValue()));
                }
            }

            if (newIndex != null) {
                if (newIndex.intValue() != -1) {
                    validNewIndex = newIndex;
                }
                if (validNewIndex != null) {
                    unpackedAdapter.notifyItemChanged(unpackedAdapter.toAdapterPosition(validNewIndex.intValue()));
                }
            }
        }
    }
}
