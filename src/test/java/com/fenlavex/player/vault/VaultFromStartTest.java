/*
 * Drives the vault under Robolectric the way a user reaches it: tapping MainActivity's Vault tab,
 * its Settings row and its video sheet, answering system pickers through the activity result
 * registry, and then checking the files left on disk. Each test starts after setUp has run
 * VaultTestSupport.freshVault(), registered MediaStoreStandIn and granted the media read
 * permissions. Every activity controller a test builds is recorded so tearDown can shut it down.
 * The helpers start activities, take the next started intent, hand picker results back, sort
 * through the folder menu and read decrypted streams to the end. The last test parses the on-disk
 * layout byte by byte with the JCA to pin the format down.
 */
package com.fenlavex.player.vault;

import static com.fenlavex.player.TestSupport.row;
import static com.fenlavex.player.vault.VaultTestSupport.app;
import static com.fenlavex.player.vault.VaultTestSupport.idle;
import static com.fenlavex.player.vault.VaultTestSupport.shown;
import static com.fenlavex.player.vault.VaultTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.home.MainActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import standin.media.MediaStoreStandIn;
import unnamed.ChooserDialog;
import unnamed.CipherStreams;
import unnamed.DatabaseTransactions;
import unnamed.GalleryItem;
import unnamed.NativeAdLoader;
import unnamed.NavigationUtils;
import unnamed.PreferenceStore;

/**
 * From the program's start: the Vault tab, the Settings row and the video sheet of
 * MainActivity, the buttons a user taps in the vault, what Android delivers from outside, and the
 * encrypted file layout (notes/5-vault.md section 0).
 */
