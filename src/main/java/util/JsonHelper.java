/*
 * One Gson, reached through the static converter field, writes any object and reads arrays back as
 * an ArrayList whose item class is chosen at run time.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Lists as JSON arrays, with Gson. */
public final class JsonHelper {
    public static final JsonHelper converter = new JsonHelper();

    private final Gson gson = new Gson();

    private JsonHelper() {
    }

    public final String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Reads a JSON array of items of the given type. */
    public final <T> ArrayList<T> fromJson(String json, Class<T> itemType) {
        // The parameterized token tells Gson the item class, so the items come out as that class
        // and not as generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, itemType).getType());
    }
}
