/*
 * Hosts a two-tab screen (videos and saved files) for a status downloader and manages the storage
 * access it needs. onCreateView inflates the layout, links the tabs to the pager, and picks
 * standard or business mode from the saved preference and from which of the two messenger packages
 * is installed, then binds the toggle to that mode. Each onResume runs
 * checkStoragePermissionAndPath: on API 29+ it checks the first persisted tree URI grant with
 * isWhatsAppStatusPath and otherwise opens the folder picker through requestFolderAccess, while
 * older versions request the storage permissions. Mode and path state live in the
 * DOWNLOADER_PREFERENCES file and the save folder in the static StorageLocations.savedFolderPath.
 */
package com.fenlavex.player.statusdownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import unnamed.BusinessToggleListener;
import unnamed.ClickActionListener;
import unnamed.FeatureFlags;
import unnamed.StatusPagerAdapter;
import unnamed.StatusFragment;
import unnamed.StorageLocations;
import unnamed.TaggedDispatcher;
import unnamed.TabSelectedListener;
import unnamed.DelayedAccessRunnable;
import unnamed.ResultCallback;
import unnamed.PermissionUtils;
// renamed library classes and merged helpers, now the androidx/material/kotlin ones imported above:
/*
import unnamed.ActivityResultContract;
import unnamed.ViewTagStore;
import unnamed.ErrorThrower;
import unnamed.TabPagerAdapter;
import unnamed.ActivityResultLauncher;
import unnamed.ObjectUtils;
import unnamed.BackClickListener;
import unnamed.IntentHelper;
import unnamed.AppPaths;
import unnamed.BaseFragment;
import unnamed.StringUtils2;
import unnamed.TabItem;
import unnamed.TabLayoutPageListener;
import unnamed.ViewInsets;
import unnamed.RecyclerAdapter;
import unnamed.PathUtils;
*/

public final class StatusDownloaderFragment extends Fragment {
    /**
     * Runtime permissions checked and requested below API 29; checkStoragePermissionAndPath loops
     * over exactly two entries, so the array length must stay at two or that loop must change.
     */
    public static final String[] storagePermissions;
    /**
     * The three launchers are registered in the constructor because registerForActivityResult must
     * be called before the fragment reaches the created state; registering later throws.
     */
    public final ActivityResultLauncher storagePermissionLauncher;
    /**
     * Result is ignored, so a denied notification permission changes nothing here.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;
    /**
     * Launches the document tree picker built by requestFolderAccess; its result goes to
     * ResultCallback with selector 1.
     */
    public final ActivityResultLauncher folderPickerLauncher;
    public SharedPreferences prefs;
    public SwitchMaterial businessToggle;
    /**
     * True selects the business package paths in isWhatsAppStatusPath and requestFolderAccess;
     * persisted as WA_IS_BUSINESS by saveBusinessPreference.
     */
    public boolean isBusinessMode;
    public Context appContext;
    public ViewPager viewPager;
    /**
     * Guards scheduleFolderAccessRequest so a second call does nothing while the flag remains
     * true.
     */
    public boolean refreshScheduled;
    /**
     * Limits the automatic picker launch to once per view creation, because onResume runs again
     * when the picker closes and a cancelled picker would otherwise reopen in a loop.
     */
    private boolean folderPickerShown;

