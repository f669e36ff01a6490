/*
 * Starts InfoActivity by an explicit intent and works through its rows in order. The rate row
 * opens the store page for this package. The share row wraps an ACTION_SEND in a chooser whose
 * text ends with the same details id. The privacy row opens a view intent, and back finishes the
 * activity. Each getNextStartedActivity call consumes one started intent, so the checks must
 * follow the click order.
 */
package com.fenlavex.player.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older info screen, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void startedByIntent_showsVersion_rateShareAndPolicyOpenTheirPages() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), InfoActivity.class.getName())).setup().get();
        // Only the prefix is checked, so the test does not depend on the build's version name.
        assertTrue(((TextView) activity.findViewById(R.id.versionNo)).getText().toString().startsWith("Version : "));

        activity.findViewById(R.id.rateAppText).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.shareText).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is nested in the chooser's EXTRA_INTENT; the typed getParcelableExtra
        // overload was added in API 33.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        activity.findViewById(R.id.privacyPolicyText).performClick();
        // Only the action is checked for the policy row, not the address.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
