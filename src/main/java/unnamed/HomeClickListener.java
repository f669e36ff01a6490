/*
 * Handles clicks for many home-screen controls through one listener type: the index fixed at
 * construction picks the branch onClick runs, and every branch acts on the shared HomeFragment. A
 * branch does one of four things: it calls the fragment directly (selection reset, search,
 * playback), runs a HomePermissionAction through PermissionUtils2.runWithPermission, builds a
 * bottom-sheet dialog whose own listeners finish the job, or navigates through the NavController
 * of R.id.fragmentContainerView. Actions on the current selection read
 * PlayerState.isVideosSelected to choose whether the video adapter or the folder adapter supplies
 * the items.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.HomeFragment;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Values 0 to 14 pick an explicit case, and any other value falls to the default branch, which
     * opens notifications.
     */
    public final int index;
    public final HomeFragment homeFragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.index = i;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        switch (this.index) {
            case 0:
                // Calls onSelectionChanged with zeros and false, the same call the folder branches
                // below make when they end without a result.
                homeFragment.onSelectionChanged(0, 0, false);
                return;
            case 1:
                // Reads the enabled flag of the recycle_bin_settings preferences with a default of
                // true. The action therefore runs unless the flag has been stored as false, and in
                // that case the click does nothing.
                if (homeFragment.requireContext().getSharedPreferences("recycle_bin_settings", 0).getBoolean("enabled", true)) {
                    // HomePermissionAction code 0 runs only through PermissionUtils2's permission
                    // wrapper for the activity; other cases use codes 1 to 5 the same way.
                    PermissionUtils2.runWithPermission(homeFragment.requireActivity(), new HomePermissionAction(homeFragment, 0));
                }
                return;
            case 2:
                PermissionUtils2.runWithPermission(homeFragment.requireActivity(), new HomePermissionAction(homeFragment, 1));
                return;
            case 3:
                // Deleting and playing both branch on the global PlayerState flag: true takes the
                // selected videos from videoAdapter, and false takes the selected folders from
                // folderAdapter.
                if (PlayerState.isVideosSelected) {
                    MediaListAdapter mediaListAdapter = homeFragment.videoAdapter;
                    // A missing adapter is treated the same as an empty selection, so the user
                    // gets a toast instead of a crash.
                    List items = mediaListAdapter != null ? mediaListAdapter.getSelectedVideos() : null;
                    if (items == null || items.isEmpty()) {
                        Toast.makeText(homeFragment.context, homeFragment.getString(R.string.no_videos_selected), 0).show();
                    } else {
                        List<VideoItem> selectedVideos = items;
                        // The URI list is sized from the list size, one URI per selected video.
                        // Each id is appended to the external video content URI and must parse as
                        // a long, or parseLong throws NumberFormatException.
                        ArrayList<Uri> videoUris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedVideos, 10));
                        for (VideoItem videoItem : selectedVideos) {
                            videoUris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(videoItem.id)));
                        }
                        // The dialog title is the lone video's title when exactly one is selected.
                        // Otherwise it is the selected_count string filled with the count, so 3
                        // selected videos give that string formatted with 3. DeferredActionTask
                        // code 11 receives the items, and CallableAction code 5 receives both the
                        // URIs and the items.
                        FileOperations.showDeleteDialog(homeFragment.requireContext(), items.size() == 1 ? ((VideoItem) CollectionsKt.first(items)).title : homeFragment.getString(R.string.selected_count, Integer.valueOf(items.size())), new DeferredActionTask(homeFragment, 11, items), new CallableAction(5, homeFragment, videoUris, items));
                    }
                } else {
                    MediaListAdapter mediaListAdapter2 = homeFragment.folderAdapter;
                    List selectedFolders = mediaListAdapter2 != null ? mediaListAdapter2.getSelectedFolders() : null;
                    if (selectedFolders == null || selectedFolders.isEmpty()) {
                        Toast.makeText(homeFragment.context, homeFragment.getString(R.string.no_folders_selected), 0).show();
                    } else {
                        List<String> folderPaths = selectedFolders;
                        // This is the adapter's whole item list, not yet filtered; the loops below
                        // keep only videos whose files sit directly in a selected folder.
                        ArrayList<VideoItem> videosInSelectedFolders = mediaListAdapter2.items;
                        ArrayList<VideoItem> videosToBeDeleted = new ArrayList<>();
                        ArrayList<Uri> videoUris = new ArrayList<>();
                        Iterator<String> it = folderPaths.iterator();
                        while (it.hasNext()) {
                            String selectedFolder = it.next();
                            Iterator it2 = videosInSelectedFolders.iterator();
                            while (it2.hasNext()) {
                                VideoItem videoItem2 = (VideoItem) it2.next();
                                String parentPath = videoItem2.path;
                                // startsWith is a cheap prefix filter, and the getParent
                                // comparison makes the decision. For selected folder /a, the file
                                // /a/x.mp4 is kept, while /a/b/x.mp4 and /ab/x.mp4 are dropped, so
                                // videos in subfolders are not included.
                                if (StringsKt.startsWith(parentPath, selectedFolder, false)) {
                                    if (Intrinsics.areEqual(new File(videoItem2.path).getParent(), selectedFolder)) {
                                        videosToBeDeleted.add(videoItem2);
                                        // Each URI is added right after its video, so videoUris
                                        // and videosToBeDeleted stay index-aligned.
                                        videoUris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(videoItem2.id)));
                                    }
                                }
                            }
                        }
                        // When no selected folder holds a video directly, no dialog opens; instead
                        // the selection is reset and the current sort order is applied again.
                        if (!videoUris.isEmpty()) {
                            // Same dialog as the video branch, but with codes 10 and 4 and only
                            // the videos found in the selected folders.
                            FileOperations.showDeleteDialog(homeFragment.requireContext(), videosToBeDeleted.size() == 1 ? ((VideoItem) CollectionsKt.first(videosToBeDeleted)).title : homeFragment.getString(R.string.selected_count, Integer.valueOf(videosToBeDeleted.size())), new DeferredActionTask(homeFragment, 10, videosToBeDeleted), new CallableAction(4, homeFragment, videoUris, videosToBeDeleted));
                        } else {
                            homeFragment.onSelectionChanged(0, 0, false);
                            homeFragment.applySortOrder();
                        }
                    }
                }
                return;
            case 4:
                if (PlayerState.isVideosSelected) {
                    MediaListAdapter mediaListAdapter3 = homeFragment.videoAdapter;
                    List items2 = mediaListAdapter3 != null ? mediaListAdapter3.getSelectedVideos() : null;
                    if (items2 == null || items2.isEmpty()) {
                        Toast.makeText(homeFragment.context, homeFragment.getString(R.string.no_videos_selected), 0).show();
                    } else {
                        // The selected videos go to playVideo as returned by getSelectedVideos,
                        // with no filtering here.
                        homeFragment.playVideo(items2);
                    }
                } else {
                    MediaListAdapter mediaListAdapter4 = homeFragment.folderAdapter;
                    List selectedFolders2 = mediaListAdapter4 != null ? mediaListAdapter4.getSelectedFolders() : null;
                    if (selectedFolders2 == null || selectedFolders2.isEmpty()) {
                        Toast.makeText(homeFragment.context, homeFragment.getString(R.string.no_folders_selected), 0).show();
                    } else {
                        List<String> folderPaths2 = selectedFolders2;
                        ArrayList<VideoItem> videosInSelectedFolders2 = mediaListAdapter4.items;
                        ArrayList<VideoItem> videosToBePlayed = new ArrayList<>();
                        Iterator<String> it3 = folderPaths2.iterator();
                        while (it3.hasNext()) {
                            String selectedFolder2 = it3.next();
                            Iterator it4 = videosInSelectedFolders2.iterator();
                            while (it4.hasNext()) {
                                VideoItem videoItem3 = (VideoItem) it4.next();
                                String parentPath2 = videoItem3.path;
                                if (StringsKt.startsWith(parentPath2, selectedFolder2, false)) {
                                    // Uses the same direct-parent rule as the delete branch, so
                                    // videos in subfolders of a selected folder are not played.
                                    if (Intrinsics.areEqual(new File(videoItem3.path).getParent(), selectedFolder2)) {
                                        videosToBePlayed.add(videoItem3);
                                    }
                                }
                            }
                        }
                        // Folders that hold no videos directly end here: a toast explains why and
                        // the selection is cleared, and nothing is played.
                        if (videosToBePlayed.isEmpty()) {
                            Toast.makeText(homeFragment.context, homeFragment.getString(R.string.no_videos_in_selected_folders), 0).show();
                            homeFragment.onSelectionChanged(0, 0, false);
                        } else {
                            homeFragment.playVideo(videosToBePlayed);
                        }
                    }
                }
                return;
            case 5:
                PermissionUtils2.runWithPermission(homeFragment.requireActivity(), new HomePermissionAction(homeFragment, 4));
                return;
            case 6:
                Context context = homeFragment.requireContext();
                // only mobile data or wifi count as connected
                boolean isConnected = false;
                // A NullPointerException anywhere in the check is printed and counted as offline,
                // so the click then goes to openShorts(true).
                try {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    // getSystemService can return null, in which case isConnected stays false.
                    if (cm != null) {
                        Network activeNetwork = cm.getActiveNetwork();
                        if (activeNetwork == null) {
                            isConnected = false;
                        } else {
                            NetworkCapabilities nc = cm.getNetworkCapabilities(activeNetwork);
                            if (nc != null) {
                                // Transport 0 is cellular and 1 is Wi-Fi in NetworkCapabilities.
                                // An active network with neither, such as Ethernet alone, leaves
                                // isConnected false.
                                if (nc.hasTransport(0)) {
                                    isConnected = true;
                                } else if (nc.hasTransport(1)) {
                                    isConnected = true;
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    isConnected = false;
                }

                // When online, the shorts action goes through the permission wrapper as
                // HomePermissionAction code 3; when offline, openShorts(true) is called directly
                // with no permission step.
                if (isConnected) {
                    PermissionUtils2.runWithPermission(homeFragment.requireActivity(), new HomePermissionAction(homeFragment, 3));
                    return;
                }
                homeFragment.openShorts(true);
                return;
            case 7:
                // Switches the header into search mode: the back icon and search view become
                // visible, and the title, header actions, menu, promo, notification and layout
                // icons are hidden. Each view is skipped when binding is null.
                ImageView imageView = homeFragment.binding != null ? homeFragment.binding.searchBackIcon : null;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                View searchView = homeFragment.binding != null ? homeFragment.binding.searchView : null;
                if (searchView != null) {
                    searchView.setVisibility(View.VISIBLE);
                }
                View titleView = homeFragment.binding != null ? homeFragment.binding.titleView : null;
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
                View headerActions = homeFragment.binding != null ? homeFragment.binding.headerActions : null;
                if (headerActions != null) {
                    headerActions.setVisibility(View.GONE);
                }
                ImageView menuIcon = homeFragment.binding != null ? homeFragment.binding.menuIcon : null;
                if (menuIcon != null) {
                    menuIcon.setVisibility(View.GONE);
                }
                View promoView = homeFragment.binding != null ? homeFragment.binding.promoView : null;
                if (promoView != null) {
                    promoView.setVisibility(View.GONE);
                }
                ImageView notificationIcon = homeFragment.binding != null ? homeFragment.binding.notificationIcon : null;
                if (notificationIcon != null) {
                    notificationIcon.setVisibility(View.GONE);
                }
                ImageView layoutIcon = homeFragment.binding != null ? homeFragment.binding.layoutIcon : null;
                if (layoutIcon != null) {
                    layoutIcon.setVisibility(View.GONE);
                }

                View searchView2 = homeFragment.binding != null ? homeFragment.binding.searchView : null;
                if (searchView2 != null) {
                    // post queues TaskRunner code 6 to run later on the UI thread, after this
                    // click handler has returned, rather than inside it.
                    searchView2.post(new TaskRunner(6, homeFragment));
                }

                // Styles the SearchView's inner widgets, found by their appcompat ids. Color -1 is
                // opaque white, used for hint and text, and the search and close icons are tinted
                // white with SRC_IN. Any widget that is not found is skipped.
                try {
                    View fragmentView = homeFragment.getView();
                    SearchView sv = fragmentView != null ? (SearchView) fragmentView.findViewById(R.id.searchView) : null;

                    EditText et = sv != null ? (EditText) sv.findViewById(androidx.appcompat.R.id.search_src_text) : null;
                    if (et != null) {
                        et.setHintTextColor(-1);
                    }
                    if (et != null) {
                        et.setTextColor(-1);
                    }

                    ImageView searchIcon = sv != null ? (ImageView) sv.findViewById(androidx.appcompat.R.id.search_mag_icon) : null;
                    if (searchIcon != null) {
                        searchIcon.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                    }

                    ImageView closeButton = sv != null ? (ImageView) sv.findViewById(androidx.appcompat.R.id.search_close_btn) : null;
                    if (closeButton != null) {
                        closeButton.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                    }

                    // API 30 and up ask WindowInsetsControllerCompat to show the ime insets for
                    // the search bar; older levels toggle the soft input through
                    // InputMethodManager instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        SearchView searchBar = homeFragment.binding != null ? homeFragment.binding.searchView : null;
                        if (searchBar != null) {
                            Window window = homeFragment.requireActivity().getWindow();
                            new WindowInsetsControllerCompat(window, searchBar).show(WindowInsetsCompat.Type.ime());
                        }
                    } else {
                        Object systemService = homeFragment.requireContext().getSystemService("input_method");
                        // getClass() throws NullPointerException if the service is missing. The
                        // catch below prints it and skips the keyboard step, and the search mode
                        // set up above stays in place.
                        systemService.getClass();
                        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                        IBinder iBinder = null;
                        // The window token comes from the root layout and stays null when binding
                        // is null.
                        View rootView = homeFragment.binding != null ? homeFragment.binding.rootLayout : null;
                        if (rootView != null) {
                            iBinder = rootView.getApplicationWindowToken();
                        }
                        inputMethodManager.toggleSoftInputFromWindow(iBinder, 2, 0);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 8:
                homeFragment.hideSearch();
                return;
            case 9:
                HomeFragment fragment = this.homeFragment;
                FragmentActivity activity = fragment.context;
                // The dialog needs the fragment's activity; when context is null the click is
                // ignored.
                if (activity != null) {
                    BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetTheme);
                    View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_view_type_selection, null);
                    MaterialButtonToggleGroup toggleViewMode = (MaterialButtonToggleGroup) view2.findViewById(R.id.toggleViewMode);
                    MaterialButtonToggleGroup toggleLayout = (MaterialButtonToggleGroup) view2.findViewById(R.id.toggleLayout);
                    // Pre-checks the toggles from global state: mediaViewMode 2 selects Videos and
                    // any other value selects Folders, and isGridViewSelected picks Grid over
                    // List.
                    if (PlayerState.mediaViewMode == 2) {
                        toggleViewMode.check(R.id.btnVideos);
                    } else {
                        toggleViewMode.check(R.id.btnFolders);
                    }
                    if (PlayerState.isGridViewSelected) {
                        toggleLayout.check(R.id.btnGrid);
                    } else {
                        toggleLayout.check(R.id.btnList);
                    }
                    // The toggle listeners write only to these holders. The view flags are read in
                    // this method, never written.
                    Ref.IntRef selectedViewMode = new Ref.IntRef();
                    // The holders start at the current global values, so pressing Done without
                    // touching a toggle passes along the unchanged mode and layout.
                    selectedViewMode.element = PlayerState.mediaViewMode;
                    Ref.BooleanRef isGridView = new Ref.BooleanRef();
                    isGridView.element = PlayerState.isGridViewSelected;
                    CheckedChangeListener viewModeListener = new CheckedChangeListener(0, selectedViewMode);
                    toggleViewMode.addOnButtonCheckedListener(viewModeListener);
                    CheckedChangeListener layoutListener = new CheckedChangeListener(1, isGridView);
                    toggleLayout.addOnButtonCheckedListener(layoutListener);
                    MaterialButton btnCancel = (MaterialButton) view2.findViewById(R.id.btnCancel);
                    btnCancel.setOnClickListener(new DismissClickListener(dialog, 0));
                    MaterialButton btnDone = (MaterialButton) view2.findViewById(R.id.btnDone);
                    // Done passes both holders, the fragment and the dialog to ClickHandler code
                    // 9, while Cancel passes only the dialog to DismissClickListener code 0, so
                    // the chosen values are not sent from that button.
                    btnDone.setOnClickListener(new ClickHandler(selectedViewMode, isGridView, fragment, dialog, 9));
                    dialog.setContentView(view2);
                    dialog.show();
                }
                return;
            case 10:
                FragmentActivity baseActivity = homeFragment.context;
                if (baseActivity != null) {
                    BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(baseActivity, R.style.BottomSheetTheme);
                    // Each lookup below is cast without a check, so the inflated layout must
                    // provide these ids with these widget types.
                    View layoutView = LayoutInflater.from(baseActivity).inflate(R.layout.sorting_video_bs_layout, (ViewGroup) baseActivity.findViewById(R.id.bottom_sheet));
                    View mainSortingView = layoutView.findViewById(R.id.radioGroupMainSorting);
                    RadioGroup radioGroupMainGroup = (RadioGroup) mainSortingView;
                    View nameView = layoutView.findViewById(R.id.radioName);
                    RadioButton radioButtonName = (RadioButton) nameView;
                    View dateView = layoutView.findViewById(R.id.radioDate);
                    RadioButton radioButtonDate = (RadioButton) dateView;
                    View sizeView = layoutView.findViewById(R.id.radioSize);
                    RadioButton radioButtonSize = (RadioButton) sizeView;
                    View lengthView = layoutView.findViewById(R.id.radioLength);
                    RadioButton radioButtonLength = (RadioButton) lengthView;
                    View subSortingView = layoutView.findViewById(R.id.radioGroupSubSorting);
                    RadioGroup radioGroupSubGroup = (RadioGroup) subSortingView;
                    View firstSubView = layoutView.findViewById(R.id.sub1);
                    RadioButton radioButtonSub1 = (RadioButton) firstSubView;
                    View secondSubView = layoutView.findViewById(R.id.sub2);
                    RadioButton radioButtonSub2 = (RadioButton) secondSubView;
                    // sortMode pairs by criterion: 0/1 name, 2/3 size, 4/5 date and 6/7 length,
                    // with the even value checking sub1 and the odd value checking sub2. For
                    // example, sortMode 5 checks Date, labels the subs new-to-old and old-to-new,
                    // and checks sub2. Values outside 0 to 7 leave the buttons as inflated.
                    switch (homeFragment.sortMode) {
                        case 0:
                        case 1:
                            radioButtonSub1.setText(homeFragment.getResources().getText(R.string.from_a_to_z));
                            radioButtonSub2.setText(homeFragment.getResources().getText(R.string.from_z_to_a));
                            radioButtonName.setChecked(true);
                            if (homeFragment.sortMode == 0) {
                                radioButtonSub1.setChecked(true);
                                break;
                            } else {
                                radioButtonSub2.setChecked(true);
                                break;
                            }
                        case 2:
                        case 3:
                            radioButtonSub1.setText(homeFragment.getResources().getText(R.string.from_big_to_small));
                            radioButtonSub2.setText(homeFragment.getResources().getText(R.string.from_small_to_big));
                            radioButtonSize.setChecked(true);
                            if (homeFragment.sortMode == 2) {
                                radioButtonSub1.setChecked(true);
                                break;
                            } else {
                                radioButtonSub2.setChecked(true);
                                break;
                            }
                        case 4:
                        case 5:
                            radioButtonSub1.setText(homeFragment.getResources().getText(R.string.from_new_to_old));
                            radioButtonSub2.setText(homeFragment.getResources().getText(R.string.from_old_to_new));
                            radioButtonDate.setChecked(true);
                            if (homeFragment.sortMode == 4) {
                                radioButtonSub1.setChecked(true);
                                break;
                            } else {
                                radioButtonSub2.setChecked(true);
                                break;
                            }
                        case 6:
                        case 7:
                            radioButtonSub1.setText(homeFragment.getResources().getText(R.string.from_long_to_short));
                            radioButtonSub2.setText(homeFragment.getResources().getText(R.string.from_short_to_long));
                            radioButtonLength.setChecked(true);
                            if (homeFragment.sortMode == 6) {
                                radioButtonSub1.setChecked(true);
                                break;
                            } else {
                                radioButtonSub2.setChecked(true);
                                break;
                            }
                        default:
                            break;
                    }
                    // Listeners are attached only after the initial setChecked calls, so
                    // pre-selecting the current sort does not fire them.
                    radioGroupMainGroup.setOnCheckedChangeListener(new RadioCheckListener(radioButtonSub1, homeFragment, radioButtonSub2, 3));
                    radioGroupSubGroup.setOnCheckedChangeListener(new RadioSortListener(homeFragment, radioGroupMainGroup, 3));
                    TextView positiveButton = layoutView.findViewById(R.id.tvOk);
                    // OK and Cancel share SortDialogClickListener, told apart by codes 0 and 1,
                    // and both receive the fragment and the dialog.
                    positiveButton.setOnClickListener(new SortDialogClickListener(homeFragment, bottomSheetDialog1, 0));
                    TextView negativeButton = layoutView.findViewById(R.id.tvCancel);
                    negativeButton.setOnClickListener(new SortDialogClickListener(homeFragment, bottomSheetDialog1, 1));
                    bottomSheetDialog1.setContentView(layoutView);
                    bottomSheetDialog1.show();
                }
                return;
            case 11:
                FragmentActivity hostActivity = homeFragment.context;
                if (hostActivity != null) {
                    // With permission already granted, the action still goes through
                    // runWithPermission as code 5. Without it, only the permission request is made
                    // and this click performs no action.
                    if (PermissionUtils.hasPermission(hostActivity)) {
                        PermissionUtils2.runWithPermission(homeFragment.requireActivity(), new HomePermissionAction(homeFragment, 5));
                    } else {
                        PermissionUtils.requestPermission(hostActivity);
                    }
                }
                return;
            case 12:
                PermissionUtils2.runWithPermission(homeFragment.requireActivity(), new HomePermissionAction(homeFragment, 2));
                return;
            case 13:
                // LastPlayedLoader is built here only to read lastUri; when that is null, nothing
                // is opened.
                LastPlayedLoader lastPlayedLoader = new LastPlayedLoader(homeFragment.requireContext());
                Uri lastPlayedUri = lastPlayedLoader.lastUri;
                if (lastPlayedUri != null) {
                    // PlayerActivity receives the URI as a string under currentUri, with resume
                    // set to true.
                    Intent intent = new Intent(homeFragment.requireContext(), PlayerActivity.class);
                    intent.putExtra("currentUri", lastPlayedUri.toString());
                    intent.putExtra("resume", true);
                    homeFragment.startActivity(intent);
                }
                return;
            case 14:
                // The flag is set before the activity check, so it becomes true even when context
                // is null or the navigation below fails.
                PermissionUtils2.subscriptionOpened = true;
                FragmentActivity subscriptionActivity = homeFragment.context;
                if (subscriptionActivity != null) {
                    // bundleOf with an empty Pair array yields an empty Bundle, so the destination
                    // gets no arguments.
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    // A navigation failure, such as a current destination without this action, is
                    // printed and logged under NAVIGATION_ISSUE instead of crashing the click.
                    try {
                        Navigation.findNavController(subscriptionActivity, R.id.fragmentContainerView)
                                .navigate(R.id.action_homeFragment_to_inAppSubscriptionFragment, bundle, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("NAVIGATION_ISSUE", "ISSUE: " + e);
                    }
                }
                return;
            default:
                // Every index not matched above, whether negative or 15 and up, opens the
                // notifications screen the same way.
                FragmentActivity notificationActivity = homeFragment.context;
                if (notificationActivity != null) {
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    try {
                        Navigation.findNavController(notificationActivity, R.id.fragmentContainerView)
                                .navigate(R.id.action_homeFragment_to_notificationsFragment, bundle, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("NAVIGATION_ISSUE", "ISSUE: " + e);
                    }
                }
                return;
        }
    }
}
