/*
 * Builds JSON texts for analytics. create packs one event's key, value and ids with the app's
 * package name, and parseResult wraps a final result under "result".
 */
package upi.logging;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {

    // The analytics event as JSON text.
    public static String create(Context context, String key, String value, String txnId, String paymentId) {
        try {
            // Android's org.json put drops a key whose value is null, so a null txnId leaves txnid
            // out. The context must be non-null.
            return new JSONObject()
                    .put("key", key)
                    .put("value", value)
                    .put("txnid", txnId)
                    .put("paymentid", paymentId)
                    .put("package_name", context.getPackageName())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // The final result as {"result": <the result as a JSON object>}; text that is no JSON object
    // is handed back as it is.
    public static String parseResult(String result) {
        try {
            // {"status":"success"} becomes {"result":{"status":"success"}}. The text "done" in
            // quotes is no object, so it comes back unchanged.
            return new JSONObject().put("result", new JSONObject(result)).toString();
        } catch (JSONException e) {
            return result;
        }
    }
}
