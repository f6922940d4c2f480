/*
 * Writes a message to logcat at debug priority under the given tag.
 */
package upi.logging;

import android.util.Log;

public class UpiLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
