/*
 * Turns socket.io events into steps of the UPI payment check, acting directly on the fields of the
 * shared UpiSocketManager. Each instance carries one state code, and call hops onto the activity's
 * UI thread and branches on that code. A connect registers the update and verification-response
 * listeners and schedules the manager's repeating verify runnable and one-shot finish runnable.
 * Connect errors count toward the switch to long polling, or end the flow when the device has no
 * network. Update and verification payloads go to UpiSocketManager.handleResponse, and parse
 * failures reach the shared listener as error 1003.
 */
package upi.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

import io.socket.emitter.Emitter;

import java.net.UnknownHostException;

import org.json.JSONObject;

import upi.events.SocketEventHub;
import upi.logging.AnalyticsEvents;
import upi.logging.UpiLogger;

/**
 * One listener per registered event; the event it handles is fixed by eventType, not by the event
 * name it was registered under.
 */
public final class UpiEventListener implements Emitter.Listener {

    /**
     * The listener reads and changes the manager's socket, handlers, activity and counters
     * directly rather than keeping state of its own.
     */
    public final UpiSocketManager manager;
    /**
     * One of the UpiState codes from 1 to 7; it is read as switchMap[eventType - 1], so a value
     * below 1 or above 7 would throw ArrayIndexOutOfBoundsException.
     */
    public final int eventType;

    public UpiEventListener(UpiSocketManager manager,final int eventType){
        this.manager =manager;
        this.eventType=eventType;
}

