/*
 * Runs export, copy, move and delete on selected vault files. Each is started from the folder menu
 * and carried out by the bottom sheet that the menu adds as a child fragment of the folder screen.
 * The test first imports two pictures into one folder and registers a second folder as a target.
 * controller and folder are shared state: select and sheet work on folder, so openFolder must have
 * set it first. After each step the test waits for the sheet's fragment to disappear and for the
 * files on disk to show the result.
 */
package com.fenlavex.player.vault;

import static com.fenlavex.player.vault.VaultTestSupport.app;
import static com.fenlavex.player.vault.VaultTestSupport.idle;
import static com.fenlavex.player.vault.VaultTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;

import unnamed.CopyModal;
import unnamed.DatabaseTransactions;
import unnamed.DeleteModal;
import unnamed.ExportModal;
import unnamed.GalleryItem;
import unnamed.MoveFragment;
import unnamed.PreferenceStore;

/** Selected vault files are exported (decrypted), copied, moved and deleted. */
@RunWith(RobolectricTestRunner.class)
public class VaultOperationsTest {
    private ActivityController<VaultMainActivity> controller;
    /**
     * Set from openFolder. select and sheet read it, so they fail if it is used before then.
     */
    private DirectoryFragment folder;

    @Before
    public void setUp() throws Exception {
        VaultTestSupport.freshVault();
        DatabaseTransactions.createVault(app(), "pw".toCharArray(), "Vault");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Turns on selection mode and then adds the item to whatever the adapter already has selected.
     */
    private void select(GalleryItem item) {
        folder.mediaAdapter.setSelecting(true);
        folder.mediaAdapter.selectedItems.add(item);
    }

    /**
     * Returns the first child fragment of the requested type, or throws AssertionError if the menu
     * action added none.
     */
    private <T extends Fragment> T sheet(Class<T> type) {
        for (Fragment f : folder.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void selectedFilesAreExportedCopiedMovedAndDeleted() throws Exception {
        File vault = VaultTestSupport.dir("Vault");
        File other = VaultTestSupport.dir("Vault2");
        File exports = VaultTestSupport.dir("Exports");
        File camera = VaultTestSupport.dir("DCIM");
        File first = VaultTestSupport.png(camera, "first.png");
        File second = VaultTestSupport.png(camera, "second.png");
        byte[] firstBytes = Files.readAllBytes(first.toPath());
        controller = Robolectric.buildActivity(VaultMainActivity.class).setup();
        idle();
        folder = VaultImportTest.openFolder(controller, vault);
        VaultImportTest.importFiles(folder, first, second);
        // The second folder is registered so copy and move have a destination other than the
        // current folder.
        PreferenceStore.get(app()).open(Uri.fromFile(other), true, null);
        GalleryItem firstItem = null;
        for (GalleryItem item : folder.browserViewModel.items) {
            if ("first.png".equals(item.getFileName())) {
                firstItem = item;
            }
        }

        // Export: the decrypted file under its original name.
        select(firstItem);
        folder.onMenuItemSelected(new RoboMenuItem(com.strstudioapps.player.stplayer.R.id.export_selected));
        idle();
        // The sheet is given the export folder directly instead of going through a picker.
        sheet(ExportModal.class).startExport(Uri.fromFile(exports));
        // No child fragments left means the sheet has closed, so the export is complete.
        waitFor(() -> new File(exports, "first.png").exists() && folder.getChildFragmentManager().getFragments().isEmpty());
        assertArrayEquals(firstBytes, Files.readAllBytes(new File(exports, "first.png").toPath()));

        // Copy: one more encrypted file in the other folder, the original stays.
        select(firstItem);
        folder.onMenuItemSelected(new RoboMenuItem(com.strstudioapps.player.stplayer.R.id.copy_selected));
        idle();
        sheet(CopyModal.class).startCopy(Uri.fromFile(other), "Vault2");
        waitFor(() -> other.list((d, n) -> n.endsWith("-i.stplayer")).length == 1 && folder.getChildFragmentManager().getFragments().isEmpty());
        // A copy leaves the source file in place.
        assertTrue(new File(firstItem.uri.getPath()).exists());

        // Move: the file leaves this folder.
        select(firstItem);
        folder.onMenuItemSelected(new RoboMenuItem(com.strstudioapps.player.stplayer.R.id.move_selected));
        idle();
        sheet(MoveFragment.class).startMove(Uri.fromFile(other), "Vault2");
        final GalleryItem moved = firstItem;
        waitFor(() -> !new File(moved.uri.getPath()).exists() && folder.getChildFragmentManager().getFragments().isEmpty());
        // The other folder now holds the earlier copy plus the moved file, so two -i files in
        // total.
        assertEquals(2, other.list((d, n) -> n.endsWith("-i.stplayer")).length);
        // Only second.png is still listed here.
        assertEquals(1, folder.browserViewModel.items.size());

        // Delete: the last file and its thumbnail are gone.
        GalleryItem last = folder.browserViewModel.items.get(0);
        select(last);
        folder.onMenuItemSelected(new RoboMenuItem(com.strstudioapps.player.stplayer.R.id.delete_selected));
        idle();
        sheet(DeleteModal.class).startDelete();
        waitFor(() -> folder.browserViewModel.items.isEmpty());
        assertFalse(new File(last.uri.getPath()).exists());
        // Not one .stplayer file remains, so the thumbnail was removed along with the content
        // file.
        assertEquals(0, vault.list((d, n) -> n.endsWith(".stplayer")).length);
    }
}
