/*
 * Subclasses Activity without adding members, so it behaves as Activity.
 */
package com.southmovies.dubbedinhindi.Activity;

import android.app.Activity;

public class KidsDetails extends Activity {
}
