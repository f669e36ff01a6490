/*
 * Holds one group of entries as parallel arrays of states, formats, durations, media ids and
 * sub-groups, plus a count. The constructor checks that the states, formats and sub-groups arrays
 * share one length, and it builds the uris array from each format's config. findNextAdIndex scans
 * the states for the next entry in state 0 or 1. equals and hashCode cover every field except the
 * derived uris. The static block sets twelve base-36 key strings.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {

    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_7;
    public static final String KEY_8;
    public static final String KEY_9;
    public static final String KEY_10;
    public static final String KEY_11;

    // Keys are the indices written in base 36
    static {
        String info = AudioUtil.INFO;
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
        KEY_3 = Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        KEY_5 = Integer.toString(5, 36);
        KEY_6 = Integer.toString(6, 36);
        KEY_7 = Integer.toString(7, 36);
        KEY_8 = Integer.toString(8, 36);
        KEY_9 = Integer.toString(9, 36);
        // Indices 0 to 9 give the digits themselves, so 10 gives "a" and 11 gives "b".
        KEY_10 = Integer.toString(10, 36);
        KEY_11 = Integer.toString(11, 36);
    }

    public final int count;
    /**
     * states, formats and subGroups are stored by reference, not copied, so later writes by the
     * caller to these arrays show through. The constructor requires all three to have the same
     * length.
     */
    public final int[] states;
    public final MediaEntry[] formats;
    public final long[] durationsUs;
    /** The URI of each entry in {@link #formats}, or null where the entry is null. */
    public final Uri[] uris;
    public final String[] mediaIds;
    public final AdGroupItem[] subGroups;

    public AdGroup(
            int count,
            int[] states,
            MediaEntry[] formats,
            long[] durationsUs,
            String[] mediaIds,
            AdGroupItem[] subGroups
            ) {
        Checks.checkArgument(states.length == formats.length);
        Checks.checkArgument(states.length == subGroups.length);

        this.count = count;
        this.states = states;
        this.formats = formats;
        this.durationsUs = durationsUs;
        // uris is built here rather than passed in, one slot per format, so it always matches
        // formats in length.
        uris = new Uri[formats.length];
        for (int i = 0; i < uris.length; i++) {
            uris[i] = formats[i] == null ? null : formats[i].config.uri;
        }
        this.mediaIds = mediaIds;
        this.subGroups = subGroups;
    }

    /**
     * Returns the index of the first entry after {@code adIndex} whose state is 0 or 1, or the
     * number of states if there is none.
     */
    public final int findNextAdIndex(int adIndex) {
        // Example: states {2, 1, 3, 0} with adIndex 0 returns 1, with adIndex 1 returns 3, and
        // with adIndex 3 returns 4, the length, because no entry follows.
        for (int i = adIndex + 1; i < states.length; i++) {
            int state = states[i];
            if (state == 0
                    || state == 1) {
                return i;
            }
        }
        return states.length;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;

        AdGroup adGroup = (AdGroup) obj;

        // uris is not compared because it is derived from formats, which is.
        if (count != adGroup.count) return false;

        if (!Arrays.equals(formats, adGroup.formats)) return false;

        if (!Arrays.equals(states, adGroup.states)) return false;

        if (!Arrays.equals(durationsUs, adGroup.durationsUs)) return false;

        if (!Arrays.equals(mediaIds, adGroup.mediaIds)) return false;

        return Arrays.equals(subGroups, adGroup.subGroups);
    }

    @Override
    public int hashCode() {
        // With count 0 the seed is (0*31-1)*961 = -961. Overflow simply wraps, and uris is left
        // out here as it is in equals, so equal objects keep equal hashes.
        int result = (count * 31 - 1) * 961;
        result = (Arrays.hashCode(formats) + result) * 31;
        result = (Arrays.hashCode(states) + result) * 31;
        result = ((Arrays.hashCode(durationsUs) + result) * 29791 + Arrays.hashCode(mediaIds)) * 31;
        return (Arrays.hashCode(subGroups) + result) * 31;
    }
}
