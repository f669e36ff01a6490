/*
 * Robolectric tests for the vault's side entries: settings opened without the password, a second
 * vault gated on the paid state, a shared picture imported into a vault folder, and a file opened
 * from outside. Before each test, VaultTestSupport resets storage and one vault named "Vault" is
 * created with password "pw". The tests that need a folder or file build them through
 * VaultTestSupport helpers. waitFor() blocks on work done off the main thread before the files are
 * read. ConsentSettings.state is static, so it is set back to false after every test.
 */
package com.fenlavex.player.vault;

import static com.fenlavex.player.vault.VaultTestSupport.app;
import static com.fenlavex.player.vault.VaultTestSupport.idle;
import static com.fenlavex.player.vault.VaultTestSupport.shown;
import static com.fenlavex.player.vault.VaultTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.SwitchPreferenceCompat;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ChooserDialog;
import unnamed.ConsentSettings;
import unnamed.DatabaseTransactions;
import unnamed.NavigationUtils;
import unnamed.PreferenceStore;
import unnamed.ProgressReporter;
import unnamed.SelectionState;

/** The vault's other ways in: its settings, a second vault, files shared in or opened from outside. */
@RunWith(RobolectricTestRunner.class)
public class VaultEntryPointsTest {
    @After
    public void unpaidAgain() {
        // The state outlives a test, so every test ends unpaid whatever it switched to.
        ConsentSettings.state.setValue(false);
    }

    @Before
    public void setUp() throws Exception {
        VaultTestSupport.freshVault();
        // Every test starts with exactly one vault entry, which the second-vault test counts on
        // when it expects two.
        DatabaseTransactions.createVault(app(), "pw".toCharArray(), "Vault");
    }

    @Test
    public void settingsRowOpensTheVaultSettingsWithoutThePassword() {
        Intent intent = new Intent(app(), VaultMainActivity.class)
                .putExtra("extra_open_vault_settings", true).putExtra("extra_vault_settings_only", true);
        ActivityController<VaultMainActivity> controller = Robolectric.buildActivity(VaultMainActivity.class, intent).setup();
        idle();
        VaultSettingsFragment settings = (VaultSettingsFragment) shown(controller.get());
        SwitchPreferenceCompat secure = settings.findPreference("app_secure");
        // The window starts with FLAG_SECURE set, and turning the switch off clears it at once on
        // the live window.
        assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        secure.performClick();
        idle();
        assertEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // The default passed here is true, so reading false proves the switch wrote the
        // preference.
        assertFalse(PreferenceStore.get(app()).getPrefs().getBoolean("app_secure", true));
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aSecondVaultIsProUnpaidUsersGoToTheSubscription() {
        ConsentSettings.state.setValue(false);
        ActivityController<VaultMainActivity> controller = Robolectric.buildActivity(VaultMainActivity.class).setup();
        idle();
        PasswordFragment password = (PasswordFragment) shown(controller.get());
        // While unpaid, the secondary button opens a dialog instead of create mode, and its
        // positive button leads to the subscription.
        password.binding.secondaryButton.performClick();
        idle();
        android.app.Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("extra_open_pro_subscription", false));

        // idle() after the change lets observers of the state run before the button is tried
        // again.
        ConsentSettings.state.setValue(true);
        idle();
        // Now that the state is paid, the same button switches the password fragment into create
        // mode.
        password.binding.secondaryButton.performClick();
        assertTrue(password.isCreateMode);
        password.binding.passwordInput.setText("second");
        password.binding.confirmInput.setText("second");
        password.binding.submitButton.performClick();
        idle();
        // Submitting matching inputs adds a second entry and opens its directory.
        assertEquals(2, DatabaseTransactions.getEntries(app()).size());
        assertTrue(shown(controller.get()) instanceof DirectoryFragment);
        ConsentSettings.state.setValue(false);
        controller.pause().stop().destroy();
    }

