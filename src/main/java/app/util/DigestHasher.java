/*
 * Hashes a string with a MessageDigest algorithm whose name comes from CipherUtil.encrypt and
 * returns the digest as lowercase hex, each byte padded to at least two characters, or an empty
 * string if the platform lacks the algorithm.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public class DigestHasher {
    public static final String hexDigest(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance(CipherUtil.encrypt("KyZC"));
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // Masking with 255 turns a signed byte into 0..255, so byte -1 becomes ff rather
                // than ffffffff.
                String hexString = Integer.toHexString(b & 255);
                while (hexString.length() < 2) {
                    hexString = CipherUtil.encrypt("Vg==") + hexString;
                }
                stringBuffer.append(hexString);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
