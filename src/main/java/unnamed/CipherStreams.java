/*
 * Bundles everything one vault file's encryption or decryption keeps open, so a single close()
 * releases it. The decrypt constructor leaves output null and the encrypt constructor leaves
 * originalName null. The stream fields are typed Object and are cast back in close().
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.security.auth.DestroyFailedException;

/**
 * The open streams of one vault file being decrypted (a CipherInputStream and the original name from its header)
 * or encrypted (the plain input and the CipherOutputStream), with the derived key; close() releases all of them.
 */
public final class CipherStreams implements Closeable {
    public final Object input;
    public final Object output;
    public final SecretKey key;
    public final Object originalName;

    public CipherStreams(CipherInputStream input, SecretKey key, String originalName) {
        this.input = input;
        this.output = null;
        this.key = key;
        this.originalName = originalName;
    }

    public CipherStreams(InputStream input, CipherOutputStream output, SecretKey key) {
        this.input = input;
        this.output = output;
        this.key = key;
        this.originalName = null;
    }

    @Override
    public void close() throws IOException {
        // Each step sits in the finally of the step before it, so the output still closes and the
        // key is still destroyed when an earlier close throws. If several steps throw, Java lets
        // the later exception replace the earlier one.
        try {
            if (input != null) {
                ((InputStream) input).close();
            }
        } finally {
            try {
                // CipherOutputStream.close() finishes the cipher and writes its last block, so an
                // encrypted file is incomplete until this runs.
                if (output != null) {
                    ((OutputStream) output).close();
                }
            } finally {
                try {
                    key.destroy();
                } catch (DestroyFailedException ignored) {
                    // keys from SecretKeyFactory may not support destroy
                }
            }
        }
    }
}
