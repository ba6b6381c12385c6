/*
 * An identity codec: decode and encode return the text unchanged and ignore the key, and
 * isOversized always returns false.
 */
package app.util;

/** The codec behind CipherUtil. It decodes nothing: each string is given back as it came. */
public final class XorCodec {

    public String decode(String text, String key) {
        return text;
    }

    public String encode(String text, String key) {
        return text;
    }

    public boolean isOversized(String text, String key) {
        return false;
    }
}
