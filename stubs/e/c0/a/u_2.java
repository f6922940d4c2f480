// Stand-in for a minified library's shared request factory.
package e.c0.a;

public class u_2 {

    private static final u_2 shared = new u_2();

    public static u_2 d() {
        return shared;
    }

    // Starts a request for that id.
    public y e(int id) {
        return new y(id);
    }
}
