/*
 * isValidEnum compares a string with the constant names exactly and case-sensitively, so null or a
 * lowercase name gives false. getValue returns the same text as name.
 */
package app.util;

/** The ad networks a placement can be routed to. */
public enum AdChannelType {
    ADMOB,
    FACEBOOK,
    MOPUB;

    public static boolean isValidEnum(String name) {
        for (AdChannelType type : values()) {
            if (type.name().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public String getValue() {
        return name();
    }
}
