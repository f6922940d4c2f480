// Stand-in for a minified library's options class with its builder.
package e.l.b.c;

public class z0 {

    public static class b {

        public int flags;

        // Sets its flags.
        public b b(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
