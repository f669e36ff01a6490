/*
 * Creates a vault in @Before, then imports a 64x48 PNG through VaultImportTest's helpers, taps its
 * row and checks the full-screen pager. The pager's first page must hold a
 * MySubsamplingScaleImageView whose source size is 64x48, which shows the stored file was
 * decrypted back into the same image. Waits go through waitFor because row binding and decoding
 * finish on worker threads.
 */
package com.fenlavex.player.vault;

import static com.fenlavex.player.vault.VaultTestSupport.app;
import static com.fenlavex.player.vault.VaultTestSupport.idle;
import static com.fenlavex.player.vault.VaultTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.vault.subsampling.MySubsamplingScaleImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.DatabaseTransactions;
import unnamed.GalleryItem;
import unnamed.ImageViewHolder;

/** A tap on an imported picture opens it decrypted in the full-screen pager. */
@RunWith(RobolectricTestRunner.class)
public class VaultViewerTest {
    private ActivityController<VaultMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        VaultTestSupport.freshVault();
        // Creating the vault directly gives the test a vault named Vault with password pw without
        // driving the password screen.
        DatabaseTransactions.createVault(app(), "pw".toCharArray(), "Vault");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void tappedPictureShowsDecryptedAtItsSize() throws Exception {
        // The source picture sits in DCIM, outside the vault folder, and is what gets imported.
        File original = VaultTestSupport.png(VaultTestSupport.dir("DCIM"), "photo.png");
        controller = Robolectric.buildActivity(VaultMainActivity.class).setup();
        idle();
        DirectoryFragment folder = VaultImportTest.openFolder(controller, VaultTestSupport.dir("Vault"));
        VaultImportTest.importFiles(folder, original);
        // Captured before the tap so the item's originalName can be checked at the end.
        GalleryItem picture = folder.browserViewModel.items.get(0);
        // A row's view holder exists only once the RecyclerView has laid it out.
        waitFor(() -> folder.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);

        folder.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, folder.binding.viewPager.getVisibility());
        // The pager's child at index 0 is the RecyclerView that holds its pages; with one item,
        // page 0 is the tapped picture.
        RecyclerView pages = (RecyclerView) folder.binding.viewPager.getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        ImageViewHolder page = (ImageViewHolder) pages.findViewHolderForAdapterPosition(0);
        MySubsamplingScaleImageView image = (MySubsamplingScaleImageView) page.contentBinding.content;
        // The source width stays 0 until decoding has reported the image size.
        waitFor(() -> image.getSWidth() > 0);
        assertEquals(64, image.getSWidth());
        assertEquals(48, image.getSHeight());
        assertNotNull(picture.originalName);
    }
}
