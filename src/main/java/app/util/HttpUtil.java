/*
 * Builds a GET URL from a base URL and form-encoded parameters, reads the whole response body as
 * UTF-8, and turns every failure into an empty result. It blocks the calling thread for up to a
 * 15-second connect timeout plus a 15-second read timeout.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Plain HTTP GET: the body as text, or "" when the request fails. */
public class HttpUtil {

    public static String httpGet(String url, Map<String, String> params, String tag) {
        try {
            StringBuilder query = new StringBuilder(url);
            char sep = url.indexOf('?') < 0 ? '?' : '&';
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                sep = '&';
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(query.toString()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // getInputStream throws for error statuses such as 404, so those also end in the
            // catch.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                // The whole body is held in memory before it is decoded.
                return out.toString("UTF-8");
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            // Any exception, a null params map included, gives "", which looks the same as an
            // empty body.
            return "";
        }
    }
}
