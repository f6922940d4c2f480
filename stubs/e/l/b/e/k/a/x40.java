// Stand-in for a minified library's error.
package e.l.b.e.k.a;

public class x40 extends Exception {

    private x40(String message, Throwable cause) {
        super(message, cause);
    }

    // Creates an error with that message and cause.
    public static x40 a(String message, Throwable cause) {
        return new x40(message, cause);
    }
}
