// Stand-in for the payment SDK's verification callback.
package com.payu.socketverification.interfaces;

public interface IVerifyResponse {

    void getVerifyResponse(boolean isSuccess, String response);

    void onTranscationCancelled();
}
