// Stand-in for the minified socket library's socket: hands on to io.socket.client.Socket.
package m.c.b;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;

import m.c.c.a.a_2;

public class o_2 {

    public final Socket socket;

    public o_2(String url) {
        socket = IO.socket(URI.create(url));
    }

    // Emits the event with its arguments.
    public void a(String event, Object... args) {
        socket.emit(event, args);
    }

    // Removes that listener from the event.
    public void b(String event, a_2 listener) {
        socket.off(event, listener);
    }

    // Adds the listener to the event.
    public void c(String event, a_2 listener) {
        socket.on(event, listener);
    }

    // Connects.
    public void d() {
        socket.connect();
    }
}
