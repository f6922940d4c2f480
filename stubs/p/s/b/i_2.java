// Stand-in for a minified library's error logger.
package p.s.b;

import android.util.Log;

public class i_2 {

    public static void e(String message, String tag) {
        Log.e(tag, message);
    }
}
