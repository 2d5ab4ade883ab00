package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

/**
 * Binding with no variables; the root layout is kept private and only the recycler view is
 * exposed.
 */
public class RecyclerLayoutBinding extends RecyclerViewBinding {

    private static final i_2 INCLUDES;

    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The recycler view is found by id into slot 1, while slot 0 holds the tagged root layout.
        VIEW_IDS.put(R.id.recyclerView, 1);
    }

    public RecyclerLayoutBinding(f_2 root, View parent) {
        this(root, parent, androidx.databinding.n_2.T(root, parent, 2, INCLUDES, VIEW_IDS));
    }

    private RecyclerLayoutBinding(f_2 root, View parent, Object[] includes) {
        super(root, parent, 0, (RecyclerView) includes[1]);
        // Starts dirty so the first pass runs; m() clears it without setting anything on the
        // views.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) includes[0];
        this.rootLayout.setTag(null);
        this.m0(parent);
        this.K();
    }

    @Override
    public boolean F() {
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void K() {
        synchronized(this) {
            // Single flag bit; K() requests a rebind and m() clears it with nothing else to apply.
            this.dirtyFlags = 1;
        }

        this.h0();
    }

    @Override
    protected boolean X(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void m() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
