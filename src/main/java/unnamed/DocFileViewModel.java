/*
 * Holds shared file URIs until the folder screen imports them.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Files shared into the vault (ACTION_SEND to VaultMainActivity), waiting for the folder screen to
 * import them; pendingLiveData turns true when there are some.
 */
public final class DocFileViewModel extends ViewModel {
    public final ArrayList<Uri> pendingItems = new ArrayList<>();
    /**
     * Not created here; it stays null until another class assigns it.
     */
    public MutableLiveData<Boolean> pendingLiveData;
}
