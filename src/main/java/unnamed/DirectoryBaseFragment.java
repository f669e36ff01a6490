/*
 * Base fragment for a vault-style media browser: it builds the directory screen's views by hand,
 * obtains its view models and gates the screen behind a lock check before showing content.
 * Creation runs onCreate (login result observer), onCreateView (binding) and onViewCreated (view
 * models, lock routing, window insets), and subclasses then call setupListeners, setupRecyclerView
 * and setupViewPager. The grid adapter and the full-screen pager adapter are built on the same
 * browserViewModel.items list, so an index names the same item in both, and changes to that list
 * in onResume are made under the static LOCK. The options menu turns the grid's current selection
 * into queues on the operation view models and opens the matching modal.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlavex.player.vault.fastscroll.views.FastScrollRecyclerView;
import com.strstudioapps.player.stplayer.R;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply showLockScreen, onFilesLoaded and refreshContent; the class serves as the menu
 * provider for its activity and as the owner that runTask is called on.
 */
public abstract class DirectoryBaseFragment extends Fragment implements MenuProvider, ProDialogTask.Owner {
    /**
     * One monitor shared by every instance of this fragment and its subclasses; onResume holds it
     * while scanning browserViewModel.items.
     */
    public static final Object LOCK = new Object();

    /**
     * Set in onCreate and set again in onViewCreated, so it is non-null from the first lifecycle
     * callback onward.
     */
    public NavController navController;
    /**
     * Assigned only when onCreateView finds every required child view; every method that touches
     * binding assumes the view was created.
     */
    public FragmentDirectoryBinding binding;
    public GalleryListener browserViewModel;
    public SelectionState exportViewModel;
    /**
     * The field names do not match the view model types: copyViewModel holds a DeleteViewModel,
     * moveViewModel a ScannerViewModel, sortViewModel a CopyViewModel and deleteViewModel a
     * MoveViewModel, and the menu handlers use them by type (delete_selected fills copyViewModel's
     * queue).
     */
    public DeleteViewModel copyViewModel;
    public ScannerViewModel moveViewModel;
    public CopyViewModel sortViewModel;
    public MoveViewModel deleteViewModel;
    /**
     * Scoped to the activity, unlike the other view models, so its lock state is shared by all
     * fragments of that activity.
     */
    public LockViewModel lockViewModel;

    public MediaAdapter mediaAdapter;
    public GalleryAdapter pagerAdapter;
    /**
     * Read by setupRecyclerView but not assigned anywhere in this class; it must be set before
     * that method runs.
     */
    public PreferenceStore preferences;

    /**
     * Sort codes come in pairs: 0/1 name, 2/3 size, 4/5 date, 6/7 length, with the even code of
     * each pair being the first sub-option, so 4 means date, newest first.
     */
    public int sortMode = 4;
    public int defaultSortMode = 4;
    public boolean autoRefresh = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.e("DirectoryBaseFragment", "onCreate: ");
        super.onCreate(savedInstanceState);

        // Nav setup
        navController = NavHostFragment.findNavController(this);

        // Observe the login result stored in the saved state of the current back stack entry
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        // androidx SavedStateHandle internals, kept as recovered: getLiveData below does this work
        /*
        j54 handle = (j54) entry.m.getValue();
        nm3 store = handle.b;
        Map flows = (LinkedHashMap) store.e;
        LinkedHashMap regular = (LinkedHashMap) store.b;
        */
        // Keys are exclusive between the flow map and the live-data map; registering live data for
        // a key already used as a flow falls through to the error below instead of observing.
        if (entry != null) {
            /*
            LinkedHashMap liveDatas = handle.a;
            Object liveData = liveDatas.get("LOGIN_SUCCESSFUL");
            if (liveData == null) {
                i54 created;
                if (regular.containsKey("LOGIN_SUCCESSFUL")) {
                    created = new i54(regular.get("LOGIN_SUCCESSFUL"));
                } else {
                    created = new i54();
                }
                created.l = "LOGIN_SUCCESSFUL";
                created.m = handle;
                liveData = created;
                liveDatas.put("LOGIN_SUCCESSFUL", liveData);
            }
            */
            MutableLiveData<Boolean> liveData = entry.getSavedStateHandle().getLiveData("LOGIN_SUCCESSFUL");
            // Observing with the back stack entry as lifecycle owner keeps the observer active
            // while this destination is on the stack and removes it when the entry is destroyed;
            // ModalProgressCallback with kind 5 receives each posted value.
            liveData.observe(entry, new ModalProgressCallback(5, this));
            return;
        }
        // Reached only when there is no current back stack entry, in which case no login observer
        // is registered.
        Log.e("DirectoryBaseFragment", "StateFlow and LiveData are mutually exclusive for the same key. Please use either 'getMutableStateFlow' or 'getLiveData' for key 'LOGIN_SUCCESSFUL', but not both.");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("DirectoryBaseFragment", "onCreateView: ");
        // Inflated without attaching to the container, as the fragment framework attaches the
        // returned view itself.
        View v = inflater.inflate(R.layout.fragment_directory, container, false);

