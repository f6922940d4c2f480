// Stand-in for a minified library's parcel helper.
package e.l.b.e.k.a;

import android.os.Parcel;

public class bg {

    // Writes the "no exception" reply header.
    public static void b(Parcel reply) {
        reply.writeNoException();
    }
}
