/*
 * Robolectric tests for the stream URL fragment and the stream catalogue fragment, both opened
 * from MainActivity's Settings tab through AppStart helpers. The URL tests check format errors,
 * starting PlayerActivity and prefill from the clipboard. The catalogue test loads JSON into the
 * Firebase database and checks how movies and TV episodes become items. It then swaps the data and
 * shows that a second open still reads the first load. Native ad loader state is cleared after
 * each test.
 */
package com.fenlavex.player.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.fenlavex.player.AppStart;
import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.setting.SettingFragment;
import com.strstudioapps.player.stplayer.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.NativeAdLoader;
import unnamed.StreamAdapter;

/** The stream URL screen (Settings row 7) and the stream catalogue (Settings row 11), reached from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStreamTest {

    @After
    public void tearDown() {
        // Static loader state is cleared after every test, so ads requested by one launch of
        // MainActivity do not carry into the next.
        NativeAdLoader.clearAll(true);
    }

    /** MainActivity started, Settings tab tapped, then the row that opens the screen (7: stream URL, 11: catalogue). */
    private static <T extends Fragment> T open(MainActivity activity, int row) {
        SettingFragment settings = AppStart.settings(activity);
        // Only rows 7 and 11 are meaningful, and any other value taps row 11.
        AppStart.tap(row == 7 ? settings.binding.settingRow7 : settings.binding.settingRow11);
        // The cast is unchecked. If the row opens a different fragment type, the
        // ClassCastException surfaces at the caller's assignment, not here.
        return (T) AppStart.shown(activity);
    }

    @Test
    public void typedUrl_startsPlayer_invalidUrl_showsFieldError() {
        MainActivity activity = AppStart.launch();
        NetworkStreamFragment fragment = open(activity, 7);
        // An internet-capable network is up, as on a device.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        fragment.urlEditText.setText("not a url");
        fragment.streamButton.performClick();
        // Non-empty text that is not a URL gets a format message that differs from the empty-field
        // message, and nothing is started.
        assertEquals("Please check your url format", fragment.urlEditText.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        fragment.urlEditText.setText("https://media.example.com/live/stream.m3u8");
        // The earlier error is gone as soon as the text changes, before any click.
        assertNull(fragment.urlEditText.getError());
        fragment.streamButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://media.example.com/live/stream.m3u8", started.getStringExtra("currentUri"));
        assertEquals("Streaming...", started.getStringExtra("video_title"));
    }

    @Test
    public void clipboardUrl_fillsField() {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("url", "https://cdn.example.org/movie.mp4"));
        // The clipboard is filled before launch, so the fragment finds the URL when it is shown
        // and copies it into the field.
        NetworkStreamFragment fragment = open(AppStart.launch(), 7);
        assertEquals("https://cdn.example.org/movie.mp4", fragment.urlEditText.getText().toString());
    }

    @Test
    public void catalogue_listsFirstCategory_andCacheServesSecondOpen() {
        // The movies category has three entries, and "b" has no videoUrl. The TV show has one
        // season, numbered 2, holding one episode, "Pilot".
        FirebaseDatabase.getInstance().loadJson("{\"streams\":{"
                + "\"movies\":{\"a\":{\"id\":1,\"name\":\"First film\",\"thumbnail\":\"\",\"videoUrl\":\"https://v.example.com/1.mp4\"},"
                + "\"b\":{\"id\":2,\"name\":\"No url\"},"
                + "\"c\":{\"id\":3,\"name\":\"Second film\",\"videoUrl\":\"https://v.example.com/3.mp4\"}},"
                + "\"tvShows\":{\"s\":{\"name\":\"Show\",\"seasons\":{\"x\":{\"seasonNumber\":2,\"episodes\":"
                + "{\"e\":{\"id\":7,\"name\":\"Pilot\",\"videoUrl\":\"https://v.example.com/e.mp4\"}}}}}}}}");
        MainActivity activity = AppStart.launch();
        STStreamFragment fragment = open(activity, 11);

        StreamAdapter adapter = fragment.streamAdapter;
        // Only two movies are listed, so entries without a videoUrl are dropped, and order is
        // kept: "a", then "c".
        assertEquals(2, adapter.getItemCount());
        assertEquals("First film", adapter.items.get(0).getName());
        assertEquals("https://v.example.com/3.mp4", adapter.items.get(1).getVideoUrl());
        // Episodes are flattened and named show name, then "S" and the zero-padded season, then "
        // - " and the episode name, giving "Show S02 - Pilot" for season 2.
        assertEquals("Show S02 - Pilot", ((StreamItem) ((java.util.List) fragment.streamsByCategory.get("tvShows")).get(0)).getName());
        // 8 is View.GONE, so the progress bar is hidden once the data is in.
        assertEquals(8, fragment.progressBar.getVisibility());

        // A tap plays the stream.
        RecyclerView list = fragment.streamRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The layout pass above creates the view holders. Position 1 is the second movie.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://v.example.com/3.mp4", play.getStringExtra("currentUri"));
        assertEquals("Second film", play.getStringExtra("video_title"));
        // The isFromStream flag marks playback that started from the catalogue.
        assertEquals(true, play.getBooleanExtra("isFromStream", false));

        // The database changes, but a fresh screen within a day reads the cache.
        FirebaseDatabase.getInstance().loadJson("{\"streams\":{\"news\":{\"n\":{\"name\":\"News\",\"videoUrl\":\"https://v.example.com/n.mp4\"}}}}");
        AppStart.tap(fragment.getView().findViewById(R.id.backButton));
        // Back from the catalogue returns the nav graph to the settings destination, where row 11
        // can be tapped again.
        assertEquals(R.id.settingFragment, AppStart.nav(activity).getCurrentDestination().getId());
        STStreamFragment second = open(activity, 11);
        // Still two categories and the first film, so the new single "news" category was not read
        // and the cached copy served this open.
        assertEquals(2, second.categories.size());
        assertEquals("First film", second.streamAdapter.items.get(0).getName());
    }
}
