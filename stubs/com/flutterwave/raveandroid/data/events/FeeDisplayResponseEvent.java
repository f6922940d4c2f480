// Stand-in for the payment SDK's fee display event.
package com.flutterwave.raveandroid.data.events;

import com.flutterwave.raveandroid.rave_logger.Event;

public class FeeDisplayResponseEvent {

    private final boolean displayFee;

    public FeeDisplayResponseEvent(boolean displayFee) {
        this.displayFee = displayFee;
    }

    public Event getEvent() {
        return new Event("Fee Display Response", "displayFee=" + displayFee);
    }
}
