package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds a single static AtomicLong, starting at zero and shared by every caller.
 */
public abstract class SequenceIds {

	public static final AtomicLong nextId = new AtomicLong();
}
