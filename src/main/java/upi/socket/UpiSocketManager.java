/*
 * Runs a singleton UPI payment-status check over a socket.io connection, with an HTTP finish call
 * and long polling as fallbacks, and reports one outcome to the listener kept in SocketEventHub.
 * startVerification stores the activity and payment data, opens the socket and registers
 * UpiEventListener instances that act on this object's public fields. After connect, a verify
 * runnable emits a request every five seconds and a finish runnable posts to the push service's
 * /upi/finish after twenty. Four connect errors hand over to LongPollingHandler, whose answers
 * come back through getVerifyResponse. Every path ends in handleSocketResult, which logs analytics
 * and maps the result to success, failure or cancel.
 */
package upi.socket;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.util.PayUNetworkConstant;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

import upi.events.SocketEventHub;
import upi.logging.AnalyticsEvents;
import upi.logging.UpiLogger;
import upi.polling.LongPollingHandler;
import upi.socket.UpiEventListener.EventTag;

public class UpiSocketManager extends UpiSocketBase implements
        IVerifyResponse, PayuNetworkAsyncTaskInterface {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object;
     * onTranscationCancelled sets it back to null so the next call builds a new manager.
     */
    public static volatile UpiSocketManager instance;
    public Activity activity;
    public SocketPaymentResponse response;
    public Socket socket;
    /**
     * Static, so the count is shared by every manager; resetState sets it back to zero.
     */
    public static int errorCount;
    /**
     * Created in startVerification; removeCallbacks sets both to null, which also stops
     * verifyRunnable from reposting itself.
     */
    public Handler finishHandler, verifyHandler;
    /**
     * Set to this in startVerification and handed to LongPollingHandler, so polling results arrive
     * at getVerifyResponse.
     */
    public IVerifyResponse verifyResponse;
    public LongPollingHandler longPolling;
    public PayUAnalytics analytics;
    public String txnId;
    public String paymentId;

    /**
     * The unsynchronized check skips locking once an instance exists; the second check inside the
     * lock stops two threads from each building one.
     */
    public static UpiSocketManager getInstance() {
        if (instance == null) {
            synchronized (UpiSocketManager.class) {
                if (instance == null) {
                    instance = new UpiSocketManager();
                }
            }
        }
        return instance;
    }

    // Starts verifying the payment over the push service's socket.
    public void startVerification(Activity activity, SocketPaymentResponse response, String txnId,
            String paymentId, PayUAnalytics analytics, PayUSocketEventListener listener) {
        this.activity = activity;
        this.response = response;
        this.txnId = txnId;
        this.paymentId = paymentId;
        this.analytics = analytics;
        // The listener is stored globally, so it replaces any listener left from an earlier
        // verification.
        SocketEventHub.SINGLETON.listener = listener;
        verifyResponse = this;
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, normally the main thread.
        finishHandler = new Handler();
        verifyHandler = new Handler();
        // IO.socket only builds the client; the connection is opened by socket.connect() below,
        // after every handler is registered.
        socket = IO.socket(URI.create(response.getPushServiceUrl()));
        socket.on("connect", new UpiEventListener(this, UpiState.ON_CONNECTED));
        socket.on("disconnect", new UpiEventListener(this, UpiState.ON_DISCONNECTED));
        socket.on("connect_error", new UpiEventListener(this, UpiState.ON_CONNECTED_ERROR));
        // A timeout is handled exactly like a connect error and also counts toward the
        // long-polling threshold.
        socket.on("connect_timeout", new UpiEventListener(this, UpiState.ON_CONNECTED_ERROR));
        // The dialog is hidden again by resetState, which runs on disconnect, teardown and a
        // cancel result.
        showProgressDialog(activity);
        socket.connect();
    }

    @Override
    public void getVerifyResponse(boolean isSuccess, String response) {
        UpiLogger.log("PAYU", "getVerifyResponse   "+response);
        handleSocketResult(response, UpiState.ON_OP_COMPLETE);
    }

    /**
     * Emits a verification request with the reference id, then reposts itself every
     * verifyDelaySeconds (5 s, so 5000 ms); replies come back as upi-verification-response events.
     * The loop stops once removeCallbacks removes it and nulls verifyHandler, or once the activity
     * is finishing.
     */
    public Runnable verifyRunnable = () -> {
        if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed())
        activity.runOnUiThread(() -> {
            if (socket != null)
                socket.emit("upi-verification", response.getReferenceId());
            if(verifyHandler!=null&&this.verifyRunnable!=null)
            verifyHandler.postDelayed(this.verifyRunnable,
                    Intervals.verifyDelaySeconds * 1000);
        });
    };

    /**
     * One-shot HTTP fallback: it first stops the verify loop, then POSTs {"payuId": referenceId}
     * as JSON to the push service URL plus /upi/finish on the thread pool. Because this manager is
     * the task's callback, the response comes to onPayuNetworkAsyncTaskResponse with source
     * FINISH.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            removeCallbacks();
            PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
            data.setHttpMethod("POST");
            // Create Json object and Combine all the parameter to append in
            // request data.
            JSONObject paramMap = new JSONObject();
            try {
                paramMap.put("payuId", response.getReferenceId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed()) 
            analytics.log(AnalyticsEvents.create(activity.getApplicationContext(),"upi_socket","finish_using_http",txnId, paymentId));
            data.setPostData(String.valueOf(paramMap));
            data.setContentType("application/json");
            // this Url is dynamic
            data.setUrl(response.getPushServiceUrl() + "/upi/finish");
            new PayUNetworkAsyncTask(UpiSocketManager.this,"FINISH")
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            data);

        }
    };

    /**
     * Cancels pending verify and finish runs, then drops both handlers; the null checks let it run
     * more than once, as finishRunnable and the later network response both call it.
     */
    public final void removeCallbacks() {
        if (verifyHandler != null && verifyRunnable!=null) {
            verifyHandler.removeCallbacks(verifyRunnable);
        }
        if (finishHandler != null && finishRunnable!=null) {
            finishHandler.removeCallbacks(finishRunnable);
        }
        finishHandler = null;
        verifyHandler = null;
    }

    // Disconnects the socket and resets the error state.
    public final void disconnectSocket() {
        if (socket != null) {
            socket.off("connect", new UpiEventListener(this,UpiState.ON_CONNECTED));
            socket.off("disconnect", new UpiEventListener(this,UpiState.ON_DISCONNECTED));
            socket.off("connect_error", new UpiEventListener(this,UpiState.ON_CONNECTED_ERROR));
            socket.off("connect_timeout", new UpiEventListener(this,UpiState.ON_CONNECTED_ERROR));
            socket.off("upi-update", new UpiEventListener(this,UpiState.ON_UPI_UPDATE));
            socket.off("upi-verification-response", new UpiEventListener(this,UpiState.ON_UPI_VERIFICATION));
            socket.close();
        } else {
            UpiLogger.log("PAYU", "Disconnect socket. Some fields are null");
        }
        // Runs even when there is no socket, so errorCount is zeroed and the dialog hidden in both
        // cases.
        resetState();
    }

    public final void resetState() {
        // Zeroing the count lets a later series of connect errors count up to 4 again.
        errorCount=0;
        if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed())
        hideProgressDialog(activity);
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String result,String source) {
            try {
                disconnectSocket();
                removeCallbacks();
                if(longPolling!=null)
                    longPolling.stop();
                longPolling = null;
                JSONObject jsonResponse = new JSONObject(result);
                // A body without a result key, or with a status in PENDING_STATUS_LIST (checked in
                // lower case), reports nothing here.
                if (jsonResponse.has(EventTag.KEY_RESULT)) {
                    String status = jsonResponse
                            .getString(EventTag.KEY_RESULT).toLowerCase();
                    if (!PayUNetworkConstant.PENDING_STATUS_LIST
                            .contains(status)) {
                        // The result value in its original case is passed through
                        // AnalyticsEvents.parseResult and tagged ON_UPI_FINISH.
                        handleSocketResult(AnalyticsEvents.parseResult(jsonResponse.getString(EventTag.KEY_RESULT)), UpiState.ON_UPI_FINISH);
                    }
                }
            } catch (JSONException e) {
                // Bodies that are not valid JSON are reported as error 1003 with the parser's
                // message.
                PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
                if (listener != null) {
                    listener.errorReceived(
                            1003, e
                                    .getMessage());
                }
                disconnectSocket();
                e.printStackTrace();
            }
    }

    /**
     * Shared by the update and verification-response events. A null payload ends the flow through
     * handleSocketResult with no result, which is reported as cancel; a payload without a result
     * key is only logged; a pending status is ignored so a later event or verify cycle can answer;
     * any other status is parsed and reported with the caller's source code.
     */
    public static void handleResponse(UpiSocketManager manager, JSONObject jsonResponse, final int sourceCode){
        if(jsonResponse!=null) {
            if (jsonResponse.has(EventTag.KEY_RESULT)) {
                try {
                    String status = jsonResponse
                            .getString(EventTag.KEY_RESULT).toLowerCase();
                    if (!PayUNetworkConstant.PENDING_STATUS_LIST
                            .contains(status)) {
                        // The pending check uses the lower-cased string, but the value passed on
                        // keeps its original form through toString.
                        manager.handleSocketResult(AnalyticsEvents.parseResult(jsonResponse.get(EventTag.KEY_RESULT).toString()), sourceCode);
                    }
                    } catch (JSONException e) {
                PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
                if (listener != null) {
                    listener.errorReceived(
                            1003,
                            "Parsing " + e.getMessage());
                }
                e.printStackTrace();
            }
        } else {
                UpiLogger.log(EventTag.TAG, "Result key not found in socket response...");
            }
        } else {
            manager.handleSocketResult(null, sourceCode);
        }
    }

    // Switches to long polling once the socket has failed to connect four times.
    public static void startLongPolling(UpiSocketManager manager) {
        UpiLogger.log("PAYU", "1 error counter " + errorCount);
        if (errorCount == 4) {
            manager.longPolling = new LongPollingHandler();
            if (manager.activity != null && !manager.activity.isFinishing() && !manager.activity.isDestroyed()) {
                LongPollingHandler polling = manager.longPolling;
                SocketPaymentResponse paymentResponse = manager.response;
                UpiLogger.log("PayU", "Start Long polling....");
                polling.analytics = manager.analytics;
                polling.verifyResponse = manager.verifyResponse;
                polling.activity = manager.activity;
                // response is a static field of LongPollingHandler, so it is shared by every
                // polling instance.
                LongPollingHandler.response = paymentResponse;
                polling.txnId = manager.txnId;
                polling.paymentId = manager.paymentId;
                polling.expiryHandler = new Handler();
                // Integer division of two numeric strings: a verification interval of "60" and a
                // poll interval of "5" give 12 attempts, and "62" with "5" also gives 12. Both
                // strings must parse as integers, and the poll interval must not be 0.
                polling.maxAttempts = Integer.parseInt(paymentResponse.getSdkUpiVerificationInterval())
                        / Integer.parseInt(paymentResponse.getUpiServicePollInterval());
                polling.pollHandler = new Handler();
                // The poller is its own network listener, so its task responses return to it.
                polling.networkListener = polling;
                // Push expiry is given in seconds and converted to milliseconds, so "120" becomes
                // 120000 ms, after which expiryRunnable runs.
                polling.expiryHandler.postDelayed(polling.expiryRunnable,
                        Long.valueOf(paymentResponse.getSdkUpiPushExpiry()) * 1000L);
                if (polling.activity != null && !polling.activity.isFinishing() && !polling.activity.isDestroyed())
                    polling.analytics.log(AnalyticsEvents.create(polling.activity.getApplicationContext(), "upi_socket", "socket_disconnected", manager.txnId, manager.paymentId));
                // The first poll runs right away with source VERIFY.
                polling.startNetworkTask("VERIFY");
            }
        }
    }

    /**
     * Single exit for every channel: sourceCode picks the analytics name, and the result string
     * decides the outcome passed to the listener.
     */
    public final void handleSocketResult(String result, int sourceCode) {
        String analyticsName=null;
        // Codes with no case here, such as ON_DISCONNECTED or ON_UPI_FINISH (for which switchMap
        // gives 0), leave analyticsName null.
        switch (UpiStateMap.switchMap[sourceCode - 1]){
            case UpiState.ON_CONNECTED_ERROR: analyticsName="socket_connection_error"; break;
            case UpiState.ON_UPI_UPDATE: analyticsName="completed_via_update_event"; break;
            case UpiState.ON_UPI_VERIFICATION: analyticsName="completed_via_verification_response"; break;
            case UpiState.ON_OP_COMPLETE: analyticsName="completed_via_long_polling"; break;
        }
        if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed())
        analytics.log(AnalyticsEvents.create(activity.getApplicationContext(),"upi_socket",analyticsName,txnId,paymentId));
        // A null or empty result means no answer was obtained and is handled as cancel below.
        if(!TextUtils.isEmpty(result)){
            JSONObject jsonObject = null;
            // status defaults to failure, so a result that is not JSON, has no result object, or
            // has no status is reported as failure.
            String status = "failure";
            try {
                jsonObject = new JSONObject(result);
                if (jsonObject.has(EventTag.KEY_RESULT)) {
                    jsonObject = jsonObject.getJSONObject(EventTag.KEY_RESULT);
                    if (jsonObject.has("status")) {
                        status = jsonObject.getString("status");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only failure, in any letter case, takes this branch; every other status string is
            // reported as success. The listener always receives the raw result string, not the
            // parsed status.
            if(status.equalsIgnoreCase("failure")) {
                if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed())
                analytics.log(AnalyticsEvents.create(activity.getApplicationContext(),"trxn_status","failure_transaction",txnId,paymentId));
                PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
                if (listener != null) {
                    listener.getSocketResult(
                            null, result, "failure", false);
                }
            } else {
                if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed())
               analytics.log(AnalyticsEvents.create(activity.getApplicationContext(),"trxn_status","success_transaction",txnId, paymentId));
                PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
                if (listener != null) {
                    listener.getSocketResult(
                            null, result, "success", false);
                }
            }
        } else {
            if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed()) 
            analytics.log(AnalyticsEvents.create(activity.getApplicationContext(),"trxn_status","failure_transaction",txnId,paymentId));
            PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
            if (listener != null) {
                listener.getSocketResult(
                        null, result, "cancel", false);
            }
            // Only the cancel path hides the dialog and finishes the activity here.
            resetState();
            if(activity!=null&&!activity.isFinishing()&&!activity.isDestroyed())
            activity.finish();

        }
    }

    @Override
    public void onTranscationCancelled() {
        disconnectSocket();
        removeCallbacks();
        if(longPolling!=null)
            longPolling.stop();
        PayUSocketEventListener listener = SocketEventHub.SINGLETON.listener;
        if (listener != null) {
            listener.transactionCancelled();
        }
        activity=null;
        instance=null;
    }

    // Socket event codes and result sources.
    public static final class UpiState{
        /**
         * Codes run from 1 to 7 with no gaps; UpiEventListener and handleSocketResult both index
         * switchMap with code - 1, so these values and their order must stay in step with
         * switchMap.
         */
        public static final int
                   ON_CONNECTED           = 1,
                   ON_CONNECTED_ERROR     = 2,
                   ON_DISCONNECTED        = 3,
                   ON_UPI_UPDATE          = 4,
                   ON_UPI_VERIFICATION    = 5,
                   ON_OP_COMPLETE         = 6,
                   ON_UPI_FINISH          = 7;

        /**
         * Its length sizes switchMap, so adding a code grows the map, but the new slot stays 0
         * unless a matching line is added below.
         */
        public static final int[] stateCodes = {   ON_CONNECTED,
                                                      ON_CONNECTED_ERROR,
                                                      ON_DISCONNECTED,
                                                      ON_UPI_UPDATE,
                                                      ON_UPI_VERIFICATION,
                                                      ON_OP_COMPLETE,
                                                      ON_UPI_FINISH
                                                  };
    }

    // Maps a state code (minus one) to its switch case; unmapped codes give 0.
    public static final class UpiStateMap {
        /**
         * switchMap[6], the slot for ON_UPI_FINISH, keeps its default of 0.
         */
        public static final int switchMap[] = new int[UpiState.stateCodes.length];
        static {
                switchMap[0] = 1;
                switchMap[1] = 2;
                switchMap[2] = 3;
                switchMap[3] = 4;
                switchMap[4] = 5;
                switchMap[5] = 6;
        }
    }

    /**
     * Public and mutable; the values are seconds and are multiplied by 1000 where they are posted,
     * so a change affects every later schedule.
     */
    public static final class Intervals {
        /**
         * Period of the socket verify loop, and also its first delay after connect.
         */
        public static long verifyDelaySeconds = 5;
        /**
         * Delay before the HTTP finish fallback, which also stops the verify loop.
         */
        public static long finishDelaySeconds = 20;
    }

}
