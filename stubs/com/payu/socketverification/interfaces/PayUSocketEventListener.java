// Stand-in for the payment SDK's merchant listener.
package com.payu.socketverification.interfaces;

public interface PayUSocketEventListener {

    void getSocketResult(String type, String result, String status, boolean isTimeout);

    void errorReceived(int code, String message);

    void transactionCancelled();
}
