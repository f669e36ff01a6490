/*
 * Imports one picture into a new vault folder and checks the encrypted file, how it is listed, its
 * decrypted bytes and the All view. setUp creates the vault and turns on deletion of originals
 * after import. openFolder unlocks the vault and enters an added folder; importFiles hands files
 * to that folder. Both call ActivityResultHandler directly with request codes 0 and 2, instead of
 * going through a picker, and the other vault tests reuse them. Each one waits with waitFor,
 * because loading and importing finish later than the call that starts them.
 */
package com.fenlavex.player.vault;

import static com.fenlavex.player.vault.VaultTestSupport.app;
import static com.fenlavex.player.vault.VaultTestSupport.idle;
import static com.fenlavex.player.vault.VaultTestSupport.shown;
import static com.fenlavex.player.vault.VaultTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

import unnamed.ActivityResultHandler;
import unnamed.CipherStreams;
import unnamed.DatabaseTransactions;
import unnamed.GalleryItem;
import unnamed.NavigationUtils;

/**
 * A vault folder is added, a picture is imported into it (encrypted, the original gone),
 * the folder lists it under its original name, and its file decrypts to the original bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultImportTest {
    /**
     * Each test sets this before use, and tearDown calls it without a check.
     */
    private ActivityController<VaultMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        VaultTestSupport.freshVault();
        DatabaseTransactions.createVault(app(), "pw".toCharArray(), "Vault");
        // commit() writes the value synchronously, so it is stored before the activity starts.
        // With it, an import deletes the original files.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("encryption_delete_by_default", true).commit();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Opens the vault with its password and adds the folder; returns the folder's screen. */
    static DirectoryFragment openFolder(ActivityController<VaultMainActivity> controller, File folder) {
        PasswordFragment password = (PasswordFragment) shown(controller.get());
        password.binding.passwordInput.setText("pw");
        password.binding.submitButton.performClick();
        idle();
        DirectoryFragment root = (DirectoryFragment) shown(controller.get());
        // Request code 0 with the folder's uri is delivered the same way the folder picker's
        // answer would be.
        new ActivityResultHandler(root, 0).onActivityResult(Uri.fromFile(folder));
        // The root lists the "All" entry and the folder.
        waitFor(() -> root.browserViewModel.items.size() == 2 && root.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        int index = root.browserViewModel.items.get(0).showAll ? 1 : 0;
        assertEquals(Uri.fromFile(folder), root.browserViewModel.items.get(index).uri);
        root.binding.recyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
        DirectoryFragment inside = (DirectoryFragment) shown(controller.get());
        // atRoot being false confirms the screen really moved into the folder.
        assertFalse(inside.browserViewModel.atRoot);
        waitFor(() -> inside.browserViewModel.loaded);
        return inside;
    }

    /** Imports the files into the open folder and waits for the worker. */
    static void importFiles(DirectoryFragment folder, File... files) {
        java.util.ArrayList<Uri> picked = new java.util.ArrayList<>();
        for (File file : files) {
            picked.add(Uri.fromFile(file));
        }
        // Request code 2 with the list of uris is delivered like the document picker's answer.
        new ActivityResultHandler(folder, 2).onActivityResult(picked);
        idle();
        // The check is at-least rather than equal, because the folder may already hold files from
        // earlier imports.
        waitFor(() -> !folder.exportViewModel.importing && folder.browserViewModel.loaded
                && folder.browserViewModel.items.size() >= files.length);
    }

    @Test
    public void importedPictureIsEncryptedListedAndDecryptsToTheOriginal() throws Exception {
        File vaultFolder = VaultTestSupport.dir("Vault");
        File original = VaultTestSupport.png(VaultTestSupport.dir("DCIM"), "photo.png");
        byte[] originalBytes = Files.readAllBytes(original.toPath());
        controller = Robolectric.buildActivity(VaultMainActivity.class).setup();
        idle();

        DirectoryFragment folder = openFolder(controller, vaultFolder);
        importFiles(folder, original);

        assertFalse("the original is deleted", original.exists());
        File[] encrypted = vaultFolder.listFiles((dir, name) -> name.endsWith("-i.stplayer"));
        assertEquals(1, encrypted.length);
        // The original's first 16 bytes must not appear anywhere in the encrypted file, which
        // shows the picture is not stored in clear.
        assertFalse(Collections.indexOfSubList(java.util.Arrays.asList(toObjects(Files.readAllBytes(encrypted[0].toPath()))),
                java.util.Arrays.asList(toObjects(java.util.Arrays.copyOf(originalBytes, 16)))) >= 0);
        // Item 0 is used because the folder holds only this one file.
        GalleryItem listed = folder.browserViewModel.items.get(0);
        assertEquals("photo.png", listed.getFileName());
        assertEquals(Uri.fromFile(encrypted[0]), listed.uri);

        try (InputStream in = new FileInputStream(encrypted[0])) {
            CipherStreams streams = NavigationUtils.decryptStream(in, "pw".toCharArray(), false, 2);
            assertArrayEquals(originalBytes, readAll((InputStream) streams.input));
            streams.close();
        }
        assertTrue(DatabaseTransactions.selectedId != null);

        // Back at the root, "All" lists the files of every vault folder.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        DirectoryFragment root = (DirectoryFragment) shown(controller.get());
        waitFor(() -> root.browserViewModel.items.size() == 2 && root.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The All row is the opposite of the folder index: 0 if item 0 is showAll, otherwise 1.
        int all = root.browserViewModel.items.get(0).showAll ? 0 : 1;
        root.binding.recyclerView.findViewHolderForAdapterPosition(all).itemView.performClick();
        idle();
        DirectoryAllFragment allFiles = (DirectoryAllFragment) shown(controller.get());
        waitFor(() -> allFiles.browserViewModel.loaded);
        assertEquals(1, allFiles.browserViewModel.items.size());
        assertEquals("photo.png", allFiles.browserViewModel.items.get(0).getFileName());
    }

    /**
     * Boxes each byte so that arrays can be turned into List<Byte> values for
     * Collections.indexOfSubList.
     */
    static Byte[] toObjects(byte[] bytes) {
        Byte[] out = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[i];
        }
        return out;
    }

    /**
     * Reads 8192 bytes at a time until -1 is returned; the caller closes the stream.
     */
    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