@RunWith(RobolectricTestRunner.class)
public class VaultFromStartTest {
    /**
     * Holds every controller a test builds, in start order. tearDown walks this list, and tests
     * index into it: 0 is the first MainActivity, and the last entry is the newest vault activity,
     * used for lifecycle calls or new intents.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        VaultTestSupport.freshVault();
        MediaStoreStandIn.register();
        // Both media read permissions are granted up front, so code that checks them finds them
        // already granted and the home list and pickers can load.
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Each activity is taken through pause, stop and destroy in lifecycle order, so
            // nothing started by one test is left resumed when the next test begins.
            controller.pause().stop().destroy();
        }
        NativeAdLoader.clearAll(true);
    }

    private MainActivity startMain() {
        // setup() takes the activity through create, start and resume. The main looper is then
        // idled for up to six seconds so posted work, such as navigation and list loads, runs
        // before the test looks at any views.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return controller.get();
    }

    private VaultMainActivity startVault(Intent intent) {
        // Fails at once if the intent names a different activity, because buildActivity would
        // otherwise start VaultMainActivity with an intent that was not meant for it.
        assertEquals(VaultMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VaultMainActivity> controller = Robolectric.buildActivity(VaultMainActivity.class, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Robolectric records intents passed to startActivity instead of launching them. This helper
     * idles, then takes the next recorded intent, and each call consumes one. The test must then
     * build the target activity itself, as startVault does.
     */
    private static Intent started(Activity activity) {
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** Hands the picker's answer back to the launcher that asked for it. */
    private static void answerPicker(Activity activity, String action, Intent data) {
        // The launcher's request is recorded together with its request code. Dispatching RESULT_OK
        // with that code through the ActivityResultRegistry delivers the data to the registered
        // callback, as if the picker had returned. Checking the action first catches a case where
        // the wrong picker was opened.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker was opened", request);
        assertEquals(action, request.intent.getAction());
        ((androidx.activity.ComponentActivity) activity).getActivityResultRegistry()
                .dispatchResult(request.requestCode, Activity.RESULT_OK, data);
        // Lets the work posted by the result callback run before the caller checks anything.
        idle();
    }

    /**
     * Names come back in the same order as browserViewModel.items, so comparing indexOf values
     * shows the current sort order.
     */
    private static List<String> names(DirectoryFragment folder) {
        List<String> names = new ArrayList<>();
        for (GalleryItem item : folder.browserViewModel.items) {
            names.add(item.getFileName());
        }
        return names;
    }

    /** The sort sheet of the folder menu: a kind, a direction, OK. */
    private static void sort(DirectoryFragment folder, int kind, int direction) {
        // Opens the sort sheet from the folder menu. The latest dialog is that sheet. kind and
        // direction are view ids inside it, for example R.id.radioName with R.id.sub1 or
        // R.id.sub2, and OK applies the choice.
        folder.onMenuItemSelected(new RoboMenuItem(R.id.order_by));
        idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(kind).performClick();
        sheet.findViewById(direction).performClick();
        sheet.findViewById(R.id.tvOk).performClick();
        idle();
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1. An empty stream gives an empty
     * array. The stream is not closed here; the caller closes it.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void vaultTabOpensTheVaultEachTimeAndTheBarFollowsTheShownScreen() {
        MainActivity main = startMain();
        ActivityController<?> controller = controllers.get(0);
        com.google.android.material.bottomnavigation.BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        // The tab is used twice to show it starts the vault again after a return, not only the
        // first time.
        for (int visit = 0; visit < 2; visit++) {
            main.findViewById(R.id.vault).performClick();
            assertEquals(VaultMainActivity.class.getName(), started(main).getComponent().getClassName());
            // Back from the vault: the main screen resumes on its Home tab.
            controller.pause().stop().restart().start().resume();
            idle();
            // The bar must show Home even though the Vault item was the last one tapped.
            assertEquals(R.id.homeFragment, bar.getSelectedItemId());
        }
    }

    @Test
    public void vaultTabLeadsToAPasswordAFolderImportedFilesANoteSortingAndSelection() throws Exception {
        // These helpers create a folder and two pictures. firstBytes is kept so the decrypted
        // content can be compared with it later.
        File vault = VaultTestSupport.dir("Vault");
        File camera = VaultTestSupport.dir("DCIM");
        File first = VaultTestSupport.png(camera, "first.png");
        File second = VaultTestSupport.png(camera, "second.png");
        byte[] firstBytes = Files.readAllBytes(first.toPath());

        MainActivity main = startMain();
        main.findViewById(R.id.vault).performClick();
        VaultMainActivity activity = startVault(started(main));

        // No vault exists yet, so the password screen is in create mode and needs the password
        // typed twice.
        PasswordFragment password = (PasswordFragment) shown(activity);
        assertTrue(password.isCreateMode);
        password.binding.passwordInput.setText("pw");
        password.binding.confirmInput.setText("pw");
        password.binding.submitButton.performClick();
        idle();

        // Add folder: the system folder picker answers with the chosen folder.
        DirectoryFragment root = (DirectoryFragment) shown(activity);
        root.binding.newDirectoryButton.performClick();
        answerPicker(activity, Intent.ACTION_OPEN_DOCUMENT_TREE, new Intent().setData(Uri.fromFile(vault)));
        // After the tree picker answers, the root lists two rows: the All entry and the folder
        // that was just added.
        waitFor(() -> root.browserViewModel.items.size() == 2);
        // The All entry's position is not fixed. If item 0 is showAll, the folder is at 1;
        // otherwise the folder is at 0.
        int index = root.browserViewModel.items.get(0).showAll ? 1 : 0;
        row(root.binding.recyclerView, index).itemView.performClick();
        idle();
        DirectoryFragment folder = (DirectoryFragment) shown(activity);
        waitFor(() -> folder.browserViewModel.loaded);

        // Import: the document picker answers with two pictures; they are encrypted into the folder.
        folder.binding.addFilesButton.performClick();
        Intent picked = new Intent();
        // The two pictures arrive as ClipData, the way a multi-select picker returns them. The
        // first item comes from newRawUri and the second is appended after it.
        picked.setClipData(ClipData.newRawUri(null, Uri.fromFile(first)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(second)));
        answerPicker(activity, Intent.ACTION_OPEN_DOCUMENT, picked);
        // The import completes later than the click, so waitFor polls until importing is cleared
        // and both rows are listed.
        waitFor(() -> !folder.exportViewModel.importing && folder.browserViewModel.items.size() == 2);
        // Each picture yields one -i.stplayer content file and one -t.stplayer thumbnail, which
        // gives two of each.
        assertEquals(2, vault.list((d, n) -> n.endsWith("-i.stplayer")).length);
        assertEquals(2, vault.list((d, n) -> n.endsWith("-t.stplayer")).length);
        GalleryItem firstItem = folder.browserViewModel.items.get(names(folder).indexOf("first.png"));
        // Opens the item's uri through the content resolver. decryptStream with the password and
        // version 2 returns streams whose input gives back the plaintext bytes.
        try (InputStream in = app().getContentResolver().openInputStream(firstItem.uri)) {
            CipherStreams streams = NavigationUtils.decryptStream(in, "pw".toCharArray(), false, 2);
            assertArrayEquals(firstBytes, readAll((InputStream) streams.input));
            streams.close();
        }

        // A text note: typed into the dialog, encrypted as a -x file.
        folder.binding.copyButton.performClick();
        // The dialog's view is the EditText the note is typed into, and the positive button saves
        // the note.
        AlertDialog noteDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(noteDialog).getView()).setText("a secret note");
        noteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Waits for exactly one -x file and three rows: the two pictures plus the note.
        waitFor(() -> !folder.exportViewModel.importing && vault.list((d, n) -> n.endsWith("-x.stplayer")).length == 1
                && folder.browserViewModel.items.size() == 3);
        File note = vault.listFiles((d, n) -> n.endsWith("-x.stplayer"))[0];
        try (InputStream in = new FileInputStream(note)) {
            CipherStreams streams = NavigationUtils.decryptStream(in, "pw".toCharArray(), false, 2);
            assertEquals("a secret note", new String(readAll((InputStream) streams.input), StandardCharsets.UTF_8));
            streams.close();
        }

        // Sort sheet: by name, both ways.
        sort(folder, R.id.radioName, R.id.sub1);
        // With sub1, first.png is listed before second.png; with sub2 the order flips. The result
        // is polled rather than checked once.
        waitFor(() -> names(folder).indexOf("first.png") < names(folder).indexOf("second.png"));
        sort(folder, R.id.radioName, R.id.sub2);
        waitFor(() -> names(folder).indexOf("first.png") > names(folder).indexOf("second.png"));

        // Select all.
        folder.onMenuItemSelected(new RoboMenuItem(R.id.select_all));
        // All three rows are selected: the two pictures and the note.
        assertEquals(3, folder.mediaAdapter.selectedItems.size());

        // Remove folders: back at the root, the selected folder is forgotten (its files stay on disk).
        for (int i = 0; i < 2 && shown(activity) == folder; i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        DirectoryFragment top = (DirectoryFragment) shown(activity);
        waitFor(() -> top.browserViewModel.items.size() == 2);
        // This uses the same showAll rule to find the folder row among the two root rows.
        GalleryItem folderItem = top.browserViewModel.items.get(top.browserViewModel.items.get(0).showAll ? 1 : 0);
        // The selection is set directly on the adapter. locationButton then asks to remove the
        // selected folders, and the positive button confirms.
        top.mediaAdapter.setSelecting(true);
        top.mediaAdapter.selectedItems.add(folderItem);
        top.binding.locationButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The vault's saved folder uris are now empty, the root keeps only its All entry, and the
        // two -i files and the -x file are still on disk.
        assertTrue(PreferenceStore.get(app()).getUris(true).isEmpty());
        assertEquals(1, top.browserViewModel.items.size());
        assertEquals(3, vault.list((d, n) -> n.endsWith("-i.stplayer") || n.endsWith("-x.stplayer")).length);
    }

    @Test
    public void settingsRowOpensTheVaultSettingsAndAnOpenVaultIsRenamedThere() throws Exception {
        // The vault is created beforehand, so the Settings row leads to its settings rather than
        // to create mode.
        DatabaseTransactions.createVault(app(), "pw".toCharArray(), "Vault");
        MainActivity main = startMain();
        main.findViewById(R.id.settingFragment).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // After navigation, the settings screen is the NavHostFragment's primary navigation
        // fragment.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        com.fenlavex.player.setting.SettingFragment settings =
                (com.fenlavex.player.setting.SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        settings.binding.settingRow18.performClick();
        // row18 is kept so the same intent can be delivered twice: once while locked and once
        // while open.
        Intent row18 = started(main);

        // Locked: the settings open without the password; a switch is stored.
        // Each delivery is a fresh copy of the intent, as Android parcels it.
        VaultMainActivity locked = startVault(new Intent(row18));
        VaultSettingsFragment lockedSettings = (VaultSettingsFragment) shown(locked);
        // The switch goes from its default of false to true, and the result is read back from
        // PreferenceStore's preferences.
        lockedSettings.findPreference("encryption_delete_by_default").performClick();
        idle();
        assertTrue(PreferenceStore.get(app()).getPrefs().getBoolean("encryption_delete_by_default", false));

        // Open: the same row while the vault is unlocked shows its name, which can be changed.
        VaultMainActivity open = startVault(new Intent(app(), VaultMainActivity.class));
        PasswordFragment password = (PasswordFragment) shown(open);
        password.binding.passwordInput.setText("pw");
        password.binding.submitButton.performClick();
        idle();
        ActivityController<?> openController = controllers.get(controllers.size() - 1);
        ((ActivityController<VaultMainActivity>) openController).newIntent(new Intent(row18));
        idle();
        VaultSettingsFragment openSettings = (VaultSettingsFragment) shown(open);
        Preference name = openSettings.findPreference("vault_name");
        // The name preference is visible here because the vault is open.
        assertTrue(name.isVisible());
        name.performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Holidays");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The new name is stored in the first database entry and also shown as the preference
        // summary.
        assertEquals("Holidays", DatabaseTransactions.getEntries(app()).get(0).name);
        assertEquals("Holidays", name.getSummary().toString());
    }

    @Test
    public void lockToVaultOnAHomeVideoImportsItIntoTheVault() throws Exception {
        DatabaseTransactions.createVault(app(), "pw".toCharArray(), "Vault");
        File vault = VaultTestSupport.dir("Vault");
        // The Vault folder is registered through PreferenceStore before the test, so the import
        // has a destination folder.
        PreferenceStore.get(app()).open(Uri.fromFile(vault), true, null);
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/trip.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), "not really a video".getBytes(StandardCharsets.UTF_8));
        // The video is added to MediaStoreStandIn so that the home list has exactly one entry to
        // show.
        MediaStoreStandIn.add(app(), video, 60_000L);

        MainActivity main = startMain();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> home.videoAdapter != null && home.videoAdapter.items.size() == 1);
        // The row's more button opens the video sheet. Its lock-to-vault item starts an intent,
        // which must be ACTION_SEND.
        row(home.binding.recyclerView, 0).itemView.findViewById(R.id.video_menu_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_lock_vault).performClick();
        Intent send = started(main);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        VaultMainActivity activity = startVault(send);
        PasswordFragment password = (PasswordFragment) shown(activity);
        password.binding.passwordInput.setText("pw");
        password.binding.submitButton.performClick();
        idle();
        DirectoryFragment root = (DirectoryFragment) shown(activity);
        // The import sheet is looked up among the root's child fragments; if there are several
        // matches, the last one wins.
        ChooserDialog chooser = null;
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            if (f instanceof ChooserDialog) {
                chooser = (ChooserDialog) f;
            }
        }
        assertNotNull("the import sheet opens for the video", chooser);
        // Tapping the first row of the chooser starts the import.
        row(chooser.binding.recyclerView, 0).itemView.performClick();
        // A final copy of chooser is made so the lambda below can capture it.
        ChooserDialog importing = chooser;
        // An imported video gets the -v suffix, and the test waits for exactly one such file.
        waitFor(() -> !importing.viewModel.importing && vault.list((d, n) -> n.endsWith("-v.stplayer")).length == 1);
        File encrypted = vault.listFiles((d, n) -> n.endsWith("-v.stplayer"))[0];
        try (InputStream in = new FileInputStream(encrypted)) {
            CipherStreams streams = NavigationUtils.decryptStream(in, "pw".toCharArray(), false, 2);
            assertEquals("not really a video", new String(readAll((InputStream) streams.input), StandardCharsets.UTF_8));
            streams.close();
        }
    }

    @Test
    public void androidDeliversSharedAndOpenedFilesToTheVaultScreens() throws Exception {
        android.content.pm.PackageManager pm = app().getPackageManager();
        List<String> sendTargets = new ArrayList<>();
        // queryIntentActivities resolves against the manifest's intent filters. This checks that
        // VaultMainActivity is declared for SEND of image/png, for SEND_MULTIPLE of video/mp4, and
        // that VaultFileOpenActivity is declared for VIEW of a .stplayer file.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/png"), 0)) {
            sendTargets.add(info.activityInfo.name);
        }
        assertTrue(sendTargets.contains(VaultMainActivity.class.getName()));
        List<String> multiTargets = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("video/mp4"), 0)) {
            multiTargets.add(info.activityInfo.name);
        }
        assertTrue(multiTargets.contains(VaultMainActivity.class.getName()));
        File encrypted = new File(VaultTestSupport.dir("Download"), "abc-i.stplayer");
        // An empty file is enough here, because only the file's name and type take part in
        // resolving.
        encrypted.createNewFile();
        List<String> viewTargets = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(encrypted), "application/octet-stream"), 0)) {
            viewTargets.add(info.activityInfo.name);
        }
        assertTrue(viewTargets.contains(VaultFileOpenActivity.class.getName()));

        // A plain video opened from outside goes on to the video player.
        File clip = new File(VaultTestSupport.dir("Movies"), "clip.mp4");
        clip.createNewFile();
        ActivityController<VaultFileOpenActivity> open = Robolectric.buildActivity(VaultFileOpenActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip), "video/mp4")).setup();
        controllers.add(open);
        // The forwarded intent is read right after setup, since VaultFileOpenActivity starts
        // PlayerActivity while it is being set up, passing on the same data uri.
        Intent forwarded = shadowOf(open.get()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(Uri.fromFile(clip), forwarded.getData());
    }

    @Test
    public void encryptedFilesKeepTheVersion2LayoutAndVersion1FilesStillOpen() throws Exception {
        File vault = VaultTestSupport.dir("Vault");
        File picture = VaultTestSupport.png(VaultTestSupport.dir("DCIM"), "photo.png");
        byte[] original = Files.readAllBytes(picture.toPath());
        DatabaseTransactions.createVault(app(), "pw".toCharArray(), "Vault");
        // The activity is built with no intent, so it opens on the password screen. openFolder
        // then unlocks it and adds the folder.
        ActivityController<VaultMainActivity> controller = Robolectric.buildActivity(VaultMainActivity.class).setup();
        controllers.add(controller);
        idle();
        DirectoryFragment folder = VaultImportTest.openFolder(controller, vault);
        VaultImportTest.importFiles(folder, picture);

        // v2: [int 2][16 salt][12 iv][int iterations][12 check iv], then ChaCha20 of check iv, "\n{json}\n", content.
        File file = vault.listFiles((d, n) -> n.endsWith("-i.stplayer"))[0];
        byte[] bytes = Files.readAllBytes(file.toPath());
        // ByteBuffer reads big-endian by default, so the leading int must have been written
        // big-endian to read as 2.
        ByteBuffer header = ByteBuffer.wrap(bytes);
        assertEquals(2, header.getInt());
        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        byte[] check = new byte[12];
        header.get(salt).get(iv);
        // Version 2 files use 1000 PBKDF2 iterations.
        assertEquals(1000, header.getInt());
        header.get(check);
        // The key is 256 bits, derived from the password and the file's salt with PBKDF2 over
        // HMAC-SHA512.
        SecretKey key = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512").generateSecret(new PBEKeySpec("pw".toCharArray(), salt, 1000, 256));
        Cipher cipher = Cipher.getInstance("ChaCha20/NONE/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        // The header is 4+16+12+4+12 = 48 bytes, so everything from offset 48 onward is
        // ciphertext. ChaCha20 with no padding gives plaintext of the same length.
        byte[] plain = cipher.doFinal(bytes, 48, bytes.length - 48);
        // The first 12 plaintext bytes must equal the check iv; decrypting with a wrong password
        // would give different bytes here.
        assertArrayEquals(check, Arrays.copyOf(plain, 12));
        byte[] name = "\n{\"originalName\":\"photo.png\"}\n".getBytes(StandardCharsets.UTF_8);
        // The name block follows directly at offset 12: a newline, the JSON, and another newline.
        assertArrayEquals(name, Arrays.copyOfRange(plain, 12, 12 + name.length));
        // Everything after the name block is the picture's original bytes, unchanged.
        assertArrayEquals(original, Arrays.copyOfRange(plain, 12 + name.length, plain.length));
        // Its thumbnail is the same random name with -t, an encrypted JPEG.
        String stem = file.getName().substring(0, file.getName().length() - "-i.stplayer".length());
        try (InputStream in = new FileInputStream(new File(vault, stem + "-t.stplayer"))) {
            CipherStreams thumb = NavigationUtils.decryptStream(in, "pw".toCharArray(), false, 2);
            byte[] jpeg = readAll((InputStream) thumb.input);
            // FF D8 is the JPEG start-of-image marker, so the decrypted thumbnail really is a
            // JPEG.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
            thumb.close();
        }

        // v1 (read only): [16 salt][12 iv], 20000 iterations, ChaCha20 of "\n" + name + "\n" + content.
        byte[] salt1 = new byte[16];
        byte[] iv1 = new byte[12];
        // A fresh random salt and iv are drawn on every run, so the check does not depend on fixed
        // key material.
        new SecureRandom().nextBytes(salt1);
        new SecureRandom().nextBytes(iv1);
        // Version 1 files use 20000 iterations, and their header is only the 16-byte salt plus the
        // 12-byte iv, which is 28 bytes.
        SecretKey key1 = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512").generateSecret(new PBEKeySpec("pw".toCharArray(), salt1, 20000, 256));
        Cipher encrypt = Cipher.getInstance("ChaCha20/NONE/NoPadding");
        encrypt.init(Cipher.ENCRYPT_MODE, key1, new IvParameterSpec(iv1));
        ByteArrayOutputStream v1 = new ByteArrayOutputStream();
        v1.write(salt1);
        v1.write(iv1);
        // Closing the CipherOutputStream finishes the cipher and flushes its last bytes into v1,
        // so toByteArray afterwards holds the whole file.
        try (CipherOutputStream out = new CipherOutputStream(v1, encrypt)) {
            out.write("\nold.png\n".getBytes(StandardCharsets.UTF_8));
            out.write(original);
        }
        // Version 1 is passed in explicitly. The reader exposes the text between the two newlines
        // as originalName and the rest as input.
        CipherStreams old = NavigationUtils.decryptStream(new java.io.ByteArrayInputStream(v1.toByteArray()), "pw".toCharArray(), false, 1);
        assertEquals("old.png", old.originalName);
        assertArrayEquals(original, readAll((InputStream) old.input));
        old.close();
    }
}
