// Stand-in for the payment SDK's network constants.
package com.payu.socketverification.util;

import java.util.Collections;
import java.util.List;

public class PayUNetworkConstant {

    // The lower-case statuses that mean the payment is still pending.
    public static final List<String> PENDING_STATUS_LIST = Collections.singletonList("pending");
}