        int id = R.id.cLLoading;
        View loadingView = ViewBindings.findChildViewById(v, id);
        // Each required child is looked up in turn; the first one missing logs its resource name
        // and makes this method return null, leaving binding unassigned.
        if (loadingView == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }
        ConstraintLayout loadingLayout = (ConstraintLayout) loadingView;

        int loadingId = R.id.progressBar;
        // The progress bar and loading label are only checked for presence; the binding keeps just
        // the loading root and the progress text.
        if ((ProgressBar) ViewBindings.findChildViewById(loadingView, loadingId) == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(loadingView.getResources().getResourceName(loadingId)));
            return null;
        }

        loadingId = R.id.txtLoading;
        if ((TextView) ViewBindings.findChildViewById(loadingView, loadingId) == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(loadingView.getResources().getResourceName(loadingId)));
            return null;
        }

        loadingId = R.id.txt_progress;
        TextView progressText = ViewBindings.findChildViewById(loadingView, loadingId);
        if (progressText == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(loadingView.getResources().getResourceName(loadingId)));
            return null;
        }
        // The loading layout is passed as both of the first two arguments.
        LoadingBinding loading = new LoadingBinding(loadingLayout, loadingLayout, progressText, 5);

        id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(v, id);
        if (fab == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.fab_add_folder;
        ExtendedFloatingActionButton fabAddFolder = ViewBindings.findChildViewById(v, id);
        if (fabAddFolder == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.fab_add_text;
        ExtendedFloatingActionButton fabAddText = ViewBindings.findChildViewById(v, id);
        if (fabAddText == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.fab_import_media;
        ExtendedFloatingActionButton fabImport = ViewBindings.findChildViewById(v, id);
        if (fabImport == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.fab_remove_folders;
        FloatingActionButton fabBack = ViewBindings.findChildViewById(v, id);
        if (fabBack == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.fabs_container;
        LinearLayoutCompat fabsContainer = ViewBindings.findChildViewById(v, id);
        if (fabsContainer == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.layout_fabs_add;
        ConstraintLayout layoutFabsAdd = ViewBindings.findChildViewById(v, id);
        if (layoutFabsAdd == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.layout_fabs_remove_folders;
        ConstraintLayout layoutFabsBack = ViewBindings.findChildViewById(v, id);
        if (layoutFabsBack == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.no_media;
        TextView emptyView = ViewBindings.findChildViewById(v, id);
        if (emptyView == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.recyclerView;
        FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(v, id);
        if (recyclerView == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        id = R.id.viewPager;
        ViewPager2 viewPagerFull = ViewBindings.findChildViewById(v, id);
        if (viewPagerFull == null) {
            Log.e("DirectoryBaseFragment", "Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
            return null;
        }

        // The binding is built only after every lookup succeeded, so a non-null binding always has
        // all thirteen views.
        binding = new FragmentDirectoryBinding(
            (ConstraintLayout) v, loading, fab, fabAddFolder, fabAddText, fabImport,
            fabBack, fabsContainer, layoutFabsAdd, layoutFabsBack, emptyView, recyclerView,
            viewPagerFull
        );
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The lock view model comes from the activity's store while the rest come from this
        // fragment's store, so the fragment view models survive configuration changes but are
        // discarded with this fragment.
        ViewModelStoreOwner activity = requireActivity();
        ViewModelProvider activityProvider = new ViewModelProvider(activity.getViewModelStore(), ((HasDefaultViewModelProviderFactory) activity).getDefaultViewModelProviderFactory(), ((HasDefaultViewModelProviderFactory) activity).getDefaultViewModelCreationExtras());
        Class<LockViewModel> lockClass = LockViewModel.class;
        // getCanonicalName returns null for local and anonymous classes; the key built below is
        // then impossible, so the method stops before any view model is fetched.
        String lockKey = lockClass.getCanonicalName();
        if (lockKey == null) {
            Log.e("DirectoryBaseFragment", "Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key is the default-key prefix joined with the canonical class name, the same key
        // that get(Class) would use, so other callers fetching this class without a key get this
        // same instance.
        lockViewModel = (LockViewModel) activityProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(lockKey), lockClass);

        ViewModelProvider browserProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<GalleryListener> browserClass = GalleryListener.class;
        String browserKey = browserClass.getCanonicalName();
        if (browserKey == null) {
            Log.e("DirectoryBaseFragment", "Local and anonymous classes can not be ViewModels");
            return;
        }
        browserViewModel = (GalleryListener) browserProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(browserKey), browserClass);

        ViewModelProvider exportProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<SelectionState> exportClass = SelectionState.class;
        String exportKey = exportClass.getCanonicalName();
        if (exportKey == null) {
            Log.e("DirectoryBaseFragment", "Local and anonymous classes can not be ViewModels");
            return;
        }
        exportViewModel = (SelectionState) exportProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(exportKey), exportClass);

        ViewModelProvider copyProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<DeleteViewModel> copyClass = DeleteViewModel.class;
        String copyKey = copyClass.getCanonicalName();
        if (copyKey == null) {
            Log.e("DirectoryBaseFragment", "Local and anonymous classes can not be ViewModels");
            return;
        }
        copyViewModel = (DeleteViewModel) copyProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(copyKey), copyClass);

        ViewModelProvider moveProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<ScannerViewModel> moveClass = ScannerViewModel.class;
        String moveKey = moveClass.getCanonicalName();
        if (moveKey == null) {
            Log.e("DirectoryBaseFragment", "Local and anonymous classes can not be ViewModels");
            return;
        }
        moveViewModel = (ScannerViewModel) moveProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(moveKey), moveClass);

        ViewModelProvider sortProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<CopyViewModel> sortClass = CopyViewModel.class;
        String sortKey = sortClass.getCanonicalName();
        if (sortKey == null) {
            Log.e("DirectoryBaseFragment", "Local and anonymous classes can not be ViewModels");
            return;
        }
        sortViewModel = (CopyViewModel) sortProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sortKey), sortClass);

        ViewModelProvider deleteProvider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<MoveViewModel> deleteClass = MoveViewModel.class;
        String deleteKey = deleteClass.getCanonicalName();
        if (deleteKey == null) {
            Log.e("DirectoryBaseFragment", "Local and anonymous classes can not be ViewModels");
            return;
        }
        deleteViewModel = (MoveViewModel) deleteProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(deleteKey), deleteClass);

        // Looked up again here because onViewCreated can run for a new view while the fragment
        // instance is kept.
        navController = NavHostFragment.findNavController(this);

        // The lock state is created lazily; a null delegate is treated as locked, which is what
        // the log line prints as true.
        DelegateHolder lockState = lockViewModel.lockStateManager;
        if (lockState == null) {
            lockState = DelegateHolder.obtain();
            lockViewModel.lockStateManager = lockState;
        }
        Log.e("DirectoryBaseFragment", "onViewCreated: locked? " + (lockState.delegate == null));

        DelegateHolder currentState = lockViewModel.lockStateManager;
        if (currentState == null) {
            currentState = DelegateHolder.obtain();
            lockViewModel.lockStateManager = currentState;
        }
        if (currentState.delegate == null) {
            // Routing runs only on a fresh start; after a restore (savedInstanceState non-null)
            // the locked screen stays as the navigation graph restored it.
            if (savedInstanceState == null) {
                Intent intent = requireActivity().getIntent();

                // Either the intent extra or the static ConsentSettings flag asks for the settings
                // screen.
                boolean openSettings = (intent != null && intent.getBooleanExtra("extra_open_vault_settings", false))
                    || ConsentSettings.openVaultSettings;

                boolean finishImmediately = intent != null && intent.getBooleanExtra("extra_vault_settings_only", false);

                if (openSettings) {
                    // The flag and extra are cleared after navigating so returning to this
                    // fragment does not open settings again.
                    navController.navigate(R.id.settings, null, null);
                    ConsentSettings.openVaultSettings = false;
                    if (intent != null) {
                        intent.removeExtra("extra_open_vault_settings");
                    }
                } else if (finishImmediately) {
                    // A settings-only launch that reaches here without the settings request closes
                    // the activity instead of showing the password screen.
                    requireActivity().finish();
                } else {
                    // Locks first, then sends the user to the password screen; the login result
                    // comes back through the LOGIN_SUCCESSFUL observer set up in onCreate.
                    DelegateHolder.lock(requireActivity());
                    navController.navigate(R.id.password, null, null);
                }
            }
        } else {
            // Called when the lock state already has a delegate; what it shows is up to the
            // subclass.
            showLockScreen();
        }

        ConstraintLayout fabsContainer = binding.layoutFabsAdd;
        // The two FAB groups get separate inset listeners (kinds 16 and 17) but share one attach
        // listener instance.
        ViewCompat.setOnApplyWindowInsetsListener(fabsContainer, new InsetsListener(16));
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutFabsRemoveFolders, new InsetsListener(17));

        AttachListener attachListener = new AttachListener(0);
        binding.layoutFabsAdd.addOnAttachStateChangeListener(attachListener);
        binding.layoutFabsRemoveFolders.addOnAttachStateChangeListener(attachListener);
    }

    /** A string resource filled with the given arguments. */
    public final String formatString(Object[] args, int id) {
        // Arguments are filled into the string resource id by getString, so the array length
        // should match its placeholders.
        return getString(id, args);
    }

    /** Kind 28: the pager has laid out its pages; a preview that was open (before a restart) shows again. */
    @Override
    public void runTask(int kind) {
        // The kind argument is not checked; the pager is shown only if a preview was marked
        // visible in the view model, which outlives a recreation, and only once binding exists.
        if (binding != null && browserViewModel.previewVisible) {
            binding.viewPager.setVisibility(View.VISIBLE);
        }
    }

    public final void findFilesIn(Uri uri) {
        Log.e("DirectoryBaseFragment", "findFilesIn: " + uri);

        // The loading overlay goes up on the calling thread before the scan starts.
        showLoading(true);

        // The scan of uri runs on a new plain thread with task kind 29, so this method returns at
        // once and the caller must not expect results on return.
        new Thread(new TaskRunnable(this, 29, uri)).start();
    }

    public abstract void showLockScreen();

    /**
     * Returns false and changes nothing when the activity has no support action bar; otherwise it
     * enables the up arrow and returns true.
     */
    public final boolean updateActionBar(boolean showGalleryTitle) {
        ActionBar helper = ((AppCompatActivity) requireActivity()).getSupportActionBar();

        if (helper != null) {
            helper.setDisplayHomeAsUpEnabled(true);

            // For example, with showGalleryTitle false the title is currentPath passed through
            // VaultFiles.formatPath with false.
            String title = showGalleryTitle ? getString(R.string.gallery_all)
                : VaultFiles.formatPath(browserViewModel.currentPath, false);

            helper.setTitle(title);

            // The back arrow drawable is tinted white before use; if it cannot be loaded the
            // default up indicator stays.
            Drawable d = ContextCompat.getDrawable(requireContext(), R.drawable.baseline_arrow_back);
            if (d != null) {
                d.setTint(requireContext().getColor(android.R.color.white));
                helper.setHomeAsUpIndicator(d);
            }
            return true;
        }
        return false;
    }

    public final void updateFastScroll() {
        // Fast scroll turns on only above 60 items: 61 items enable it, 60 do not, and the user
        // setting off disables it regardless of count.
        if (browserViewModel.fastScrollEnabled) {
            binding.recyclerView.setFastScrollEnabled(browserViewModel.items.size() > 60);
        } else {
            binding.recyclerView.setFastScrollEnabled(false);
        }
    }

    /**
     * Needs the view models from onViewCreated; each callback is a GalleryModel on this fragment
     * with a distinct kind (7, 0, 1, 2, 3) that tells the handlers apart.
     */
    public final void setupListeners() {
        exportViewModel.callback = new GalleryModel(this, 7);
        copyViewModel.callback = new GalleryModel(this, 0);
        moveViewModel.listener = new GalleryModel(this, 1);
        sortViewModel.callback = new GalleryModel(this, 2);
        deleteViewModel.callback = new GalleryModel(this, 3);
    }

    public final boolean isStateSafe() {
        // All five checks must pass, so callers from background work can test this before touching
        // views or the activity.
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }

    public abstract void onFilesLoaded(boolean showHidden);

    public abstract void refreshContent();

    /**
     * The progress text is hidden on both show and hide, so a caller wanting a progress number
     * must make it visible after this call.
     */
    public final void showLoading(boolean show) {
        ((ConstraintLayout) binding.loading.root).setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) binding.loading.progressText).setVisibility(View.GONE);
    }

    /**
     * Requires binding, browserViewModel and preferences to be set; fast scroll is configured
     * before the adapter exists, from the current item count.
     */
    public final void setupRecyclerView() {
        updateFastScroll();

        // Requires the fragment to be attached to its activity
        requireActivity();
        // A three-column grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        // The adapter is given browserViewModel.items itself, the same list used by the pager in
        // setupViewPager, plus the boolean preference p.gallery.fn (default true).
        mediaAdapter = new MediaAdapter(requireActivity(), browserViewModel.items,
            preferences.getPrefs().getBoolean("p.gallery.fn", true), browserViewModel.atRoot, browserViewModel);
        mediaAdapter.showThumbnails = browserViewModel.showThumbnails;
        mediaAdapter.clickListener = new GalleryModel(this, 4);
        // The click listener (kind 4) is also stored as the adapter's galleryModel; long clicks
        // use kind 5 and selection changes kind 6.
        mediaAdapter.galleryModel = mediaAdapter.clickListener;
        binding.recyclerView.setAdapter(mediaAdapter);

        mediaAdapter.longClickListener = new GalleryModel(this, 5);
        mediaAdapter.selectionListener = new GalleryModel(this, 6);
    }

    public final void setupViewPager() {
        // Built on the same item list as the grid, so pager positions and grid positions refer to
        // the same items; kind 6 is the same kind the grid uses for selection changes.
        pagerAdapter = new GalleryAdapter(requireActivity(), browserViewModel.items,
            new GalleryModel(this, 6),
            browserViewModel.baseUri, browserViewModel.nestedPath, browserViewModel);
        binding.viewPager.setAdapter(pagerAdapter);

        // Page changes are reported back through PageChangeCallback with kind 1.
        binding.viewPager.registerOnPageChangeCallback(new PageChangeCallback(1, this));

        // The 200 ms delay gives the pager time to lay out before the task with kind 28 runs
        // against this fragment.
        binding.viewPager.postDelayed(new ProDialogTask(28, this), 200);
    }

    public void showPreview(int position, boolean isPreviewVisible, boolean smoothScroll) {
        // The flag is saved before any early return, so runTask can restore the preview even if
        // the activity is already gone here.
        browserViewModel.previewVisible = isPreviewVisible;

        if (!isPreviewVisible) {
            // Closing the preview pauses every player so no video keeps playing behind the grid.
            pagerAdapter.pauseAllPlayers();
        }

        // Full-screen mode is turned off on every call, opening or closing, using the activity
        // held by the pager adapter.
        pagerAdapter.setFullscreen((FragmentActivity) pagerAdapter.activityRef.get(), false);
        Activity a = getActivity();
        if (a == null || a.isDestroyed()) {
            return;
        }
        ActionBar b = ((AppCompatActivity) a).getSupportActionBar();
        // Opening hides the action bar and jumps to the page without animation; closing shows the
        // bar, hides the pager and returns the grid to that position.
        if (isPreviewVisible) {
            if (b != null) {
                b.hide();
            }
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(position, false);
        } else {
            if (b != null) {
                b.show();
            }
            binding.viewPager.setVisibility(View.GONE);
            // A negative position closes the preview without scrolling the grid.
            if (position >= 0) {
                RecyclerView.ViewHolder h = binding.recyclerView.findViewHolderForAdapterPosition(position);
                // The fade-in runs only if the cell for position is currently laid out and
                // smoothScroll is true; the scroll below happens either way.
                if (h != null && smoothScroll) {
                    Animation a2 = new AlphaAnimation(0f, 1f);
                    // Opacity goes from 0 to 1 over 500 ms at a constant rate.
                    a2.setDuration(500);
                    a2.setInterpolator(new LinearInterpolator());
                    h.itemView.startAnimation(a2);
                }
                binding.recyclerView.scrollToPosition(position);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first prevents a second registration on each resume; tying it to the view
        // lifecycle removes it when the view is destroyed.
        requireActivity().removeMenuProvider(this);
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
        Uri uri = browserViewModel.pendingUri;

        if (uri != null) {
            // The pending URI is consumed once by clearing it before the list scan.
            browserViewModel.pendingUri = null;

            synchronized (LOCK) {
                List<GalleryItem> items = browserViewModel.items;
                for (int i = 0; i < items.size(); i++) {
                    GalleryItem y = items.get(i);

                    // Only directory items are matched, and the loop stops at the first match.
                    if (y.isDirectory && y.uri == uri) {
                        // The item's state is reset to 0 and both adapters are told about the same
                        // index, which is valid because they share the item list.
                        y.state.set(0);

                        mediaAdapter.notifyItemChanged(i);
                        pagerAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        GalleryAdapter a = pagerAdapter;
        if (a != null) {
            // Players are paused before the fragment stops being resumed; the null check covers a
            // pause before setupViewPager ran.
            a.pauseAllPlayers();
        }
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        GalleryAdapter a = pagerAdapter;
        if (a != null) {
            // Every player the pager created is released and the map is emptied, so a later view
            // starts with no players.
            for (ExoPlayer v : (Iterable<ExoPlayer>) a.players.values()) {
                if (v != null) {
                    v.release();
                }
            }
            a.players.clear();
        }
        // The provider is removed before the view goes away, matching its registration in
        // onResume.
        requireActivity().removeMenuProvider(this);
        super.onDestroyView();
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.order_by) {
            // The sheet is inflated from sorting_video_bs_layout and filled to match sortMode
            // before it is shown.
            final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetTheme);
            View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.sorting_video_bs_layout, (ViewGroup) requireActivity().findViewById(R.id.bottom_sheet));

            RadioGroup mainRadioGroup = dialogView.findViewById(R.id.radioGroupMainSorting);
            RadioButton radioByName = dialogView.findViewById(R.id.radioName);
            RadioButton radioByDate = dialogView.findViewById(R.id.radioDate);
            RadioButton radioBySize = dialogView.findViewById(R.id.radioSize);
            RadioButton radioByLength = dialogView.findViewById(R.id.radioLength);

            RadioGroup subRadioGroup = dialogView.findViewById(R.id.radioGroupSubSorting);
            RadioButton subRadio1 = dialogView.findViewById(R.id.sub1);
            RadioButton subRadio2 = dialogView.findViewById(R.id.sub2);

            // Initialize dialog with the current sorting mode
            switch (sortMode) {
                case 0:
                case 1:
                    subRadio1.setText(R.string.from_a_to_z);
                    subRadio2.setText(R.string.from_z_to_a);
                    radioByName.setChecked(true);
                    if (sortMode == 0) subRadio1.setChecked(true);
                    else subRadio2.setChecked(true);
                    break;

                case 2:
                case 3:
                    subRadio1.setText(R.string.from_big_to_small);
                    subRadio2.setText(R.string.from_small_to_big);
                    radioBySize.setChecked(true);
                    if (sortMode == 2) subRadio1.setChecked(true);
                    else subRadio2.setChecked(true);
                    break;

                case 4:
                case 5:
                    subRadio1.setText(R.string.from_new_to_old);
                    subRadio2.setText(R.string.from_old_to_new);
                    radioByDate.setChecked(true);
                    if (sortMode == 4) subRadio1.setChecked(true);
                    else subRadio2.setChecked(true);
                    break;

                case 6:
                case 7:
                    subRadio1.setText(R.string.from_long_to_short);
                    subRadio2.setText(R.string.from_short_to_long);
                    radioByLength.setChecked(true);
                    if (sortMode == 6) subRadio1.setChecked(true);
                    else subRadio2.setChecked(true);
                    break;
            }

            // Main RadioGroup
            mainRadioGroup.setOnCheckedChangeListener(new RadioCheckListener(subRadio1, this, subRadio2, 1));

            // Sub RadioGroup
            subRadioGroup.setOnCheckedChangeListener(new RadioSortListener(this, mainRadioGroup, 1));

            // Apply Button
            dialogView.findViewById(R.id.tvOk).setOnClickListener(new DialogClickListener(this, dialog, 0));

            // Cancel Button
            dialogView.findViewById(R.id.tvCancel).setOnClickListener(new DialogClickListener(this, dialog, 1));

            dialog.setContentView(dialogView);
            dialog.show();
            return true;
        }

        if (id == R.id.select_all) {
            MediaAdapter a = mediaAdapter;

            // The selection is rebuilt from scratch under the adapter's own lock, not this
            // fragment's LOCK.
            synchronized (MediaAdapter.LOCK) {
                a.selectedItems.clear();

                // With skipHidden every item that is not hidden is selected, directories included;
                // otherwise every item that is not a directory is selected.
                if (a.skipHidden) {
                    // The capacity is only a hint, sized to the item list.
                    ArrayList<GalleryItem> list = new ArrayList<>(a.items.size());
                    for (GalleryItem i : a.items) {
                        if (!i.isHidden) {
                            list.add(i);
                        }
                    }
                    a.selectedItems.addAll(list);
                } else {
                    for (GalleryItem i : a.items) {
                        if (!i.isDirectory) {
                            a.selectedItems.add(i);
                        }
                    }
                }
                // Every row is redrawn with payload 0, so an empty item list notifies a range of
                // zero.
                a.notifyItemRangeChanged(0, a.items.size(), 0);
            }
            return true;
        }

        if (id == R.id.export_selected) {
            // The current grid selection is copied into the export queue, so later selection
            // changes do not alter it; the export source is the browser's base URI.
            moveViewModel.selectedItems.clear();
            moveViewModel.selectedItems.addAll(mediaAdapter.selectedItems);
            moveViewModel.sourceUri = browserViewModel.baseUri;

            new ExportModal().show(getChildFragmentManager(), null);
            return true;
        }

        if (id == R.id.copy_selected) {
            // The copy queue gets the selected items and the current path as its content URI.
            sortViewModel.pendingQueue.clear();
            sortViewModel.pendingQueue.addAll(mediaAdapter.selectedItems);
            sortViewModel.contentUri = browserViewModel.currentPath;

            new CopyModal().show(getChildFragmentManager(), null);

            return true;
        }

        if (id == R.id.delete_selected) {
            // Deletion takes only the selection; no path is passed to this queue.
            copyViewModel.queue.clear();
            copyViewModel.queue.addAll(mediaAdapter.selectedItems);

            new DeleteModal().show(getChildFragmentManager(), null);
            return true;
        }

        if (id == R.id.move_selected) {
            // The move queue gets the selected items and the current path as the target.
            deleteViewModel.items.clear();
            deleteViewModel.items.addAll(mediaAdapter.selectedItems);
            deleteViewModel.targetPath = browserViewModel.currentPath;

            MoveFragment bottomSheet = new MoveFragment();
            bottomSheet.show(getChildFragmentManager(), null);

            return true;
        }
        // Any other item id is left unhandled.
        return false;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Cleared first so a rebuilt menu never keeps items from the previous state.
        menu.clear();

        GalleryListener viewModel = browserViewModel;

        // The menu is one of four resources, chosen by selection mode and by whether the browser
        // is at its root.
        if (viewModel.selectionMode) {
            if (viewModel.atRoot) {
                menuInflater.inflate(R.menu.menu_main_selection_root, menu);
            } else {
                menuInflater.inflate(R.menu.menu_main_selection_dir, menu);
            }
        } else {
            if (viewModel.atRoot) {
                menuInflater.inflate(R.menu.menu_root, menu);
            } else {
                menuInflater.inflate(R.menu.menu_dir, menu);
            }
        }
    }
}
