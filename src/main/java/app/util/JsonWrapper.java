/*
 * Wraps any value as a JSON object, a JSON array or a plain scalar. The constructor picks the kind
 * by the leading text of the value's string form. Lenient accessors return 0, "" or an empty
 * wrapper instead of throwing. At most one of the three fields is set. Mutators act on the held
 * object or array in place and do nothing when the other kind is held. Static helpers build
 * objects and arrays from varargs and compare objects key by key.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    private JSONObject jsonObject = null;
    private JSONArray jsonArray = null;
    private Object value = null;

    public JsonWrapper(Object object) {
        // An ArrayList is first turned into a JSONArray, so it is classified by its JSON text
        // rather than by List.toString output.
        if (ArrayList.class.isInstance(object)) {
            object = new JSONArray((ArrayList) object);
        }
        if (object == null) {
            value = null;
        } else if (object.toString().trim().startsWith(CipherUtil.encrypt(""))) {
            try {
                jsonObject = new JSONObject(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (object.toString().trim().startsWith(CipherUtil.encrypt(""))) {
            try {
                jsonArray = new JSONArray(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Anything not matching either prefix, such as numbers and booleans, is kept as the
            // raw object.
            value = object;
        }
    }

    /**
     * Priority is scalar, then object, then array. Containers are returned as freshly built JSON
     * text.
     */
    private Object getRaw() {
        if (value != null) {
            return value;
        } else if (jsonObject != null) {
            return jsonObject.toString();
        } else if (jsonArray != null) {
            return jsonArray.toString();
        }
        return null;
    }

    public void putLong(String path, long value) {
        // The path is split on an encrypted separator into nested keys. For a two-key path a, b on
        // an empty object, the loop creates a as an empty object, descends into it, and then
        // writes b = value. A non-object value already stored at an intermediate key makes the
        // cast throw ClassCastException, which is not caught here.
        String[] fields = path.split(CipherUtil.encrypt(""));
        JSONObject object = jsonObject;
        if (object == null) {
            return;
        }
        try {
            for (int i = 0; i < fields.length; i++) {
                if (!object.has(fields[i])) {
                    object.put(fields[i], new JSONObject());
                }
                if (i == fields.length - 1) {
                    object.put(fields[i], value);
                } else {
                    object = (JSONObject) object.get(fields[i]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int length() {
        if (jsonObject != null) return jsonObject.length();
        if (jsonArray != null) return jsonArray.length();
        return 0;
    }

    public boolean hasValue() {
        return getRaw() != null;
    }

    /**
     * getValue never returns null, so the guard does not fire. An empty wrapper yields "" as its
     * text, Double.valueOf throws NumberFormatException, and the result is 0.0. Object and array
     * wrappers also give 0.0, because their JSON text does not parse as a number.
     */
    public Double getDouble() {
        if (getValue() == null) {
            return 0.0;
        }
        try {
            return Double.valueOf(getValue().toString());
        } catch (NumberFormatException e) {
        }
        return 0.0;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * No rounding happens: a value whose text is "3.5" fails Integer.valueOf and gives 0.
     */
    public int getInt() {
        if (getValue() == null) {
            return 0;
        }
        try {
            return Integer.valueOf(getValue().toString());
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public boolean isEmpty() {
        if ((value == null) && (jsonArray == null) && (jsonObject == null)) {
            return true;
        }
        // Besides having no content at all, a wrapper counts as empty when its value's string form
        // equals an encrypted constant.
        if (String.valueOf(getValue()).equals(CipherUtil.encrypt(""))) {
            return true;
        }
        return false;
    }

    /**
     * Containers come back as their JSON text; only empty wrappers give "".
     */
    public String getString() {
        if (getValue() == null) {
            return "";
        }
        if (isEmpty()) {
            return "";
        }
        return String.valueOf(getValue());
    }

    public long getLong() {
        if (getValue() == null) {
            return 0;
        }
        try {
            return Long.valueOf(getValue().toString());
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    /**
     * The result is never null: when nothing is held it is a new empty wrapper. getRaw runs twice,
     * rebuilding container text both times.
     */
    public Object getValue() {
        if (getRaw() != null) {
            return getRaw();
        }
        return new JsonWrapper(null);
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "";
        }
        return getValue().toString();
    }

    public static JsonWrapper parse(Object json) {
        // json must be non-null, because toString is called on it unconditionally.
        return new JsonWrapper(json.toString());
    }

    /**
     * The key is removed only when the wrapper holds an object; a null key or a non-object wrapper
     * is a no-op.
     */
    public void remove(String key) {
        if (key == null) {
            return;
        }
        JSONObject obj = getJsonObject();
        if (obj == null) {
            return;
        }
        obj.remove(key);
        jsonObject = obj;
    }

    public void removeAt(int position) {
        JSONArray arr = getJsonArray();
        if (arr == null) {
            return;
        }
        // A new array is built containing every index except position. For example, [a,b,c] with
        // position 1 becomes [a,c]. An out-of-range position copies everything unchanged.
        JSONArray newArr = new JSONArray();
        for (int i = 0; i < arr.length(); i++) {
            if (i != position) {
                try {
                    newArr.put(arr.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        jsonArray = newArr;
    }

    public JsonWrapper getChild(String path) {
        if (jsonObject == null) {
            return new JsonWrapper(null);
        }
        try {
            // The path is used as a single key here and is not split as in putLong. A missing key
            // throws JSONException, which is swallowed and yields an empty wrapper.
            Object result = jsonObject.get(path);
            if (result != null) {
                return new JsonWrapper(result);
            }
        } catch (JSONException e) {}
        return new JsonWrapper(null);
    }

    public void removeValue(Object value) {
        if (value == null) {
            return;
        }
        JSONArray array = getJsonArray();
        if (array == null) {
            return;
        }
        JSONArray newarray = new JSONArray();
        // Every matching element is dropped, not only the first. Two JSONObjects are compared with
        // isSameJson over all keys. Anything else uses equals, so the type matters as well as the
        // value: an Integer never equals a Long.
        for (int i = 0; i < array.length(); i++) {
            try {
                if (JSONObject.class.isInstance(value) && JSONObject.class.isInstance(array.get(i))) {
                    if (!isSameJson((JSONObject) array.get(i), (JSONObject) value, null, null)) {
                        newarray.put(array.get(i));
                    }
                } else {
                    if (!array.get(i).equals(value)) {
                        newarray.put(array.get(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        jsonArray = newarray;
    }

    public JsonWrapper getItem(int index) {
        if (jsonArray == null) {
            return new JsonWrapper(null);
        }
        try {
            // An index outside the array throws JSONException, which is printed and turned into an
            // empty wrapper.
            return new JsonWrapper(jsonArray.get(index));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JsonWrapper(null);
    }

    public boolean isBlank() {
        if (getValue() == null) {
            return false;
        }
        // Because getValue is never null, this always comes down to comparing getString with an
        // encrypted constant.
        return getString().equals(CipherUtil.encrypt(""));
    }

    public void put(String key, Object value) {
        if ((value == null) || (key == null)) {
            return;
        }
        JSONObject obj = getJsonObject();
        if (obj == null) {
            return;
        }
        // A JsonWrapper value is unwrapped to its array, its object, or else its getValue result
        // before storing. A null key or null value is ignored, and an existing key is overwritten.
        if (JsonWrapper.class.isInstance(value)) {
            if (((JsonWrapper) value).getJsonArray() != null) {
                value = ((JsonWrapper) value).getJsonArray();
            } else if (((JsonWrapper) value).getJsonObject() != null) {
                value = ((JsonWrapper) value).getJsonObject();
            } else {
                value =  ((JsonWrapper) value).getValue();
            }
        }
        try {
            obj.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObject = obj;
    }

    public static JSONObject buildObject(Object... args) {
        JSONObject object = new JSONObject();
        // Arguments alternate key, value. For example, ("a", 1, "b", null) gives {"a":1,"b":null},
        // because null becomes JSONObject.NULL so the key is kept. An odd count throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException, and
        // neither is caught. A scalar JsonWrapper is stored as the wrapper itself.
        for (int i = 0; i < args.length; i+= 2) {
            try {
                Object value = args[i + 1];
                if (JsonWrapper.class.isInstance(value)) {
                    if (((JsonWrapper) value).getJsonArray() != null) {
                        value = ((JsonWrapper) value).getJsonArray();
                    } else if (((JsonWrapper) value).getJsonObject() != null) {
                        value = ((JsonWrapper) value).getJsonObject();
                    }
                }
                object.put((String)args[i], value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    public void insert(Object value, int index) {
        if (value == null) {
            return;
        }
        JSONArray arr = getJsonArray();
        if (arr == null) {
            return;
        }
        try {
            // The loop shifts elements right from the end down to index, making room. For [a,b,c]
            // with index 1: i=3 copies c, giving [a,b,c,c]; i=2 copies b, giving [a,b,b,c]; then
            // index 1 is overwritten, giving [a,x,b,c]. With index -1 the loop is skipped and the
            // value is appended.
            for (int i = arr.length(); index > -1 && i > index; i--) {
                arr.put(i, arr.opt(i - 1));
            }
            if (JsonWrapper.class.isInstance(value)) {
                if (((JsonWrapper) value).getJsonArray() != null) {
                    if (index == -1) {
                        arr.put(((JsonWrapper) value).getJsonArray());
                    } else {
                        arr.put(index, ((JsonWrapper) value).getJsonArray());
                    }
                } else if (((JsonWrapper) value).getJsonObject() != null) {
                    if (index == -1) {
                        arr.put(((JsonWrapper) value).getJsonObject());
                    } else {
                        arr.put(index, ((JsonWrapper) value).getJsonObject());
                    }
                } else {
                    if (index == -1) {
                        arr.put(((JsonWrapper) value).getValue());
                    } else {
                        arr.put(index, ((JsonWrapper) value).getValue());
                    }
                }
            } else {
                // For a plain value, indexes below -1 fall through both branches and nothing is
                // written.
                if (index == -1) {
                    arr.put(value);
                } else if (index > -1) {
                    arr.put(index, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray = arr;
    }

    public void append(Object value) {
        // Index -1 is the append signal understood by insert.
        insert(value, -1);
    }

    public static JSONArray buildArray(Object... args) {
        JSONArray result = new JSONArray();
        // Items are added as given; JsonWrapper arguments are not unwrapped here.
        for (Object item : args) {
            result.put(item);
        }
        return result;
    }

    public static boolean isSameJson(JSONObject json1, JSONObject json2, Collection<String> include, Collection<String> exclude) {
        // The keys compared are the union of both objects' keys, narrowed to include when it is
        // non-null and then stripped of exclude.
        Set<String> keys = keySet(json1);
        keys.addAll(keySet(json2));
        if (include != null) {
            keys.retainAll(include);
        }
        if (exclude != null) {
            keys.removeAll(exclude);
        }
        for (String key : keys) {
            Object value1 = null;
            Object value2 = null;
            try {
                value1 = json1.get(key);
            } catch (JSONException e) {
            }
            try {
                value2 = json2.get(key);
            } catch (JSONException e){
            }
            // A key present on only one side compares a value with null and returns false. For
            // example, {"a":1} against {"a":1,"b":2} fails on b. Values present on both sides are
            // compared with equals.
            if (value1 != null) {
                if (!value1.equals(value2)) {
                    return false;
                }
            } else if (value2 != null) {
                if (!value2.equals(value1)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Set<String> keySet(JSONObject object) {
        // A new sorted set is returned, so callers can add to it or filter it without touching the
        // object.
        final Set<String> result = new TreeSet<>();
        for (Object key : new KeysIterable<String>(object.keys())) {
            result.add((String)key);
        }
        return result;
    }

    /**
     * Adapts a single Iterator for use in a for-each loop. It hands back the same iterator every
     * time, so an instance can be iterated only once.
     */
    private static class KeysIterable<T> implements Iterable<T>{
        private Iterator<T> iterator;
        public KeysIterable(Iterator<T> iterator) {
            this.iterator = iterator;
        }
        @Override
        public Iterator<T> iterator() {
            return iterator;
        }
    };

}
