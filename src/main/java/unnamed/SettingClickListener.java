/*
 * Handles taps on the rows of the settings screen. Each listener is built with its owning
 * SettingFragment and a fixed position, and onClick switches on that position to one of 21
 * handlers (0 to 20), with a fallback for any other value. The handlers start activities from
 * intents, navigate within the fragment's navigation graph, run a SettingActionListener through
 * AppUtils, or build a theme dialog. The intent actions, extra keys and message texts come from
 * slices of DATA read with UiHelper.decodeShorts. Apart from the static
 * AppUtils.openedFromSettings flag set by position 10, nothing is kept between clicks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import kotlin.Pair;

import com.fenlavex.player.SettingsActivity;
import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.language.LanguageActivity;
import com.fenlavex.player.setting.SettingFragment;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.vault.VaultMainActivity;
import com.strstudioapps.player.stplayer.R;

// ====================== MAIN CLASS ======================
public final class SettingClickListener implements View.OnClickListener {

    // Encoded string table, read through the decode helpers
    private static final short[] DATA = {1424, 1439, 1429, 1411, 1438, 1432, 1429, 1503, 1432, 1439, 1413, 1428, 1439,
            1413, 1503, 1428, 1417, 1413, 1411, 1424, 1503, 1445, 1460, 1449, 1445, 2711, 2712, 2706, 2692, 2713, 2719,
            2706, 2776, 2719, 2712, 2690, 2707, 2712, 2690, 2776, 2707, 2702, 2690, 2692, 2711, 2776, 2725, 2723, 2740,
            2748, 2739, 2741, 2722, 2700, 2691, 2697, 2719, 2690, 2692, 2697, 2755, 2692, 2691, 2713, 2696, 2691, 2713,
            2755, 2700, 2702, 2713, 2692, 2690, 2691, 2755, 2747, 2724, 2728, 2746, 1715, 1711, 1711, 1707, 1704, 1761,
            1780, 1780, 1707, 1719, 1722, 1698, 1781, 1724, 1716, 1716, 1724, 1719, 1726, 1781, 1720, 1716, 1718, 1780,
            1704, 1711, 1716, 1705, 1726, 1780, 1722, 1707, 1707, 1704, 1780, 1727, 1726, 1711, 1722, 1714, 1719, 1704,
            1764, 1714, 1727, 1766, 636, 609, 621, 619, 632, 582, 630, 617, 636, 631, 582, 623, 632, 620, 629, 621, 582,
            618, 636, 621, 621, 624, 631, 638, 618, 1712, 1709, 1697, 1703, 1716, 1674, 1699, 1716, 1696, 1721, 1697,
            1674, 1702, 1712, 1697, 1697, 1724, 1723, 1714, 1702, 1674, 1722, 1723, 1721, 1708, 683, 692, 673, 682, 663,
            673, 688, 688, 685, 682, 675, 695, 1061, 1082, 1071, 1060, 1049, 1071, 1086, 1086, 1059, 1060, 1069, 1036,
            1061, 1080, 1054, 1058, 1059, 1081, 1054, 1059, 1063, 1071, 1032, 1042, 1042, 1044, 1028, 1147, 1121, 2758,
            2761, 2782, 2753, 2767, 2761, 2780, 2753, 2759, 2758, 2775, 2753, 2779, 2779, 2781, 2765, 3012, 3016, 3008,
            3013, 3037, 3014, 2963, 2091, 2084, 2094, 2104, 2085, 2083, 2094, 2148, 2083, 2084, 2110, 2095, 2084, 2110,
            2148, 2091, 2089, 2110, 2083, 2085, 2084, 2148, 2073, 2063, 2052, 2062, 2078, 2053, 1752, 1752, 1683, 1698,
            1698, 1778, 1668, 1719, 1696, 1697, 1723, 1725, 1724, 1768, 1778, 827, 823, 804, 829, 819, 802, 876, 889,
            889, 818, 819, 802, 823, 831, 826, 805, 873, 831, 818, 875, 2685, 2665, 2676, 2678, 2632, 2686, 2671, 2671,
            2674, 2677, 2684, 1358, 1372, 1371, 1397, 1360, 1367, 1362, 1428, 1416, 1416, 1420, 1423, 1478, 1491, 1491,
            1416, 1422, 1490, 1433, 1433, 1491, 1422, 1456, 1469, 1451, 1430, 1467, 1893, 1898, 1888, 1910, 1899, 1901,
            1888, 1834, 1901, 1898, 1904, 1889, 1898, 1904, 1834, 1893, 1895, 1904, 1901, 1899, 1898, 1834, 1879, 1857,
            1866, 1856, 1955, 1970, 1967, 1955, 2040, 1959, 1979, 1974, 1982, 1977, 1761, 1738, 1746, 1739, 1737, 1738,
            1732, 1729, 1669, 1952, 2037, 2035, 2025, 2030, 2023, 1952, 2024, 2036, 2036, 2032, 2035, 1978, 1967, 1967,
            2032, 2028, 2017, 2041, 1966, 2023, 2031, 2031, 2023, 2028, 2021, 1966, 2019, 2031, 2029, 1967, 2035, 2036,
            2031, 2034, 2021, 1967, 2017, 2032, 2032, 2035, 1967, 2020, 2021, 2036, 2017, 2025, 2028, 2035, 1983, 2025,
            2020, 1981, 3104, 3083, 3091, 3082, 3080, 3083, 3077, 3072, 3140, 3080, 3085, 3082, 3087, 1845, 1806, 1799,
            1812, 1795, 1862, 1808, 1807, 1799};

    // ------------------- Position & Fragment -------------------
    public final int position;
    /**
     * The fragment supplies the context, resources, host activity, view binding and launcher that
     * every branch of onClick depends on; it is fixed for the listener's lifetime.
     */
    public final SettingFragment settingFragment;

    /**
     * One instance is made per clickable row; the position passed here is the only thing that
     * decides which branch onClick takes, so it must match the row's intended action.
     */
    public SettingClickListener(SettingFragment fragment, int position) {
        this.position = position;
        this.settingFragment = fragment;
    }

    /**
     * Runs on the UI thread for each click and returns without a result; failures in most branches
     * are caught and printed or logged, so a click that fails often only leaves a stack trace.
     */
    @Override
    public final void onClick(View view) {
        // ------------------- Local declarations (all at top) -------------------
        int pos = position;
        // These four values are decoded on every click, whatever the position; the first two serve
        // as extra keys in cases 0 and 6, the last two feed the URI branches in case 5 and the
        // default. The slice arguments run on from each other: 0 plus 25 is 25, 25 plus 28 is 53,
        // 53 plus 26 is 79.
        String dataKey1 = UiHelper.decodeShorts(DATA, 0, 25, 0x5F1);
        String dataKey2 = UiHelper.decodeShorts(DATA, 25, 28, 0xAF6);
        String uriAction = UiHelper.decodeShorts(DATA, 53, 26, 0xAED);
        String fallbackUrlPrefix = UiHelper.decodeShorts(DATA, 79, 46, 0x6DB);

        // Read into a local once, so every branch below works on the same fragment reference.
        SettingFragment fragment = settingFragment;

        // ------------------- Switch over positions (0-20) -------------------
        switch (pos) {
            // ────────────────── 0: Share App ──────────────────
            case 0: {
                // The decoded value is used as the intent action, and the next line sets the
                // intent's MIME type from another slice.
                String shareAction = UiHelper.decodeShorts(DATA, 340, 26, 0x704);
                Intent intent = new Intent(shareAction);
                intent.setType(UiHelper.decodeShorts(DATA, 366, 10, 0x7D7));
                String appName = fragment.getResources().getString(R.string.app_name);
                String packageName = fragment.getContext().getPackageName();
                String prefix = UiHelper.decodeShorts(DATA, 376, 9, 0x6A5);
                String middleText = UiHelper.decodeShorts(DATA, 385, 53, 0x780);
                // The body is a plain concatenation in fixed order: decoded prefix, app name
                // resource, decoded middle text, then the package name from the fragment's
                // context.
                String shareBody = prefix + appName + middleText + packageName;
                String subject = UiHelper.decodeShorts(DATA, 438, 13, 0xC64);
                // dataKey2 carries the subject and dataKey1 the body; case 6 uses the same two
                // keys the same way.
                intent.putExtra(dataKey2, subject);
                intent.putExtra(dataKey1, shareBody);
                String chooserTitle = UiHelper.decodeShorts(DATA, 451, 9, 0x766);
                // Wrapping the intent in a chooser shows a picker with the decoded title rather
                // than launching a single default handler.
                Intent chooser = Intent.createChooser(intent, chooserTitle);
                fragment.startActivity(chooser);
                break;
            }

            // ────────────────── 1: Browser with a start extra ──────────────────
            case 1: {
                // Everything, including building the extra, sits inside the try, so any exception
                // while starting the browser activity is only printed and the user sees nothing.
                try {
                    FragmentActivity activity = fragment.getHostActivity();
                    Intent intent = new Intent(activity, BrowserActivity.class);
                    String key = UiHelper.decodeShorts(DATA, 313, 7, 0x539);
                    intent.putExtra(key, UiHelper.decodeShorts(DATA, 320, 20, 0x5FC));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // No toast here, unlike cases 5 and 6.
                    e.printStackTrace();
                }
                break;
            }

            // ────────────────── 2: Toggle the collapsible section ──────────────────
            case 2: {
                // The binding can be null, and the layout reference inside it can also be null; in
                // either case the click does nothing.
                ActivityInfoBinding binding = fragment.binding;
                if (binding != null) {
                    LinearLayout layout = binding.collapsibleLayout;
                    if (layout != null) {
                        // A flip between VISIBLE and GONE; any other state, such as INVISIBLE,
                        // also becomes VISIBLE.
                        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        if (layout.getVisibility() == View.VISIBLE) {
                            // The action is only posted after expanding, never after collapsing.
                            // View.post queues it on the UI thread, so it runs after this handler
                            // returns rather than inline.
                            layout.post(new PostedAction(fragment, 20, layout));
                        }
                    }
                }
                break;
            }

            // ────────────────── 3: FAQ ──────────────────
            case 3: {
                // activityHost is checked for null before navigating; when it is null the tap is
                // silently ignored. Cases 9, 19 and 20 follow the same pattern.
                FragmentActivity host = fragment.activityHost;
                if (host != null) {
                    NavigationUtils.navigate(R.id.action_settingFragment_to_frequentlyAskedQuestionsFragment, host);
                }
                break;
            }

            // ────────────────── 4: Language ──────────────────
            case 4: {
                // The host activity is passed straight to the Intent constructor without a null
                // check, unlike the navigation cases that read activityHost.
                FragmentActivity activity = fragment.getHostActivity();
                Intent intent = new Intent(activity, LanguageActivity.class);
                String key = UiHelper.decodeShorts(DATA, 302, 11, 0xA1B);
                // The boolean extra under the decoded key is set to true, so the target activity
                // can tell it was opened from here.
                intent.putExtra(key, true);
                fragment.startActivity(intent);
                break;
            }

            // ────────────────── 5: Open a link for this package ──────────────────
            case 5: {
                // The link is the decoded base followed by the package name; if starting it
                // throws, the catch retries with fallbackUrlPrefix plus the same package name.
                String baseUrl = UiHelper.decodeShorts(DATA, 282, 20, 0x356);
                try {
                    Context ctx = fragment.getContext();
                    String pkg = ctx.getPackageName();
                    // Uri.parse does no validation, so a failure surfaces from startActivity, for
                    // example when no installed app handles the URI.
                    Uri uri = Uri.parse(baseUrl + pkg);
                    Intent intent = new Intent(uriAction, uri);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // Second attempt with the fallback prefix; only if this also throws does the
                    // user get feedback.
                    try {
                        String pkg = fragment.getContext().getPackageName();
                        Uri uri = Uri.parse(fallbackUrlPrefix + pkg);
                        Intent intent = new Intent(uriAction, uri);
                        fragment.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Shown only when both the primary and fallback links could not be
                        // started.
                        Toast.makeText(fragment.getContext(), R.string.no_app_found, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            // ────────────────── 6: Report a Problem ──────────────────
            case 6: {
                // Decoded outside the try because it prefixes the recipient when the data URI is
                // built below.
                String addressPrefix = UiHelper.decodeShorts(DATA, 232, 7, 0xBA9);
                try {
                    String emailAction = UiHelper.decodeShorts(DATA, 239, 28, 0x84A);
                    Intent emailIntent = new Intent(emailAction);
                    String toEmail = fragment.getStringRes(R.string.mail_id);
                    // The recipient comes from the mail_id string resource, joined directly after
                    // the decoded prefix with no separator.
                    String mailtoData = addressPrefix + toEmail;
                    emailIntent.setData(Uri.parse(mailtoData));
                    emailIntent.putExtra(dataKey2, fragment.getStringRes(R.string.report_problem_subject));
                    String reportBody = fragment.getStringRes(R.string.report_problem_body);
                    String versionName = fragment.getVersionName();
                    StringBuilder sb = new StringBuilder();
                    sb.append(reportBody);
                    // The body is the report_problem_body resource, a decoded separator text, then
                    // the app's version name, appended in that order.
                    sb.append(UiHelper.decodeShorts(DATA, 267, 15, 0x6D2));
                    sb.append(versionName);
                    String fullBody = sb.toString();
                    emailIntent.putExtra(dataKey1, fullBody);
                    // startActivity throws if no app can handle this intent, which lands in the
                    // catch below.
                    fragment.startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Same no_app_found toast as the second failure in case 5.
                    Toast.makeText(fragment.getContext(), R.string.no_app_found, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // ────────────────── 7: Setting action 1 ──────────────────
            case 7: {
                // Cases 7, 8 and 11 differ only in the integer given to SettingActionListener (1,
                // 0 and 2); the host activity is passed without a null check.
                AppUtils.runAction(fragment.getHostActivity(), new SettingActionListener(fragment, 1));
                break;
            }

            // ────────────────── 8: Setting action 0 ──────────────────
            case 8: {
                AppUtils.runAction(fragment.getHostActivity(), new SettingActionListener(fragment, 0));
                break;
            }

            // ────────────────── 9: Recycle Bin ──────────────────
            case 9: {
                FragmentActivity host = fragment.activityHost;
                if (host != null) {
                    NavigationUtils.navigate(R.id.action_settingFragment_to_recycleBinFragment, host);
                }
                break;
            }

            // ────────────────── 10: Subscription ──────────────────
            case 10: {
                // The static flag is set before the host check, so it stays true even when
                // activityHost is null and no navigation happens.
                AppUtils.openedFromSettings = true;
                FragmentActivity host = fragment.activityHost;
                if (host != null) {
                    NavigationUtils.navigate(R.id.inAppSubscriptionFragment, host);
                }
                break;
            }

            // ────────────────── 11: Setting action 2 ──────────────────
            case 11: {
                AppUtils.runAction(fragment.getHostActivity(), new SettingActionListener(fragment, 2));
                break;
            }

            // ────────────────── 12: Setting action 3, or open settings when not granted ──────────────────
            case 12: {
                FragmentActivity host = fragment.activityHost;
                if (host != null) {
                    // Action 3 runs only when PermissionUtils reports the permission as granted;
                    // otherwise the user is sent to the settings screen instead.
                    if (PermissionUtils.isGranted(host)) {
                        AppUtils.runAction(fragment.getHostActivity(), new SettingActionListener(fragment, 3));
                    } else {
                        // Nothing else happens after opening settings; the user must tap the row
                        // again to reach action 3.
                        PermissionUtils.openSettings(host);
                    }
                }
                break;
            }

            // ────────────────── 13: Status Downloader ──────────────────
            case 13: {
                FragmentActivity host = fragment.activityHost;
                if (host != null) {
                    // bundleOf with an empty Pair array produces an empty Bundle, passed as the
                    // navigation arguments.
                    Bundle args = BundleKt.bundleOf(new Pair[0]);
                    try {
                        // Unlike the other navigation cases, this calls the NavController directly
                        // on fragmentContainerView so that a failure can be caught and logged.
                        Navigation.findNavController(host, R.id.fragmentContainerView)
                                .navigate(R.id.action_settingFragment_to_statusDownloaderFragment, args, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The log message is a decoded prefix followed by the exception's
                        // toString, and the tag is another decoded slice.
                        String msg = UiHelper.decodeShorts(DATA, 209, 7, 0x441);
                        msg += e;
                        String tag = UiHelper.decodeShorts(DATA, 216, 16, 0xA88);
                        Log.e(tag, msg);
                    }
                }
                break;
            }

            // ────────────────── 14: Settings screen ──────────────────
            case 14: {
                FragmentActivity activity = fragment.getHostActivity();
                Intent intent = new Intent(activity, SettingsActivity.class);
                // Starts SettingsActivity through the fragment's launcher rather than
                // startActivity, with null options, so the result comes back through whatever
                // callback that launcher was registered with.
                fragment.permissionRequestLauncher.launch(intent, null);
                break;
            }

            // ────────────────── 15: Theme Selection ──────────────────
            case 15: {
                SettingFragment sf = settingFragment;
                Context ctx = sf.getContext();
                ThemeHelper themeDialog = new ThemeHelper(ctx);

                // Inflated with a null parent because the dialog supplies its own window; the
                // radio group inside is preselected from the stored theme mode.
                View dialogView = sf.getLayoutInflater().inflate(R.layout.dialog_theme_selection, null);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.theme_radio_group);

                // Mode 1 checks light, mode 2 checks dark, and every other value, including 0,
                // falls back to adaptive.
                switch (themeDialog.themeMode) {
                    case 1:
                        radioGroup.check(R.id.theme_light);
                        break;
                    case 2:
                        radioGroup.check(R.id.theme_dark);
                        break;
                    default:
                        radioGroup.check(R.id.theme_adaptive);
                        break;
                }

                Context builderCtx = sf.getContext();
                // The dialog is created but not shown yet, so its window and buttons can be
                // configured first.
                AlertDialog.Builder builder = new AlertDialog.Builder(builderCtx).setView(dialogView);
                AlertDialog alertDialog = builder.create();
                DialogUtils.adjustSize(alertDialog);

                Window window = alertDialog.getWindow();
                if (window != null) {
                    // Replaces the window's default background so only the inflated layout's own
                    // drawing is visible; getWindow may be null, hence the check.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                View cancelBtn = dialogView.findViewById(R.id.btn_cancel);
                // The cancel button receives the dialog so it can close it; the listener also gets
                // the integer 1.
                cancelBtn.setOnClickListener(new DialogCancelListener(alertDialog, 1));

                View okBtn = dialogView.findViewById(R.id.btn_ok);
                // The OK listener receives the radio group, the ThemeHelper, the fragment and the
                // dialog, so it can read the chosen option and act on it.
                okBtn.setOnClickListener(new ThemeConfirmListener(radioGroup, themeDialog, sf, alertDialog, 12));

                // Shown last, after the view, size, background and both button listeners are in
                // place.
                alertDialog.show();
                break;
            }

            // ────────────────── 16: Music Player ──────────────────
            case 16: {
                FragmentActivity activity = fragment.getHostActivity();
                Intent intent = new Intent(activity, MusicPlayerActivity.class);
                // Opens MusicPlayerActivity with a boolean true extra under a decoded key; case 17
                // does the same for BrowserActivity with a different key.
                String key = UiHelper.decodeShorts(DATA, 187, 22, 0x44A);
                intent.putExtra(key, true);
                fragment.startActivity(intent);
                break;
            }

            // ────────────────── 17: Browser ──────────────────
            case 17: {
                FragmentActivity activity = fragment.getHostActivity();
                Intent intent = new Intent(activity, BrowserActivity.class);
                String key = UiHelper.decodeShorts(DATA, 175, 12, 0x2C4);
                intent.putExtra(key, true);
                fragment.startActivity(intent);
                break;
            }

            // ────────────────── 18: Vault ──────────────────
            case 18: {
                FragmentActivity activity = fragment.getHostActivity();
                int vaultFlags = VaultMainActivity.defaultFlag;
                Intent intent = new Intent(activity, VaultMainActivity.class);
                // setFlags replaces every existing flag with SINGLE_TOP, so when VaultMainActivity
                // is already on top of the task, that instance receives the intent instead of a
                // new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Two separate boolean extras, both set to true, each under its own decoded key.
                String key1 = UiHelper.decodeShorts(DATA, 125, 25, 0x219);
                intent.putExtra(key1, true);
                String key2 = UiHelper.decodeShorts(DATA, 150, 25, 0x6D5);
                intent.putExtra(key2, true);
                fragment.startActivity(intent);
                break;
            }

            // ────────────────── 19: Recycle Bin Settings ──────────────────
            case 19: {
                FragmentActivity host = fragment.activityHost;
                if (host != null) {
                    // Same null-guarded navigation as cases 3, 9 and 20, only with a different
                    // action id.
                    NavigationUtils.navigate(R.id.action_settingFragment_to_recycleBinSettingFragment, host);
                }
                break;
            }

            // ────────────────── 20: Notification Inbox Setting ──────────────────
            case 20: {
                FragmentActivity host = fragment.activityHost;
                if (host != null) {
                    NavigationUtils.navigate(R.id.action_settingFragment_to_notificationInboxSettingFragment, host);
                }
                break;
            }

            // ────────────────── default fallback ──────────────────
            default: {
                // Any position outside 0 to 20 lands here and goes straight to the fallback link;
                // a failure is only printed, with no toast, unlike case 5.
                try {
                    Context ctx = fragment.getContext();
                    String pkg = ctx.getPackageName();
                    Uri uri = Uri.parse(fallbackUrlPrefix + pkg);
                    Intent intent = new Intent(uriAction, uri);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
