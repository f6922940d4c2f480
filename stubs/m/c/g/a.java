// Stand-in for the minified socket library's event loop: runs a task on io.socket's event thread.
package m.c.g;

import io.socket.thread.EventThread;

public class a {

    public static void a(Runnable task) {
        EventThread.exec(task);
    }
}
