/*
 * Runs a two-tab screen for status videos and saved files and lets it stay open only while storage
 * access is present. Each onResume calls requestRequiredPermissions while accessGranted is true,
 * and finishes the screen once that flag is false. From Android 10 (API 29), access means any
 * persisted tree-URI grant. That grant comes from a folder picker whose result handler persists it
 * and records WA_PATH_SELECTED=OK in DOWNLOADER_PREFERENCES. Below API 29, access means the
 * runtime storage permissions, and a denial is handled in onRequestPermissionsResult. The shared
 * StorageLocations.savedFolderPath gets an app-specific default when it is empty.
 */
package com.fenlavex.player.statusdownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import unnamed.FeatureFlags;
// the old banner helper, now FeatureFlags:
/* import com.fenlavex.player.AdBannerHelper; */
import com.strstudioapps.player.stplayer.R;


import unnamed.StatusPagerAdapter;
import unnamed.StorageLocations;
// the app's own helpers under their final names (StorageLocations.savedFolderPath, StatusPagerAdapter):
/*
import paths.AppPaths;
import statustabs.TabPagerAdapter;
*/

public class StatusDownloader extends AppCompatActivity {

    /**
     * Requested at runtime only below Android 10, where hasStoragePermission checks each of them
     * in turn.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * InlinedApi is suppressed because this array is built on every version, but
     * requestRequiredPermissions asks for it only on API 33 and later.
     */
    @SuppressLint("InlinedApi")
    private static final String[] PERMISSIONS_NOTIFICATION = {
            Manifest.permission.POST_NOTIFICATIONS
    };
    private Context appContext;
    private ViewPager viewPager;
    /**
     * Starts true so the first onResume asks for access. It becomes false when access is found
     * missing or refused and true again after a successful folder pick; a false value closes the
     * screen on the next onResume.
     */
    private Boolean accessGranted = true;
    /**
     * Opened in onCreate; hasStoragePermission writes through it, so it must not be called before
     * onCreate.
     */
    SharedPreferences preferences;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1234 matches only the storage request made below Android 10; the notification request
        // with code 4 gets no handling here.
        if (requestCode == 1234) {
            // An empty grantResults array leaves the screen open.
            if (grantResults.length > 0) {
                // hasStoragePermission() returns true while access is still missing, so this
                // branch runs when storage was not granted and closes the screen.
                if (hasStoragePermission()) {
                    accessGranted = false;
                    finish();
                }
            }
        }
    }

    // Returns true while storage access is still missing
    private boolean hasStoragePermission() {
        // On API 29 and later any persisted URI grant counts as access, whatever folder it was
        // taken for; the flag is written only when it is not already OK.
        if (Build.VERSION.SDK_INT >= 29) {

            if (getContentResolver().getPersistedUriPermissions().size() > 0) {
                if (!preferences.getString("WA_PATH_SELECTED", "").equals("OK")) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("WA_PATH_SELECTED", "OK");
                    editor.apply();
                }
            } else {
                // With no grant yet, a cancelled picker leaves this false, so the following
                // onResume finishes the screen.
                accessGranted = false;
            }

            return !(getContentResolver().getPersistedUriPermissions().size() > 0);
        } else {
            // Below API 29 the first permission not granted makes the result true; if all are
            // granted the loop falls through to false.
            for (String permission : PERMISSIONS_STORAGE) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The Activity Result API requires launchers to be registered before the activity is started,
     * so this one is created during construction rather than when the picker is opened.
     */
    public StatusDownloader() {
        // callback for result from folder picker
        this.folderPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onFolderPicked(result)
        );
    }

    ActivityResultLauncher<Intent> folderPickerLauncher;

    private void onFolderPicked(ActivityResult result) {
        // -1 is RESULT_OK; a cancelled picker changes nothing here.
        if (result.getResultCode() == -1) {
            Intent uri = result.getData();
            // Persisting the grant keeps it across restarts and is what later makes
            // getPersistedUriPermissions non-empty. It succeeds because launchFolderPicker asked
            // for a persistable grant.
            appContext.getContentResolver()
                    .takePersistableUriPermission(uri.getData(),
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            accessGranted = true;
            Toast.makeText(appContext, "Success", Toast.LENGTH_SHORT).show();

            if (this.preferences == null) {
                this.preferences = this.getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE);
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("WA_PATH_SELECTED", "OK");
            editor.apply();
        }
    }

    /**
     * Called from each onResume while accessGranted is true.
     */
    private void requestRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Entered when access is missing. On API 29 and later it opens the folder picker and
            // returns early, skipping the notification request and the path default until a later
            // onResume. On API 23 to 28 it asks for the storage permissions and carries on.
            if (hasStoragePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    launchFolderPicker();
                    return;
                } else requestPermissions(PERMISSIONS_STORAGE, 1234);
            }
        }

        // Asked only on API 33 and later, and only while the permission is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_NOTIFICATION, 4);
        }

        // The default is the app-specific external folder StatusDownloader, set only when no path
        // is stored yet, so an earlier value is kept.
        if (StorageLocations.savedFolderPath == null || StorageLocations.savedFolderPath.isEmpty()) {
            // App path
            StorageLocations.savedFolderPath = getExternalFilesDir("StatusDownloader").getPath();
            Log.d("App Path", StorageLocations.savedFolderPath);
        }
    }

    /**
     * createOpenDocumentTreeIntent exists from API 29, which matches the Q check in
     * requestRequiredPermissions that guards this call.
     */
    private void launchFolderPicker() {
        // open the folder picker at WhatsApp's status folder
        StorageManager sm = (StorageManager) appContext.getSystemService(Context.STORAGE_SERVICE);
        StorageVolume sv = sm.getPrimaryStorageVolume();
        Intent i = sv.createOpenDocumentTreeIntent();

        Uri treeUri = i.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // Turns the volume's root URI into a document URI and appends an encoded colon and a
        // relative path. For an initial URI ending in /root/primary, the result ends in
        // /document/primary%3AAndroid%2Fmedia%2F..., so the picker opens inside that folder.
        String replaced = treeUri.toString().replace("/root/", "/document/");
        String cString = replaced + "%3A" + "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        Uri uri = Uri.parse(cString);
        Log.d("URI", uri.toString());
        i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);

        // The persistable flag is what allows onFolderPicked to call takePersistableUriPermission
        // on the returned tree.
        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);


        folderPickerLauncher.launch(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_downloader);

        appContext = getApplicationContext();

        preferences = getSharedPreferences("DOWNLOADER_PREFERENCES", MODE_PRIVATE);

        //<< Attach OnClick Listener for Back Button
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //<< INIT TabLayout & ViewPager
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Two tabs are added, so the adapter below is built with a tab count of 2.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.videos)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.saved_files)));

        final StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // This listener and the tab-selected listener below keep the pager and the tabs in step in
        // both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        //>> INIT TabLayout & ViewPager
        FeatureFlags.loadBanner((FrameLayout) findViewById(R.id.adViewFrame), this);

        findViewById(R.id.toolbarMainActivity).setBackgroundColor(getResources().getColor(R.color.app_color));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If Permissions are not granted close this Screen
        if (accessGranted) {
            // Request Screen's Permissions
           requestRequiredPermissions();
        } else {
            finish();
        }

    }
}
