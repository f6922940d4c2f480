// Stand-in for a minified library class of which only toString() is used.
package e.v.a.a;

public class s4 {
}