    static {
        storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public StatusDownloaderFragment() {
        this.storagePermissionLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback(this, 0));
        this.notificationPermissionLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
        this.folderPickerLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_status_downloader, container, false);
        // The application context is kept rather than the activity, so holding it does not keep
        // the activity alive.
        this.appContext = this.requireActivity().getApplicationContext();
        // Reset on each new view so the picker may be offered automatically once more.
        this.folderPickerShown = false;
        // Mode 0 is MODE_PRIVATE; the same file name is used again in the two fallback lookups
        // further down.
        this.prefs = this.requireActivity().getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
        ConstraintLayout mainLayout = view.findViewById(R.id.statusMainLayout);
        TaggedDispatcher insetsListener = new TaggedDispatcher(7, view);
        // library internal (ViewCompat's tag map):
        /* WeakHashMap viewMap = ViewTagStore.viewMap; */
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);
        view.findViewById(R.id.backButton).setOnClickListener(new ClickActionListener(2, this));
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        this.viewPager = view.findViewById(R.id.viewPager);
        TabLayout.Tab videosTab = tabLayout.newTab();
        videosTab.setText(this.getString(R.string.videos));
        // library internal (TabLayout's tab list):
        /* ArrayList tabs = tabLayout.b; */
        // tabs.isEmpty() is true only for the first tab added, so the videos tab becomes the
        // selected one.
        tabLayout.addTab(videosTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab savedTab = tabLayout.newTab();
        savedTab.setText(this.getString(R.string.saved_files));
        tabLayout.addTab(savedTab, tabLayout.getTabCount() == 0);
        // The tab count, two at this point, tells the adapter how many pages to build, so pages
        // and tabs stay one-to-one.
        StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(Objects.requireNonNull(this.getChildFragmentManager()), tabLayout.getTabCount());
        if(this.viewPager != null) {
            this.viewPager.setAdapter(pagerAdapter);
        }

        if(this.viewPager != null) {
            // ViewPager.addOnPageChangeListener inlined (library internals):
            /*
            // The listener list is created lazily, so it may be null before the first listener is
            // added.
            ArrayList pageListeners = this.viewPager.Q;
            if(pageListeners == null) {
                pageListeners = new ArrayList();
                this.viewPager.Q = pageListeners;
            }

            pageListeners.add(new TabLayoutPageListener(tabLayout));
            */
            this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }

        // Tab taps are passed to this fragment; swipes reach the tabs through the page listener
        // above, so both directions stay in sync.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(1, this));
        FeatureFlags.loadBanner((FrameLayout) view.findViewById(R.id.adViewFrame), this.requireActivity());
        view.findViewById(R.id.toolbarMainActivity).setBackgroundColor(this.requireActivity().getColor(R.color.app_color));
        this.businessToggle = (SwitchMaterial) view.findViewById(R.id.waBusinessToggle);
        SharedPreferences preferences = this.prefs;
        if(preferences == null) {
            preferences = this.requireActivity().getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
            this.prefs = preferences;
        }

        boolean savedBusiness = preferences != null ? preferences.getBoolean("WA_IS_BUSINESS", false) : false;

        // Keeps the saved mode only while its app is installed. For example, saved business with
        // only the standard app installed fails both of the first two checks, takes the fallback
        // branch and becomes standard mode.
        if (savedBusiness && this.isWhatsAppBusinessInstalled()) {
            this.isBusinessMode = true;
        } else if (!savedBusiness && this.isWhatsAppInstalled()) {
            this.isBusinessMode = false;
        } else {
            if (this.isWhatsAppInstalled()) {
                this.isBusinessMode = false;
                Log.d("StatusDownloader", "Falling back to Standard WhatsApp");
            } else if (this.isWhatsAppBusinessInstalled()) {
                this.isBusinessMode = true;
                Log.d("StatusDownloader", "Falling back to WhatsApp Business");
            } else {
                // With neither app installed the saved value is kept unchanged, so the user's last
                // choice survives until one is installed.
                this.isBusinessMode = savedBusiness;
                Log.w("StatusDownloader", "Neither WhatsApp nor WhatsApp Business is installed");
            }

            // Only the fallback branch writes, because in the first two branches the chosen mode
            // already equals the stored one.
            this.saveBusinessPreference();
        }

        this.bindBusinessToggle();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.checkStoragePermissionAndPath();
    }

    /**
     * Releases every persisted URI grant this app holds and forgets that a status folder was
     * confirmed, so the next check treats access as missing.
     */
    public final void clearPersistedUriPermissions() {
        try {
            List<UriPermission> perms = this.requireActivity().getContentResolver().getPersistedUriPermissions();
            for (UriPermission p : perms) {
                Uri uri = p.getUri();
                // 1 | 2 is FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION, the
                // access requested when the tree was picked.
                int flags = 1 | 2;
                this.requireActivity().getContentResolver().releasePersistableUriPermission(uri, flags);
            }
        } catch (Exception e) {
            Log.e("StatusDownloader", "Error clearing previous URI permissions", e);
            e.printStackTrace();
        }

        SharedPreferences prefs = this.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor removedEditor = editor.remove("WA_PATH_SELECTED");
                if (removedEditor != null) {
                    removedEditor.apply();
                }
            }
        }
    }

    /**
     * Decides whether a granted tree URI belongs to the current mode's app. Matching is
     * case-sensitive substring search on the URI text, which keeps its percent-encoding. A URI
     * with .Statuses must name the mode's package; without it, the business mode needs a business
     * marker plus Media, and the standard mode needs the standard package or folder name plus
     * Media.
     */
    public final boolean isWhatsAppStatusPath(Uri uri) {
        String uriString = uri.toString();
        boolean hasStatuses = StringsKt.contains(uriString, ".Statuses", false);
        boolean businessMode = this.isBusinessMode;
        if (hasStatuses) {
            if (businessMode ? StringsKt.contains(uriString, "com.whatsapp.w4b", false) || StringsKt.contains(uriString, "WhatsApp Business", false)
                    : StringsKt.contains(uriString, "com.whatsapp", false) && !StringsKt.contains(uriString, "com.whatsapp.w4b", false)) {
                return true;
            }
        } else if (businessMode) {
            boolean isBusinessPath = StringsKt.contains(uriString, "com.whatsapp.w4b", false) || StringsKt.contains(uriString, "WhatsApp Business", false);
            boolean hasMedia = StringsKt.contains(uriString, "Media", false);
            if (isBusinessPath && hasMedia) {
                return true;
            }
        } else {
            boolean isWhatsAppPackage = StringsKt.contains(uriString, "com.whatsapp", false) && !StringsKt.contains(uriString, "com.whatsapp.w4b", false);
            // Same prefix issue for folder names: WhatsApp appears inside WhatsApp Business, so
            // the business folder is excluded here.
            boolean isWhatsAppFolder = StringsKt.contains(uriString, "WhatsApp", false) && !StringsKt.contains(uriString, "WhatsApp Business", false);
            boolean hasMedia = StringsKt.contains(uriString, "Media", false);
            if ((isWhatsAppPackage || isWhatsAppFolder) && hasMedia) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detects installation by asking PackageManager for the package; a missing package throws
     * NameNotFoundException, which maps to false.
     */
    public final boolean isWhatsAppBusinessInstalled() {
        try {
            this.requireActivity().getPackageManager().getPackageInfo("com.whatsapp.w4b", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean isWhatsAppInstalled() {
        try {
            this.requireActivity().getPackageManager().getPackageInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Finds the first attached StatusFragment among the child fragments and makes it reload from
     * scratch; if none is attached it returns without doing anything.
     */
    public final void refreshStatusFragment() {
        try {
            List fragments = this.getChildFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();

            Object next;
            do {
                if(!iterator.hasNext()) {
                    return;
                }

                next = iterator.next();
            } while(!(next instanceof StatusFragment) || !((StatusFragment)next).isAdded());

            StatusFragment statusFragment = (StatusFragment)next;
            // Clearing the list and then notifying the adapter empties the grid before loading, so
            // stale items do not remain beside new ones.
            statusFragment.items.clear();
            RecyclerView.Adapter adapter = statusFragment.loader;
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }

            View progressView = statusFragment.progressBar;
            if(progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }

            View emptyView = statusFragment.messageText;
            if(emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }

            statusFragment.loadStatuses();
        } catch (Exception e) {
            Log.e("StatusDownloader", "Error refreshing fragment", e);
        }
    }

    /**
     * Runs on every resume. Below API 29 access means both storage permissions are granted; on 29+
     * it means the first persisted URI grant points at a valid status folder for the current mode.
     * Without access it asks for it, then requests notification permission on 33+ and sets a
     * default save folder.
     */
    public final void checkStoragePermissionAndPath() {
        String appPath = null;
        boolean accessGranted = false;
        if(Build.VERSION.SDK_INT < 29) {
            accessGranted = true;
            for (int i = 0; i < 2; i++) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result marks access as
                // missing and stops the loop.
                if(ContextCompat.checkSelfPermission(this.requireActivity(), storagePermissions[i]) != 0) {
                    accessGranted = false;
                    break;
                }
            }
        } else {
            List<UriPermission> permissions = this.requireActivity().getContentResolver().getPersistedUriPermissions();
            if (!permissions.isEmpty()) {
                // Only the first persisted grant is checked; any others are neither validated nor
                // released by this method.
                UriPermission statusUriPermission = this.requireActivity().getContentResolver().getPersistedUriPermissions().get(0);
                Uri uri = statusUriPermission.getUri();
                Log.d("StatusDownloader", "Checking URI: " + uri);

                if (this.isWhatsAppStatusPath(uri)) {
                    Log.d("StatusDownloader", "Valid WhatsApp status path confirmed");
                    SharedPreferences prefs = this.prefs;
                    String current = prefs != null ? prefs.getString("WA_PATH_SELECTED", "") : null;

                    // Skips the write when the flag is already OK, so repeated resumes do not
                    // commit the same value again.
                    if (!Objects.equals(current, "OK")) {
                        SharedPreferences.Editor editor;
                        SharedPreferences currentPrefs = this.prefs;
                        if (currentPrefs != null) {
                            editor = currentPrefs.edit();
                        } else {
                            editor = null;
                        }
                        if (editor != null) {
                            editor.putString("WA_PATH_SELECTED", "OK");
                        }

                        if (editor != null) {
                            editor.apply();
                        }
                    }
                    accessGranted = true;
                } else {
                    Log.w("StatusDownloader", "Invalid WhatsApp status path detected: " + uri);
                    try {
                        // An out-of-mode grant, such as a standard-app folder while in business
                        // mode, is released so the picker can ask for the right folder.
                        this.requireActivity().getContentResolver().releasePersistableUriPermission(uri, 1 | 2);
                        Log.d("StatusDownloader", "Cleared invalid URI permissions");
                    } catch (Exception ex) {
                        Log.e("StatusDownloader", "Error clearing URI permissions", ex);
                        ex.printStackTrace();
                    }

                    SharedPreferences.Editor editor;
                    SharedPreferences currentPrefs = this.prefs;
                    if (currentPrefs != null) {
                        editor = currentPrefs.edit();
                    } else {
                        editor = null;
                    }
                    if (editor != null) {
                        editor.remove("WA_PATH_SELECTED");
                    }

                    if (editor != null) {
                        editor.apply();
                    }
                    Log.d("StatusDownloader", "Reset WA_PATH_SELECTED preference");
                }
            }
        }

        if (!accessGranted) {
            // On Android 10+ access goes through the document tree picker instead
            if(Build.VERSION.SDK_INT >= 29) {
                if(!this.folderPickerShown) {
                    this.folderPickerShown = true;
                    this.requestFolderAccess();
                }
                return;
            }
            // Below API 29 the request is launched and execution continues, so the notification
            // and folder setup still run while the dialog is open.
            this.storagePermissionLauncher.launch(storagePermissions);
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, hence the version check.
        if(Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.POST_NOTIFICATIONS") != 0) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        // Fills the shared save folder only when it is null or empty, so an already set path is
        // kept. If external storage is unavailable getExternalFilesDir returns null and the path
        // stays null.
        if(StorageLocations.savedFolderPath == null || StorageLocations.savedFolderPath.length() == 0) {
            File externalFilesDir = this.requireActivity().getExternalFilesDir("StatusDownloader");
            if(externalFilesDir != null) {
                appPath = externalFilesDir.getPath();
            }

            StorageLocations.savedFolderPath = appPath;
            if(appPath != null) {
                Log.d("App Path", appPath);
            }
        }
    }

    /**
     * Builds a document tree picker intent aimed at the current mode's status folder and launches
     * it through folderPickerLauncher. Any exception is logged and shown to the user as a short
     * toast.
     */
    public final void requestFolderAccess() {
        Intent intent;

        try {
            Object systemService = this.requireActivity().getSystemService("storage");
            StorageManager storageManager = (StorageManager) systemService;

            try {
                intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            } catch (NoSuchMethodError e) {
                Log.w("StatusDownloader", "createOpenDocumentTreeIntent not found, falling back.", e);
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            }

            String statusPathSegment;

            if (this.isBusinessMode) {
                // Path pieces are pre-encoded (%2F for slash, %20 for space) because they are
                // joined straight into a document URI string.
                statusPathSegment = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
            } else {
                statusPathSegment = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
            }

            if (Build.VERSION.SDK_INT >= 26) {
                Uri initialUri;

                if (Build.VERSION.SDK_INT >= 33) {
                    // The typed getParcelableExtra overload exists only from API 33; older
                    // versions use the untyped one.
                    initialUri = (Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI", Uri.class);
                } else {
                    initialUri = (Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                }

                if (initialUri != null) {
                    String uriString = initialUri.toString();
                    // Turns the volume's root URI into a document URI for the folder: a URI ending
                    // /root/X becomes /document/X%3A followed by the segment, where %3A is the
                    // encoded colon between volume id and path.
                    String rawUri = StringsKt.replace(uriString, "/root/", "/document/", false) + "%3A" + statusPathSegment;

                    Uri uri = Uri.parse(rawUri);
                    Log.d("URI", "Requesting path selection for: " + rawUri);

                    intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                }
            }


            // 3 | 64 is read | write | FLAG_GRANT_PERSISTABLE_URI_PERMISSION, needed for the
            // chosen tree to appear later in getPersistedUriPermissions.
            intent.setFlags(3 | 64);
            this.folderPickerLauncher.launch(intent);
        } catch (Exception e) {
            Log.e("StatusDownloader", "Error requesting permission", e);
            Toast.makeText(this.requireActivity(), "Error accessing storage. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the current mode under WA_IS_BUSINESS, loading the preferences first if onCreateView
     * has not set them yet.
     */
    public final void saveBusinessPreference() {
        SharedPreferences prefs = this.prefs;
        if (prefs == null) {
            prefs = this.requireActivity().getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
            this.prefs = prefs;
        }
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putBoolean("WA_IS_BUSINESS", this.isBusinessMode);
                if (updatedEditor != null) {
                    updatedEditor.apply();
                }
            }
        }
    }

    public final void bindBusinessToggle() {
        SwitchMaterial toggle = this.businessToggle;
        if(toggle != null) {
            // The listener is detached while the state is set, so the programmatic setChecked is
            // not handled as a user toggle.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(this.isBusinessMode);
            toggle.setOnCheckedChangeListener(new BusinessToggleListener(3, this));
        }
    }

    /**
     * On API 29+ opens the picker at once, then after 1500 ms posts a DelayedAccessRunnable on the
     * root view. If the view is already gone, only the picker step runs.
     */
    public final void scheduleFolderAccessRequest() {
        if(!this.refreshScheduled) {
            this.refreshScheduled = true;
            if(Build.VERSION.SDK_INT >= 29) {
                this.requestFolderAccess();
            }
            View rootView = this.getView();
            if(rootView != null) {
                rootView.postDelayed(new DelayedAccessRunnable(this, 1), 1500L);
            }
        }
    }

}