    @Override
    public void call(Object... args) {
        // Events that arrive once the activity is finishing or destroyed are dropped without any
        // handling, since all the work runs on that activity's UI thread.
        if(manager.activity!= null && !manager.activity.isFinishing() && !manager.activity.isDestroyed())
            manager.activity.runOnUiThread(new Runnable(){

            @Override
            public void run() {
                // switchMap maps codes 1 to 6 to themselves, so ON_UPI_UPDATE (4) reads
                // switchMap[3] = 4 and lands on its own case; ON_UPI_FINISH reads 0 and matches no
                // case.
                switch (UpiSocketManager.UpiStateMap.switchMap[eventType - 1]) {

                    case UpiSocketManager.UpiState.ON_CONNECTED: {
                        if (manager.socket != null) {
                            if(manager.activity!= null && !manager.activity.isFinishing() && !manager.activity.isDestroyed())
                                manager.analytics.log(AnalyticsEvents.create(manager.activity.getApplicationContext(), "upi_socket", "socket_connected", manager.txnId, manager.paymentId));
                            // The payment events are subscribed only after the socket has
                            // connected, so nothing is received from them before the connect
                            // event.
                            manager.socket.on("upi-update",
                                    new UpiEventListener(manager, UpiSocketManager.UpiState.ON_UPI_UPDATE));
                            manager.socket.on("upi-verification-response",
                                    new UpiEventListener(manager, UpiSocketManager.UpiState.ON_UPI_VERIFICATION));
                            // All four are created in startVerification; removeCallbacks sets both
                            // handlers to null, so a connect after teardown schedules nothing.
                            if (manager.finishHandler != null && manager.verifyHandler != null && manager.finishRunnable != null && manager.verifyRunnable != null) {
                                // Finish fires once after finishDelaySeconds (20 s, posted as
                                // 20000 ms) and falls back to HTTP; verify first fires after 5 s,
                                // then reposts itself and emits a request each time until
                                // removeCallbacks cancels it.
                                manager.finishHandler.postDelayed(manager.finishRunnable,
                                        UpiSocketManager.Intervals.finishDelaySeconds * 1000);
                                manager.verifyHandler.postDelayed(manager.verifyRunnable,
                                        UpiSocketManager.Intervals.verifyDelaySeconds * 1000);
                                UpiLogger.log(EventTag.TAG, "Socket connected...");
                            } else
                                UpiLogger.log(EventTag.TAG, getClass().getCanonicalName() + " Null Handler...");
                        } else {
                            UpiLogger.log(EventTag.TAG, getClass().getCanonicalName() + " Socket is Null...");
                        }
                        break;
                    }
                    case UpiSocketManager.UpiState.ON_DISCONNECTED: {
                        UpiLogger.log(EventTag.TAG, "Verify Handler Socket disconnected...");
                        // Closes the socket and, through resetState, zeroes errorCount and hides
                        // the dialog; the scheduled verify and finish runnables stay in place.
                        manager.socket.close();
                        manager.resetState();
                        break;
                    }
                    case UpiSocketManager.UpiState.ON_CONNECTED_ERROR: {
                        // errorCount is static and shared; both connect_error and connect_timeout
                        // land here, and long polling starts only when the count reaches exactly
                        // 4.
                        UpiSocketManager.errorCount++;
                        // args[0] is taken as the error object; any error other than an unknown
                        // host goes straight to the long-polling counter check.
                        if (!(args[0] instanceof UnknownHostException)) {
                            UpiSocketManager.startLongPolling(manager);
                        } else {
                            UpiLogger.log(EventTag.TAG, "Ex cause socket " + ((Exception) args[0]).getCause());
                            // For an unknown host, the device's network state decides: with no
                            // available, connected network the flow ends with a null result, which
                            // handleSocketResult reports as cancel before finishing the activity;
                            // with a network it is treated like any other connect error.
                            ConnectivityManager cm = (ConnectivityManager) manager.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                            boolean isConnected;
                            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                                isConnected = true;
                            } else {
                                isConnected = false;
                            }
                            if (!isConnected)
                                manager.handleSocketResult(null, UpiSocketManager.UpiState.ON_CONNECTED_ERROR);
                            else
                                UpiSocketManager.startLongPolling(manager);
                        }
                        break;
                    }
                    case UpiSocketManager.UpiState.ON_UPI_UPDATE: {
                        try {
                            // A payload that is not a JSONObject throws ClassCastException here,
                            // which the catch below reports.
                            JSONObject jsonResponse = (JSONObject) args[0];
                            UpiLogger
                                    .log(EventTag.TAG,
                                            "onUpiUpdateEvent "
                                                    + jsonResponse);
                            UpiSocketManager.handleResponse(manager, jsonResponse, UpiSocketManager.UpiState.ON_UPI_UPDATE);
                        } catch (Exception e) {
                            // Failures go to the listener stored in SocketEventHub by
                            // startVerification, under code 1003, the same code UpiSocketManager
                            // uses for parse failures.
                            PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
                            if (listener != null) {
                                listener.errorReceived(
                                        1003,
                                        "OnUpiUpdate " + e.getMessage());
                            }
                            UpiLogger
                                    .log(EventTag.TAG,
                                            "Exception onUpiUpdate "
                                                    + e.getMessage() + getClass().getCanonicalName());
                        }
                        break;
                    }
                    case UpiSocketManager.UpiState.ON_UPI_VERIFICATION: {
                        // Logged outside the try, so this line runs even when the payload later
                        // fails the cast.
                        UpiLogger
                                .log(EventTag.TAG,
                                        "On Upi verification Response "
                                                + args[0]);
                        try {
                            JSONObject jsonResponse = (JSONObject) args[0];
                            UpiLogger.log(EventTag.TAG,
                                    "onUpiVerificationResponseEvent "
                                            + jsonResponse);
                            UpiSocketManager.handleResponse(manager, jsonResponse, UpiSocketManager.UpiState.ON_UPI_VERIFICATION);
                        } catch (Exception e) {
                            UpiLogger
                                    .log(EventTag.TAG,
                                            "Exception onUpiVerification response  "
                                                    + e.getMessage() + getClass().getCanonicalName());
                            PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
                            if (listener != null) {
                                listener.errorReceived(
                                        1003,
                                        "onUpiVerificationResponseEvent " + e.getMessage());
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Constants shared with UpiSocketManager: the log tag and the JSON key whose value carries the
     * payment result.
     */
    static class EventTag{
        static final String TAG                   = "PAYU";
        static final String KEY_RESULT            = "result";

    }
}
