package app.util;

/** LogUtil under the name the ad channels use. */
public class Logger3 extends LogUtil {
}
