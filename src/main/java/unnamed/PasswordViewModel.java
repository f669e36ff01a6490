/*
 * Lives as long as the screen's ViewModel store, so the holder stays set while the screen is
 * recreated.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** The password screen's link to the vault's password holder. */
public final class PasswordViewModel extends ViewModel {
    public DelegateHolder holder;
}
