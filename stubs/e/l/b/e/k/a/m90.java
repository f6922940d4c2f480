// Stand-in for a minified library's error logger.
package e.l.b.e.k.a;

import android.util.Log;

public class m90 {

    public static void e(String message, Throwable throwable) {
        Log.e("m90", message, throwable);
    }
}
