package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no variables: only the recycler view is exposed, so binding just clears the dirty
 * state.
 */
public class RecyclerViewBinding2 extends FragmentDiscoverItemBinding {

    private static final i_2 INCLUDES;

    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public RecyclerViewBinding2(f_2 root, View parent) {
        this(root, parent, androidx.databinding.n_2.T(root, parent, 1, INCLUDES, VIEW_IDS));
    }

    private RecyclerViewBinding2(f_2 root, View parent, Object[] includes) {
        super(root, parent, 0, ((RecyclerView) includes[0]));
        // Starts dirty so the first pass runs, even though m() has no expressions to apply.
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.m0(parent);
        this.K();
    }

    @Override
    public boolean F() {
        synchronized(this) {
            // Reports pending work only until the first m() call clears the flag; nothing sets it
            // again except K().
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void K() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.h0();
    }

    @Override
    protected boolean X(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    protected void m() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
