// Stand-in for the payment SDK's logged event.
package com.flutterwave.raveandroid.rave_logger;

public class Event {

    public final String title;
    public final String data;

    public Event(String title, String data) {
        this.title = title;
        this.data = data;
    }
}
