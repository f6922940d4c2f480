// Stand-in for the payment SDK's socket details of a payment, filled from its JSON.
package com.payu.socketverification.socket;

public class SocketPaymentResponse {

    private String referenceId;
    private String pushServiceUrl;
    private String sdkUpiPushExpiry;
    private String sdkUpiVerificationInterval;
    private String upiServicePollInterval;

    public String getReferenceId() {
        return referenceId;
    }

    public String getPushServiceUrl() {
        return pushServiceUrl;
    }

    public String getSdkUpiPushExpiry() {
        return sdkUpiPushExpiry;
    }

    public String getSdkUpiVerificationInterval() {
        return sdkUpiVerificationInterval;
    }

    public String getUpiServicePollInterval() {
        return upiServicePollInterval;
    }
}
