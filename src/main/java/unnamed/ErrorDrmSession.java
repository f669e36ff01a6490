/*
 * A DRM session that is already failed: it holds one DrmSessionException, ignores acquire and
 * release, needs no secure decoder, offers no crypto config, reports itself as not open and uses
 * the nil UUID.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;

import java.util.UUID;

public final class ErrorDrmSession implements DrmSessionHandle {
    public final DrmSession.DrmSessionException error;

    public ErrorDrmSession(DrmSession.DrmSessionException error) {
        this.error = error;
    }

    @Override
    public final void acquire(DrmEventDispatcher dispatcher) {
    }

    @Override
    public final void release(DrmEventDispatcher dispatcher) {
    }

    @Override
    public final boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    public final DecoderCryptoConfig getCryptoConfig() {
        // Callers get no crypto config and must handle null here.
        return null;
    }

    @Override
    public final DrmSession.DrmSessionException getError() {
        return this.error;
    }

    // Always reports the error state
    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final UUID getUuid() {
        return MediaConstants.UUID_NIL;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }
}
