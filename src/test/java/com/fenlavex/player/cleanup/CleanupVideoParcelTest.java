/*
 * Writes a CleanupVideo into a Bundle, flattens the bundle into a Parcel, rewinds, and reads it
 * back with CleanupVideo's class loader. It then checks equality and each getter, so a field read
 * in a different order from how it was written shows up as a mismatch.
 */
package com.fenlavex.player.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.fenlavex.player.cleanup.model.CleanupVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cleanup entry survives a parcel (saved state, extras): the merged creator reads what it writes. */
@RunWith(RobolectricTestRunner.class)
public class CleanupVideoParcelTest {

    @Test
    public void cleanupVideo_roundTripsThroughABundle() {
        // Every field gets a distinct value and checked is true, so a swapped or dropped field
        // cannot pass unnoticed.
        CleanupVideo video = new CleanupVideo(42L, "clip.mp4", "/sdcard/Movies/clip.mp4", 5_000_000L, 61_000L,
                "video/mp4", 1_700_000_000L, "Movies", true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", video);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Reading must start from position 0; otherwise readBundle would start at the end of the
        // written data.
        parcel.setDataPosition(0);
        // The class loader lets getParcelable find CleanupVideo's creator when the bundle is
        // unparcelled.
        Bundle read = parcel.readBundle(CleanupVideo.class.getClassLoader());
        parcel.recycle();

        CleanupVideo copy = read.getParcelable("video");
        assertEquals(video, copy);
        assertEquals("clip.mp4", copy.getName());
        assertEquals(5_000_000L, copy.getSize());
        assertEquals(61_000L, copy.getDuration());
        assertEquals("video/mp4", copy.getMimeType());
        assertEquals(1_700_000_000L, copy.getDate());
        assertEquals("Movies", copy.getFolder());
        assertTrue(copy.isChecked());
    }
}
