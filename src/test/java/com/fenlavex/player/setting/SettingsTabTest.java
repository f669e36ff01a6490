package com.fenlavex.player.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NativeAdLoader;
import unnamed.ThemeHelper;

/** The Settings tab as the main navigation graph shows it: its rows open their screens and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private AppCompatActivity activity;
    private NavController nav;

    /** The main graph in the activity's fragmentContainerView, started at the Settings tab. */
    private SettingFragment open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FragmentContainerView container = new FragmentContainerView(activity);
        container.setId(R.id.fragmentContainerView);
        activity.setContentView(container);
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerView, host)
                .setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.xml.main_nav);
        graph.setStartDestination(R.id.settingFragment);
        nav.setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        NativeAdLoader.clearAll(true);
    }

    @Test
    public void themeRowSavesAndAppliesTheChosenDarkMode() {
        SettingFragment fragment = open();
        fragment.binding.settingRow15.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((RadioButton) dialog.findViewById(R.id.theme_dark)).setChecked(true);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(2, ThemeHelper.getThemeMode(activity));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void inboxSettingsRowOpensTheInboxSettings() {
        SettingFragment fragment = open();
        fragment.binding.settingRow20.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.notificationInboxSettingFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void musicRowStartsTheMusicScreen() {
        SettingFragment fragment = open();
        fragment.binding.settingRow16.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), started.getComponent().getClassName());
    }
}
