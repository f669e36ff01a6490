/*
 * Installs the "ffmpeg_converter" Play feature module on demand and then loads a converter from it
 * by reflection. installModule registers a state listener before it starts the install request.
 * The listener passes on download percentages and unregisters itself when the session installs,
 * fails or is canceled, or when the request itself fails. getConverter returns null until the
 * module is installed, so callers check isModuleInstalled or wait for onSuccess first.
 */
package com.fenlavex.player.ffmpeg_converter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

public class DynamicFeatureManager {
    /**
     * The same name is used in the install request and in the installed-modules check, so the two
     * must agree.
     */
    private static final String MODULE_NAME = "ffmpeg_converter";
    private final Context context;
    private final SplitInstallManager splitInstallManager;

    public DynamicFeatureManager(Context context) {
        this.context = context;
        this.splitInstallManager = SplitInstallManagerFactory.create(context);
    }

    /**
     * Queries Play Core's installed-module set on every call; nothing is cached here.
     */
    public boolean isModuleInstalled() {
        return splitInstallManager.getInstalledModules().contains(MODULE_NAME);
    }


    /**
     * onProgress may fire many times during download; onSuccess or onFailure ends the install, and
     * the state listener is removed before either one is called.
     */
    public interface ModuleInstallListener {
        void onProgress(int progress);
        void onSuccess();
        void onFailure(Exception e);
    }

    public void installModule(final ModuleInstallListener listener) {
        final SplitInstallRequest request = SplitInstallRequest.newBuilder()
                .addModule(MODULE_NAME)
                .build();

        final SplitInstallStateUpdatedListener stateUpdateListener = new SplitInstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(SplitInstallSessionState state) {
                switch (state.status()) {
                    case SplitInstallSessionStatus.DOWNLOADING:
                        long totalBytes = state.totalBytesToDownload();
                        long downloadedBytes = state.bytesDownloaded();
                        // Multiplying before dividing keeps integer precision, so 30 of 120 bytes
                        // gives 3000 / 120 = 25. A zero total, when the size is not known yet,
                        // reports 0 instead of dividing by zero.
                        int progress = totalBytes > 0 ? (int) ((100 * downloadedBytes) / totalBytes) : 0;
                        listener.onProgress(progress);
                        break;
                    case SplitInstallSessionStatus.INSTALLED:
                        splitInstallManager.unregisterListener(this);
                        listener.onSuccess();
                        break;
                    case SplitInstallSessionStatus.FAILED:
                        splitInstallManager.unregisterListener(this);
                        listener.onFailure(new Exception("Module install failed: " + state.errorCode()));
                        break;
                    case SplitInstallSessionStatus.CANCELED:
                        splitInstallManager.unregisterListener(this);
                        listener.onFailure(new Exception("Module install canceled"));
                        break;
                    // The store needs the user to approve the download; the session then continues
                    // with further updates, or ends as canceled if the user declines.
                    case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                        try {
                            // The Context may not be an Activity, so FLAG_ACTIVITY_NEW_TASK is
                            // passed as both the flags mask and the flag values so that it takes
                            // effect.
                            context.startIntentSender(state.resolutionIntent().getIntentSender(), null,
                                    Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_NEW_TASK, 0);
                        } catch (IntentSender.SendIntentException e) {
                            splitInstallManager.unregisterListener(this);
                            listener.onFailure(e);
                        }
                        break;
                    // These states need no action; the listener stays registered for later
                    // updates.
                    case SplitInstallSessionStatus.PENDING:
                    case SplitInstallSessionStatus.INSTALLING:
                    default:
                        break;
                }
            }
        };

        // Registering before startInstall means no early state update is missed.
        splitInstallManager.registerListener(stateUpdateListener);

        // If the install request itself fails, stop listening and report the error
        splitInstallManager.startInstall(request)
                .addOnFailureListener(e -> {
                    splitInstallManager.unregisterListener(stateUpdateListener);
                    listener.onFailure(e);
                });
    }

    /**
     * Returns null when the module is absent or the class cannot be created; the error is only
     * logged.
     */
    public VideoConverterProvider getConverter() {
        if (!isModuleInstalled()) {
            return null;
        }

        try {
            // The implementation is resolved by name through the context's class loader, which can
            // see the installed module; true runs its static initialisation.
            Class<?> clazz = Class.forName(
                    "com.fenlavex.player.ffmpeg_converter.VideoConverterImpl",
                    true,
                    context.getClassLoader()
            );
            // This needs a no-argument constructor and the VideoConverterProvider type; a missing
            // constructor or a failed cast lands in the catch below.
            return (VideoConverterProvider) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("DynamicFeature", "Failed to instantiate converter", e);
            return null;
        }
    }
}
