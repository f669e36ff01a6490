/*
 * Tests the status saver screen, reached from the Settings tab of the MainActivity that
 * AppStart.launch returns. A test may first place files under the status folder and take a
 * persistable grant on its tree URI, then opens the fragment through open. open taps Settings row
 * 13 and checks the navigation destination. Status and saved lists load through the looper, so
 * waitFor keeps moving the clock on until the expected count shows. tearDown calls
 * NativeAdLoader.clearAll(true) after every test.
 */
package com.fenlavex.player.statusdownloader;

import static com.fenlavex.player.TestSupport.laidOut;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.AppStart;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.fenlavex.player.TestSupport;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.documents.ExternalStorageDocumentsStandIn;
import unnamed.NativeAdLoader;
import unnamed.SavedFilesFragment;
import unnamed.StatusFragment;
import unnamed.StatusViewHolder;
import unnamed.StorageLocations;

/** The status saver from Settings row 13: folder grant, the status rows (play, share), saving a status, the saved files. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * This tree URI is returned as the folder picker's result and is then expected as the first
     * persisted URI permission.
     */
    private static final Uri STATUS_TREE = Uri.parse("content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

    /** MainActivity as the start leaves it: the device's primary storage and the documents provider are the start's. */
    private static AppCompatActivity host() {
        return AppStart.launch();
    }

    /** Settings tab, row 13 (action_settingFragment_to_statusDownloaderFragment). */
    private static StatusDownloaderFragment open(AppCompatActivity activity) {
        // The cast needs AppStart.launch to have returned a MainActivity, since the Settings
        // fragment and the navigation controller are reached through it.
        MainActivity main = (MainActivity) activity;
        AppStart.tap(AppStart.settings(main).binding.settingRow13);
        // The destination is checked before the shown fragment is cast, so a wrong row fails on
        // the navigation id instead of a ClassCastException.
        assertEquals(R.id.statusDownloaderFragment, AppStart.nav(main).getCurrentDestination().getId());
        return (StatusDownloaderFragment) AppStart.shown(main);
    }

    @After
    public void tearDown() {
        NativeAdLoader.clearAll(true);
    }

    /**
     * With no grant held, opening the screen must start ACTION_OPEN_DOCUMENT_TREE for a result.
     * The picker's initial URI must be the document form of the status folder.
     */
    @Test
    public void opens_withTwoTabs_asksForStatusFolder_andKeepsTheGrant() {
        AppCompatActivity activity = host();
        StatusDownloaderFragment fragment = open(activity);

        TabLayout tabs = fragment.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Videos", tabs.getTabAt(0).getText().toString());
        assertEquals("Saved files", tabs.getTabAt(1).getText().toString());
        // The pager's adapter must have the same page count as the tab layout.
        assertEquals(2, fragment.viewPager.getAdapter().getCount());

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Masking the flags with 3 | 64 and comparing to the mask needs every one of those bits to
        // be set; other flag bits may also be present.
        assertEquals(3 | 64, picker.getFlags() & (3 | 64));
        assertEquals(Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"),
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.class));

        // receiveResult sends the picker's result back through the activity. The test then needs
        // the tree to be persisted as the first permission, and a confirming toast.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(STATUS_TREE));
        assertEquals(STATUS_TREE, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals("WhatsApp Status folder selected successfully", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A grant held beforehand on a Download tree must be released when the screen opens, leaving
     * no persisted permissions, and the folder picker must be started again.
     */
    @Test
    public void wrongFolder_isReleased_andAskedAgain() {
        AppCompatActivity activity = host();
        Uri downloads = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload");
        activity.getContentResolver().takePersistableUriPermission(downloads, 3);

        open(activity);

        assertTrue(activity.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    /** Waits with the looper's clock moving on 600 ms a round, as this screen's loads need. */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Delegates to TestSupport.waitFor with a 600 ms step, the one thing this helper adds.
        TestSupport.waitFor(done, java.time.Duration.ofMillis(600));
    }

    /**
     * Three files are placed: a_status.mp4 holding bytes 7, 7, 7, an empty b_status.mp4 and an
     * empty note.txt. Only two rows are expected, and row 0 must be a_status.mp4. The test then
     * plays, shares and saves that row, and deletes the folder to reach the error message.
     */
    @Test
    public void grantedStatusFolder_listsItsVideos_play_share_save_andAGoneFolderSaysSo() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a_status.mp4"))) {
            out.write(new byte[]{7, 7, 7});
        }
        new FileOutputStream(new File(folder, "b_status.mp4")).close();
        new FileOutputStream(new File(folder, "note.txt")).close();
        AppCompatActivity activity = host();
        // Taking the grant on the status tree before open means the screen finds it, so it must
        // not start the folder picker.
        activity.getContentResolver().takePersistableUriPermission(ExternalStorageDocumentsStandIn.treeUri("Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), 3);
        StatusDownloaderFragment fragment = open(activity);
        StatusFragment statuses = (StatusFragment) fragment.getChildFragmentManager().getFragments().get(0);
        // No folder picker: only the notification permission may be asked.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // asked is null when nothing was started for a result; any request that is made must not
        // be the folder picker.
        assertTrue(asked == null || !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(asked.intent.getAction()));

        waitFor(() -> statuses.items.size() == 2);
        RecyclerView list = laidOut(statuses.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // messageText must be hidden once the rows have loaded.
        assertEquals(View.GONE, statuses.messageText.getVisibility());

        // Play: the document is copied to the cache and the player gets that file.
        StatusViewHolder row = (StatusViewHolder) list.findViewHolderForAdapterPosition(0);
        // The player must get a path in the cache dir whose bytes match the source, so the
        // document is copied out before playing.
        row.thumb.performClick();
        Intent play = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        File copy = new File(play.getStringExtra("currentUri"));
        assertEquals(activity.getCacheDir(), copy.getParentFile());
        assertArrayEquals(new byte[]{7, 7, 7}, Files.readAllBytes(copy.toPath()));

        row.shareButton.performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does; the
        // stream URI and the read grant flag are checked on that inner intent.
        Intent share = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("a_status.mp4", Uri.decode(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString()).replaceAll(".*/", ""));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Save: the status is copied into DCIM/STPlayer through MediaStore, the saved list is told.
        row.saveButton.performClick();
        // Idling runs the save's posted work. After it, the row's download animation is visible
        // and StorageLocations.folderUpdates holds TRUE.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.downloadAnim).getVisibility());
        assertEquals(Boolean.TRUE, StorageLocations.folderUpdates.getValue());
        // The saved row is looked up in MediaStore by display name. Its relative_path must start
        // with DCIM/STPlayer, and the file at _data must hold the same three bytes;
        // try-with-resources closes the cursor even when an assertion fails.
        try (Cursor saved = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "relative_path"}, "_display_name = ?", new String[]{"a_status.mp4"}, null)) {
            assertTrue(saved.moveToFirst());
            assertTrue(saved.getString(1).startsWith("DCIM/STPlayer"));
            assertArrayEquals(new byte[]{7, 7, 7}, Files.readAllBytes(new File(saved.getString(0)).toPath()));
        }

        // The folder went away: the granted tree can no longer be read.
        for (File f : folder.listFiles()) {
            f.delete();
        }
        folder.delete();
        // loadStatuses is called again on the now missing folder; 600 ms of looper time lets it
        // finish before the cant_read_status_files message is checked.
        statuses.loadStatuses();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, statuses.messageText.getVisibility());
        assertEquals(activity.getString(R.string.cant_read_status_files), statuses.messageText.getText().toString());
    }

    /**
     * The public storage dir is pointed at the primary external storage so that DCIM/STPlayer lies
     * under the same root as the status folder.
     */
    @Test
    public void twoPlacedStatuses_oneSaved_isFoundInSavedFiles_andPlays() throws Exception {
        // As on a device, the public folders (DCIM) lie on the primary shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        folder.mkdirs();
        Files.write(new File(folder, "a_status.mp4").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(folder, "b_status.mp4").toPath(), new byte[]{4, 5});
        AppCompatActivity activity = host();
        activity.getContentResolver().takePersistableUriPermission(ExternalStorageDocumentsStandIn.treeUri("Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), 3);
        StatusDownloaderFragment fragment = open(activity);
        StatusFragment statuses = (StatusFragment) fragment.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> statuses.items.size() == 2);

        ((StatusViewHolder) laidOut(statuses.recyclerView).findViewHolderForAdapterPosition(0)).saveButton.performClick();
        ShadowLooper.idleMainLooper();
        ((TabLayout) fragment.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        SavedFilesFragment savedTab = (SavedFilesFragment) fragment.getChildFragmentManager().getFragments().get(1);
        // adapter stays null until the first load is done, so the null check comes before the
        // count.
        waitFor(() -> savedTab.adapter != null && savedTab.adapter.getItemCount() == 1);

        ((StatusViewHolder) laidOut(savedTab.recyclerView).findViewHolderForAdapterPosition(0)).thumb.performClick();
        Intent play = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        File saved = new File(play.getStringExtra("currentUri"));
        // Row 0 was a_status.mp4, so the played file must be the saved copy in DCIM/STPlayer
        // holding bytes 1, 2, 3.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "STPlayer"), saved.getParentFile());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void savedFiles_listed_played_andDeleted() throws Exception {
        // Only the status folder's directory is created, with no statuses in it; the single saved
        // file kept.mp4 is placed directly in DCIM/STPlayer.
        new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").mkdirs();
        File savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "STPlayer");
        savedDir.mkdirs();
        File saved = new File(savedDir, "kept.mp4");
        new FileOutputStream(saved).close();
        AppCompatActivity activity = host();
        activity.getContentResolver().takePersistableUriPermission(ExternalStorageDocumentsStandIn.treeUri("Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), 3);
        StatusDownloaderFragment fragment = open(activity);
        // setCurrentItem with smoothScroll false switches to the saved tab at once; the idle lets
        // that tab's fragment be created.
        fragment.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        SavedFilesFragment savedTab = (SavedFilesFragment) fragment.getChildFragmentManager().getFragments().get(1);
        // The saved folder path is known once the status folder is granted; swipe to refresh lists it.
        savedTab.loadFiles();
        waitFor(() -> savedTab.adapter != null && savedTab.adapter.getItemCount() == 1);
        RecyclerView list = laidOut(savedTab.recyclerView);
        StatusViewHolder row = (StatusViewHolder) list.findViewHolderForAdapterPosition(0);
        // A saved row must show a delete button.
        assertEquals(View.VISIBLE, row.deleteButton.getVisibility());

        row.thumb.performClick();
        Intent play = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The path passed to the player must be the saved file's own path.
        assertEquals(saved.getAbsolutePath(), play.getStringExtra("currentUri"));

        row.deleteButton.performClick();
        // Checked without idling, so the delete must take effect within the click itself: the file
        // is gone, the adapter is empty and a toast is shown.
        assertTrue(!saved.exists());
        assertEquals(0, savedTab.adapter.getItemCount());
        assertEquals(activity.getString(R.string.toast_file_deleted), ShadowToast.getTextOfLatestToast());
    }
}
