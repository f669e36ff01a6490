/*
 * Hosts the vault's navigation graph and keeps it locked whenever the user leaves it.
 * attachBaseContext applies the saved language, onCreate builds the toolbar, registers billing
 * listeners and sets up navigation, and share intents from onCreate or onNewIntent are filtered
 * and handed to a shared DocFileViewModel through addSharedFiles. onResume sends any open vault
 * screen except the password screen back through a fresh activity after locking, unless a settings
 * extra, a share or ConsentSettings.suppressLock excuses it. updateProStatus turns a purchase's
 * SKU into the stored pro flag and the ConsentSettings.proStatus LiveData.
 */
package com.fenlavex.player.vault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenlavex.player.iap.inapppurchases.DataWrappers$PurchaseInfo;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.fenlavex.player.iap.inapppurchases.IapConnector;

import unnamed.ActivityVaultBinding;
import unnamed.BillingConnectionCallback;
import unnamed.BillingSetup;
import unnamed.ConsentSettings;
import unnamed.DelegateHolder;
import unnamed.DocFileViewModel;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.NavDestinationListener;
import unnamed.NavigationUtils;
import unnamed.OneTimeTarget;
import unnamed.PreferenceStore;
import unnamed.SubscriptionTarget;
import unnamed.ThemeHelper;
import unnamed.VaultFiles;
import unnamed.VaultGlideLoader;

public class VaultMainActivity extends AppCompatActivity {
    public AppBarConfiguration appBarConfiguration;
    public ActivityVaultBinding binding;
    public IapConnector navigationHelper;
    public static final int defaultFlag = 0;
    /**
     * Set once when the class is loaded, not per activity instance, so recreating the activity
     * does not reset it.
     */
    public static long startTimeMillis = System.currentTimeMillis();
    /** When the vault was last unlocked (PasswordFragment) and locked (DelegateHolder.lock). */
    public static long lastUnlockMillis;
    public static long lastLockTime;
    /** The purchase mode the billing dispatch reads (PurchaseDispatchTask). */
    public static int MODE;

    @Override
    public final void attachBaseContext(Context context) {
        LocaleHelper.init(context);
        int code = LocaleHelper.getSavedLanguageId();
        LanguageOption lang = LocaleHelper.findLanguage(code);
        String languageCode = lang != null ? lang.languageCode : "en";
        super.attachBaseContext(LocaleHelper.wrapContext(context, languageCode));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        navController.getCurrentBackStackEntry();

        // navigateUp returns false when there is nothing to pop, e.g. on the start destination, so
        // the default up handling runs instead.
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);

        PreferenceStore prefs = PreferenceStore.get(this);
        // A missing "app_secure" preference counts as true, so new installs get FLAG_SECURE, which
        // blocks screenshots and hides the window in the recents preview.
        boolean vaultSecure = prefs.getPrefs().getBoolean("app_secure", true);
        if (vaultSecure) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId tracks which view lookup failed so the exception names it: if app_bar is
        // absent the toolbar is never searched and stays null, so the message reports app_bar;
        // otherwise it reports toolbar.
        int missingId = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        MaterialToolbar toolbar = null;
        if (appBarLayout != null) {
            missingId = R.id.toolbar;
            toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        }
        if (toolbar == null) {
            throw new IllegalStateException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        }
        // The layout's root is cast to CoordinatorLayout; a different root type throws
        // ClassCastException here.
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new ActivityVaultBinding(root, appBarLayout, toolbar);
        setContentView(root);

        Toolbar supportToolbar = (MaterialToolbar) binding.toolbarView;
        // AppCompatDelegate internals, kept as recovered: setSupportActionBar below does this work
        /*
        ActivityDelegate delegate = (ActivityDelegate) getDelegate();
        Object hostActivity = delegate.host;
        if (hostActivity instanceof Activity) {
            delegate.ensureSubDecor();
            ActionBarImpl actionBar = delegate.actionBar;
            if (actionBar instanceof WindowDecorMarker) {
                Checks.throwIllegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            } else {
                delegate.menuInflater = null;
                if (actionBar != null) {
                    actionBar.release();
                }
                delegate.actionBar = null;
                ToolbarDelegate toolbarDelegate = new ToolbarDelegate(supportToolbar,
                        (hostActivity instanceof Activity) ? ((Activity)hostActivity).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarDelegate;
                delegate.windowCallback.actionBarCallback = toolbarDelegate.menuCallback;
                supportToolbar.setBackInvokedCallbackEnabled(true);
                delegate.invalidateOptionsMenu();
            }
        }
        */
        setSupportActionBar(supportToolbar);

