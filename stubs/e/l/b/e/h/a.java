// Stand-in for a minified library's binder interface.
package e.l.b.e.h;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {

    String DESCRIPTOR = "e.l.b.e.h.a";

    abstract class a_2 extends android.os.Binder implements a {

        // Turns a binder into this interface: null stays null, a local object of this type is
        // returned as it is, else a proxy holds the binder.
        public static a l2(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return () -> binder;
        }
    }
}
