/*
 * Robolectric test for the older NetworkStreamActivity, started directly by an ACTION_MAIN intent.
 * It checks that an empty URL shows an error on the field and starts nothing. A filled URL starts
 * PlayerActivity with the URL and a fixed title, and the back button finishes the screen.
 */
package com.fenlavex.player.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The older stream screen, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStreamActivityTest {

    @Test
    public void startedByIntent_showsUrlForm_playStartsPlayer_backFinishes() {
        ActivityController<NetworkStreamActivity> controller = Robolectric.buildActivity(NetworkStreamActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.strstudioapps.player.stplayer", NetworkStreamActivity.class.getName())).setup();
        NetworkStreamActivity activity = controller.get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An internet-capable active network is registered after setup() and before the first
        // click, so every click below runs with connectivity present.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        EditText url = activity.findViewById(R.id.editText);
        url.setText("");
        activity.findViewById(R.id.streamButton).performClick();
        // An empty field gets this exact error text and no activity is started, so validation
        // happens before any intent is built.
        assertEquals("Please enter your url", url.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        url.setText("https://media.example.com/live/stream.m3u8");
        activity.findViewById(R.id.streamButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://media.example.com/live/stream.m3u8", started.getStringExtra("currentUri"));
        // The title extra is always the fixed text "Streaming...", and the URL travels under
        // "currentUri".
        assertEquals("Streaming...", started.getStringExtra("video_title"));

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
