/*
 * Formats epoch-millisecond timestamps with a SimpleDateFormat pattern from CipherUtil, treating 0
 * as the current time.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampFormatter {
    public static String formatTimestamp(long timestamp) {
        // 0 stands for the current time
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        String pattern = CipherUtil.encrypt("");
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);

        Date date = new Date(timestamp);
        return formatter.format(date);
    }
}
