/*
 * Turns a string into its MD5 digest as 32 lower-case hex digits.
 */
package app.util;

import java.security.MessageDigest;

/** Lower-case hex MD5 of a string's UTF-8 bytes; "" if the digest is unavailable. */
public class Md5Hasher {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 so that %02x prints two digits: byte
                // -1 becomes "ff" and byte 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text fails in getBytes and also ends up here.
            return "";
        }
    }
}
