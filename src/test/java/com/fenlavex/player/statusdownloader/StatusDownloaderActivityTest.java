/*
 * Starts StatusDownloader straight from an explicit intent under Robolectric, then checks its two
 * tabs, the pager behind them and its back button. A persisted tree permission on the status
 * folder is taken before the activity is built. The assertion that the activity is not finishing
 * relies on that grant already being in place.
 */
package com.fenlavex.player.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older status-saver screen, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class StatusDownloaderActivityTest {

    @Test
    public void startedByIntent_withGrantedFolder_showsTwoTabs_backFinishes() {
        // The status folder was granted before (a persisted tree permission), so the screen stays.
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"), 3);
        // setup() takes the activity through create, start and resume, so the tab layout and the
        // pager adapter exist before the assertions run.
        StatusDownloader activity = Robolectric.buildActivity(StatusDownloader.class,
                new Intent().setClassName("com.strstudioapps.player.stplayer", StatusDownloader.class.getName())).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.videos), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.saved_files), tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Selecting the second tab has to move the pager to index 1, which shows that tab
        // selection drives the pager.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        // Clicking the back button has to mark the activity as finishing.
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
