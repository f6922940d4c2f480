// Stand-in for the payment SDK's network task: sends the request over HTTP and hands the body, or
// the failure's text, which is no JSON, to the listener with the task's source.
package com.payu.socketverification.core;

import android.os.AsyncTask;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {

    private final PayuNetworkAsyncTaskInterface listener;
    private final String source;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... requests) {
        PayUNetworkAsyncTaskData request = requests[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getHttpMethod());
            connection.setRequestProperty("Content-Type", request.getContentType());
            if (request.getPostData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getPostData().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onPayuNetworkAsyncTaskResponse(result, source);
    }
}
