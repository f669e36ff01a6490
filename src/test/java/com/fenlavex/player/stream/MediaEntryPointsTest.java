package com.fenlavex.player.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.setting.SettingFragment;
import com.fenlavex.player.statusdownloader.StatusDownloaderFragment;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.NativeAdLoader;

/** The Settings tab's rows open the status saver (13), the stream URL screen (7) and the stream catalogue (11). */
@RunWith(RobolectricTestRunner.class)
public class MediaEntryPointsTest {
    private NavController nav;
    private NavHostFragment host;

    private SettingFragment openSettings() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FragmentContainerView container = new FragmentContainerView(activity);
        container.setId(R.id.fragmentContainerView);
        activity.setContentView(container);
        host = new NavHostFragment();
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
        NativeAdLoader.clearAll(true);
    }

    @Test
    public void settingsRows_openStatusSaver_streamUrl_andCatalogue() {
        openSettings().binding.settingRow13.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.statusDownloaderFragment, nav.getCurrentDestination().getId());
        assertEquals(StatusDownloaderFragment.class, host.getChildFragmentManager().getPrimaryNavigationFragment().getClass());

        openSettings().binding.settingRow7.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.networkStreamFragment, nav.getCurrentDestination().getId());
        NetworkStreamFragment url = (NetworkStreamFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        url.getView().findViewById(R.id.backButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingFragment, nav.getCurrentDestination().getId());

        openSettings().binding.settingRow11.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.sTStreamFragment, nav.getCurrentDestination().getId());
    }
}
