// Stand-in for androidx RecyclerView: a plain ViewGroup whose exceptionLabel() is public (the real
// one is package-private, so app.logging.LogMessages could not call it).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike androidx RecyclerView, which lays them out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    // Describes this view for exception messages.
    public String exceptionLabel() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
