/*
 * Drives the vault's password screen through two launches of VaultMainActivity. The first launch
 * finds no vault and shows PasswordFragment in create mode; a matching password and confirmation
 * store one vault entry, open DirectoryFragment and leave the password's chars in DelegateHolder.
 * Destroying that activity clears the held value, so the second launch shows the fragment in
 * unlock mode. There a wrong password only raises a toast, while the right one opens the directory
 * and selects the entry made earlier. Each click is followed by idle() so posted work and
 * navigation finish before the asserts.
 */
package com.fenlavex.player.vault;

import static com.fenlavex.player.vault.VaultTestSupport.app;
import static com.fenlavex.player.vault.VaultTestSupport.idle;
import static com.fenlavex.player.vault.VaultTestSupport.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseTransactions;
import unnamed.DelegateHolder;

/** The first visit creates the vault's password; later visits unlock it, refusing a wrong one. */
@RunWith(RobolectricTestRunner.class)
public class VaultPasswordTest {
    @Before
    public void setUp() {
        // The test depends on the first launch finding no vault, which is what puts the fragment
        // in create mode.
        VaultTestSupport.freshVault();
    }

    @Test
    public void firstVisitCreatesThePasswordLaterOnesUnlockAndAWrongPasswordIsRefused() {
        ActivityController<VaultMainActivity> first = Robolectric.buildActivity(VaultMainActivity.class).setup();
        idle();
        PasswordFragment create = (PasswordFragment) shown(first.get());
        // With no vault yet, the fragment must ask for a new password plus its confirmation.
        assertTrue(create.isCreateMode);
        create.binding.passwordInput.setText("open sesame");
        create.binding.confirmInput.setText("open sesame");
        create.binding.submitButton.performClick();
        idle();
        // Exactly one entry shows that the submit created a single vault.
        assertEquals(1, DatabaseTransactions.getEntries(app()).size());
        assertTrue(shown(first.get()) instanceof DirectoryFragment);
        // The held value is the typed password as a char array, so later steps can test it for
        // null to tell locked from unlocked.
        assertArrayEquals("open sesame".toCharArray(), (char[]) DelegateHolder.obtain().delegate);
        // Leaving the vault locks it.
        first.pause().stop().destroy();
        // The earlier line destroys the activity, and that must empty the held password.
        assertNull(DelegateHolder.obtain().delegate);

        ActivityController<VaultMainActivity> second = Robolectric.buildActivity(VaultMainActivity.class).setup();
        idle();
        PasswordFragment unlock = (PasswordFragment) shown(second.get());
        // The vault now exists, so the same fragment opens in unlock mode and reads only
        // passwordInput.
        assertFalse(unlock.isCreateMode);
        // This text differs from the stored password, so the unlock must be refused.
        unlock.binding.passwordInput.setText("open says me");
        unlock.binding.submitButton.performClick();
        idle();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A refused unlock keeps the password screen and holds no password.
        assertTrue(shown(second.get()) instanceof PasswordFragment);
        assertNull(DelegateHolder.obtain().delegate);

        unlock.binding.passwordInput.setText("open sesame");
        unlock.binding.submitButton.performClick();
        idle();
        assertTrue(shown(second.get()) instanceof DirectoryFragment);
        assertArrayEquals("open sesame".toCharArray(), (char[]) DelegateHolder.obtain().delegate);
        // Unlocking selects the one vault the first visit created.
        assertEquals(DatabaseTransactions.getEntries(app()).get(0).id, DatabaseTransactions.selectedId);
        second.pause().stop().destroy();
    }
}
