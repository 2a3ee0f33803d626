package h.b.a.a;

import java.util.Map;

import org.json.JSONObject;

/**
 * The app's R8 outline helpers (code R8 moved out of the callers), with only the members the
 * callers use.
 */
public class a {

    /**
     * Puts value under key into map and returns the JSON object of json.
     */
    public static JSONObject a(String value, Map map, String key, Map json) {
        map.put(key, value);
        return new JSONObject(json);
    }

    /**
     * Appends the class's simple name and then suffix, e.g. "MatterGuideActivityTAG".
     */
    public static String a(Class<?> cls, StringBuilder builder, String suffix) {
        builder.append(cls.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }
}
