/*
 * As a ViewModel the holder survives configuration changes; it is null until assigned.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** Holds the vault's lock state (the password holder) for the fragments of the vault activity. */
public final class LockViewModel extends ViewModel {
    public DelegateHolder lockStateManager;
}
