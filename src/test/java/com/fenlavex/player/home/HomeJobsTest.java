/*
 * Robolectric tests of HomeFragment as MainActivity hosts it through its navigation graph, each
 * driven by taps on real views. setUp grants media and notification permissions, registers
 * MediaStoreStandIn and creates the trip videos with file bytes. It also resets the pro flag and
 * DOWNLOADER_PREFERENCES so every test starts on the list-mode videos tab; tearDown resets the pro
 * flag again. startMain and settle wait until the tab's loadJob has finished and its adapter stays
 * unchanged, since a later load can replace the adapter after the first one appears. Helpers map
 * list indexes to rows, open a row's bottom sheet, come back from navigated screens with
 * popBackStack and read started intents off the activity shadow.
 */
package com.fenlavex.player.home;

import static com.fenlavex.player.TestSupport.idle;
import static com.fenlavex.player.TestSupport.testVideo;
import static com.fenlavex.player.TestSupport.tripVideos;
import static com.fenlavex.player.TestSupport.video;
import static com.fenlavex.player.TestSupport.videoTab;
import static com.fenlavex.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.vault.VaultMainActivity;
import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.fenlavex.player.TestSupport;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.media.MediaStoreStandIn;
import unnamed.ConsentSettings;
import unnamed.NotificationInbox;
import unnamed.PlayerState;
import unnamed.TrimVideoOptions;
import unnamed.VideoItem;

