// Stand-in for a minified library's error reporter.
package e.l.b.e.k.a;

import android.util.Log;

public class rr1 {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
