/*
 * Mutable state for one track with a fixed id: descriptive fields, an attribute map, three lists
 * and eight long time values.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrackState
{
	public final HashMap attributes;
	public final String id;
	/**
	 * Boxed, so it starts as null, while isEncrypted starts as false.
	 */
	public Boolean isDefault;
	public boolean isEncrypted;
	public String label;
	public String language;
	public Uri redirectUri;
	public String title;
	public Uri uri;

	public long startTimeUs;
	public long endTimeUs;
	public long durationUs;
	public long positionUs;
	public ArrayList samples;
	public long lastUpdateUs;
	public long firstUpdateUs;
	public ArrayList pendingEvents;
	public ArrayList children;
	public long minTimeUs;
	public long maxTimeUs;

	public TrackState(String id)
	{
		this.id = id;
		attributes = new HashMap();
		// Every long field starts at Long.MIN_VALUE + 1, the same value for all eight, while the
		// map and each list start empty.
		startTimeUs = -9223372036854775807L;
		endTimeUs = -9223372036854775807L;
		durationUs = -9223372036854775807L;
		positionUs = -9223372036854775807L;
		samples = new ArrayList();
		lastUpdateUs = -9223372036854775807L;
		firstUpdateUs = -9223372036854775807L;
		pendingEvents = new ArrayList();
		children = new ArrayList();
		minTimeUs = -9223372036854775807L;
		maxTimeUs = -9223372036854775807L;
	}
}
