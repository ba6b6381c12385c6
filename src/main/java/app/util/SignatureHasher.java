/*
 * Hashes certificate bytes with SHA-1 and returns the digest as single-line Base64.
 */
package app.util;

import android.util.Base64;

import java.security.MessageDigest;

/** The key hash of a signing certificate: Base64 of its SHA-1 digest; null if the digest is unavailable. */
public class SignatureHasher {

    public static String hash(byte[] certificate) {
        try {
            // NO_WRAP leaves out line breaks; any exception, including a missing algorithm, yields
            // null.
            return Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(certificate), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
