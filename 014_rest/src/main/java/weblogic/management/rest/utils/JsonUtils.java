package weblogic.management.rest.utils;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Puts values into JSON objects and arrays without the checked exception of the JSON library.
 */
public class JsonUtils {

    /**
     * A null value is stored as JSON null, so the key still shows. A null key or a number that is
     * not finite is a programming error and is thrown as IllegalArgumentException.
     */
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, (value == null) ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Cannot put " + key + ": " + e.getMessage(), e);
        }
    }

    /**
     * Appends value at the end of array. Workers of one request append to a shared array side by
     * side, so appends to one array are serialized.
     */
    public static void put(JSONArray array, Object value) {
        synchronized (array) {
            array.put((value == null) ? JSONObject.NULL : value);
        }
    }
}
