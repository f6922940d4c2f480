/*
 * A single enum constant holds a public, mutable listener that is shared process-wide and is null
 * until set.
 */
package upi.events;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

// Holds the merchant's listener for socket verification results.
public enum SocketEventHub {
    SINGLETON;

    public PayUSocketEventListener listener;
}
