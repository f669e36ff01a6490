/*
 * Hosts the bottom-navigation shell. The base context is wrapped in the saved language before
 * anything else. onCreate applies the theme, inflates the layout and wires the bottom bar to the
 * NavController inside the fragment container. Launch intents and new intents pass through
 * handleIntent, which either opens the subscription tab or records the push payload in the
 * notification inbox and forwards any stream URL or web link to the player or browser activity.
 * navigateToTab is the shared way to switch tabs, and onResume re-checks the bottom item that
 * matches the current destination.
 */
package com.fenlavex.player.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.strstudioapps.player.stplayer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.AppInitializer;
import unnamed.BottomNavDestinationListener;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.NavigationUtils;
import unnamed.NotificationInbox;
import unnamed.NotificationItem;
import unnamed.ReselectHandler;
import unnamed.TaskDispatcher;
import unnamed.ThemeHelper;

public final class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Both statics start at the home destination id; being static, their values outlive any single
     * activity instance.
     */
    public static int defaultTabId = R.id.homeFragment;
    public static int selectedTab = R.id.homeFragment;
    public boolean navigationHandled = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Get saved language and wrap context
        LocaleHelper.init(newBase);
        // init is handed the raw base context before the saved id is read, because the activity's
        // own context is not usable until super.attachBaseContext returns.
        int savedLanguageId = LocaleHelper.getSavedLanguageId();
        LanguageOption lang = LocaleHelper.findLanguage(savedLanguageId);
        // A null lookup (unknown or missing id) falls back to English. Wrapping here, ahead of
        // onCreate, means every resource the activity loads resolves in that locale.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, lang != null ? lang.languageCode : "en"));

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The container is assumed to hold a NavHostFragment, and the cast fails otherwise. Up
        // goes to the nav graph first and falls back to the default handling only when the
        // controller has nothing to pop.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        NavHostFragment fragment = (NavHostFragment) navHostFragment;
        return fragment.getNavController().navigateUp() || super.onSupportNavigateUp();
    }

    /**
     * Interprets an incoming intent in one pass and removes the extras it consumes afterwards. Any
     * exception is caught at the end, so a malformed payload leaves the user on the current screen
     * instead of crashing the activity.
     */
    public final void handleIntent(Intent intent) {
        try {
            // Check for pro subscription intent
            if (intent.getBooleanExtra("extra_open_pro_subscription", false)) {
                // Removed first so this flag is not acted on again if the same Intent object is
                // handled a second time.
                intent.removeExtra("extra_open_pro_subscription");
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
                NavHostFragment navHost = fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;
                if (navHost != null) {
                    View main = findViewById(R.id.fragmentContainerView);
                    if (main != null) {
                        // post defers the tab switch to the view's message queue, so it runs after
                        // the current call has finished; for example, the rest of onCreate, which
                        // attaches the bottom-bar listeners.
                        main.post(() -> {
                            // Navigate to pro subscription fragment
                            navigateToTab(navHost.getNavController(), R.id.inAppSubscriptionFragment);
                        });
                    }
                }
                // Returning here skips the notification handling below, so any payload carried
                // alongside this flag is ignored.
                return;
            }
            
            // Get all possible data fields from intent (supports various key names)
            String webLink = intent.getStringExtra("weblink");
            String streamUrl = intent.getStringExtra("streamurl");
            String gotoplayerStr = intent.getStringExtra("gotoplayer");
            // A case-insensitive "true" or the string "1" counts as yes. For example, "TRUE" gives
            // true, while "yes" or a missing extra gives false.
            boolean goToPlayer = StringsKt.equals(gotoplayerStr, "true", true) || Intrinsics.areEqual(gotoplayerStr, "1");
            
            // Get saved notification details
            boolean alreadySaved = intent.getBooleanExtra("notification_already_saved", false);
            String notificationId = intent.getStringExtra("notification_id");
            String notificationTitle = intent.getStringExtra("notification_title");
            // Each field tries its keys in order and keeps the first non-null value: the app's own
            // key, then the gcm-prefixed key, then a short generic key.
            if (notificationTitle == null) {
                notificationTitle = intent.getStringExtra("gcm.notification.title");
                if (notificationTitle == null) {
                    notificationTitle = intent.getStringExtra("title");
                }
            }
            String notificationBody = intent.getStringExtra("notification_body");
            if (notificationBody == null) {
                notificationBody = intent.getStringExtra("gcm.notification.body");
                if (notificationBody == null) {
                    notificationBody = intent.getStringExtra("body");
                }
            }
            // Five image keys are tried in turn. The first one present wins even if it is an empty
            // string, since only null moves on to the next key.
            String notificationImage = intent.getStringExtra("notification_image");
            if (notificationImage == null) {
                notificationImage = intent.getStringExtra("image");
                if (notificationImage == null) {
                    notificationImage = intent.getStringExtra("imageUrl");
                    if (notificationImage == null) {
                        notificationImage = intent.getStringExtra("image_url");
                        if (notificationImage == null) {
                            notificationImage = intent.getStringExtra("thumbnail");
                        }
                    }
                }
            }
            String notificationType = intent.getStringExtra("notification_type");
            String notificationContentType = intent.getStringExtra("contentType");
            if (notificationContentType == null) {
                notificationContentType = intent.getStringExtra("content_type");
            }
            String notificationDramaId = intent.getStringExtra("dramaId");
            if (notificationDramaId == null) {
                notificationDramaId = intent.getStringExtra("drama_id");
            }
            String notificationDramaName = intent.getStringExtra("dramaName");
            if (notificationDramaName == null) {
                notificationDramaName = intent.getStringExtra("drama_name");
            }
            String notificationEpisode = intent.getStringExtra("episode");
            
            // Only save the notification if it has a link or some text
            boolean hasLink = (webLink != null && !StringsKt.isBlank(webLink)) || 
                             (streamUrl != null && !StringsKt.isBlank(streamUrl));
            // These two checks treat whitespace-only strings as empty, unlike the length checks
            // used in the condition below.
            boolean hasContent = (notificationTitle != null && !StringsKt.isBlank(notificationTitle)) ||
                                (notificationBody != null && !StringsKt.isBlank(notificationBody));
            
            // Saving is attempted when the sender has not stored the entry already and there is a
            // non-empty link or a non-blank title. Example: weblink "  " passes this outer test,
            // but if title and body are also blank, then hasLink and hasContent are both false,
            // nothing is saved and notificationId ends up null.
            if (!alreadySaved && ((webLink != null && webLink.length() != 0)
                    || (streamUrl != null && streamUrl.length() != 0)
                    || (notificationTitle != null && !StringsKt.isBlank(notificationTitle)))) {
                // Not already saved, save it now with all content
                NotificationItem savedItem = null;
                if (hasLink || hasContent) {
                    // A null title or body becomes an empty string, while image, type and the
                    // content metadata may stay null. The remaining literal arguments are passed
                    // through as given.
                    savedItem = NotificationInbox.addNotificationWithTimestamp(
                        this,
                        notificationTitle != null ? notificationTitle : "",
                        notificationBody != null ? notificationBody : "",
                        notificationImage,
                        notificationType,
                        webLink,
                        streamUrl,
                        goToPlayer,
                        true,
                        null,
                        0L,
                        notificationContentType,
                        notificationDramaId,
                        notificationDramaName,
                        notificationEpisode,
                        1024
                    );
                }
                // The id of the freshly saved entry replaces any id from the intent, so the player
                // below receives the inbox entry that now exists. It is null when nothing was
                // saved.
                notificationId = savedItem != null ? savedItem.id : null; // Update with actual saved ID
            } else if (notificationId != null && !StringsKt.isBlank(notificationId)) {
                // Notification already saved, just mark as read when opened
                NotificationInbox.markRead(this, notificationId);
            }
            
            // Remove extras to prevent processing again
            intent.removeExtra("notification_id");
            intent.removeExtra("notification_title");
            intent.removeExtra("notification_body");
            intent.removeExtra("notification_image");
            intent.removeExtra("notification_type");
            intent.removeExtra("gotoplayer");
            // Remove content metadata extras
            intent.removeExtra("contentType");
            intent.removeExtra("content_type");
            intent.removeExtra("dramaId");
            intent.removeExtra("drama_id");
            intent.removeExtra("dramaName");
            intent.removeExtra("drama_name");
            intent.removeExtra("episode");
            // weblink and streamurl stay in the intent here; each is removed only in the branch
            // below that consumes it.
            intent.removeExtra("notification_already_saved");

            // Handle stream URL
            if (streamUrl != null && streamUrl.length() != 0) {
                intent.removeExtra("streamurl");
                Log.d(TAG, "Handling stream url: " + streamUrl);
                Intent playerIntent = new Intent(this, PlayerActivity.class);
                playerIntent.putExtra("currentUri", streamUrl);
                // The notification title becomes the player title, or "Streaming..." when none of
                // the title keys was found.
                playerIntent.putExtra("video_title", notificationTitle != null ? notificationTitle : "Streaming...");
                // Pass the notification ID to the player
                if (notificationId != null && !StringsKt.isBlank(notificationId)) {
                    playerIntent.putExtra("fromNotificationId", notificationId);
                }
                startActivity(playerIntent);
                return;
            }
            // Handle web link
            if (webLink != null && webLink.length() != 0) {
                // With gotoplayer set, the link is opened in the player like a stream URL;
                // otherwise it goes to the in-app browser.
                if (goToPlayer) {
                    intent.removeExtra("weblink");
                    Log.d(TAG, "Handling weblink in player: " + webLink);
                    Intent playerIntent = new Intent(this, PlayerActivity.class);
                    playerIntent.putExtra("currentUri", webLink);
                    playerIntent.putExtra("video_title", notificationTitle != null ? notificationTitle : "Streaming...");
                    if (notificationId != null && !StringsKt.isBlank(notificationId)) {
                        playerIntent.putExtra("fromNotificationId", notificationId);
                    }
                    startActivity(playerIntent);
                    return;
                }
                intent.removeExtra("weblink");
                Log.d(TAG, "Handling web link: " + webLink);
                // The browser receives only the link; unlike the player paths, no notification id
                // is passed along.
                Intent browserIntent = new Intent(this, BrowserActivity.class);
                browserIntent.putExtra("webLink", webLink);
                startActivity(browserIntent);
            }
        }
        catch (Exception e) {
            // Any failure in reading extras, saving or starting an activity ends up here. The
            // stack trace is printed and the remaining steps are skipped.
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Called before setContentView so whatever it applies is in place when the layout is
        // inflated.
        ThemeHelper.apply(this);
        
        setContentView(R.layout.activity_main1);

        AppInitializer.init(getApplicationContext());

        // Handle intent (notifications, links)
        Intent intent = getIntent();
        // Only on a fresh start. After a configuration change the saved state is non-null, and
        // handling the same launch intent again would open the player or browser a second time.
        if (savedInstanceState == null) {
            handleIntent(intent);
        }

        // Setup bottom navigation
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // Unchecked cast, unlike in onResume, so the layout must place a NavHostFragment in this
        // container.
        NavHostFragment navHostFragment2 = (NavHostFragment) navHostFragment;
        NavController navController = navHostFragment2.getNavController();
        // This item listener is replaced a few lines below by the menu handler. Only the last
        // setOnItemSelectedListener call takes effect; the destination listener it adds keeps the
        // checked item in sync, holding the bottom bar only through a weak reference.
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        bottomNavigationView.setOnItemSelectedListener(new TaskDispatcher(this, 0, navController));
        // Tapping the already selected item goes to this handler rather than to the item-selected
        // listener.
        bottomNavigationView.setOnItemReselectedListener(new ReselectHandler(navController));
        // Added last, so destination changes made anywhere, including back presses and
        // navigateToTab, reach this listener.
        navController.addOnDestinationChangedListener(new BottomNavDestinationListener(bottomNavigationView, 0));
    }


    /**
     * Static, so callers holding only a NavController can switch tabs. Example: when the current
     * entry is already the subscription destination, a call with that id returns true without
     * navigating, so repeated requests do not rebuild the screen.
     */
    public static boolean navigateToTab(NavController navController, int tabId) {
        NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
        if (currentEntry != null && currentEntry.getDestination().getId() == tabId) {
            return true;
        }
        int graphId = navController.getGraph().getId();
        // The nav options pop the back stack up to the graph's root id, so tabs do not pile up on
        // the stack. The animation fields stay unset.
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
                .setPopUpTo(graphId, false, true).build();
        // Saving state on the pop and restoring it on navigate keeps each tab's own back stack:
        // leaving a tab saves it, and returning to it brings back what was open there.
        try {
            // Throws for an id the current graph cannot reach. The error is logged and false is
            // returned, so the current screen stays.
            navController.navigate(tabId, null, options);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to navigate to tab " + tabId, e);
            return false;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only this intent is handled; getIntent() still returns the one the activity was started
        // with, since it is not replaced here.
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        NavigationUtils.setImmersiveNavBar(this);
        
        // Back from the vault: the vault tab may be tapped again, and the bar follows the shown screen.
        navigationHandled = false;
        
        // Sync the checked bottom navigation item with the current destination
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // A checked cast here, so a missing host simply skips the sync.
        NavHostFragment navHostFragment2 = navHostFragment instanceof NavHostFragment ? (NavHostFragment) navHostFragment : null;
        if (navHostFragment2 != null) {
            NavController navController = navHostFragment2.getNavController();
            NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
            if (backStackEntry != null) {
                // Destination ids double as menu item ids, so a match means the current screen is
                // a tab. When the destination has no menu item, such as a detail screen, nothing
                // changes and the last checked tab stays highlighted.
                int tabId = backStackEntry.getDestination().getId();
                Menu menu = bottomNavigationView.getMenu();
                int size = menu.size();
                for (int i = 0; i < size; i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.getItemId() == tabId) {
                        item.setChecked(true);
                        break;
                    }
                }
            }
        }
    }

}
