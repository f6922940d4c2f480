/*
 * Robolectric tests driving UpiSocketManager against a live PushService. Each test starts
 * verification with a payment response that points at the service, then advances the main looper
 * until listener callbacks or analytics events show which path finished the payment. The paths
 * covered are the verification answer, an update push, the HTTP finish call, long polling after
 * refused connections, cancellation, offline errors and disconnects. UpiSocketManager's static
 * state (instance, errorCount, verifyDelaySeconds) is reset by hand between cases.
 */
package upi.socket;

import static android.os.Looper.getMainLooper;
import static java.time.Duration.ZERO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.southmovies.dubbedinhindi.Activity.AppLanguage;

import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.socket.client.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import upi.polling.LongPollingHandler;
import upi.socket.UpiSocketManager.UpiState;

@RunWith(RobolectricTestRunner.class)
public class UpiSocketManagerTest {

    /**
     * The result text for a paid payment. It must be JSON, since PushService inserts it unquoted.
     */
    private static final String PAID = "{\"status\":\"success\"}";

    private final List<String> statuses = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Set by transactionCancelled and never cleared here; JUnit makes a new test object for each
     * test.
     */
    private boolean cancelled;
    private Activity activity;
    private UpiSocketManager manager;

    private final PayUSocketEventListener listener = new PayUSocketEventListener() {
        @Override
        public void getSocketResult(String type, String result, String status, boolean isTimeout) {
            statuses.add(status);
            results.add(result);
        }

        @Override
        public void errorReceived(int code, String message) {
            // Errors are kept as code, space, message, and are matched by prefix later.
            errors.add(code + " " + message);
        }

        @Override
        public void transactionCancelled() {
            cancelled = true;
        }
    };

    private final PayUAnalytics analytics = new PayUAnalytics() {
        @Override
        public void log(String event) {
            events.add(event);
        }
    };

    /**
     * Clears the earlier case's statuses, results and events, makes a new activity and a payment
     * response pointing at the service, then starts verification with fixed transaction and
     * payment ids.
     */
    private void start(PushService service, String referenceId, String expiry, String pollInterval) {
        statuses.clear();
        results.clear();
        events.clear();
        activity = Robolectric.setupActivity(AppLanguage.class);
        SocketPaymentResponse response = new Gson().fromJson(String.format("{\"referenceId\":\"%s\","
                + "\"pushServiceUrl\":\"%s\",\"sdkUpiPushExpiry\":\"%s\",\"sdkUpiVerificationInterval\":\"30\","
                + "\"upiServicePollInterval\":\"%s\"}", referenceId, service.url, expiry, pollInterval),
                SocketPaymentResponse.class);
        // Cleared so getInstance builds a new manager rather than handing back the previous
        // case's.
        UpiSocketManager.instance = null;
        manager = UpiSocketManager.getInstance();
        manager.startVerification(activity, response, "txn-1", "pay-1", analytics, listener);
    }

    private void start(PushService service, String referenceId) {
        // Defaults to a 60-second expiry and a 10-second poll interval.
        start(service, referenceId, "60", "10");
    }

    private boolean hasEvent(String value) {
        // AnalyticsEvents.create writes each event's value under the key value, so this matches a
        // logged event by its value.
        return events.toString().contains("\"value\":\"" + value + "\"");
    }

