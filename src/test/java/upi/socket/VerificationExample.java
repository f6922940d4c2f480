/*
 * Runs one UPI payment verification end to end under Robolectric. A local PushService is given a
 * stored result, and Gson decodes a SocketPaymentResponse that points UpiSocketManager's shared
 * instance at that service's url. The listener records the first outcome that arrives in a
 * one-slot array, which the test polls while moving the main looper's clock forward. It then
 * prints the outcome and disconnects the socket before try-with-resources closes the service.
 */
package upi.socket;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.Gson;
import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.southmovies.dubbedinhindi.Activity.AppLanguage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's example: a payment screen verifies a paid UPI payment against the push-service
// stand-in and prints what its listener gets. Run: mvn -q test -Dtest=VerificationExample
@RunWith(RobolectricTestRunner.class)
public class VerificationExample {

    @Test
    public void verifyPayment() throws Exception {
        try (PushService service = new PushService(false)) {
            // The key is the same as the referenceId in the JSON below.
            service.setResult("ref-42", "{\"status\":\"success\",\"amount\":\"10.00\"}");
            Activity screen = Robolectric.setupActivity(AppLanguage.class);
            // Gson fills the fields by name, so each key must match a SocketPaymentResponse field
            // exactly; the expiry and intervals are strings.
            SocketPaymentResponse response = new Gson().fromJson("{\"referenceId\":\"ref-42\",\"pushServiceUrl\":\""
                    + service.url + "\",\"sdkUpiPushExpiry\":\"60\",\"sdkUpiVerificationInterval\":\"30\","
                    + "\"upiServicePollInterval\":\"10\"}", SocketPaymentResponse.class);
            // One-element array, because the anonymous listener can only capture effectively final
            // locals; a later callback overwrites an earlier one.
            String[] got = new String[1];
            UpiSocketManager.getInstance().startVerification(screen, response, "txn-42", "pay-42",
                    new PayUAnalytics(), new PayUSocketEventListener() {
                        @Override
                        public void getSocketResult(String type, String result, String status, boolean isTimeout) {
                            got[0] = status + " " + result;
                        }

                        @Override
                        public void errorReceived(int code, String message) {
                            got[0] = "error " + code + " " + message;
                        }

                        @Override
                        public void transactionCancelled() {
                            got[0] = "cancelled";
                        }
                    });
            // The app's main looper runs the listeners; its clock moves on to the next verification.
            for (int i = 0; got[0] == null && i < 600; i++) {
                // Each pass moves the fake clock one second and runs the tasks that fall due; the
                // real sleep gives background threads time. The cap is 600 simulated seconds,
                // about 30 real seconds of sleep (600 × 50 ms).
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(50);
            }
            // Prints "listener got: null" if no callback arrived before the cap.
            System.out.println("listener got: " + got[0]);
            UpiSocketManager.getInstance().disconnectSocket();
        }
    }
}