        // The listener lists are cast to raw ArrayList and appended to, so the connector must be
        // created before any of them are added.
        navigationHelper = BillingSetup.createConnector(this);
        ((ArrayList)navigationHelper.listeners().connectionListeners).add(new BillingConnectionCallback(
                3
        ));
        ((ArrayList)navigationHelper.listeners().oneTimeTargets).add(new OneTimeTarget(
                4,
                this
        ));
        ((ArrayList)navigationHelper.listeners().subscriptionTargets).add(new SubscriptionTarget(
                4,
                this
        ));
        VaultGlideLoader.register(this);
        // The fragment is looked up immediately after setContentView, so the layout must declare
        // the NavHostFragment statically or navHostFragment is null and getNavController throws.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        NavController navController = navHostFragment.getNavController();
        // The graph's start destination is the only top-level destination
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(navController.getGraph().getStartDestinationId());
        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        navController.addOnDestinationChangedListener(new NavDestinationListener(this, 1));

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (type != null) {
            if (Intent.ACTION_SEND.equals(action)) {
                if (type.startsWith("image/") || type.startsWith("video/") || type.startsWith("audio/")) {
                    handleSharedIntent(intent);
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                if (type.startsWith("image/") || type.startsWith("video/") || type.startsWith("audio/") || type.equals("*/*")) {
                    ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    if (uris != null) {
                        // Only URIs kept by VaultFiles.filterUris are passed on, and an empty
                        // result sends nothing to the view model.
                        ArrayList<Uri> validUris = VaultFiles.filterUris(this, uris);
                        if (!validUris.isEmpty()) {
                            addSharedFiles(validUris);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        boolean changingConfigurations = isChangingConfigurations();
        Log.d("MainActivity", "onDestroy: " + changingConfigurations);
        // A configuration change such as rotation destroys and recreates the activity without
        // locking; any other destroy locks the vault through DelegateHolder.
        if (!changingConfigurations) {
            DelegateHolder.lock(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavigationUtils.setImmersiveNavBar(this);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavController controller = navController;
        Intent intent = getIntent();
        String action = intent.getAction();
        // Checked before the action is cleared below, so the share that launched or refreshed the
        // activity is exempt from locking exactly once.
        boolean isSharing = Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);

        // Locking happens only when a vault screen other than the password screen is showing and
        // suppressLock is false; e.g. returning from the recents list to the directory screen
        // locks and restarts the activity at its start destination, while returning to the
        // password screen does nothing.
        if (controller.getCurrentBackStackEntry() != null && controller.getCurrentBackStackEntry().getDestination().getId() != R.id.password && !ConsentSettings.suppressLock) {
            Intent mainIntent = getIntent();
            boolean isSettings = mainIntent != null && mainIntent.getBooleanExtra("extra_open_vault_settings", false);
            if (!isSettings) {
                Intent mainIntent2 = getIntent();
                boolean isVaultSettings = mainIntent2 != null && mainIntent2.getBooleanExtra("extra_vault_settings_only", false);
                if (!isVaultSettings && !isSharing) {
                    DelegateHolder.lock(this);
                    // Starting a new instance and finishing this one discards the whole back
                    // stack, so no vault screen stays reachable through Back after locking.
                    startActivity(new Intent(this, VaultMainActivity.class));
                    finish();
                }
            }
        }

        if (isSharing) {
            // Clearing the action makes later resumes of the same intent count as normal resumes,
            // so they can lock again.
            intent.setAction(null);
        }
        // Reset on every resume, so a suppression set elsewhere covers only the next resume.
        ConsentSettings.suppressLock = false;
    }

    /**
     * A single EXTRA_STREAM URI is wrapped in a one-element list so single and multiple shares go
     * through the same filter and addSharedFiles path.
     */
    public final void handleSharedIntent(Intent intent) {
        Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            ArrayList<Uri> uris = new ArrayList<>(1);
            uris.add(uri);
            ArrayList<Uri> validUris = VaultFiles.filterUris(this, uris);
            if (!validUris.isEmpty()) {
                addSharedFiles(validUris);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because onResume, which runs after onNewIntent,
        // reads getIntent for the settings extras and the share action.
        setIntent(intent);

        String action = intent.getAction();
        String type = intent.getType();

        if (type != null && Intent.ACTION_SEND.equals(action)) {
            if (type.startsWith("image/") || type.startsWith("video/") || type.startsWith("audio/")) {
                handleSharedIntent(intent);
            }
        } else if (type != null && Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            if (type.startsWith("image/") || type.startsWith("video/") || type.startsWith("audio/") || type.equals("*/*")) {
                ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (uris != null) {
                    ArrayList<Uri> validUris = VaultFiles.filterUris(this, uris);
                    if (!validUris.isEmpty()) {
                        addSharedFiles(validUris);
                    }
                }
            }
        } else {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_content_main);
            if (navHostFragment != null) {
                NavController navController = navHostFragment.getNavController();

                if (intent.getBooleanExtra("extra_open_vault_settings", false)) {
                    NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                    // Navigating only when settings is not already on top avoids stacking a second
                    // settings entry when the extra arrives repeatedly.
                    if (currentEntry == null || currentEntry.getDestination().getId() != R.id.settings) {
                        navController.navigate(R.id.settings, null, null);
                    }
                } else {
                    NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                    if (currentEntry != null) {
                        int currentDest = currentEntry.getDestination().getId();
                        // Any other non-share intent returns the user to the directory screen by
                        // popping down to it while keeping it; the password screen is left alone
                        // so a relaunch cannot skip the unlock step, and popBackStack returns
                        // false without changes when directory is not on the stack.
                        if (currentDest != R.id.password && currentDest != R.id.directory && navController.popBackStack(R.id.directory, false)) {
                            // NavController internals, kept as recovered: popBackStack already tells its listeners
                            /*
                            navController.state.dispatchChanges();
                            */
                        }
                    }
                }
            }
        }
    }

    public final void addSharedFiles(ArrayList<Uri> uris) {
        Log.e("MainActivity", "addSharedFiles: " + uris.size());
        // Built from this activity's own store and default factory, so the view model is scoped to
        // the activity and shared with fragments that request it from the activity.
        ViewModelProvider vm = new ViewModelProvider(
                getViewModelStore(),
                getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()
        );
        Class<DocFileViewModel> fileShareViewModelClass = DocFileViewModel.class;
        String className = fileShareViewModelClass.getCanonicalName();
        if (className != null) {
            // This key matches the one ViewModelProvider.get(Class) builds, so callers using
            // get(DocFileViewModel.class) on the same store receive this same instance.
            DocFileViewModel viewModel = (DocFileViewModel) vm.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
                    fileShareViewModelClass
            );
            ArrayList<Uri> filesList = viewModel.pendingItems;
            MutableLiveData shouldShowFileInputScreen = viewModel.pendingLiveData;
            // The flag is set to FALSE before the list is refilled and to TRUE afterwards, so an
            // observer reacting to TRUE sees the complete new list, and a flag that was already
            // TRUE still changes value.
            if(shouldShowFileInputScreen == null) {
                viewModel.pendingLiveData = new MutableLiveData(Boolean.FALSE);
            } else {
                viewModel.pendingLiveData.setValue(Boolean.FALSE);
            }
            // Clearing first means each share replaces earlier pending items instead of appending
            // to them.
            filesList.clear();
            filesList.addAll(uris);
            if(viewModel.pendingLiveData == null) {
                viewModel.pendingLiveData = new MutableLiveData(Boolean.TRUE);
            } else {
                viewModel.pendingLiveData.setValue(Boolean.TRUE);
            }
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    public final void updateProStatus(DataWrappers$PurchaseInfo purchaseInfo) {
        String sku = purchaseInfo.getSku();
        // A null SKU and any unrecognised SKU both store is_pro_version false and purchase_type
        // "none"; only "premium_monthly" and "premium_one_time" turn pro on.
        if (sku == null) {
            // Mode 0 is Context.MODE_PRIVATE; apply writes asynchronously, so a read right after
            // this call may still see the old values on disk, though the in-memory preferences
            // update at once.
            SharedPreferences prefs = getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_pro_version", false);
            editor.putString("purchase_type", "none");
            editor.apply();
            // postValue rather than setValue lets this run from a billing callback thread;
            // observers receive the value on the main thread later.
            ConsentSettings.proStatus.postValue(Boolean.FALSE);
            Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");
            Log.d("SplashIAP", "No active subscription or purchase");
            return;
        }
        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        switch (sku) {
            case "premium_monthly":
                prefs = getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
                editor = prefs.edit();
                editor.putBoolean("is_pro_version", true);
                editor.putString("purchase_type", "subscription");
                editor.apply();
                ConsentSettings.proStatus.postValue(Boolean.TRUE);
                Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: subscription");
                Log.d("SplashIAP", "Monthly subscription confirmed");
                break;
            case "premium_one_time":
                prefs = getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
                editor = prefs.edit();
                editor.putBoolean("is_pro_version", true);
                editor.putString("purchase_type", "one_time");
                editor.apply();
                ConsentSettings.proStatus.postValue(Boolean.TRUE);
                Log.d("IapManager", "Updated subscription preferences - Pro: true, Type: one_time");
                Log.d("SplashIAP", "One-time purchase confirmed");
                break;
            default:
                prefs = getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
                editor = prefs.edit();
                editor.putBoolean("is_pro_version", false);
                editor.putString("purchase_type", "none");
                editor.apply();
                ConsentSettings.proStatus.postValue(Boolean.FALSE);
                Log.d("IapManager", "Updated subscription preferences - Pro: false, Type: none");
                Log.d("SplashIAP", "No active subscription or purchase");
        }
    }
}
