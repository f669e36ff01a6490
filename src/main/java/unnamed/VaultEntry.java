/*
 * Plain record of one vault's identity and password-check values. Every field is final except
 * name, so a vault can be renamed in place while its id, salt, hash and iteration count stay
 * fixed.
 */
package unnamed;

/**
 * One vault of the registry (DatabaseTransactions): its id, its name and the check value of its
 * password (a PBKDF2 hash with its own salt). The password itself is never stored.
 */
public final class VaultEntry {
    public final String id;
    public String name;
    public final String salt;
    public final String hash;
    /**
     * The iteration count the hash was derived with, kept per vault so a later check can repeat
     * the same derivation.
     */
    public final int iterations;

    public VaultEntry(String id, String name, String salt, String hash, int iterations) {
        this.id = id;
        this.name = name;
        this.salt = salt;
        this.hash = hash;
        this.iterations = iterations;
    }
}
