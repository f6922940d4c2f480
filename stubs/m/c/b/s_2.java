// Stand-in for the minified socket library's close task: closes the socket it is given.
package m.c.b;

public class s_2 implements Runnable {

    private final o_2 socket;

    public s_2(o_2 socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        if (socket != null) {
            socket.socket.close();
        }
    }
}
