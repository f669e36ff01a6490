package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Play Feature Delivery's SplitInstallManager (called members only). Installed modules
 * are the splits the package already holds (PackageInfo.splitNames, as Play delivers them) plus those
 * this stand-in installed. An install request completes on this device: the registered listeners get
 * DOWNLOADING, INSTALLING, then INSTALLED on the main looper, and the module is remembered (in
 * SharedPreferences, so also after a restart).
 */
public class SplitInstallManager {
    private static final String PREFS = "play_core_split_install_standin";
    private static final String KEY = "installed_modules";
    /**
     * Every session here reports this fixed total, 4 × 1024 × 1024 = 4194304 bytes, whatever the
     * module is; the library reports the real download size.
     */
    private static final long MODULE_BYTES = 4L * 1024 * 1024;
    private static int nextSessionId = 1;

    private final Context context;
    private final List<SplitInstallStateUpdatedListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    SplitInstallManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Set<String> getInstalledModules() {
        Set<String> modules = new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.splitNames != null) {
                modules.addAll(Arrays.asList(info.splitNames));
            }
        } catch (Exception ignored) {
        }
        return modules;
    }

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<Integer> startInstall(SplitInstallRequest request) {
        final int sessionId = nextSessionId++;
        final List<String> modules = request.getModuleNames();
        post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.PENDING, 0, MODULE_BYTES, 0, modules));
        post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.DOWNLOADING, MODULE_BYTES / 2, MODULE_BYTES, 0, modules));
        post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.DOWNLOADING, MODULE_BYTES, MODULE_BYTES, 0, modules));
        post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.INSTALLING, MODULE_BYTES, MODULE_BYTES, 0, modules));
        // This runs on the same main looper before the INSTALLED update is posted, so a listener
        // that reacts to INSTALLED already finds the modules in getInstalledModules.
        main.post(() -> {
            Set<String> installed = new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
            installed.addAll(modules);
            prefs().edit().putStringSet(KEY, installed).apply();
        });
        post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.INSTALLED, MODULE_BYTES, MODULE_BYTES, 0, modules));
        // Every request succeeds here, and the task is complete before any update runs; with the
        // library, the request or the session can fail.
        return Tasks.forResult(sessionId);
    }

    private void post(SplitInstallSessionState state) {
        main.post(() -> {
            for (SplitInstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(state);
            }
        });
    }
}
