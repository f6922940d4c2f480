// Stand-in for a minified library's labelled item.
package e.l.e.g0;

public class a {

    private final String label;

    public a(String label) {
        this.label = label;
    }

    // The item's label text.
    public String l() {
        return label;
    }
}
