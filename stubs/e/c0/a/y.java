// Stand-in for a minified library's request, made by u_2.
package e.c0.a;

public class y {

    public final int id;
    public int value;

    y(int id) {
        this.id = id;
    }

    // Sets its value.
    public y d(int value) {
        this.value = value;
        return this;
    }
}
