/*
 * A checked exception that carries only a message, so callers of the decryption must catch it or
 * declare it.
 */
package com.fenlavex.player.vault.exception;

/**
 * Thrown by the vault's decryption (NavigationUtils.decryptStream) when the password does not open a file: the
 * version IV decrypted with the derived key does not match the stored one.
 */
public class InvalidPasswordException extends Exception {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
