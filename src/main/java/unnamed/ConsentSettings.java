/*
 * Provides one process-wide LiveData holding the pro flag, reachable through eight static aliases
 * of the same instance, plus three static vault flags. Writes go through setProVersion, which
 * chooses setValue or postValue by thread. setPro and update only forward to setProVersion.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's one pro state: TRUE once a purchase made the user pro, FALSE otherwise. Ads are shown
 * only while it is not TRUE. The code reaches it under several names (state, status, proStatus,
 * premiumState, adsDisabled, instance, INSTANCE, a), which are all this one LiveData. It starts
 * FALSE; loadSavedProStatus turns it TRUE when the saved flag DOWNLOADER_PREFERENCES/is_pro_version
 * says so.
 */
public final class ConsentSettings extends MutableLiveData<Boolean> {
    /**
     * Created with FALSE when the class loads. Every alias below points here, so observing any of
     * them observes the same value.
     */
    public static final ConsentSettings state = new ConsentSettings();
    public static final ConsentSettings status = state;
    public static final ConsentSettings proStatus = state;
    public static final ConsentSettings premiumState = state;
    public static final ConsentSettings adsDisabled = state;
    public static final ConsentSettings instance = state;
    public static final ConsentSettings INSTANCE = state;
    public static final ConsentSettings a = state;

    /** Vault: skip the lock screen once (set while the vault opens its own pickers). */
    public static boolean suppressLock;
    /** Vault: open the vault's settings page when the vault starts. */
    public static boolean openVaultSettings;
    /** Vault: the user confirmed an import. */
    public static boolean importConfirmed;

    /**
     * The constructor is private, so state is the only instance.
     */
    private ConsentSettings() {
        super(Boolean.FALSE);
    }

    /** Reads the saved pro flag; a saved true makes the state TRUE. */
    public static void loadSavedProStatus(Context context) {
        // Mode 0 is MODE_PRIVATE. A saved false or a missing flag leaves the current value alone,
        // so this call never turns the state back to FALSE.
        if (context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).getBoolean("is_pro_version", false)) {
            state.setProVersion(Boolean.TRUE);
        }
    }

    public Boolean getConsent() {
        return getValue();
    }

    public Boolean isPro() {
        return getValue();
    }

    public void setProVersion(Boolean value) {
        // setValue throws off the main thread, so other threads use postValue, which delivers on
        // the main thread later. If several posts happen before delivery, only the last one is
        // kept.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void setPro(Boolean value) {
        setProVersion(value);
    }

    public void update(Boolean value) {
        setProVersion(value);
    }
}
