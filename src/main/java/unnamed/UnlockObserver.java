/*
 * Observer that copies each pro state it receives into the PasswordFragment's isProUser flag.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.fenlavex.player.vault.PasswordFragment;

/** The pro state seen by the password screen (kind 1): pro users may create more than one vault. */
public final class UnlockObserver implements Observer<Boolean> {
    public final PasswordFragment fragment;
    public final int kind;

    public UnlockObserver(PasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean pro) {
        // A null value counts as not pro, because Boolean.TRUE.equals never unboxes.
        fragment.isProUser = Boolean.TRUE.equals(pro);
    }
}
