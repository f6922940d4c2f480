// Stand-in for the minified socket library's event emitter: its listener type, handed on to
// io.socket's Emitter.Listener so that one instance is added and removed as itself.
package m.c.c;

import io.socket.emitter.Emitter;

public class a {

    public interface a_2 extends Emitter.Listener {

        void a(Object... args);

        @Override
        default void call(Object... args) {
            a(args);
        }
    }
}
