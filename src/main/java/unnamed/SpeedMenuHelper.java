/*
 * Maps any playback speed to one of eight fixed menu items by nearest distance. SPEEDS and IDS are
 * parallel arrays and must keep the same length and order.
 */
package unnamed;

import com.strstudioapps.player.stplayer.R;

/** The item of the speed menu (popup_speed) that stands for a playback speed. */
public final class SpeedMenuHelper {
    private static final float[] SPEEDS = {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
    private static final int[] IDS = {R.id.speed_0, R.id.speed_1, R.id.speed_2, R.id.speed_3,
            R.id.speed_4, R.id.speed_5, R.id.speed_6, R.id.speed_7};

    private SpeedMenuHelper() {
    }

    /** The item of the listed speed nearest to the given one. */
    public static int menuIdForSpeed(float speed) {
        int best = 0;
        for (int i = 1; i < SPEEDS.length; i++) {
            // Strict less-than keeps the earlier entry on a tie. For example, 0.375 is 0.125 from
            // both 0.25 and 0.5 and picks speed_0, while 3.0 picks speed_7, the last entry.
            if (Math.abs(SPEEDS[i] - speed) < Math.abs(SPEEDS[best] - speed)) {
                best = i;
            }
        }
        return IDS[best];
    }
}
