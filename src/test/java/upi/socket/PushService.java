/*
 * Owns a Node child process started from a script path relative to the working directory. The
 * constructor waits for its listening line, setResult posts a result for a reference id over HTTP,
 * and close kills the process and waits for it to exit. Tests create one per test and close it,
 * mostly through try-with-resources.
 */
package upi.socket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Runs the push-service stand-in (stubs/push-service) on a free port of this machine.
public final class PushService implements AutoCloseable {

    public final String url;
    private final Process process;

    public PushService(boolean refuseSockets) throws IOException {
        int port;
        // Port 0 lets the system choose a free port. The socket is closed again before Node binds
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        url = "http://127.0.0.1:" + port;
        ProcessBuilder builder = new ProcessBuilder("node", "stubs/push-service/server.js", String.valueOf(port));
        if (refuseSockets) {
            builder.command().add("--refuse-sockets");
        }
        process = builder.redirectErrorStream(true).start();
        // Stderr is merged into stdout, so a startup failure message becomes this first line and
        // is carried in the exception.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) {
            throw new IOException("push service did not start: " + line);
        }
    }

    // The payment's result, as JSON text, from now on.
    public void setResult(String referenceId, String result) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/test/result").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // result is inserted unquoted, so it must already be JSON text, such as
            // {"status":"success"} or "done" in quotes.
            out.write(("{\"payuId\":\"" + referenceId + "\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply waits until the service has answered. An HTTP error status makes
        // getInputStream throw IOException.
        connection.getInputStream().readAllBytes();
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