    @Test
    public void aSharedPictureIsImportedIntoAVaultFolder() throws Exception {
        File vault = VaultTestSupport.dir("Vault");
        // The folder is opened as a vault location before the share arrives, so it can be chosen
        // as the import target.
        PreferenceStore.get(app()).open(Uri.fromFile(vault), true, null);
        File shared = VaultTestSupport.png(VaultTestSupport.dir("Download"), "shared.png");
        Intent send = new Intent(Intent.ACTION_SEND).setClass(app(), VaultMainActivity.class).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        // The ACTION_SEND intent carries the picture in EXTRA_STREAM, and the activity still asks
        // for the password before acting on it.
        ActivityController<VaultMainActivity> controller = Robolectric.buildActivity(VaultMainActivity.class, send).setup();
        idle();
        PasswordFragment password = (PasswordFragment) shown(controller.get());
        password.binding.passwordInput.setText("pw");
        password.binding.submitButton.performClick();
        idle();
        DirectoryFragment root = (DirectoryFragment) shown(controller.get());
        ChooserDialog chooser = null;
        // The import sheet is a child fragment of the root directory fragment, so it is looked up
        // there. If more than one is present, the last one wins.
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            if (f instanceof ChooserDialog) {
                chooser = (ChooserDialog) f;
            }
        }
        assertNotNull("the import sheet opens for the shared file", chooser);
        // The sheet lists the single shared file.
        assertEquals(1, chooser.binding.recyclerView.getAdapter().getItemCount());
        chooser.startImport(Uri.fromFile(vault), "Vault");
        SelectionState state = chooser.viewModel;
        // Import runs off the main thread, and the test blocks until the view model's importing
        // flag drops before looking at the folder.
        waitFor(() -> !state.importing);
        // The imported picture appears as exactly one file ending in "-i.stplayer".
        assertEquals(1, vault.list((d, n) -> n.endsWith("-i.stplayer")).length);
        controller.pause().stop().destroy();
    }

    @Test
    public void aVaultFileOpenedFromOutsideAsksItsPasswordAndShowsIt() throws Exception {
        File vault = VaultTestSupport.dir("Vault");
        File picture = VaultTestSupport.png(VaultTestSupport.dir("DCIM"), "photo.png");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectionState progress = new SelectionState();
        // The progress total is set to the source size before the reporter uses it.
        progress.total = picture.length();
        // The app imports on a worker thread (the thumbnail is made synchronously there).
        Thread worker = new Thread(() -> NavigationUtils.importEncryptedFile(host, DocumentFile.fromFile(picture), DocumentFile.fromFile(vault), "pw".toCharArray(),
                new ProgressReporter(progress, new long[]{0}, 1, new int[]{0}, new double[]{0}, new android.icu.text.DecimalFormat("0.00"), ""),
                new AtomicBoolean(false)));
        worker.start();
        waitFor(() -> !worker.isAlive());
        // Only one file was imported into this folder, so the first match is the encrypted
        // picture.
        File encrypted = vault.listFiles((d, n) -> n.endsWith("-i.stplayer"))[0];

        Intent view = new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(encrypted));
        ActivityController<VaultFileOpenActivity> controller = Robolectric.buildActivity(VaultFileOpenActivity.class, view).setup();
        VaultFileOpenActivity activity = controller.get();
        activity.binding.passwordInput.setText("nope");
        activity.binding.submitButton.performClick();
        idle();
        // A wrong password leaves the content hidden and shows a toast beginning "Could not
        // decrypt".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not decrypt"));
        activity.binding.passwordInput.setText("pw");
        activity.binding.submitButton.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
        // With the right password the picture is decrypted and shown, and its width matches the
        // 64-pixel image made for the test.
        assertEquals(64, ((BitmapDrawable) activity.playerHolder.imageView.getDrawable()).getBitmap().getWidth());
        controller.pause().stop().destroy();

        File song = new File(VaultTestSupport.dir("Music"), "song.mp3");
        song.createNewFile();
        ActivityController<VaultFileOpenActivity> music = Robolectric.buildActivity(VaultFileOpenActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/mpeg")).setup();
        Intent forwarded = shadowOf(music.get()).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(Uri.fromFile(song), forwarded.getData());
    }
}
