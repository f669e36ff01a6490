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

import unnamed.ActionBarImpl;
import unnamed.ActivityDelegate;
import unnamed.AppBarConfig;
import unnamed.BackStackEntry;
import unnamed.ChangeListener;
import unnamed.Checks;
import unnamed.ClassHandle;
import unnamed.ConsentSettings;
import unnamed.ControlsPresenter;
import unnamed.CoroutineUtils;
import unnamed.Debugging;
import unnamed.DelegateHolder;
import unnamed.ErrorLogger;
import unnamed.EventListener;
import unnamed.FileShareViewModel;
import unnamed.FragmentMusicContainersBinding;
import unnamed.LanguagePrefs;
import unnamed.LanguageRegistry;
import unnamed.ListenerAdapter;
import unnamed.LocaleHelper;
import unnamed.MusicLiveData;
import unnamed.NavDestinationListener;
import unnamed.NavGraphUtils;
import unnamed.NavListener;
import unnamed.NavigationState;
import unnamed.NavigationUtils;
import unnamed.PreferenceStore;
import unnamed.SettingsController;
import unnamed.SystemUiHelper;
import unnamed.ThemeApplier;
import unnamed.ThemeAttrs;
import unnamed.ThemedActivity;
import unnamed.ToolbarDelegate;
import unnamed.ViewFinder;
import unnamed.ViewModelResolver;
import unnamed.ViewModelUtils;
import unnamed.WindowDecorMarker;

public class VaultMainActivity extends ThemedActivity {
    public AppBarConfig appBarConfiguration;
    public FragmentMusicContainersBinding binding;
    public ControlsPresenter navigationHelper;
    public static final int defaultFlag = 0;
    public static long startTimeMillis = System.currentTimeMillis();

    @Override
    public final void attachBaseContext(Context context) {
        LocaleHelper.init(context);
        int code = LanguagePrefs.getLanguageId();
        LanguageRegistry lang = LocaleHelper.find(code);
        String languageCode = lang != null ? lang.code : "en";
        super.attachBaseContext(ActionBarImpl.wrap(context, languageCode));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        SettingsController navController = NavigationUtils.findNavController(this, R.id.nav_host_fragment_content_main);
        navController.state.getCurrentEntry();

        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeApplier.apply(this);
        super.onCreate(savedInstanceState);

        PreferenceStore prefs = PreferenceStore.get(this);
        boolean vaultSecure = prefs.getPrefs().getBoolean("app_secure", true);
        if (vaultSecure) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.app_bar);
        MaterialToolbar toolbar = null;
        if (appBarLayout != null) {
            missingId = R.id.toolbar;
            toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
        }
        if (toolbar == null) {
            ErrorLogger.raise("Missing required view with ID: " + view.getResources().getResourceName(missingId));
            return;
        }
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new FragmentMusicContainersBinding(root, appBarLayout, toolbar, 2);
        setContentView(root);

        Toolbar supportToolbar = (MaterialToolbar) binding.toolbarView;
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

