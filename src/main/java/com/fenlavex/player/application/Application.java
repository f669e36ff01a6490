/*
 * Sets up process-wide state at app start. It stores itself and its application context in static
 * fields, loads the saved pro state, creates an AppOpenManager and supplies WorkManager's
 * configuration.
 */
package com.fenlavex.player.application;

import android.content.Context;

import androidx.work.Configuration;

import unnamed.ConsentSettings;

/**
 * The app's Application (named in the manifest): keeps the application context for code that has
 * none at hand, loads the saved pro state, and gives WorkManager its configuration, which
 * initialises WorkManager on first use.
 */
public final class Application extends android.app.Application implements Configuration.Provider {
    public static Context appContext;
    public static Application b;

    @Override
    public void onCreate() {
        super.onCreate();
        b = this;
        appContext = getApplicationContext();
        ConsentSettings.loadSavedProStatus(this);
        new unnamed.AppOpenManager(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default configuration, with no custom worker factory or executor set.
        return new Configuration.Builder().build();
    }
}
