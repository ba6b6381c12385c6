/*
 * Turns values into JSON text and parses them back into a given class, through one reused Gson
 * instance with default settings.
 */
package app.util;

import com.google.gson.Gson;

/** Writes objects as JSON and reads them back, with Gson. */
public final class JsonEncoder {
    private final Gson gson = new Gson();

    @NotNull
    public final String encode(@Nullable Object value) {
        // A null value gives the text "null".
        return gson.toJson(value);
    }

    public final <T> T decode(@Nullable String json, @NotNull Class<T> type) {
        // Malformed JSON throws Gson's JsonSyntaxException, and a null json gives null.
        return gson.fromJson(json, type);
    }
}