    // Runs the main looper, moving its clock by step each round, until the condition holds.
    private static void await(Duration step, BooleanSupplier condition) throws InterruptedException {
        // A real-time limit of 30 s, independent of the looper's simulated clock.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // With ZERO, only tasks already due run. A nonzero step also advances the clock, which
            // fires delayed posts such as polls.
            shadowOf(getMainLooper()).idleFor(step);
            // Gives the socket and network threads time to post their results back to the main
            // looper.
            Thread.sleep(20);
        }
    }

    private void awaitConnected() throws InterruptedException {
        await(ZERO, () -> hasEvent("socket_connected"));
    }

    @After
    public void closeSocket() {
        if (manager != null) {
            manager.disconnectSocket();
        }
        // Tests may change the delay. Restoring 5 keeps the 5-second idles in the other tests
        // lined up with it.
        UpiSocketManager.Intervals.verifyDelaySeconds = 5;
    }

    @Test
    public void verificationResponseReportsTheResultStatus() throws Exception {
        try (PushService service = new PushService(false)) {
            // Each case is a reference id, a stored result and the expected status. A bare JSON
            // string counts as failure.
            String[][] cases = {{"paid", PAID, "success"}, {"declined", "{\"status\":\"failure\"}", "failure"},
                    {"odd", "\"done\"", "failure"}};
            for (String[] c : cases) {
                // The result is stored before starting, so the verification request already finds
                // it.
                service.setResult(c[0], c[1]);
                start(service, c[0]);
                awaitConnected();
                // Moves the clock by verifyDelaySeconds (5), after which the verification answer
                // is expected.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
                await(ZERO, () -> !statuses.isEmpty());
                assertEquals(c[0], List.of(c[2]), statuses);
                assertTrue(hasEvent("completed_via_verification_response"));
                // Disconnected before the next case starts on a new manager.
                manager.disconnectSocket();
            }
        }
    }

    @Test
    public void upiUpdatePushReachesTheListener() throws Exception {
        try (PushService service = new PushService(false)) {
            start(service, "pushed");
            awaitConnected();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Waits until the verification answer is logged while the result is still pending.
            await(ZERO, () -> ShadowLog.getLogsForTag("PAYU").stream()
                    .anyMatch(log -> log.msg.startsWith("onUpiVerificationResponseEvent")));
            assertTrue("pending is no result", statuses.isEmpty());
            service.setResult("pushed", PAID);
            await(ZERO, () -> !statuses.isEmpty());
            assertEquals(List.of("success"), statuses);
            // The result arrives wrapped under result, the shape AnalyticsEvents.parseResult
            // builds.
            assertEquals("{\"result\":" + PAID + "}", results.get(0));
            assertTrue(hasEvent("completed_via_update_event"));
        }
    }

    @Test
    public void finishOverHttpReportsTheResultWhenTheSocketGivesNone() throws Exception {
        // A 60-second delay keeps the socket verification out of the 20 seconds idled below, which
        // leaves the HTTP finish call to report.
        UpiSocketManager.Intervals.verifyDelaySeconds = 60;
        try (PushService service = new PushService(false)) {
            start(service, "late");
            awaitConnected();
            service.setResult("late", PAID);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
            await(ZERO, () -> !statuses.isEmpty());
            assertEquals(List.of("success"), statuses);
            assertTrue(hasEvent("finish_using_http"));
        }
    }

    @Test
    public void longPollingAfterFourConnectionErrors() throws Exception {
        // The service refuses socket connections, so every connection attempt fails.
        try (PushService service = new PushService(true)) {
            start(service, "polled");
            await(ZERO, () -> hasEvent("socket_disconnected"));
            assertEquals(4, UpiSocketManager.errorCount);
            service.setResult("polled", PAID);
            // One-second steps let the poll interval elapse in simulated time.
            await(Duration.ofSeconds(1), () -> !statuses.isEmpty());
            assertEquals(List.of("success"), statuses);
            assertTrue(hasEvent("completed_via_long_polling"));
            manager.disconnectSocket();

            // Still pending after maxAttempts (30 s / 10 s): given up, as a cancel.
            UpiSocketManager.errorCount = 3;
            start(service, "unpaid");
            await(Duration.ofSeconds(1), () -> !statuses.isEmpty());
            assertEquals(List.of("cancel"), statuses);
            // The cancel also finishes the activity.
            assertTrue(activity.isFinishing());
            manager.disconnectSocket();

            // A finish response that comes while polling stops the polling.
            UpiSocketManager.errorCount = 3;
            start(service, "finished");
            // Handler.postDelayed queues a message whose what is 0, so hasMessages(0) shows that a
            // poll is waiting.
            await(ZERO, () -> manager.longPolling != null && manager.longPolling.pollHandler.hasMessages(0));
            LongPollingHandler polling = manager.longPolling;
            // Feeds a FINISH answer straight to the manager, as a network task would.
            manager.onPayuNetworkAsyncTaskResponse("{\"result\":" + PAID + "}", "FINISH");
            assertEquals(List.of("success"), statuses);
            assertFalse(polling.pollHandler.hasMessages(0));
            manager.disconnectSocket();

            // The expiry comes first: cancelled, and no poll is left.
            UpiSocketManager.errorCount = 3;
            // The 5-second expiry is shorter than the 10-second poll interval, so the expiry fires
            // before the next poll.
            start(service, "expired", "5", "10");
            await(ZERO, () -> manager.longPolling != null && manager.longPolling.pollHandler.hasMessages(0));
            UpiSocketManager polled = manager;
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(cancelled);
            assertTrue(statuses.isEmpty());
            assertFalse(polled.longPolling.pollHandler.hasMessages(0));
        }
    }

    @Test
    public void connectionErrorWithoutNetworkCancels() throws Exception {
        try (PushService service = new PushService(false)) {
            start(service, "offline");
            // A null active network makes the device look offline.
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            // Delivers a connection error straight to the manager's listener.
            new UpiEventListener(manager, UpiState.ON_CONNECTED_ERROR).call(new UnknownHostException("push"));
            assertEquals(List.of("cancel"), statuses);
            assertTrue(hasEvent("socket_connection_error"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void transactionCancelledStopsSocketAndHandlers() throws Exception {
        try (PushService service = new PushService(false)) {
            service.setResult("dropped", PAID);
            start(service, "dropped");
            awaitConnected();
            // Taken before cancelling, because the check below needs this socket after the
            // manager's state is cleared.
            Socket socket = manager.socket;
            manager.onTranscationCancelled();
            assertTrue(cancelled);
            assertNull(manager.verifyHandler);
            assertNull(UpiSocketManager.instance);
            await(ZERO, () -> !socket.isActive());
            // Moving 30 s ahead and draining again shows that no late result arrives after the
            // cancel.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            assertTrue(statuses.isEmpty());
        }
    }

    @Test
    public void disconnectClosesTheSocketAndANullPayloadCancels() throws Exception {
        // Not in try-with-resources, because the service is closed mid-test to drop the
        // connection.
        PushService service = new PushService(false);
        start(service, "lost");
        awaitConnected();
        // Preset to 2 so the assertion below shows that the disconnect resets the count to 0.
        UpiSocketManager.errorCount = 2;
        service.close();
        await(ZERO, () -> !manager.socket.isActive());
        assertEquals(0, UpiSocketManager.errorCount);
        // The latest dialog is no longer showing once the connection drops.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The finish call then finds no service: an error, not a result.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        await(ZERO, () -> !errors.isEmpty());
        // The error text is expected to start with code 1003, and no status is reported.
        assertTrue(errors.get(0), errors.get(0).startsWith("1003 "));
        assertTrue(statuses.isEmpty());

        // A null payload on the UPI update event is reported as a cancel.
        new UpiEventListener(manager, UpiState.ON_UPI_UPDATE).call((Object) null);
        assertEquals(List.of("cancel"), statuses);
    }
}
