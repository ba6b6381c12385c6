/*
 * A checked exception whose message is the name of its ErrorType, for example PERMISSION_DENIED,
 * optionally with a cause.
 */
package app.util;

/**
 * Why Wi-Fi networks could not be read.
 */
public class WifiException extends Exception {

    public enum ErrorType {
        UNKNOWN_ERROR,
        NOT_SUPPORTED,
        PERMISSION_DENIED,
        DISABLED
    }

    public WifiException(ErrorType errorType) {
        super(errorType.name());
    }

    public WifiException(ErrorType errorType, Throwable cause) {
        super(errorType.name(), cause);
    }
}
