/*
 * Serves as one click listener for many dialogs. actionType picks the branch, and target is cast
 * to the type that branch expects, so each constructor call must pass a matching pair or the cast
 * fails. Branches clear saved sort settings, forget folders, restart the app, start converter
 * module downloads, open the subscription screen, delete recycle-bin items, or record which button
 * or item was clicked.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.VideoConverterFragment;
import com.fenlavex.player.recyclebin.RecycleBinFragment;
import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.fenlavex.player.ffmpeg_converter.DynamicFeatureManager;
import com.fenlavex.player.home.MainActivity;
/* import com.fenlavex.player.recyclebin.RecycleBinFragment; */
import com.fenlavex.player.vault.DirectoryFragment;
import com.fenlavex.player.vault.PasswordFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch; values outside 0 to 7 fall to the default.
     */
    public final int actionType;
    /**
     * Object the chosen branch acts on; its required type depends on actionType.
     */
    public final Object target;

    public DialogClickHandler(int i, Object obj) {
        this.actionType = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.actionType;
        Object target = this.target;
        switch (type) {
            case 0: {
                // waits for ViewModelUtils.reloadPage (no class, no twin) and a caller: nothing builds DialogClickHandler kind 0 (strings filter reset; AppPreferences = SettingsStore.getInstance().primary)
                /*
                MusicPlayerActivity activity = (MusicPlayerActivity) target;
                SharedPreferences.Editor edit = ((SharedPreferences) AppPreferences.getInstance().preferences).edit();
                edit.putStringSet("strings_filter_pref", null);
                edit.apply();
                ViewModelUtils.reloadPage(activity, ((ViewPager2) activity.mMainActivityBinding.viewPager).getCurrentItem());
                return;
                */
                return;
            }
            // Clears the saved sort list and sets the ask flag back to true, so sorting is asked
            // for again.
            case 1:
                ((SettingsStore) target).saveList("details_sorting_pref", null, (java.lang.reflect.Type) ((SettingsStore) target).quinary);
                SharedPreferences.Editor edit2 = ((SharedPreferences) ((SettingsStore) target).primary).edit();
                edit2.putBoolean("ask_sorting_pref", true);
                edit2.apply();
                return;
            case 2: {
                DirectoryFragment fragment = (DirectoryFragment) target;
                // Handles every selected folder, not only the clicked one.
                for (GalleryItem item : (Iterable<GalleryItem>) fragment.mediaAdapter.selectedItems) {
                    Activity act = fragment.requireActivity();
                    Uri folderUri = item.uri;
                    // Forgets the folder in preferences before its permissions are released.
                    fragment.preferences.remove(folderUri);

                    android.content.ContentResolver cr = act.getContentResolver();
                    Log.e("DirectoryFragment", "onRemoveFolderClicked: remove " + folderUri);
                    // Each release has its own try, so a failure on one URI does not stop the
                    // other from being released.
                    try {
                        cr.releasePersistableUriPermission(folderUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    try {
                        cr.releasePersistableUriPermission(Uri.parse(folderUri.toString().split("/document/")[0]),
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (SecurityException s) {
                        s.printStackTrace();
                    }

                    // Looks the item up by index because notifyItemRemoved needs its position; an
                    // item not in the list is skipped.
                    int idx = fragment.browserViewModel.items.indexOf(item);
                    if (idx >= 0) {
                        fragment.browserViewModel.items.remove(idx);
                        fragment.mediaAdapter.notifyItemRemoved(idx);
                    }
                }
                // Ends selection mode once every selected folder is handled.
                fragment.mediaAdapter.setSelecting(false);
                return;
            }
            // Restarts the app by launching its own entry activity and then ending the process.
            case 3: {
                Activity activity = (Activity) target;
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(268468224);
                }
                activity.startActivity(launchIntentForPackage);
                // Ends the process right after the launch request, so no state from this process
                // survives.
                Runtime.getRuntime().exit(0);
                return;
            }
            case 4: {
                Mp3ConverterFragment fragment = (Mp3ConverterFragment) target;
                Context context = fragment.requireContext();
                // Stays false unless an active network has cellular or Wi-Fi transport; a
                // NullPointerException while checking also leaves it false.
                boolean isConnected = false;
                try {
                    ConnectivityManager cm =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        Network network = cm.getActiveNetwork();
                        if (network != null) {
                            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                            isConnected =
                                    (caps != null) && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // With no connection, only a toast is shown and no download starts.
                if (!isConnected) {
                    Toast.makeText(fragment.requireContext(),
                            R.string.no_internet_connection_please_check_your_network,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog cannot be cancelled, so the user cannot dismiss it while the module
                // is being installed.
                AlertDialog dlg =
                        new AlertDialog.Builder(fragment.requireContext())
                                .setTitle(R.string.downloading_converter_extension)
                                .setMessage("Connecting...")
                                .setCancelable(false)
                                .create();
                dlg.show();
                if (fragment.dynamicFeatureManager != null) {
                    // The listener gets the fragment and the dialog, so it can act on both as the
                    // install proceeds.
                    fragment.dynamicFeatureManager.installModule(new Mp3ModuleInstallListener(fragment, dlg));
                }
                return;
            }
            case 5: {
                PasswordFragment fragment = (PasswordFragment) target;
                final Activity activity = fragment.requireActivity();

                try {
                    // Tries in-app navigation first; if it throws for any reason, MainActivity is
                    // opened with an extra that asks it to show the subscription screen.
                    androidx.navigation.Navigation.findNavController(activity, R.id.fragmentContainerView)
                            .navigate(R.id.action_global_inAppSubscriptionFragment,
                                    null,
                                    null);
                } catch (Exception e) {
                    Intent intent =
                            new Intent(activity, MainActivity.class);
                    intent.putExtra("extra_open_pro_subscription", true);
                    // These flags reuse a MainActivity instance already on the back stack instead
                    // of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
                return;
            }
            case 6: {
                RecycleBinFragment fragment = (RecycleBinFragment) target;
                List<RecycleBinItem> selectedItems =
                        fragment.adapter.selectedItems();
                // Deletes each selected item, then refreshes the screen once after all deletions.
                for (RecycleBinItem item : selectedItems) {
                    RecycleBin.deleteItem(fragment.requireContext(), item);
                }
                fragment.refreshContent();
                return;
            }
            case 7: {
                // Does the same connection check and module download as kind 4, but for the video
                // converter.
                VideoConverterFragment mp4ConverterFragment = (VideoConverterFragment) target;
                Context context = mp4ConverterFragment.requireContext();
                boolean isConnected2 = false;
                try {
                    ConnectivityManager cm =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        Network network = cm.getActiveNetwork();
                        if (network != null) {
                            NetworkCapabilities caps2 = cm.getNetworkCapabilities(network);
                            isConnected2 =
                                    (caps2 != null) && (caps2.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            caps2.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (!isConnected2) {
                    Toast.makeText(mp4ConverterFragment.requireContext(),
                            R.string.no_internet_connection_please_check_your_network,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog dlg =
                        new AlertDialog.Builder(mp4ConverterFragment.requireContext())
                                .setTitle(R.string.downloading_converter_extension)
                                .setMessage("Connecting...")
                                .setCancelable(false)
                                .create();
                dlg.show();
                if (mp4ConverterFragment.featureManager != null) {
                    mp4ConverterFragment.featureManager.installModule(new VideoModuleInstallListener(mp4ConverterFragment, dlg));
                }
                return;
            }
            // Stores the index of the clicked button or list item, so callers read the choice from
            // the AtomicInteger.
            default:
                ((AtomicInteger) target).set(i);
                return;
        }
    }
}
