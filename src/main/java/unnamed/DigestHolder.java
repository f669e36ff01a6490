/*
 * Pairs a MessageDigest with a DigestBuffer created for each instance, and exposes that buffer
 * through the DigestProvider interface.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHolder implements DigestProvider {
    public final MessageDigest digest;

    public final DigestBuffer buffer = new DigestBuffer();

    public DigestHolder(final MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final DigestBuffer getBuffer() {
        return this.buffer;
    }
}
