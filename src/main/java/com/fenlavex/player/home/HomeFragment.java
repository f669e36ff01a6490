/*
 * Runs the home screen: it lists device videos, or the folders that hold them, from the
 * MediaStore, and drives the header controls for search, sort, layout mode, selection, resume,
 * notifications and premium. A reload goes through applySortOrder, which turns sortMode into a
 * MediaStore ORDER BY clause, then loadMedia, which cancels the previous job and launches
 * MediaLoadTask in the view lifecycle scope. queryVideos returns the videos with their distinct
 * parent folders, and showMedia hands results to the selected tab through runWhenReady, which
 * defers RecyclerView work while a layout pass is running. The static flags in PlayerState and the
 * pro status in ConsentSettings.proStatus are shared with other screens and decide the layout, ads
 * and badges. Deletes on newer Android go through a system confirmation launched by
 * deleteResultLauncher, which onViewCreated registers before any delete can start, and
 * applyPurchase stores the resulting pro status in preferences and in the live data.
 */
package com.fenlavex.player.home;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.iap.inapppurchases.DataWrappers$PurchaseInfo;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.fenlavex.player.recyclebin.RecycleBinItem;

import unnamed.ActivityHomeBinding;
import unnamed.AdPlacement;
import unnamed.BackPressCallback;
import unnamed.BillingTask;
import unnamed.CapturedFunction;
import unnamed.BillingConnectionCallback;
import unnamed.BillingSetup;
import unnamed.CallbackDispatcher;
import unnamed.ChainedCallback;
import unnamed.ConsentSettings;
import unnamed.DelegateListener;
import unnamed.HeaderSpanLookup;
import unnamed.HomeAction;
import unnamed.HomeClickListener;
import unnamed.HomeListener;
import unnamed.IntListener;
import unnamed.LastPlayedLoader;
import unnamed.LayoutMode;
import unnamed.MediaListAdapter;
import unnamed.MediaLoadTask;
import unnamed.NativeAdLoader;
import unnamed.NotificationInbox;
import unnamed.NotificationItem;
import unnamed.OneTimeTarget;
import unnamed.PlayerState;
import unnamed.RecycleBin;
import unnamed.RemoteFlags;
import unnamed.ReviewPromptListener;
import unnamed.SafeGridLayoutManager;
import unnamed.SafeLinearLayoutManager;
import unnamed.SearchQueryListener;
import unnamed.SelectionListener;
import unnamed.SubscriptionTarget;
import unnamed.TaskRunnable2;
import unnamed.VideoItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.fenlavex.player.iap.inapppurchases.IapConnector;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class HomeFragment extends Fragment implements SelectionListener, BackPressCallback.Owner {
    /**
     * Null until onCreateView inflates it, so every view access below checks it first.
     */
    public ActivityHomeBinding binding;
    /**
     * The host activity, set in onAttach and cleared in onDetach; methods that need it return
     * early or skip work while it is null.
     */
    public FragmentActivity context;
    public MediaListAdapter videoAdapter;
    public SharedPreferences prefs;
    public MediaListAdapter folderAdapter;
    /**
     * The load currently running. It is cancelled before a new one starts, so only the latest
     * request's job is left running.
     */
    public Job loadJob;
    /**
     * Pro status at the time the layout manager was last built. When it changes, updateLayoutMode
     * builds a new grid manager so the span lookup can be added or dropped.
     */
    public Boolean lastProState;
    /**
     * ORDER BY clause for the MediaStore query, derived from sortMode; queryVideos falls back to
     * date_added DESC when it is still null.
     */
    public String sortOrder;
    /**
     * Flips on each resume. Starting from false, the first resume sets it to true, the second runs
     * HomeAction 0 and resets it, and the third sets it again, so that action runs on every second
     * resume.
     */
    public boolean pendingRefresh;
    public IapConnector iapConnector;
    /**
     * Registered in onViewCreated; launchIntentSender throws the lateinit error if a delete is
     * attempted before that.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteResultLauncher;
    public boolean paused;
    /**
     * Index 0 to 7 into the table in applySortOrder. The default of 4 means newest first, the same
     * default onResume uses when it reads "intKey".
     */
    public int sortMode;
    public int savedSortMode;
    public boolean firstLoad;

    public HomeFragment() {
        // With both defaults at 4 and no saved sort, the comparison in onResume finds no change
        // and skips a second reload.
        this.sortMode = 4;
        this.savedSortMode = 4;
        this.firstLoad = true;
    }

    /**
     * Stores the activity from requireActivity rather than the passed context, so the field is
     * typed as a FragmentActivity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ActivityHomeBinding.inflate(inflater, container, false);
        ActivityHomeBinding homeBinding = this.binding;
        if (homeBinding != null) {
            // Gives layout binding expressions a reference to this fragment.
            homeBinding.setFragment(this);
        }
        ActivityHomeBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.root;
        }
        return null;
    }

    /**
     * Runs before onDetach, so context is still set here.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            Context requireContext = context;
            File[] fileArrListFiles = null;
            File cacheDir = requireContext != null ? requireContext.getCacheDir() : null;
            if (cacheDir != null) {
                fileArrListFiles = cacheDir.listFiles();
            }
            if (fileArrListFiles != null) {
                // Only the top-level entries of the cache directory are touched. File.delete
                // removes only files and empty directories, and its result is not checked.
                for (File file : fileArrListFiles) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.context = null;
    }

    /**
     * Brings the screen up to date with changes made while it was hidden: the recycle bin setting,
     * the last played video, inbox notifications, the saved sort and any leftover selection.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The recycle bin switch can change in settings while this screen is away.
        updateRecycleBinVisibility();
        LastPlayedLoader playbackState = new LastPlayedLoader(requireContext());
        // The resume button shows only when a last played URI exists and PlayerState still
        // considers it playable; otherwise it is GONE (8) rather than INVISIBLE.
        if (playbackState.lastUri != null && PlayerState.isPlayable(requireContext(), playbackState.lastUri)) {
            ActivityHomeBinding homeBinding = this.binding;
            FloatingActionButton floatingActionButton = homeBinding != null ? homeBinding.resumeButton : null;
            if (floatingActionButton != null) {
                floatingActionButton.setVisibility(0);
            }
        } else {
            ActivityHomeBinding homeBinding2 = this.binding;
            FloatingActionButton floatingActionButton2 = homeBinding2 != null ? homeBinding2.resumeButton : null;
            if (floatingActionButton2 != null) {
                floatingActionButton2.setVisibility(8);
            }
        }
        Context applicationContext = requireContext().getApplicationContext();
        // Reads the inbox_notifications node once per resume. The application context is passed so
        // the callback does not hold the activity.
        Task task = FirebaseDatabase.getInstance().getReference("inbox_notifications").get();
        DelegateListener inboxSync = new DelegateListener(applicationContext, 1);
        ChainedCallback successHandler = new ChainedCallback(15, inboxSync);
        // The success listener is given the main-thread executor explicitly, so it can touch UI
        // state.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successHandler);
        IntListener failureHandler = new IntListener(26);
        // Without an executor argument, the Task API delivers this failure callback on the main
        // thread.
        task.addOnFailureListener(failureHandler);
        // Refreshes the unread dot from the locally stored items, without waiting for the fetch
        // above.
        updateEmptyState();
        SharedPreferences sharedPreferences = this.prefs;
        // A null result means prefs was never set because onViewCreated had no activity; in that
        // case the current sortMode is simply reapplied.
        Integer numValueOf = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("intKey", 4)) : null;
        int i = this.sortMode;
        // Example: a saved value of 0 against a current 4 sets sortMode to 0, which becomes
        // "_display_name ASC" and triggers a reload.
        if (numValueOf == null || i != numValueOf.intValue()) {
            if (numValueOf != null) {
                this.sortMode = numValueOf.intValue();
            }
            applySortOrder();
        }
        // Leaves any selection mode that was active when the screen was hidden, and clears the
        // adapters' checked positions.
        setSelectionMode(0, 0, false);
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            runWhenReady(new HomeAction(this, 0));
        } else {
            this.pendingRefresh = true;
        }
        // HomeAction 1 runs on every resume, after the optional HomeAction 0 above.
        runWhenReady(new HomeAction(this, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SwipeRefreshLayout swipeRefreshLayout;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        ImageView imageView;
        Boolean bool;
        Boolean bool2;
        View view2;
        View view3;
        ImageView imageView2;
        ImageView imageView3;
        SearchView searchView;
        ImageView imageView4;
        View view4;
        View view5;
        View view6;
        View view7;
        View view8;
        View view9;
        View view10;
        View view11;
        SearchView searchView2;
        SwipeRefreshLayout swipeRefreshLayout2;
        View view12;
        View view13;
        View view14;
        SharedPreferences installPrefs;
        SharedPreferences.Editor editorEdit;
        SharedPreferences.Editor putLong;
        final FragmentActivity activity = this.context;
        // Everything up to the back-press registration depends on an attached activity; without
        // one the listeners, preferences and billing hooks stay unset.
        if (activity != null) {
            // The connector must exist before the three billing listener lists below are filled.
            this.iapConnector = BillingSetup.createConnector(activity);
            ActivityHomeBinding binding1 = this.binding;
            if (binding1 != null && (swipeRefreshLayout2 = binding1.swipeRefresh) != null) {
                // Shows the spinner while the first load runs.
                swipeRefreshLayout2.setRefreshing(true);
            }
            // Mode 0 is MODE_PRIVATE.
            this.prefs = activity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
            SharedPreferences sharedPreferences = this.prefs;
            // Writes install_timestamp only on the first view creation ever, because the contains
            // check skips it afterwards.
            if (sharedPreferences != null && !sharedPreferences.contains("install_timestamp") && (installPrefs = this.prefs) != null && (editorEdit = installPrefs.edit()) != null && (putLong = editorEdit.putLong("install_timestamp", System.currentTimeMillis())) != null) {
                putLong.apply();
            }
            SharedPreferences reviewPrefs = activity.getSharedPreferences("review_prefs", 0);
            int i = reviewPrefs.getInt("feature_usage_count", 0);
            // Counts each view creation. apply updates the in-memory preferences at once, so the
            // read below already sees the new count: a stored 4 becomes 5 and meets the threshold
            // on this same creation.
            reviewPrefs.edit().putInt("feature_usage_count", i + 1).apply();
            Log.e("isEnabledByRemoteConfig", String.valueOf(RemoteFlags.reviewPromptEnabled));
            if (RemoteFlags.reviewPromptEnabled) {
                SharedPreferences reviewPrefs2 = activity.getSharedPreferences("review_prefs", 0);
                long j = reviewPrefs2.getLong("install_time", 0L);
                int i2 = reviewPrefs2.getInt("feature_usage_count", 0);
                // Once review_shown is true, the prompt is never built again.
                if (!reviewPrefs2.getBoolean("review_shown", false)) {
                    // 432000000 ms = 5 days since install
                    int i3 = System.currentTimeMillis() - j >= ((long) 432000000) ? 1 : 0;
                    // Both conditions must hold: at least five counted creations and the elapsed
                    // time from the comment above.
                    if (i2 >= 5 && i3 != 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Enjoying ST Player?");
                        builder.setMessage(activity.getString(R.string.do_you_like_using_this_app));
                        builder.setPositiveButton(activity.getString(R.string.yes), new ReviewPromptListener(activity, 0));
                        builder.setNegativeButton(activity.getString(R.string.not_really), new ReviewPromptListener(activity, 1));
                        ReviewPromptListener listener = new ReviewPromptListener(activity, 2);
                        builder.setOnCancelListener(listener);
                        // A cancel by tapping outside or pressing back goes to the third listener
                        // rather than to either button.
                        builder.setCancelable(true);
                        builder.show();
                    }
                }
            }
            ActivityHomeBinding binding2 = this.binding;
            if (binding2 != null && (swipeRefreshLayout = binding2.swipeRefresh) != null) {
                swipeRefreshLayout.setOnRefreshListener(new HomeListener(this));
            }
            ActivityHomeBinding binding3 = this.binding;
            if (binding3 != null && (recyclerView2 = binding3.recyclerView) != null) {
                // With no item animator, the frequent notifyDataSetChanged calls rebind without
                // change animations.
                recyclerView2.setItemAnimator(null);
            }
            ActivityHomeBinding binding4 = this.binding;
            if (binding4 != null && (recyclerView = binding4.recyclerView) != null) {
                recyclerView.setHasFixedSize(true);
            }
            SharedPreferences sharedPreferences2 = this.prefs;
            // Restores the saved view state into PlayerState statics before the layout and sort
            // are applied. The defaults are view mode 2, grid layout and the videos tab.
            PlayerState.mediaViewMode = sharedPreferences2 != null ? sharedPreferences2.getInt("mediaViewMode", 2) : 2;
            SharedPreferences sharedPreferences3 = this.prefs;
            if (sharedPreferences3 != null) {
                bool = Boolean.valueOf(sharedPreferences3.getBoolean("isGridViewSelected", true));
            } else {
                bool = Boolean.TRUE;
            }
            PlayerState.isGridViewSelected = bool;
            SharedPreferences sharedPreferences4 = this.prefs;
            if (sharedPreferences4 != null) {
                bool2 = Boolean.valueOf(sharedPreferences4.getBoolean("isVideosSelected", true));
            } else {
                bool2 = Boolean.TRUE;
            }
            PlayerState.isVideosSelected = bool2;
            Boolean bool3 = PlayerState.isGridViewSelected;
            // The layout manager and span count are chosen before the first load, so the results
            // land in the matching layout.
            updateLayoutMode(bool3);
            applySortOrder();
            ActivityHomeBinding binding5 = this.binding;
            if (binding5 != null && (view14 = binding5.menuButton) != null) {
                view14.setOnClickListener(new HomeClickListener(this, 0));
            }
            ActivityHomeBinding binding6 = this.binding;
            if (binding6 != null && (view13 = binding6.videosTab) != null) {
                view13.setOnClickListener(new HomeClickListener(this, 5));
            }
            ActivityHomeBinding binding7 = this.binding;
            if (binding7 != null && (view12 = binding7.foldersTab) != null) {
                view12.setOnClickListener(new HomeClickListener(this, 6));
            }
            ActivityHomeBinding binding8 = this.binding;
            if (binding8 != null && (view11 = binding8.searchButton) != null) {
                view11.setOnClickListener(new HomeClickListener(this, 7));
            }
            ActivityHomeBinding binding9 = this.binding;
            if (binding9 != null && (view10 = binding9.searchBackButton) != null) {
                view10.setOnClickListener(new HomeClickListener(this, 8));
            }
            ActivityHomeBinding binding10 = this.binding;
            if (binding10 != null && (searchView2 = binding10.searchView) != null) {
                searchView2.setOnQueryTextListener(new SearchQueryListener(7, this));
            }
            ActivityHomeBinding binding11 = this.binding;
            if (binding11 != null && (searchView = binding11.searchView) != null) {
                searchView.setOnCloseListener(new HomeListener(this));
            }
            ActivityHomeBinding binding12 = this.binding;
            if (binding12 != null && (view9 = binding12.layoutModeButton) != null) {
                view9.setOnClickListener(new HomeClickListener(this, 9));
            }
            ActivityHomeBinding binding13 = this.binding;
            if (binding13 != null && (view8 = binding13.sortButton) != null) {
                view8.setOnClickListener(new HomeClickListener(this, 10));
            }
            ActivityHomeBinding binding14 = this.binding;
            if (binding14 != null && (view7 = binding14.moreButton) != null) {
                view7.setOnClickListener(new HomeClickListener(this, 11));
            }
            ActivityHomeBinding binding15 = this.binding;
            if (binding15 != null && (view6 = binding15.browseButton) != null) {
                view6.setOnClickListener(new HomeClickListener(this, 12));
            }
            ActivityHomeBinding binding16 = this.binding;
            if (binding16 != null && (view5 = binding16.recycleBinButton) != null) {
                view5.setOnClickListener(new HomeClickListener(this, 1));
            }
            ActivityHomeBinding binding17 = this.binding;
            if (binding17 != null && (view4 = binding17.toolsButton) != null) {
                view4.setOnClickListener(new HomeClickListener(this, 2));
            }
            ActivityHomeBinding binding18 = this.binding;
            if (binding18 != null && (imageView4 = binding18.selectAllButton) != null) {
                imageView4.setOnClickListener(new HomeClickListener(this, 3));
            }
            ActivityHomeBinding binding19 = this.binding;
            if (binding19 != null && (imageView3 = binding19.deleteButton) != null) {
                imageView3.setOnClickListener(new HomeClickListener(this, 4));
            }
            updateRecycleBinVisibility();
            ActivityHomeBinding binding20 = this.binding;
            if (binding20 != null && (view3 = binding20.resumeButton) != null) {
                view3.setOnClickListener(new HomeClickListener(this, 13));
            }
            ActivityHomeBinding binding21 = this.binding;
            if (binding21 != null && (view2 = binding21.premiumButton) != null) {
                view2.setOnClickListener(new HomeClickListener(this, 14));
            }
            ActivityHomeBinding binding22 = this.binding;
            if (binding22 != null && (imageView = binding22.notificationButton) != null) {
                imageView.setOnClickListener(new HomeClickListener(this, 15));
            }
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed; HomeAction 2 reacts to each pro status change.
            ConsentSettings.proStatus.observe(getViewLifecycleOwner(), new HomeAction(this, 2));
            // A null pro status counts as not pro, so ads are preloaded for both list placements
            // until the status is known to be TRUE.
            if (!Intrinsics.areEqual(ConsentSettings.proStatus.getValue(), Boolean.TRUE)) {
                NativeAdLoader.preloadAd(AdPlacement.HomeFolders, activity);
                NativeAdLoader.preloadAd(AdPlacement.HomeVideos, activity);
            }
            ActivityHomeBinding binding23 = this.binding;
            View view15 = binding23 != null ? binding23.headerView : null;
            if (view15 != null) {
                view15.setBackgroundColor(requireContext().getColor(R.color.app_color));
            }
            FragmentActivity hostActivity = this.context;
            if (hostActivity != null) {
                BillingSetup.checkPurchases(hostActivity);
            }
            IapConnector connector = this.iapConnector;
            if (connector == null) {
                // This is Kotlin's lateinit check; it can only fire if createConnector returned
                // null.
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            // Each view creation adds a fresh connection, one-time purchase and subscription
            // listener to the new connector's lists.
            BillingConnectionCallback connectionCallback = new BillingConnectionCallback(1);
            ((ArrayList) connector.listeners().connectionListeners).add(connectionCallback);
            IapConnector connector2 = this.iapConnector;
            if (connector2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            OneTimeTarget purchaseCallback = new OneTimeTarget(1, this);
            ((ArrayList) connector2.listeners().oneTimeTargets).add(purchaseCallback);
            IapConnector connector3 = this.iapConnector;
            if (connector3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            SubscriptionTarget subscriptionCallback = new SubscriptionTarget(1, this);
            ((ArrayList) connector3.listeners().subscriptionTargets).add(subscriptionCallback);
        }
        // Tied to the view lifecycle, so the callback is dropped with the view and handleBack
        // never runs without a binding.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(6, this));
        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onViewCreated runs before onStart.
        this.deleteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new HomeListener(this));
    }

    /**
     * Wraps a system IntentSender, such as a MediaStore delete confirmation, in a request and
     * launches it. The outcome arrives at the HomeListener registered with the launcher.
     */
    @Override
    public final void launchIntentSender(IntentSender intentSender, ArrayList arrayList) {
        try {
            // Lets the checked SendIntentException be caught; the launcher declares none
            if (false) {
                throw (IntentSender.SendIntentException) null;
            }
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(intentSender).build();
            ActivityResultLauncher<IntentSenderRequest> launcher = this.deleteResultLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deleteResultLauncher");
                throw null;
            }
            // No launch options are passed.
            launcher.launch(intentSenderRequest, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * SelectionListener entry point; it forwards the selected count, the total and whether
     * selection is active.
     */
    @Override
    public final void onSelectionChanged(int i, int i2, boolean z) {
        setSelectionMode(i, i2, z);
    }

    /**
     * Maps sortMode to a MediaStore column and direction, then always reloads, even if the order
     * did not change. A value outside 0 to 7 leaves sortOrder as it was. Example: 6 gives
     * "duration DESC", so the longest video comes first.
     */
    public final void applySortOrder() {
        switch (sortMode) {
            case 0: sortOrder = "_display_name ASC"; break;
            case 1: sortOrder = "_display_name DESC"; break;
            case 2: sortOrder = "_size DESC"; break;
            case 3: sortOrder = "_size ASC"; break;
            case 4: sortOrder = "date_added DESC"; break;
            case 5: sortOrder = "date_added ASC"; break;
            case 6: sortOrder = "duration DESC"; break;
            case 7: sortOrder = "duration ASC"; break;
        }
        loadMedia();
    }

    /** The view-type sheet's Done: the chosen layout first, then a reload of the chosen list. */
    public final void refreshMedia() {
        // Applies the layout first so the reloaded list is bound to the right manager.
        updateLayoutMode(PlayerState.isGridViewSelected);
        applySortOrder();
    }

    /**
     * Keeps the RecyclerView's layout manager and both adapters' layoutMode in line with the
     * selected grid or list mode, the active tab and the pro status.
     */
    public final void updateLayoutMode(boolean isGridViewSelected) {
        ActivityHomeBinding homeBinding = binding;
        // Before onCreateView or with no RecyclerView, nothing changes.
        if (homeBinding == null || homeBinding.recyclerView == null) return;
        RecyclerView rv = homeBinding.recyclerView;
        final LayoutMode newMode = isGridViewSelected ? LayoutMode.GRID : LayoutMode.LIST;

        ImageView imageView = homeBinding.layoutModeButton;
        if (imageView != null) {
            // Both modes set the same icon resource.
            imageView.setImageResource(R.drawable.browse_layout_mode);
        }

        // The videos tab uses two columns and the folders tab three.
        final int spanCount = PlayerState.isVideosSelected ? 2 : 3;
        final boolean isProUser = Intrinsics.areEqual(ConsentSettings.proStatus.getValue(), Boolean.TRUE);

        LayoutManager layoutManager = rv.getLayoutManager();
        boolean isGrid = layoutManager instanceof GridLayoutManager;
        // GridLayoutManager extends LinearLayoutManager, so a plain list is recognised by
        // excluding the grid subclass.
        boolean isLinearOnly = layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager);
        GridLayoutManager gridManager = isGrid ? (GridLayoutManager) layoutManager : null;
        boolean sameSpanCount = gridManager != null && gridManager.getSpanCount() == spanCount;

        // Guard against unnecessary re-layout
        if (isGridViewSelected ? !isGrid || !sameSpanCount || !Intrinsics.areEqual(lastProState, Boolean.valueOf(isProUser)) : !isLinearOnly) {
            LinearLayoutManager newManager;
            if (isGridViewSelected) {
                // If detached, this returns before the adapter updates below as well.
                if (context == null) return;
                SafeGridLayoutManager gridLayoutManager = new SafeGridLayoutManager(spanCount);
                newManager = gridLayoutManager;
                // Only non-pro grids get HeaderSpanLookup; pro grids keep the default span size of
                // one for every item.
                if (!isProUser) {
                    gridLayoutManager.setSpanSizeLookup(new HeaderSpanLookup(spanCount, rv));
                }
            } else {
                if (context == null) return;
                newManager = new SafeLinearLayoutManager(1);
            }
            // Recorded only when a manager is rebuilt, including list managers, so a later return
            // to grid compares against the status at that time.
            lastProState = isProUser;
            // The new manager reaches the RecyclerView through CallbackDispatcher and
            // runWhenReady, so it is never applied during a layout pass.
            runWhenReady(new CallbackDispatcher(7, newManager));
        }

        // Lightweight adapter update (no new RecyclerView or layoutManager)
        MediaListAdapter adapter = this.videoAdapter;
        // An adapter is rebound only when its mode actually differs, which avoids a full rebind on
        // every call.
        if (adapter != null && adapter.layoutMode != newMode) {
            adapter.layoutMode = newMode;
            adapter.notifyDataSetChanged();
        }
        MediaListAdapter adapter2 = this.folderAdapter;
        if (adapter2 != null && adapter2.layoutMode != newMode) {
            adapter2.layoutMode = newMode;
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Restores the normal header after a search. The search back button and field are hidden, and
     * the title, notification and sort controls come back.
     */
    public final void hideSearch() {
        ActivityHomeBinding binding1 = this.binding;
        View view = null;
        ImageView imageView = binding1 != null ? binding1.searchBackButton : null;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        ActivityHomeBinding binding2 = this.binding;
        SearchView searchView = binding2 != null ? binding2.searchView : null;
        if (searchView != null) {
            // Collapses the action view and clears the typed query; clearFocus below also drops
            // keyboard focus.
            searchView.onActionViewCollapsed();
        }
        ActivityHomeBinding binding3 = this.binding;
        SearchView searchView2 = binding3 != null ? binding3.searchView : null;
        if (searchView2 != null) {
            searchView2.clearFocus();
        }
        ActivityHomeBinding binding4 = this.binding;
        View view2 = binding4 != null ? binding4.searchView : null;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        ActivityHomeBinding binding5 = this.binding;
        View view3 = binding5 != null ? binding5.titleView : null;
        if (view3 != null) {
            view3.setVisibility(0);
        }
        ActivityHomeBinding binding6 = this.binding;
        View view4 = binding6 != null ? binding6.notificationButton : null;
        if (view4 != null) {
            view4.setVisibility(0);
        }
        // For pro users only the badge is shown; for other users the premium button is shown and
        // the badge is hidden.
        boolean isProUser = Intrinsics.areEqual(ConsentSettings.proStatus.getValue(), Boolean.TRUE);
        ActivityHomeBinding binding7 = this.binding;
        if (isProUser) {
            if (binding7 != null) {
                view = binding7.proBadge;
            }
            if (view != null) {
                view.setVisibility(0);
            }
        } else {
            ImageView imageView2 = binding7 != null ? binding7.premiumButton : null;
            if (imageView2 != null) {
                imageView2.setVisibility(0);
            }
            ActivityHomeBinding binding8 = this.binding;
            View view5 = binding8 != null ? binding8.proBadge : null;
            if (view5 != null) {
                view5.setVisibility(8);
            }
        }
        ActivityHomeBinding binding9 = this.binding;
        if (binding9 != null) {
            // The search (HomeClickListener 7) also hid the header actions and the menu button.
            binding9.headerActions.setVisibility(0);
            binding9.menuButton.setVisibility(0);
            binding9.layoutModeButton.setVisibility(0);
        }
        ImageView imageView3 = binding9 != null ? binding9.sortButton : null;
        if (imageView3 != null) {
            imageView3.setVisibility(0);
        }
        ActivityHomeBinding binding10 = this.binding;
        ImageView imageView4 = binding10 != null ? binding10.searchButton : null;
        if (imageView4 != null) {
            imageView4.setVisibility(0);
        }
        // Refreshes the unread dot now that the notification button is visible again.
        updateEmptyState();
    }

    /**
     * Queries every video on the external volume in sortOrder and returns a Pair of the video list
     * and the distinct parent folder paths. It does blocking I/O on the calling thread.
     */
    public final Pair queryVideos() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try {
            if (this.sortOrder == null) {
                // Covers a call made before applySortOrder has ever run.
                this.sortOrder = "date_added DESC";
            }
            Context context = this.context;
            ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
            // A null projection returns every column; a null context gives no resolver, no cursor
            // and two empty lists.
            Cursor cursorQuery = contentResolver != null ? contentResolver.query(uri, null, null, null, sortOrder) : null;
            // moveToNext moves onto the first row, so an empty cursor skips the loop entirely.
            if (cursorQuery != null && cursorQuery.moveToNext()) {
                while (true) {
                    // Each column is looked up by name. A missing column gives a null field
                    // instead of an error, and size, duration and date are all kept as strings.
                    int iIndexOf = cursorQuery.getColumnIndex("_id");
                    String strString = iIndexOf >= 0 ? cursorQuery.getString(iIndexOf) : null;
                    int iIndexOf2 = cursorQuery.getColumnIndex("title");
                    String strString2 = iIndexOf2 >= 0 ? cursorQuery.getString(iIndexOf2) : null;
                    int iIndexOf3 = cursorQuery.getColumnIndex("_display_name");
                    String strString3 = iIndexOf3 >= 0 ? cursorQuery.getString(iIndexOf3) : null;
                    int iIndexOf4 = cursorQuery.getColumnIndex("_size");
                    String strString4 = iIndexOf4 >= 0 ? cursorQuery.getString(iIndexOf4) : null;
                    int iIndexOf5 = cursorQuery.getColumnIndex("duration");
                    String strString5 = iIndexOf5 >= 0 ? cursorQuery.getString(iIndexOf5) : null;
                    int iIndexOf6 = cursorQuery.getColumnIndex("_data");
                    String strString6 = iIndexOf6 >= 0 ? cursorQuery.getString(iIndexOf6) : null;
                    int iIndexOf7 = cursorQuery.getColumnIndex("date_added");
                    String strString7 = iIndexOf7 >= 0 ? cursorQuery.getString(iIndexOf7) : null;
                    VideoItem video = new VideoItem(strString, strString2, strString3, strString4, strString5, strString6, strString7);
                    if (strString6 != null) {
                        // The folder is the path up to its last slash:
                        // "/storage/emulated/0/Movies/a.mp4" gives "/storage/emulated/0/Movies". A
                        // slash at index 0 or no slash at all adds no folder.
                        int slashIndex = strString6.lastIndexOf("/");
                        if (slashIndex > 0) {
                            String strSubstring = strString6.substring(0, slashIndex);
                            // Folders keep first-seen order, which follows the video sort order.
                            if (!arrayList2.contains(strSubstring)) {
                                arrayList2.add(strSubstring);
                            }
                        }
                    }
                    arrayList.add(video);
                    if (!cursorQuery.moveToNext()) {
                        break;
                    }
                }
            }
            if (cursorQuery != null) {
                cursorQuery.close();
            }
            return new Pair(arrayList, arrayList2);
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair(new ArrayList(), new ArrayList());
        }
    }

    public final void loadMedia() {
        Job job = this.loadJob;
        if (job != null) {
            // Coroutine cancellation is cooperative, so the old job stops at its next suspension
            // point.
            job.cancel(null);
        }
        // The view lifecycle scope cancels the job when the view is destroyed.
        // getViewLifecycleOwner throws when there is no view, so a reload outside the view's
        // lifetime fails here.
        this.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaLoadTask(this, null, 4));
    }

    /**
     * Shows a media load's result in the chosen tab's list once the RecyclerView is free: the
     * videos (BillingTask installs the video adapter) or the folders (CapturedFunction 0).
     */
    public final void showMedia(ArrayList videos, ArrayList folders) {
        FragmentActivity activity = this.context;
        // Results that arrive after detach are dropped.
        if (activity == null) {
            return;
        }
        if (PlayerState.isVideosSelected) {
            runWhenReady(new BillingTask(3, this, videos, activity));
        } else {
            runWhenReady(new CapturedFunction(this, videos, folders, activity, 0));
        }
    }

    /** Back on the Home tab: leaves the selection, then the search; else the press goes on. */
    @Override
    public final boolean handleBack(int kind) {
        ActivityHomeBinding homeBinding = this.binding;
        if (homeBinding == null) {
            // With no view, the press goes on to the next handler.
            return false;
        }
        if (homeBinding.selectionBar.getVisibility() == View.VISIBLE) {
            setSelectionMode(0, 0, false);
            return true;
        }
        if (homeBinding.searchView.getVisibility() == View.VISIBLE) {
            hideSearch();
            return true;
        }
        return false;
    }

    /**
     * Opens BrowserActivity on a fixed shorts page in shorts mode, passing the offline flag
     * through, with no enter or exit animation.
     */
    public final void openShorts(boolean offline) {
        Intent intent = new Intent(requireContext(), BrowserActivity.class);
        intent.putExtra("webLink", "https://m.youtube.com/shorts/");
        intent.putExtra("isShortsMode", true);
        intent.putExtra("shortsOffline", offline);
        startActivity(intent);
        requireActivity().overridePendingTransition(0, 0);
    }

    public final void deleteVideos(List videosToDelete) {
        // MediaStore.createDeleteRequest exists from API 30. Older versions use the path-based
        // recycle bin branch below.
        if (Build.VERSION.SDK_INT >= 30) {
            ArrayList arrayList = new ArrayList();
            for (VideoItem video : (List<VideoItem>) videosToDelete) {
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String str = video.id;
                // The id is parsed as a long; a non-numeric id throws out of this loop before
                // anything is copied or deleted.
                Uri uriWithAppendedId = ContentUris.withAppendedId(uri, Long.parseLong(str));
                // Each video is copied into the recycle bin first. A video whose copy fails is
                // left out of the delete request, so nothing is removed without a copy.
                RecycleBinItem entry = RecycleBin.queryAndCopy(requireContext(), uriWithAppendedId, "video");
                Pair pair = entry != null ? new Pair(uriWithAppendedId, entry) : null;
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
            if (!arrayList.isEmpty()) {
                try {
                    List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add((RecycleBinItem) ((Pair) it.next()).getSecond());
                    }
                    // The copied entries are marked pending before the confirmation launches, and
                    // clearPending undoes this if the request cannot be built.
                    RecycleBin.setPending(arrayList2);
                    ContentResolver contentResolver = requireActivity().getContentResolver();
                    ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        uris.add((Uri) ((Pair) it2.next()).getFirst());
                    }
                    IntentSender intentSender = MediaStore.createDeleteRequest(contentResolver, uris).getIntentSender();
                    launchIntentSender(intentSender, new ArrayList());
                    // On this path, selection and reload are not handled here; they wait for the
                    // confirmation result.
                    return;
                } catch (Exception e) {
                    RecycleBin.clearPending();
                    e.printStackTrace();
                    Toast.makeText(context, R.string.cant_delete, 0).show();
                    return;
                }
            }
            // Reached when no video could be copied, so no delete request is made.
            Toast.makeText(context, R.string.cant_delete, 0).show();
            return;
        }
        int i2 = 0;
        for (VideoItem video2 : (List<VideoItem>) videosToDelete) {
            Context contextZ = requireContext();
            String str2 = video2.path;
            // Moves each file by path and counts successes. With three selected and two moved, one
            // toast is shown.
            if (RecycleBin.recycleFile(contextZ, str2, "video") != null) {
                i2++;
            }
        }
        if (i2 > 0) {
            Toast.makeText(requireContext(), R.string.item_moved_to_recycle_bin, 0).show();
        }
        // Leaves selection mode and reloads so the moved videos disappear.
        onSelectionChanged(0, 0, false);
        applySortOrder();
    }

    /**
     * Deletes outright, with no recycle bin. On API 30 and later it sends the given URIs to the
     * system confirmation; older versions delete each video's file by path.
     */
    public final void deleteFiles(ArrayList videoUris, List videos) {
        List uris = videoUris;
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                // The request is capped at 1000 URIs: 1500 selected gives a toast and a request
                // for the first 1000 only.
                if (videoUris.size() > 1000) {
                    Toast.makeText(context, "Only the first 1000 items can be deleted at once", 0).show();
                    uris = CollectionsKt.take(videoUris, 1000);
                }
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(requireActivity().getContentResolver(), (Collection<Uri>) uris);
                IntentSender intentSender = deleteRequest.getIntentSender();
                launchIntentSender(intentSender, new ArrayList());
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Failed to create delete request", 0).show();
                return;
            }
        }
        Iterator it = videos.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            VideoItem video = (VideoItem) next;
            File file = new File(video.path);
            try {
                // On versions before API 30 the file is deleted directly, and a false return from
                // delete goes unnoticed.
                if (file.exists()) {
                    file.delete();
                }
            } catch (SecurityException e2) {
                // The SDK check runs first, so the API 29 class is only evaluated on API 29. There
                // the system's recovery action is launched once for each refused file, with that
                // video in the list.
                if (Build.VERSION.SDK_INT == 29 && (e2 instanceof RecoverableSecurityException)) {
                    RemoteAction userAction = ((RecoverableSecurityException) e2).getUserAction();
                    PendingIntent actionIntent = userAction != null ? userAction.getActionIntent() : null;
                    IntentSender intentSender2 = actionIntent != null ? actionIntent.getIntentSender() : null;
                    if (intentSender2 != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(video);
                        launchIntentSender(intentSender2, arrayList);
                    }
                }
            }
        }
        // Runs even while confirmations launched above are still open.
        onSelectionChanged(0, 0, false);
        applySortOrder();
    }

    /**
     * In selection mode, hides the sort, search, premium, notification, title and badge controls
     * and shows the select-all button, delete button and a "count / total Selected" label, for
     * example "3 / 12 Selected". When leaving it, restores the header and clears both adapters'
     * selections.
     */
    public final void setSelectionMode(int selectedCount, int totalCount, boolean isSelectionMode) {
        if (isSelectionMode) {
            ActivityHomeBinding binding1 = this.binding;
            ImageView imageView = binding1 != null ? binding1.sortButton : null;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            ActivityHomeBinding binding2 = this.binding;
            ImageView imageView2 = binding2 != null ? binding2.searchButton : null;
            if (imageView2 != null) {
                imageView2.setVisibility(8);
            }
            ActivityHomeBinding binding3 = this.binding;
            ImageView imageView3 = binding3 != null ? binding3.premiumButton : null;
            if (imageView3 != null) {
                imageView3.setVisibility(8);
            }
            ActivityHomeBinding binding4 = this.binding;
            View view = binding4 != null ? binding4.notificationButton : null;
            if (view != null) {
                view.setVisibility(8);
            }
            ActivityHomeBinding binding5 = this.binding;
            View view2 = binding5 != null ? binding5.titleView : null;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            ActivityHomeBinding binding6 = this.binding;
            View view3 = binding6 != null ? binding6.proBadge : null;
            if (view3 != null) {
                view3.setVisibility(8);
            }
            ActivityHomeBinding binding7 = this.binding;
            ImageView imageView4 = binding7 != null ? binding7.selectAllButton : null;
            if (imageView4 != null) {
                imageView4.setVisibility(0);
            }
            ActivityHomeBinding binding8 = this.binding;
            View view4 = binding8 != null ? binding8.selectionBar : null;
            if (view4 != null) {
                view4.setVisibility(0);
            }
            ActivityHomeBinding binding9 = this.binding;
            ImageView imageView5 = binding9 != null ? binding9.deleteButton : null;
            if (imageView5 != null) {
                imageView5.setVisibility(0);
            }
            ActivityHomeBinding binding10 = this.binding;
            TextView textView = binding10 != null ? binding10.selectionCountText : null;
            if (textView != null) {
                textView.setText(selectedCount + " / " + totalCount + " Selected");
                return;
            }
            return;
        }
        ActivityHomeBinding binding11 = this.binding;
        ImageView imageView6 = binding11 != null ? binding11.sortButton : null;
        if (imageView6 != null) {
            imageView6.setVisibility(0);
        }
        ActivityHomeBinding binding12 = this.binding;
        ImageView imageView7 = binding12 != null ? binding12.searchButton : null;
        if (imageView7 != null) {
            imageView7.setVisibility(0);
        }
        ActivityHomeBinding binding13 = this.binding;
        View view5 = binding13 != null ? binding13.notificationButton : null;
        if (view5 != null) {
            view5.setVisibility(0);
        }
        ActivityHomeBinding binding14 = this.binding;
        View view6 = binding14 != null ? binding14.titleView : null;
        if (view6 != null) {
            view6.setVisibility(0);
        }
        boolean isProUser = Intrinsics.areEqual(ConsentSettings.proStatus.getValue(), Boolean.TRUE);
        // For pro users the badge and premium button are left as they were.
        if (!isProUser) {
            ActivityHomeBinding binding15 = this.binding;
            View view7 = binding15 != null ? binding15.proBadge : null;
            if (view7 != null) {
                view7.setVisibility(8);
            }
            ActivityHomeBinding binding16 = this.binding;
            ImageView imageView8 = binding16 != null ? binding16.premiumButton : null;
            if (imageView8 != null) {
                imageView8.setVisibility(0);
            }
        }
        ActivityHomeBinding binding17 = this.binding;
        ImageView imageView9 = binding17 != null ? binding17.selectAllButton : null;
        if (imageView9 != null) {
            imageView9.setVisibility(8);
        }
        ActivityHomeBinding binding18 = this.binding;
        View view8 = binding18 != null ? binding18.selectionBar : null;
        if (view8 != null) {
            view8.setVisibility(8);
        }
        ActivityHomeBinding binding19 = this.binding;
        ImageView imageView10 = binding19 != null ? binding19.deleteButton : null;
        if (imageView10 != null) {
            imageView10.setVisibility(8);
        }
        // Resets selection in both adapters so no checked positions carry over into the next
        // selection.
        MediaListAdapter adapter = this.folderAdapter;
        if (adapter != null) {
            adapter.folderSelecting = false;
            adapter.selectedPositions.clear();
            adapter.notifyDataSetChanged();
        }
        MediaListAdapter adapter2 = this.videoAdapter;
        if (adapter2 != null) {
            adapter2.selecting = false;
            adapter2.selectedPositions.clear();
            adapter2.notifyDataSetChanged();
        }
        // Refreshes the unread dot now that the notification button is visible again.
        updateEmptyState();
    }

    /**
     * Runs a RecyclerView action now, or posts it for later while the RecyclerView is busy.
     *
     * @param action Action to run with the RecyclerView instance.
     */
    public final void runWhenReady(Function1 action) {
        ActivityHomeBinding homeBinding = binding;
        if (homeBinding == null || homeBinding.recyclerView == null) return;

        RecyclerView rv = homeBinding.recyclerView;

        // RecyclerView throws IllegalStateException if adapters or layout managers change during a
        // layout pass, so the action is posted through TaskRunnable2 to run after the pass.
        if (rv.isComputingLayout()) {
            rv.post(new TaskRunnable2(this, 13, action));
        } else {
            action.invoke(rv);
        }
    }

    /**
     * Plays the given list from its first item. An empty list throws on get(0) before anything
     * starts.
     */
    public final void playVideo(List videoList) {
        PlayerActivity playerActivity = PlayerState.playerActivity;
        if (playerActivity != null) {
            // Finishes any running player first, so at most one PlayerActivity remains open.
            playerActivity.finish();
            PlayerState.playerActivity = null;
        }
        Intent intent = new Intent(this.context, PlayerActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("video_title", ((VideoItem) videoList.get(0)).displayName);
        // The playlist is passed through PlayerState as a new ArrayList copy rather than as an
        // intent extra.
        PlayerState.playlist = new ArrayList<>((Collection) videoList);
        Context context = this.context;
        // With no context the player is not started, but selection is still cleared.
        if (context != null) {
            context.startActivity(intent);
        }
        onSelectionChanged(0, 0, false);
    }

    /**
     * Shows the unread dot if any stored inbox item is unread, and hides it otherwise. Example:
     * three items with one unread make it VISIBLE.
     */
    public final void updateEmptyState() {
        Iterable messages = NotificationInbox.loadItems(requireContext());
        boolean z = false;
        // An empty collection skips the scan and leaves the dot hidden.
        if (!(messages instanceof Collection) || !((Collection) messages).isEmpty()) {
            Iterator it = messages.iterator();
            while (it.hasNext()) {
                if (!((NotificationItem) it.next()).read) {
                    z = true;
                    break;
                }
            }
        }
        ActivityHomeBinding homeBinding = this.binding;
        View view = homeBinding != null ? homeBinding.unreadIndicator : null;
        if (view == null) {
            return;
        }
        view.setVisibility(z ? 0 : 8);
    }

    public final void updateRecycleBinVisibility() {
        ActivityHomeBinding homeBinding = this.binding;
        View view = homeBinding != null ? homeBinding.recycleBinButton : null;
        if (view == null) {
            return;
        }
        // A missing "enabled" key counts as enabled, so the button shows by default.
        view.setVisibility(requireContext().getSharedPreferences("recycle_bin_settings", 0).getBoolean("enabled", true) ? 0 : 8);
    }

    /**
     * Maps the purchased SKU to pro status. A one-time purchase or a monthly subscription enables
     * pro with its type; any other SKU, including null, turns pro off and sets the type to "none".
     */
    public final void applyPurchase(DataWrappers$PurchaseInfo purchase) {
        String sku = purchase.getSku();
        if (Intrinsics.areEqual(sku, "premium_one_time")) {
            Context context = this.context;
            // With no context, neither the preferences nor the live data change; only the log line
            // below runs.
            if (context != null) {
                SharedPreferences.Editor editorEdit = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
                editorEdit.putBoolean("is_pro_version", true);
                editorEdit.putString("purchase_type", "one_time");
                editorEdit.apply();
                // LiveData.setValue must run on the main thread, so this path must be reached
                // there.
                ConsentSettings.proStatus.setValue(Boolean.TRUE);
                Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: one_time");
            }
            Log.d("SplashIAP", "One-time purchase confirmed");
            return;
        }
        boolean isMonthly = Intrinsics.areEqual(sku, "premium_monthly");
        Context context2 = this.context;
        if (isMonthly) {
            if (context2 != null) {
                SharedPreferences.Editor editorEdit2 = context2.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
                editorEdit2.putBoolean("is_pro_version", true);
                editorEdit2.putString("purchase_type", "subscription");
                editorEdit2.apply();
                ConsentSettings.proStatus.setValue(Boolean.TRUE);
                Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: subscription");
            }
            Log.d("SplashIAP", "Monthly subscription confirmed");
            return;
        }
        if (context2 != null) {
            SharedPreferences.Editor editorEdit3 = context2.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit();
            editorEdit3.putBoolean("is_pro_version", false);
            editorEdit3.putString("purchase_type", "none");
            editorEdit3.apply();
            ConsentSettings.proStatus.setValue(Boolean.FALSE);
            Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");
        }
        Log.d("SplashIAP", "No active subscription or purchase");
    }
}