/** The Home tab's jobs as MainActivity hosts the tab, reached by the taps a user makes, on rows of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private Application app;
    private File trip;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the media and notification permission checks pass without a prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        MediaStoreStandIn.register();
        // The trip videos are created here with file content, unlike FolderScreenTest, which
        // passes null.
        trip = tripVideos("video-bytes".getBytes());
        videoTab(false);
        ConsentSettings.instance.setProVersion(Boolean.FALSE);
        // Clearing the whole file first drops keys an earlier test wrote, such as is_pro_version,
        // install_timestamp or watched_video_ids; videos selected with grid off gives the
        // list-mode videos tab that startMain waits for.
        app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit().clear()
                .putBoolean("isVideosSelected", true).putBoolean("isGridViewSelected", false).commit();
    }

    @After
    public void tearDown() {
        // ConsentSettings.instance is one shared object that outlives the test, and
        // sheetCutFollowsThePaidStateAndConvertersGetThePath sets it TRUE, so it is reset after
        // every test as well as before.
        ConsentSettings.instance.setProVersion(Boolean.FALSE);
    }

    private static void add(File file, long dateAdded) {
        // Uses the same 60_000L and byte content as setUp's videos; callers choose only the file
        // and dateAdded.
        video(file, 60_000L, dateAdded, "video-bytes".getBytes());
    }

    private HomeFragment startMain() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Requires three items and that adapter actually attached to recyclerView; checking items
        // alone could pass on an adapter that a later load swaps out.
        settle(() -> home().videoAdapter != null && home().videoAdapter.items.size() == 3
                && home().binding.recyclerView.getAdapter() == home().videoAdapter, () -> home().videoAdapter);
        return home();
    }

    /** Waits until the tab's load has finished and its list stays the same for a while. */
    private void settle(BooleanSupplier shown, java.util.function.Supplier<Object> adapter) {
        // loaded is true only when the fragment and its binding exist, loadJob has completed and
        // the caller's condition holds.
        BooleanSupplier loaded = () -> home() != null && home().binding != null && home().loadJob != null
                && home().loadJob.isCompleted() && shown.getAsBoolean();
        // Up to 10 rounds. Each round waits for loaded, notes the adapter object, then idles ten
        // times with 20 ms sleeps (about 200 ms) and returns only if the same adapter instance is
        // still there. A replaced adapter starts a new round; after ten rounds the list is
        // declared unsettled.
        for (int round = 0; round < 10; round++) {
            waitFor(loaded);
            Object before = adapter.get();
            for (int i = 0; i < 10; i++) {
                idle();
                try {
                    // The sleep gives background work real time between idles; an interruption is
                    // rethrown unchecked so callers need no throws clause.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            if (loaded.getAsBoolean() && adapter.get() == before) return;
        }
        throw new AssertionError("the list never settled");
    }

    private Fragment current() {
        return TestSupport.current(activity);
    }

    private HomeFragment home() {
        return TestSupport.home(activity);
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.fragmentContainerView);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (Object item : home().videoAdapter.items) names.add(((VideoItem) item).displayName);
        return names;
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        return TestSupport.row(rv, position);
    }

    private RecyclerView.ViewHolder row(int index) {
        // index is a position in videoAdapter.items; toAdapterPosition maps it to the RecyclerView
        // position that row() expects, and the two can differ.
        return row(home().binding.recyclerView, home().videoAdapter.toAdapterPosition(index));
    }

    private Intent nextStarted() {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order, into the given
     * list and returns that list.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The sheet of a row's more button; returns the view of the action with this id. */
    private View sheetAction(int position, int id) {
        row(position).itemView.findViewById(R.id.video_menu_more).performClick();
        // The latest dialog is the sheet just opened by the row's more button.
        View action = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(action);
        return action;
    }

    @Test
    public void viewTypeDialogShowsFoldersAndPullToRefreshFindsNewVideos() throws Exception {
        HomeFragment fragment = startMain();
        // layoutModeButton opens the view-type dialog. Choosing folders and then done switches the
        // list to folderAdapter with two folders and stores isVideosSelected as false.
        fragment.binding.layoutModeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnFolders).performClick();
        dialog.findViewById(R.id.btnDone).performClick();
        waitFor(() -> home().binding.recyclerView.getAdapter() == home().folderAdapter && home().folderAdapter.folderNames.size() == 2);
        assertFalse(app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("isVideosSelected", true));

        // The new video sits in Download, a folder that had no videos, so after a refresh the
        // folder count should rise from 2 to 3.
        add(new File(Environment.getExternalStorageDirectory(), "Download/new.mp4"), 4000L);
        SwipeRefreshLayout swipe = home().binding.swipeRefresh;
        // SwipeRefreshLayout keeps its listener in the private mListener field; reading it by
        // reflection lets the test call onRefresh as a pull gesture would, without simulating
        // touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> home().folderAdapter.folderNames.size() == 3);
    }

    @Test
    public void resumeButtonReopensTheLastVideo() {
        File last = new File(trip, "beach.mp4");
        // resumeButton reads lastUri from the default shared preferences; the player should
        // receive it as currentUri with resume set to true.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("lastUri", android.net.Uri.fromFile(last).toString()).commit();
        HomeFragment fragment = startMain();
        fragment.binding.resumeButton.performClick();
        Intent started = nextStarted();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(android.net.Uri.fromFile(last).toString(), started.getStringExtra("currentUri"));
        assertTrue(started.getBooleanExtra("resume", false));
    }

    @Test
    public void longPressSelectsAndPlaysTheSelection() {
        HomeFragment fragment = startMain();
        // A long press on row 0 (clip.mp4) starts selection, and a plain tap on row 2 (beach.mp4)
        // adds it, giving 2 of 3.
        row(0).itemView.performLongClick();
        row(2).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.selectionBar.getVisibility());
        assertEquals("2 / 3 Selected", fragment.binding.selectionCountText.getText().toString());
        // With two rows selected, the view with id deleteButton starts PlayerActivity, and the
        // playlist holds the selection in list order.
        fragment.binding.deleteButton.performClick();
        Intent started = nextStarted();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        List<String> played = new ArrayList<>();
        for (Object item : PlayerState.playlist) played.add(((VideoItem) item).displayName);
        assertEquals(List.of("clip.mp4", "beach.mp4"), played);
    }

    @Test
    public void deleteSelectedWithTheBinOffAsksTheSystemAndReloads() {
        // With the recycle bin setting off, deletion goes through a system IntentSender request
        // instead of the bin.
        app.getSharedPreferences("recycle_bin_settings", 0).edit().putBoolean("enabled", false).commit();
        HomeFragment fragment = startMain();
        row(1).itemView.performLongClick();
        idle();
        // Row 1 (airport.mp4) was long pressed first; this tap on selectAllButton leads to the
        // delete request captured below.
        fragment.binding.selectAllButton.performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // The system confirmation never runs under Robolectric. The test removes airport.mp4 from
        // the provider itself, then answers the request with RESULT_OK, after which the fragment
        // reloads and shows the other two.
        app.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_display_name=?", new String[]{"airport.mp4"});
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, android.app.Activity.RESULT_OK, new Intent());
        waitFor(() -> home().videoAdapter != null && shownNames().equals(List.of("clip.mp4", "beach.mp4")));
    }

    @Test
    public void sheetPlaysSharesLocksAndShowsProperties() {
        startMain();
        sheetAction(1, R.id.bs_play).performClick();
        Intent play = nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // Row 1 played from the sheet carries position 1.
        assertEquals(1, play.getIntExtra("position", -1));

        sheetAction(0, R.id.bs_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The media provider's uri of the video, which another app can open (a bare path has no scheme).
        assertEquals("content", share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri.class).getScheme());

        sheetAction(0, R.id.bs_lock_vault).performClick();
        Intent vault = nextStarted();
        assertEquals(VaultMainActivity.class.getName(), vault.getComponent().getClassName());
        // Lock to vault hands the video to VaultMainActivity as an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, vault.getAction());

        // Properties reads the resolution from the file itself (the media retriever).
        testVideo(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4"), 1);
        sheetAction(0, R.id.bs_properties).performClick();
        idle();
        // The dialog text is gathered from its whole decor view, and the joined list doubles as
        // the failure message.
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.toString().contains("clip.mp4"));
        assertTrue(shown.toString(), shown.toString().contains("Resolution: 160x120"));
    }

    @Test
    public void sheetCutFollowsThePaidStateAndConvertersGetThePath() {
        startMain();
        // With setProVersion(FALSE), the cut action navigates to inAppSubscriptionFragment instead
        // of the trimmer.
        sheetAction(0, R.id.bs_cut).performClick();
        assertEquals(R.id.inAppSubscriptionFragment, nav().getCurrentDestination().getId());
        idle();
        // Popping back to homeFragment brings back the Home view and its list load, so settle must
        // run before the next row is used.
        nav().popBackStack(R.id.homeFragment, false);
        settle(() -> home().videoAdapter != null && home().videoAdapter.items.size() == 3, () -> home().videoAdapter);
        // The video converter's own screen sends an unpaid user to the subscription screen.
        sheetAction(0, R.id.bs_video_converter).performClick();
        idle();
        assertEquals(R.id.inAppSubscriptionFragment, nav().getCurrentDestination().getId());
        nav().popBackStack(R.id.homeFragment, false);
        settle(() -> home().videoAdapter != null && home().videoAdapter.items.size() == 3, () -> home().videoAdapter);

        // The pro state is set both in the preference and in ConsentSettings; the mp3 converter
        // then opens with the row's path as its videoPath argument.
        app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit().putBoolean("is_pro_version", true).commit();
        ConsentSettings.instance.setProVersion(Boolean.TRUE);
        sheetAction(0, R.id.bs_mp3_converter).performClick();
        assertEquals(R.id.mp3ConverterFragment, nav().getCurrentDestination().getId());
        assertTrue(nav().getCurrentBackStackEntry().getArguments().getString("videoPath").endsWith("clip.mp4"));
        idle();
        nav().popBackStack(R.id.homeFragment, false);
        settle(() -> home().videoAdapter != null && home().videoAdapter.items.size() == 3, () -> home().videoAdapter);

        // The Home tab asks billing again when its view comes back (the stand-in answers unpaid): pay again.
        app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit().putBoolean("is_pro_version", true).commit();
        ConsentSettings.instance.setProVersion(Boolean.TRUE);
        sheetAction(0, R.id.bs_cut).performClick();
        // Once paid again, cut starts VideoTrimmerActivity with the path in trim_video_uri and a
        // TrimVideoOptions parcelable in trim_video_option.
        Intent trimmer = nextStarted();
        assertEquals(VideoTrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        assertTrue(trimmer.getStringExtra("trim_video_uri").endsWith("clip.mp4"));
        assertTrue(trimmer.getParcelableExtra("trim_video_option") instanceof TrimVideoOptions);
    }

    @Test
    public void newBadgeMarksUnwatchedVideosAddedAfterInstall() {
        String clipId;
        // The provider's _id for clip.mp4 is the value that watched_video_ids stores.
        try (Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_display_name=?", new String[]{"clip.mp4"}, null)) {
            c.moveToFirst();
            clipId = c.getString(0);
        }
        Set<String> watched = new HashSet<>();
        watched.add(clipId);
        app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit()
                .putLong("install_timestamp", 1_500_000L).putStringSet("watched_video_ids", watched).commit();
        startMain();
        // Rows are newest first, and the badge shows only on airport.mp4. The test expects
        // clip.mp4 to be hidden because it is watched, and beach.mp4 to be hidden by its date
        // compared with install_timestamp.
        assertEquals(List.of("clip.mp4", "airport.mp4", "beach.mp4"), shownNames());
        assertEquals(View.GONE, row(0).itemView.findViewById(R.id.new_tag).getVisibility());
        assertEquals(View.VISIBLE, row(1).itemView.findViewById(R.id.new_tag).getVisibility());
        assertEquals(View.GONE, row(2).itemView.findViewById(R.id.new_tag).getVisibility());
    }

    private void tapHeader(int viewId, int destination) {
        View button = home().binding.getRoot().findViewById(viewId);
        button.performClick();
        // Comparing resource entry names rather than raw ids makes a mismatch readable in the
        // failure message.
        assertEquals(activity.getResources().getResourceEntryName(destination), activity.getResources().getResourceEntryName(nav().getCurrentDestination().getId()));
        idle();
        nav().popBackStack(R.id.homeFragment, false);
        // Waits for the Home view and binding to exist again before the next header tap reads
        // home().binding.
        waitFor(() -> home() != null && home().binding != null);
    }

    @Test
    public void headerButtonsOpenWhatTheyName() {
        // One notification added at the current time makes unreadIndicator visible on Home.
        NotificationInbox.addNotificationWithTimestamp(app, "Hello", "A message", null, null, null, null, false, false, null,
                System.currentTimeMillis(), null, null, null, null, 0);
        startMain();
        assertEquals(View.VISIBLE, home().binding.unreadIndicator.getVisibility());
        tapHeader(R.id.premiumButton, R.id.inAppSubscriptionFragment);
        tapHeader(R.id.notificationButton, R.id.notificationsFragment);
        tapHeader(R.id.recycleBinButton, R.id.recycleBinFragment);
        tapHeader(R.id.toolsButton, R.id.converterHubFragment);
        tapHeader(R.id.moreButton, R.id.cleanupFragment);

        home().binding.browseButton.performClick();
        assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The header's videosTab opens BrowserActivity in offline shorts mode, not a local videos
        // list.
        home().binding.videosTab.performClick();
        Intent shorts = nextStarted();
        assertEquals(BrowserActivity.class.getName(), shorts.getComponent().getClassName());
        assertTrue(shorts.getBooleanExtra("isShortsMode", false));
        assertTrue(shorts.getBooleanExtra("shortsOffline", false));
    }

    /** The folders tab, then a tap on the Trip folder. */
    private VideoFilesFragment openTripFolder() {
        // Both the static field and the preference are set to false before the activity is built,
        // so Home starts on the folders list.
        PlayerState.isVideosSelected = false;
        app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit().putBoolean("isVideosSelected", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> home().folderAdapter != null && home().folderAdapter.folderNames.size() == 2, () -> home().folderAdapter);
        RecyclerView folders = home().binding.recyclerView;
        int tripRow = -1;
        // The folder row is found by path; tripRow stays -1 if Trip is missing, and row() then
        // receives -1.
        for (int i = 0; i < home().folderAdapter.folderNames.size(); i++) {
            if (trip.getAbsolutePath().equals(home().folderAdapter.folderNames.get(i))) tripRow = i;
        }
        row(folders, tripRow).itemView.performClick();
        waitFor(() -> current() instanceof VideoFilesFragment && ((VideoFilesFragment) current()).adapter != null
                && ((VideoFilesFragment) current()).adapter.items.size() == 2);
        return (VideoFilesFragment) current();
    }

    @Test
    public void folderScreenDeletesTheSelectionToTheBinAndSharesFromItsSheet() {
        VideoFilesFragment folder = openTripFolder();
        // Row 0 of the folder is airport.mp4, the newer of the two.
        row(folder.recyclerView, 0).itemView.performLongClick();
        idle();
        folder.getView().findViewById(R.id.deleteMultipleFile).performClick();
        // moveToRecycleBin still ends in a system IntentSender request. The test deletes
        // airport.mp4 itself and answers OK, after which only beach.mp4 is listed and the bin's
        // first item is airport.mp4.
        ShadowDialog.getLatestDialog().findViewById(R.id.moveToRecycleBin).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        app.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_display_name=?", new String[]{"airport.mp4"});
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, android.app.Activity.RESULT_OK, new Intent());
        waitFor(() -> folder.adapter.items.size() == 1 && "beach.mp4".equals(folder.adapter.items.get(0).displayName));
        assertEquals("airport.mp4", unnamed.RecycleBin.loadItems(app).get(0).fileName);

        row(folder.recyclerView, 0).itemView.findViewById(R.id.video_menu_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void folderTapOpensTheFolderScreenWhichPlaysSortsAndGoesBack() {
        VideoFilesFragment folder = openTripFolder();
        // The folder path arrives as the fileName argument, the same key FolderScreenTest passes.
        assertEquals(trip.getAbsolutePath(), folder.getArguments().getString("fileName"));

        folder.sortButton.performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        // After radioName, sub1 and OK, the test expects airport.mp4 before beach.mp4.
        sort.findViewById(R.id.radioName).performClick();
        sort.findViewById(R.id.sub1).performClick();
        sort.findViewById(R.id.tvOk).performClick();
        waitFor(() -> "airport.mp4".equals(folder.adapter.items.get(0).displayName)
                && "beach.mp4".equals(folder.adapter.items.get(1).displayName));

        row(folder.recyclerView, 0).itemView.performLongClick();
        idle();
        assertTrue(folder.adapter.selectionMode);
        // A back press during selection only leaves selection mode; the folder screen stays
        // current.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(folder.adapter.selectionMode);
        assertTrue(current() instanceof VideoFilesFragment);

        row(folder.recyclerView, 1).itemView.performLongClick();
        idle();
        // With beach.mp4 selected, playMultipleFile makes it the first playlist item.
        folder.getView().findViewById(R.id.playMultipleFile).performClick();
        Intent started = nextStarted();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("beach.mp4", ((VideoItem) PlayerState.playlist.get(0)).displayName);
        // Presses back up to three times, idling after each, and stops as soon as home() is
        // non-null again.
        for (int i = 0; i < 3 && home() == null; i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        waitFor(() -> home() != null);
    }
}
