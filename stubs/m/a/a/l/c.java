// Stand-in for a minified library class of which only toString() is used.
package m.a.a.l;

public class c {
}
