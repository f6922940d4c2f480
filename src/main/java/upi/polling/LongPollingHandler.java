/*
 * Callers fill response, networkListener, verifyResponse, pollHandler, expiryHandler and
 * maxAttempts, then call startNetworkTask. Each POST to /upi/verify carries the reference id, and
 * its answer must be routed to onPayuNetworkAsyncTaskResponse. That method either reports a final
 * result or exhaustion through verifyResponse, or reposts pollRunnable on pollHandler for another
 * round. If expiryRunnable has been posted, it cancels instead. stop runs before every report, so
 * no further poll or expiry follows one.
 */
package upi.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.util.PayUNetworkConstant;

import org.json.JSONException;
import org.json.JSONObject;

import upi.logging.AnalyticsEvents;
import upi.logging.UpiLogger;

// Polls the push service over HTTP for the payment's result when the socket cannot connect.
public class LongPollingHandler implements PayuNetworkAsyncTaskInterface {

    /**
     * Static, so every handler shares the last assigned response. startNetworkTask and the poll
     * delay both read it, and a null value throws NullPointerException there.
     */
    public static SocketPaymentResponse response;
    public Activity activity;
    public PayUAnalytics analytics;
    public IVerifyResponse verifyResponse;
    public PayuNetworkAsyncTaskInterface networkListener;
    public String txnId;
    public String paymentId;
    public Handler expiryHandler, pollHandler;
    public int maxAttempts;
    /**
     * Counts non-final answers for this instance. Nothing here resets it, so a reused instance
     * keeps counting from where it stopped.
     */
    private int attempts;

    private final Runnable pollRunnable = () -> startNetworkTask("VERIFY");

    public Runnable expiryRunnable = () -> {
        stop();
        verifyResponse.onTranscationCancelled();
    };

    public void startNetworkTask(String source) {
        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setHttpMethod("POST");
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("payuId", response.getReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.setPostData(String.valueOf(paramMap));
        data.setContentType("application/json");
        data.setUrl(response.getPushServiceUrl() + "/upi/verify");
        // The answer goes to networkListener, which need not be this object, tagged with source;
        // pollRunnable passes VERIFY.
        new PayUNetworkAsyncTask(networkListener, source)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String result, String source) {
        String status = null;
        try {
            // A parse failure leaves status null, which is treated like a pending status and uses
            // up an attempt.
            status = new JSONObject(result).getString("result");
        } catch (JSONException e) {
            UpiLogger.log("PAYU", "Long polling response " + e.getMessage());
        }
        if (status != null && !PayUNetworkConstant.PENDING_STATUS_LIST.contains(status.toLowerCase())) {
            stop();
            verifyResponse.getVerifyResponse(true, AnalyticsEvents.parseResult(status));
        } else if (++attempts < maxAttempts) {
            // The interval is whole seconds as text: "10" waits 10,000 ms. Non-numeric text throws
            // NumberFormatException.
            pollHandler.postDelayed(pollRunnable,
                    Long.parseLong(response.getUpiServicePollInterval()) * 1000L);
        } else {
            stop();
            verifyResponse.getVerifyResponse(false, null);
        }
    }

    /**
     * Removes only queued callbacks. A request that is already sent still delivers its answer to
     * networkListener.
     */
    public void stop() {
        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
        if (expiryHandler != null) {
            expiryHandler.removeCallbacks(expiryRunnable);
        }
    }
}
