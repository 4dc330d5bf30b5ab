package unnamed;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads values out of a sign-in SDK's answer object. The answer is written out as JSON first, so
 * an org.json.JSONObject shows up with its entries under "nameValuePairs".
 */
public class JsonHelper {

    public static JSONObject getJsonObject(Object source, String key) throws JSONException {
        return new JSONObject(new Gson().toJson(source)).getJSONObject(key);
    }

    public static String getString(JSONObject object, String key) throws JSONException {
        return object.getString(key);
    }
}