        ThemeAttrs.attach(this);
        navigationHelper = ThemeAttrs.getPresenter(this);
        ((ArrayList)navigationHelper.getCallbacks().adapterListeners).add(new ListenerAdapter(
                3
        ));
        ((ArrayList)navigationHelper.getCallbacks().changeListeners).add(new ChangeListener(
                4,
                this
        ));
        ((ArrayList)navigationHelper.getCallbacks().eventListeners).add(new EventListener(
                4,
                this
        ));
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        SettingsController navController = navHostFragment.getNavController();
        // The graph's start destination is the only top-level destination
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(NavGraphUtils.findStartDestination(navController.state.getGraph()).core.id);
        appBarConfiguration = new AppBarConfig(topLevelDestinations);
        navController.addListener(new NavListener(this, appBarConfiguration));
        navController.addListener(new NavDestinationListener(this, 1));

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
                        ArrayList<Uri> validUris = CoroutineUtils.filterUris(this, uris);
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
        if (!changingConfigurations) {
            DelegateHolder.lock(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SystemUiHelper.setImmersiveNavBar(this);
        SettingsController navController = NavigationUtils.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationState controller = navController.state;
        Intent intent = getIntent();
        String action = intent.getAction();
        boolean isSharing = Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);

        if (controller.getCurrentEntry() != null && controller.getCurrentEntry().destination.id != R.id.password && !ConsentSettings.suppressLock) {
            Intent mainIntent = getIntent();
            boolean isSettings = mainIntent != null && mainIntent.getBooleanExtra("extra_open_vault_settings", false);
            if (!isSettings) {
                Intent mainIntent2 = getIntent();
                boolean isVaultSettings = mainIntent2 != null && mainIntent2.getBooleanExtra("extra_vault_settings_only", false);
                if (!isVaultSettings && !isSharing) {
                    DelegateHolder.lock(this);
                    startActivity(new Intent(this, VaultMainActivity.class));
                    finish();
                }
            }
        }

        ConsentSettings.suppressLock = false;
    }

    public final void handleSharedIntent(Intent intent) {
        Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri != null) {
            ArrayList<Uri> uris = new ArrayList<>(1);
            uris.add(uri);
            ArrayList<Uri> validUris = CoroutineUtils.filterUris(this, uris);
            if (!validUris.isEmpty()) {
                addSharedFiles(validUris);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
                    ArrayList<Uri> validUris = CoroutineUtils.filterUris(this, uris);
                    if (!validUris.isEmpty()) {
                        addSharedFiles(validUris);
                    }
                }
            }
        } else {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_content_main);
            if (navHostFragment != null) {
                SettingsController navController = navHostFragment.getNavController();

                if (intent.getBooleanExtra("extra_open_vault_settings", false)) {
                    BackStackEntry currentEntry = navController.state.getCurrentEntry();
                    if (currentEntry == null || currentEntry.destination.id != R.id.settings) {
                        navController.navigate(R.id.settings, null, null);
                    }
                } else {
                    BackStackEntry currentEntry = navController.state.getCurrentEntry();
                    if (currentEntry != null) {
                        int currentDest = currentEntry.destination.id;
                        if (currentDest != R.id.password && currentDest != R.id.directory && navController.state.popBackStack(R.id.directory, false, false)) {
                            navController.state.dispatchChanges();
                        }
                    }
                }
            }
        }
    }

    public final void addSharedFiles(ArrayList<Uri> uris) {
        Log.e("MainActivity", "addSharedFiles: " + uris.size());
        ViewModelResolver vm = new ViewModelResolver(
                getViewModelStore(),
                ViewModelUtils.getDefaultFactory(this),
                ViewModelUtils.getDefaultExtras(this)
        );
        ClassHandle fileShareViewModelClass = Debugging.classOf(FileShareViewModel.class);
        String className = fileShareViewModelClass.getQualifiedName();
        if (className != null) {
            FileShareViewModel viewModel = (FileShareViewModel) vm.get(
                    fileShareViewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
            );
            ArrayList<Uri> filesList = viewModel.sharedFiles;
            MusicLiveData shouldShowFileInputScreen = viewModel.sharedFilesReady;
            if(shouldShowFileInputScreen == null) {
                viewModel.sharedFilesReady = new MusicLiveData(Boolean.FALSE);
            } else {
                viewModel.sharedFilesReady.setValue(Boolean.FALSE);
            }
            filesList.clear();
            filesList.addAll(uris);
            if(viewModel.sharedFilesReady == null) {
                viewModel.sharedFilesReady = new MusicLiveData(Boolean.TRUE);
            } else {
                viewModel.sharedFilesReady.setValue(Boolean.TRUE);
            }
        } else {
            Checks.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    public final void updateProStatus(DataWrappers$PurchaseInfo purchaseInfo) {
        String sku = purchaseInfo.getSku();
        if (sku == null) {
            SharedPreferences prefs = getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_pro_version", false);
            editor.putString("purchase_type", "none");
            editor.apply();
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
