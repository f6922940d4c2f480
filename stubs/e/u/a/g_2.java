// Stand-in for a minified library's JSON decoder: hands on to org.json.
package e.u.a;

import org.json.JSONException;
import org.json.JSONTokener;

public class g_2 {

    // Decodes the text as one JSON value: object, array, string, number or boolean.
    public static Object b(String text) {
        try {
            return new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
