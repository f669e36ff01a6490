/*
 * Immutable value that ties a stored event to its numeric id and transport context; equals,
 * hashCode and toString each cover exactly these three fields.
 */
package unnamed;

public final class PersistedEvent {
    public final EventPayload event;
    public final long id;
    public final Bundleable transportContext;

    /**
     * Nothing is checked here, yet equals and hashCode call methods on both object fields, so a
     * null context or event makes them throw.
     */
    public PersistedEvent(long j, Bundleable bundleable, EventPayload eventPayload) {
        this.id = j;
        this.transportContext = bundleable;
        this.event = eventPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persistedEvent = (PersistedEvent) obj;
        if (this.id != persistedEvent.id || !this.transportContext.equals(persistedEvent.transportContext) || !this.event.equals(persistedEvent.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the 64-bit id to 32 bits by xoring its halves, then for each field xors in the
        // next hash after multiplying by 1000003; id 1 gives (1 ^ 1000003) * 1000003 = 1000002 *
        // 1000003, wrapped to int, before the context hash is xored in.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
