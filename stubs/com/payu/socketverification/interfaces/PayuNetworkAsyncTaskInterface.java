// Stand-in for the payment SDK's network task callback.
package com.payu.socketverification.interfaces;

public interface PayuNetworkAsyncTaskInterface {

    void onPayuNetworkAsyncTaskResponse(String result, String source);
}
