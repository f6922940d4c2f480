// Stand-in for the payment SDK's requery response, filled from its JSON.
package com.flutterwave.raveandroid.rave_remote.responses;

public class RequeryResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String chargeResponseCode;

        public String getChargeResponseCode() {
            return chargeResponseCode;
        }
    }
}
