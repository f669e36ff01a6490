/*
 * Returns the JSON object stored under name, first putting an empty one there when the key is
 * missing or holds something other than an object, since optJSONObject returns null in both cases
 * and the caller always gets a usable object back.
 */
package org.chromium.net;

import org.json.JSONException;
import org.json.JSONObject;
/* import unnamed.Strings; (an R8 string helper: plain concatenation below) */

public abstract class b {

  public static JSONObject a(JSONObject json, String name) {
    JSONObject result = json.optJSONObject(name);
    if (result == null) {
      result = new JSONObject();
      try {
        json.put(name, result);
      } catch (JSONException e) {
        // A failed put is rethrown unchecked, with the key in the message and the JSONException as
        // cause.
        throw new IllegalArgumentException(
            "Failed adding a default object for key [" + name + "]", e);
      }
    }
    return result;
  }
}
