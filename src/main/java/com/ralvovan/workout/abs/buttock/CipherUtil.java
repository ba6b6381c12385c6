/*
 * Static helpers over one shared XorCodec with the same fixed key: encrypt and decode run its
 * decode, decrypt and deux run its encode, and isEncrypted returns its isOversized check.
 */
package com.ralvovan.workout.abs.buttock;

import app.util.XorCodec;

public final class CipherUtil {

    private static final XorCodec cipher = new XorCodec();

    public static String encrypt(String s) {
        return cipher.decode(s, "fbw");
    }

    public static String decrypt(String s) {
        return cipher.encode(s, "fbw");
    }

    public static String decode(String s) {
        return encrypt(s);
    }

    public static String deux(String s) {
        return decrypt(s);
    }

    public static boolean isEncrypted(String s) {
        return cipher.isOversized(s, "fbw");
    }
}
