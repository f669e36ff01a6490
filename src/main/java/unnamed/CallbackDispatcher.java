/*
 * Bundles many unrelated one-argument callbacks into one Function1: the constructor pairs a kind
 * with a target object, and invoke() casts both the target and its argument to the types that kind
 * expects, then runs that branch. The branches rebuild the song and music-container lists with
 * their search toolbars, check the equalizer switch, navigate to a folder's video files, fill
 * native ad views on the stream and settings screens, start playback of a stream or a queued song,
 * and answer membership or URI-match questions with a Boolean. Kinds 3, 11, 16 and 18 return
 * Unit.INSTANCE, and kinds 4, 5, 9, 14, 19 and 22 return null, without using the argument. An
 * instance holds nothing beyond its two final fields, so it can be invoked any number of times,
 * and each call reads the target's fields as they are at that moment.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.iap.InAppSubscriptionFragment;
import com.fenlavex.player.setting.SettingFragment;
import com.fenlavex.player.stream.NetworkStreamFragment;
import com.fenlavex.player.stream.STStreamFragment;
import com.fenlavex.player.stream.StreamItem;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * One Function1 implementation serves every kind. The caller must pass a target of the type its
 * kind casts to, or invoke() throws ClassCastException.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * The object each branch acts on, such as a fragment, an activity, a set, a layout manager or
     * a Uri; its real type is fixed only by kind.
     */
    public final Object target;
    // selects which callback invoke() runs for target
    public final int kind;

    /**
     * Stores the kind and target as given. Any int is accepted, and kinds above 23 fall through to
     * the default URI-matching branch.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This constructor always dispatches as kind 11, with the handle as target.
     */
    // library internals (R8-merged), kept as recovered: no public API (nothing constructs it)
    /*
    public CallbackDispatcher(CompletionHandle handle, CompletionSource source) {
        this.kind = 11;
        this.target = handle;
    }
    */

    @Override
    public final Object invoke(Object obj) {
        // Both fields are copied into locals once; every branch then casts obj2 and obj to its own
        // types, so a wrong pairing fails at the cast, not earlier.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Formats one element of a collection's text form. An element that is the
                // collection itself prints as "(this Collection)" instead of recursing into the
                // collection's own toString.
                return obj == ((kotlin.collections.AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                List list = (List) obj;
                AllMusicFragment allMusicFragment = (AllMusicFragment) obj2;
                // The emitted list only gates the work: null or empty stops here, and the rows
                // actually shown come from the view model's filteredSongs, not from this list.
                if (list == null || list.isEmpty()) {
                    return Unit.INSTANCE;
                }
                // With no sorting mode chosen yet, nothing is rebuilt and the emission is dropped.
                if (allMusicFragment.sortingMode != null) {
                    Integer num = allMusicFragment.sortingMode;
                    MusicViewModel musicViewModel2 = allMusicFragment.musicViewModel;
                    if (musicViewModel2 == null) {
                        // throwUninitializedPropertyAccessException throws by itself; the
                        // following throw null only ends the branch for Java's flow rules.
                        Intrinsics.throwUninitializedPropertyAccessException("mMusicViewModel");
                        throw null;
                    }
                    // applyMapping is given the filtered songs and the mode's int value. A
                    // non-null result is copied into a new ArrayList so musicList does not share
                    // that list, and a null result leaves musicList null.
                    List applyMapping = NavigationUtils.applyMapping(musicViewModel2.filteredSongs, num.intValue());
                    allMusicFragment.musicList = applyMapping != null ? new ArrayList(applyMapping) : null;
                    AllMusicBinding allMusicBinding2 = allMusicFragment.binding;
                    if (allMusicBinding2 != null) {
                        ((RecyclerView) allMusicBinding2.recyclerView).setAdapter(new AllMusicAdapter(allMusicFragment));
                        Toolbar toolbar = (Toolbar) allMusicBinding2.toolbar;
                        // The library is posted again when the settings change: the menu is inflated once.
                        toolbar.getMenu().clear();
                        toolbar.inflateMenu(R.menu.menu_music_search);
                        MenuItem findItem = toolbar.getMenu().findItem(R.id.action_search);
                        View actionView = findItem.getActionView();
                        // An action view of any other type is treated as absent: the white styling
                        // and query listeners are skipped, while the expand listener is still
                        // attached below.
                        if (!(actionView instanceof SearchView)) {
                            actionView = null;
                        }
                        SearchView searchView = (SearchView) actionView;
                        findItem.setOnActionExpandListener(new SearchExpandListener(allMusicBinding2));
                        if (searchView != null) {
                            EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                            // -1 is the ARGB int 0xFFFFFFFF, opaque white, so hint, typed text and
                            // both icons are drawn white against the app_color toolbar.
                            editText.setHintTextColor(-1);
                            editText.setTextColor(-1);
                            ImageView imageView = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                            // SRC_IN keeps each icon's shape and fills it entirely with the filter
                            // colour.
                            imageView.setColorFilter(-1, mode);
                            ((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn)).setColorFilter(-1, mode);
                            // The fragment itself receives query text, while the search-click and
                            // close listeners are handed the binding rather than the fragment.
                            searchView.setOnQueryTextListener(allMusicFragment);
                            searchView.setOnSearchClickListener(new ClickDispatcher(1, allMusicBinding2));
                            searchView.setOnCloseListener(new TabConfigurator(0, allMusicBinding2));
                        }
                        // The header button and header icon share MusicClickListener and are told
                        // apart by the second argument, 0 or 1.
                        allMusicBinding2.headerButton.setOnClickListener(new MusicClickListener(allMusicFragment, 0));
                        ((ImageView) allMusicBinding2.headerIcon).setOnClickListener(new MusicClickListener(allMusicFragment, 1));
                        toolbar.setBackgroundColor(allMusicFragment.requireContext().getColor(R.color.app_color));
                        toolbar.getMenu();
                        // binding is read again, and the menu item handler is attached only if it
                        // is still non-null.
                        AllMusicBinding allMusicBinding3 = allMusicFragment.binding;
                        if (allMusicBinding3 != null) {
                            ((Toolbar) allMusicBinding3.toolbar).setOnMenuItemClickListener(new MusicMenuHandler(allMusicFragment));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                EqualizerFragment equalizerFragment = (EqualizerFragment) obj2;
                Boolean bool = (Boolean) obj;
                MutableLiveData equalizerState = EqualizerFragment.sharedState;
                // areEqual against TRUE treats null and false alike; the switch is only ever
                // checked here, never unchecked.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    SwitchCompat switchCompat = equalizerFragment.equalizerSwitch;
                    if (switchCompat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("equalizerSwitch");
                        throw null;
                    }
                    switchCompat.setChecked(true);
                }
                return Unit.INSTANCE;
            // Kind 3 returns Unit.INSTANCE and leaves the argument untouched.
            case 3:
                // no caller; MediaListFragment, MultiKindAdapter and AppContainer.getList() name no class of the first commit, kept as recovered
                /*
                MediaListFragment mediaListFragment = (MediaListFragment) obj2;
                Boolean bool2 = (Boolean) obj;
                MusicLiveData musicLiveData = MediaListFragment.sharedState;
                List list2 = (List) AppContainer.getInstance().getList();
                // The shared list is copied. A null list leaves items null and no adapter is set.
                mediaListFragment.items = list2 != null ? new ArrayList(list2) : null;
                if (mediaListFragment.items != null) {
                    RecyclerView recyclerView2 = mediaListFragment.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(new MultiKindAdapter(mediaListFragment, 4));
                    }
                }
                return Unit.INSTANCE;
                */
                return Unit.INSTANCE;
            // Kind 4 returns null without reading the argument.
            case 4:
                // Firebase sessions library internals (R8-merged), kept as recovered: no public API
                /*
                SessionSerializer sessionSerializer = (SessionSerializer) obj2;
                CorruptionException corruptionException = (CorruptionException) obj;
                // getClass() works as a null check here: a null argument throws
                // NullPointerException before anything is logged.
                corruptionException.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException);
                // Corrupt stored session data is logged and replaced by new data from
                // factory.create(null), with the other two fields null, instead of being rethrown.
                return new SessionData(sessionSerializer.factory.create(null), null, null);
                */
                return null;
            // Kind 5 returns null without reading the argument.
            case 5:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                LifecycleAction2 lifecycleAction2 = (LifecycleAction2) obj2;
                LifecycleOwnerRef lifecycleOwnerRef = (LifecycleOwnerRef) obj;
                lifecycleOwnerRef.getClass();
                return new LifecycleTask(lifecycleAction2, 0, lifecycleOwnerRef);
                */
                return null;
            case 6:
                String str2 = (String) obj;
                str2.getClass();
                // getClass() on the file name and on the activity makes a null for either throw
                // NullPointerException before any navigation is attempted.
                FragmentActivity baseActivity = (FragmentActivity) obj2;
                baseActivity.getClass();
                try {
                    // Failures from finding the nav controller or running the action, such as no
                    // controller on that container or an action not valid from the current
                    // destination, are caught, printed and logged under NAVIGATION_ISSUE, and the
                    // callback still returns Unit.INSTANCE.
                    NavController navHandle = Navigation.findNavController(baseActivity, R.id.fragmentContainerView);
                    Bundle bundle = new Bundle();
                    // The selected name travels to the video-files screen as the "fileName" string
                    // argument; null NavOptions keep the action's own defaults.
                    bundle.putString("fileName", str2);
                    navHandle.navigate(R.id.action_homeFragment_to_videoFilesFragment, bundle, null);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("NAVIGATION_ISSUE", "ISSUE: " + e);
                    return Unit.INSTANCE;
                }
            case 7:
                RecyclerView recyclerView3 = (RecyclerView) obj;
                recyclerView3.getClass();
                // Attaches the captured LinearLayoutManager to whichever RecyclerView is passed; a
                // layout manager already attached to a different RecyclerView makes
                // setLayoutManager throw IllegalArgumentException.
                recyclerView3.setLayoutManager((LinearLayoutManager) obj2);
                return Unit.INSTANCE;
            case 8:
                InAppSubscriptionFragment inAppSubscriptionFragment = (InAppSubscriptionFragment) obj2;
                // A true result navigates up through the host activity, while false or a missing
                // host does nothing. A null Boolean throws NullPointerException on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    FragmentActivity activity = inAppSubscriptionFragment.host;
                    if (activity != null) {
                        NavigationUtils.navigateUp(activity);
                    }
                }
                return Unit.INSTANCE;
            // Kind 9 returns null without reading the argument.
            case 9:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                return ((IndexMapper) obj2).map((Integer) obj);
                */
                return null;
            case 10:
                List list3 = (List) obj;
                MusicListFragment musicListFragment = (MusicListFragment) obj2;
                // As in kind 1, the emitted list only gates the rebuild; the rows come from
                // getCurrentItems() once sortType is set.
                if (list3 != null && !list3.isEmpty()) {
                    String tab = musicListFragment.selectedTab;
                    // The tab code picks the saved sort preference and its default: "1" reads
                    // sorting_artists_pref with default 0, "2" reads sorting_folder_details_pref
                    // with default 4, and any other code, "0" included, reads
                    // sorting_album_details_pref with default 4. For example, tab "2" with nothing
                    // saved gives sortType 4.
                    if (Intrinsics.areEqual(tab, "1")) {
                        BoundedCache appContainer2 = SettingsStore.lruCache;
                        // SettingsStore.lruCache is keyed by the application context, and the
                        // primary field of the cached entry is the SharedPreferences read here.
                        musicListFragment.sortType = ((SharedPreferences) appContainer2.get(musicListFragment.requireActivity().getApplicationContext()).primary).getInt("sorting_artists_pref", 0);
                    } else {
                        if (Intrinsics.areEqual(tab, "2")) {
                            BoundedCache appContainer3 = SettingsStore.lruCache;
                            musicListFragment.sortType = ((SharedPreferences) appContainer3.get(musicListFragment.requireActivity().getApplicationContext()).primary).getInt("sorting_folder_details_pref", 4);
                        } else {
                            BoundedCache appContainer4 = SettingsStore.lruCache;
                            musicListFragment.sortType = ((SharedPreferences) appContainer4.get(musicListFragment.requireActivity().getApplicationContext()).primary).getInt("sorting_album_details_pref", 4);
                        }
                    }
                    // items is refreshed after sortType is written, so getCurrentItems() sees the
                    // sort just loaded.
                    musicListFragment.items = musicListFragment.getCurrentItems();
                    FragmentMusicContainersBinding fragmentMusicContainersBinding = musicListFragment.binding;
                    if (fragmentMusicContainersBinding != null) {
                        RecyclerView recyclerView4 = (RecyclerView) fragmentMusicContainersBinding.recyclerView;
                        // Item change animations are turned off by the null animator, and a new
                        // MultiViewAdapter is both kept in listAdapter and installed.
                        recyclerView4.setHasFixedSize(true);
                        recyclerView4.setItemAnimator(null);
                        musicListFragment.listAdapter = new MultiViewAdapter(musicListFragment);
                        recyclerView4.setAdapter(musicListFragment.listAdapter);
                        if (Intrinsics.areEqual(musicListFragment.selectedTab, "0")) {
                            // view type 0 is never kept in the recycled pool
                            recyclerView4.getRecycledViewPool().setMaxRecycledViews(0, 0);
                        }
                    }
                    FragmentMusicContainersBinding fragmentMusicContainersBinding2 = musicListFragment.binding;
                    if (fragmentMusicContainersBinding2 != null) {
                        MaterialToolbar materialToolbar2 = (MaterialToolbar) fragmentMusicContainersBinding2.toolbar;
                        // The library is posted again when the settings change: the menu is inflated once.
                        materialToolbar2.getMenu().clear();
                        materialToolbar2.inflateMenu(R.menu.menu_search);
                        View actionView2 = materialToolbar2.getMenu().findItem(R.id.action_search).getActionView();
                        // Unlike kind 1, a missing search action view is not tolerated: getClass()
                        // throws NullPointerException, and the cast throws if the view is not a
                        // SearchView.
                        actionView2.getClass();
                        SearchView searchView2 = (SearchView) actionView2;
                        EditText editText2 = (EditText) searchView2.findViewById(androidx.appcompat.R.id.search_src_text);
                        editText2.setHintTextColor(-1);
                        editText2.setTextColor(-1);
                        ImageView imageView2 = (ImageView) searchView2.findViewById(androidx.appcompat.R.id.search_mag_icon);
                        PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_IN;
                        imageView2.setColorFilter(-1, mode2);
                        ((ImageView) searchView2.findViewById(androidx.appcompat.R.id.search_close_btn)).setColorFilter(-1, mode2);
                        String tab2 = musicListFragment.selectedTab;
                        // The title uses the same tab codes: "1" gives artists, "2" gives folders,
                        // and anything else gives albums.
                        String title = musicListFragment.getString(Intrinsics.areEqual(tab2, "1") ? R.string.artists : Intrinsics.areEqual(tab2, "2") ? R.string.folders : R.string.albums);
                        title.getClass();
                        materialToolbar2.setTitle(title);
                        materialToolbar2.setOverflowIcon(musicListFragment.requireContext().getDrawable(R.drawable.ic_sort_by));
                        // Navigation clicks go to ClickDispatcher kind 19 with this fragment.
                        materialToolbar2.setNavigationOnClickListener(new ClickDispatcher(19, musicListFragment));
                        materialToolbar2.setBackgroundColor(musicListFragment.requireContext().getColor(R.color.app_color));
                        // The search view is looked up again from the same menu item; it is the
                        // view styled above, now given the fragment as query listener.
                        View actionView3 = materialToolbar2.getMenu().findItem(R.id.action_search).getActionView();
                        actionView3.getClass();
                        SearchView searchView3 = (SearchView) actionView3;
                        searchView3.setOnQueryTextListener(musicListFragment);
                        // SearchFocusListener kind 1 receives the toolbar, so focus changes in the
                        // search field are reported against it.
                        searchView3.setOnQueryTextFocusChangeListener(new SearchFocusListener(materialToolbar2, 1));
                        FragmentMusicContainersBinding fragmentMusicContainersBinding3 = musicListFragment.binding;
                        if (fragmentMusicContainersBinding3 != null) {
                            ((MaterialToolbar) fragmentMusicContainersBinding3.toolbar).setOnMenuItemClickListener(new MenuClickDispatcher(29, musicListFragment));
                        }
                    }
                }
                return Unit.INSTANCE;
            // Kind 11 returns Unit.INSTANCE and leaves the argument untouched.
            case 11:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                CompletionHandle completionHandle = (CompletionHandle) obj2;
                Throwable cause = (Throwable) obj;
                // The handle is completed with null whatever the cause, including a null cause.
                completionHandle.complete(null);
                return Unit.INSTANCE;
                */
                return Unit.INSTANCE;
            case 12:
                NativeAd nativeAd = (NativeAd) obj;
                NetworkStreamFragment networkStreamFragment = (NetworkStreamFragment) obj2;
                PlayerActivityBinding playerActivityBinding = networkStreamFragment.binding;
                // A null ad sets the ad container to 8 (View.GONE), so the slot takes no space. A
                // null binding or null container skips even that.
                if (nativeAd == null) {
                    if (playerActivityBinding != null) {
                        View view = playerActivityBinding.nativeAdView;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                } else {
                    // Any exception while filling assets is printed and swallowed; the container
                    // then keeps its previous visibility because the VISIBLE step at the end is
                    // not reached.
                    try {
                        // binding is re-read before each step, so a binding cleared part-way
                        // simply skips later steps. If it is null here, headlineView stays null
                        // and setHeadlineView below receives null.
                        TextView headlineView = playerActivityBinding != null ? playerActivityBinding.headline : null;
                        if (headlineView != null) {
                            headlineView.setText(nativeAd.getHeadline());
                        }
                        PlayerActivityBinding playerActivityBinding3 = networkStreamFragment.binding;
                        if (playerActivityBinding3 != null) {
                            TextView textView = playerActivityBinding3.body;
                            if (textView != null) {
                                textView.setText(nativeAd.getBody());
                            }
                        }
                        PlayerActivityBinding playerActivityBinding4 = networkStreamFragment.binding;
                        MediaView mediaView = playerActivityBinding4 != null ? playerActivityBinding4.mediaView : null;
                        AppCompatButton appCompatButton = playerActivityBinding4 != null ? playerActivityBinding4.callToAction : null;
                        if (appCompatButton != null) {
                            appCompatButton.setText(nativeAd.getCallToAction());
                        }
                        PlayerActivityBinding playerActivityBinding6 = networkStreamFragment.binding;
                        if (playerActivityBinding6 != null) {
                            NativeAdView baseAdAssetViewContainer2 = playerActivityBinding6.nativeAdView;
                            if (baseAdAssetViewContainer2 != null) {
                                baseAdAssetViewContainer2.setHeadlineView(headlineView);
                            }
                        }
                        PlayerActivityBinding playerActivityBinding8 = networkStreamFragment.binding;
                        if (playerActivityBinding8 != null) {
                            NativeAdView nativeAdView2 = playerActivityBinding8.nativeAdView;
                            if (nativeAdView2 != null) {
                                nativeAdView2.setBodyView(playerActivityBinding8.body);
                            }
                        }
                        PlayerActivityBinding playerActivityBinding9 = networkStreamFragment.binding;
                        if (playerActivityBinding9 != null) {
                            NativeAdView baseAdAssetViewContainer = playerActivityBinding9.nativeAdView;
                            if (baseAdAssetViewContainer != null) {
                                baseAdAssetViewContainer.setCallToActionView(appCompatButton);
                            }
                        }
                        // The headline, body and call-to-action views are handed to the ad view
                        // first. registerNativeAd runs only when the binding provides a media
                        // view, but the container is made visible either way.
                        if (mediaView != null) {
                            PlayerActivityBinding playerActivityBinding10 = networkStreamFragment.binding;
                            if (playerActivityBinding10 != null) {
                                NativeAdView nativeAdView = playerActivityBinding10.nativeAdView;
                                if (nativeAdView != null) {
                                    nativeAdView.registerNativeAd(nativeAd, mediaView);
                                }
                            }
                        }
                        PlayerActivityBinding playerActivityBinding11 = networkStreamFragment.binding;
                        if (playerActivityBinding11 != null) {
                            View view2 = playerActivityBinding11.nativeAdView;
                            if (view2 != null) {
                                // 0 is View.VISIBLE; the container is shown only after every
                                // earlier step finished without throwing.
                                view2.setVisibility(0);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            case 13:
                NotificationItem notificationItem = (NotificationItem) obj;
                notificationItem.getClass();
                // Kind 13 is a predicate: it is true when the item's id is in the captured
                // HashSet. A null item throws NullPointerException through getClass().
                return Boolean.valueOf(((HashSet) obj2).contains(notificationItem.id));
            // Kind 14 returns null without reading the argument.
            case 14:
                // kotlinx.serialization library internals (R8-merged), kept as recovered: no public API
                /*
                int intValue = ((Integer) obj).intValue();
                GeneratedDescriptor generatedDescriptor = (GeneratedDescriptor) obj2;
                // Formats "name: serialName" for element intValue. An index outside elementNames
                // throws ArrayIndexOutOfBoundsException.
                return generatedDescriptor.elementNames[intValue] + ": " + generatedDescriptor.elementDescriptor(intValue).serialName();
                */
                return null;
            case 15:
                Music music = (Music) obj;
                QueueDialogFragment queueDialogFragment = (QueueDialogFragment) obj2;
                // Playing a queued song needs mediaControlInterface to be set; before that, the
                // branch throws UninitializedPropertyAccessException.
                MusicPlayerActivity mediaControl = queueDialogFragment.mediaControlInterface;
                if (mediaControl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaControlInterface");
                    throw null;
                }
                mediaControl.playMusic(music);
                return Unit.INSTANCE;
            // Kind 16 returns Unit.INSTANCE and leaves the argument untouched.
            case 16:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                BaseViewHolder baseViewHolder = (BaseViewHolder) obj;
                baseViewHolder.getClass();
                ((ItemBinder) obj2).bind(baseViewHolder);
                return Unit.INSTANCE;
                */
                return Unit.INSTANCE;
            case 17:
                LoadAdError loadAdError = (LoadAdError) obj;
                Activity activity2 = (Activity) obj2;
                // The load error is only null-checked; the log line uses a fixed message without
                // its details, and FlowCollector2.prepare then runs with the activity.
                loadAdError.getClass();
                Log.d("MainActivity", "Rewarded ad (high) failed to load");
                String string = activity2.getString(R.string.rewarded_ad);
                string.getClass();
                FlowCollector2.prepare(activity2);
                return Unit.INSTANCE;
            // Kind 18 returns Unit.INSTANCE and leaves the argument untouched.
            case 18:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                ValueListener valueListener = (ValueListener) obj;
                ListenerHolder listenerHolder = (ListenerHolder) obj2;
                valueListener.getClass();
                // Replaces any listener stored earlier.
                listenerHolder.listener = valueListener;
                return Unit.INSTANCE;
                */
                return Unit.INSTANCE;
            // Kind 19 returns null without reading the argument.
            case 19:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                ChangeListener changeListener = (ChangeListener) obj2;
                databaseConnection.getClass();
                // The connection is only null-checked. The result comes entirely from
                // changeListener.
                return changeListener.invoke();
                */
                return null;
            case 20:
                StreamItem streamItem = (StreamItem) obj;
                STStreamFragment sTStreamFragment = (STStreamFragment) obj2;
                streamItem.getClass();
                // PlayerActivity receives the stream's video URL as "currentUri", its name as
                // "video_title", and isFromStream set to true.
                Intent intent = new Intent(sTStreamFragment.getContext(), PlayerActivity.class);
                intent.putExtra("currentUri", streamItem.getVideoUrl());
                intent.putExtra("video_title", streamItem.getName());
                intent.putExtra("isFromStream", true);
                sTStreamFragment.startActivity(intent);
                return Unit.INSTANCE;
            case 21:
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) obj2;
                // loadFiles() runs only for true; a null Boolean throws NullPointerException on
                // unboxing.
                if (((Boolean) obj).booleanValue()) {
                    savedFilesFragment.loadFiles();
                }
                return Unit.INSTANCE;
            // Kind 22 returns null without reading the argument.
            case 22:
                // kotlinx.serialization library internals (R8-merged), kept as recovered: no public API
                /*
                int intValue2 = ((Integer) obj).intValue();
                CompositeDescriptor compositeDescriptor = (CompositeDescriptor) obj2;
                // An index outside either array throws ArrayIndexOutOfBoundsException.
                return compositeDescriptor.elementNames[intValue2] + ": " + compositeDescriptor.elementDescriptors[intValue2].serialName();
                */
                return null;
            case 23:
                NativeAd nativeAd2 = (NativeAd) obj;
                SettingFragment settingFragment = (SettingFragment) obj2;
                // The same sequence as kind 12, applied to the settings screen's
                // ActivityInfoBinding: hide on a null ad, otherwise fill the assets, register when
                // a media view exists, then show.
                ActivityInfoBinding settingsBinding = settingFragment.binding;
                if (nativeAd2 == null) {
                    if (settingsBinding != null) {
                        View view3 = settingsBinding.nativeAdView;
                        if (view3 != null) {
                            view3.setVisibility(8);
                        }
                    }
                } else {
                    try {
                        TextView headlineView2 = settingsBinding != null ? settingsBinding.headline : null;
                        if (headlineView2 != null) {
                            headlineView2.setText(nativeAd2.getHeadline());
                        }
                        ActivityInfoBinding settingsBinding3 = settingFragment.binding;
                        if (settingsBinding3 != null) {
                            TextView textView2 = settingsBinding3.body;
                            if (textView2 != null) {
                                textView2.setText(nativeAd2.getBody());
                            }
                        }
                        ActivityInfoBinding settingsBinding4 = settingFragment.binding;
                        MediaView mediaView2 = settingsBinding4 != null ? settingsBinding4.mediaView : null;
                        AppCompatButton appCompatButton2 = settingsBinding4 != null ? settingsBinding4.callToAction : null;
                        if (appCompatButton2 != null) {
                            appCompatButton2.setText(nativeAd2.getCallToAction());
                        }
                        ActivityInfoBinding settingsBinding6 = settingFragment.binding;
                        if (settingsBinding6 != null) {
                            NativeAdView baseAdAssetViewContainer4 = settingsBinding6.nativeAdView;
                            if (baseAdAssetViewContainer4 != null) {
                                baseAdAssetViewContainer4.setHeadlineView(headlineView2);
                            }
                        }
                        ActivityInfoBinding settingsBinding8 = settingFragment.binding;
                        if (settingsBinding8 != null) {
                            NativeAdView nativeAdView4 = settingsBinding8.nativeAdView;
                            if (nativeAdView4 != null) {
                                nativeAdView4.setBodyView(settingsBinding8.body);
                            }
                        }
                        ActivityInfoBinding settingsBinding9 = settingFragment.binding;
                        if (settingsBinding9 != null) {
                            NativeAdView baseAdAssetViewContainer3 = settingsBinding9.nativeAdView;
                            if (baseAdAssetViewContainer3 != null) {
                                baseAdAssetViewContainer3.setCallToActionView(appCompatButton2);
                            }
                        }
                        if (mediaView2 != null) {
                            ActivityInfoBinding settingsBinding10 = settingFragment.binding;
                            if (settingsBinding10 != null) {
                                NativeAdView nativeAdView3 = settingsBinding10.nativeAdView;
                                if (nativeAdView3 != null) {
                                    nativeAdView3.registerNativeAd(nativeAd2, mediaView2);
                                }
                            }
                        }
                        ActivityInfoBinding settingsBinding11 = settingFragment.binding;
                        if (settingsBinding11 != null) {
                            View view4 = settingsBinding11.nativeAdView;
                            if (view4 != null) {
                                view4.setVisibility(0);
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                Uri uri = (Uri) obj2;
                str3.getClass();
                // An empty string, or one starting with any other character, is compared whole. An
                // empty string therefore matches only a Uri whose text is also empty.
                if (str3.length() <= 0 || !(str3.charAt(0) == '0' || str3.charAt(0) == '1')) {
                    return Boolean.valueOf(str3.equals(uri.toString()));
                }
                str3 = str3.substring(1);
                return Boolean.valueOf(str3.equals(uri.toString()));
        }
    }
}
