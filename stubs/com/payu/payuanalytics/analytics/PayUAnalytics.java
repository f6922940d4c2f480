// Stand-in for the payment SDK's analytics: writes each event to the log.
package com.payu.payuanalytics.analytics;

import android.util.Log;

public class PayUAnalytics {

    public void log(String event) {
        Log.d("PayUAnalytics", event);
    }
}
