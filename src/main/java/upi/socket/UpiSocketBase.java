/*
 * Keeps the indeterminate ProgressDialog it last showed, so hideProgressDialog can dismiss it.
 * Hiding with no dialog showing just clears the reference.
 */
package upi.socket;

import android.app.Activity;
import android.app.ProgressDialog;

// Shows a progress dialog while a payment waits for its result.
public class UpiSocketBase {

    private ProgressDialog progressDialog;

    public void showProgressDialog(Activity activity) {
        progressDialog = ProgressDialog.show(activity, null, "Verifying payment...", true);
    }

    public void hideProgressDialog(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
