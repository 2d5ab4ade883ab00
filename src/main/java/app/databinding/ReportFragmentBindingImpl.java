/*
 * Binds the fragment_report layout: an image, a text, a list and a footer text found by id. The
 * static table maps each id to a slot in the array that mapBindings fills, with slot 0 for the
 * root. The private constructor casts slots 1 to 4 to the types ReportFragmentBinding takes, in
 * that order. It clears the root's layout tag, registers this binding on the root and marks itself
 * dirty; a rebind then only clears the flag, since no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fastretailing.renleria.R;

/**
 * Binding for the fragment_report layout: maps its views into ReportFragmentBinding by id. The
 * layout binds no expressions; the screen fills the views itself.
 */
public class ReportFragmentBindingImpl extends ReportFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageReport, 1);
        sViewsWithIds.put(R.id.textReport, 2);
        sViewsWithIds.put(R.id.recyclerReport, 3);
        sViewsWithIds.put(R.id.textFooter, 4);
    }

    private long mDirtyFlags = -1;

    public ReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four mapped ids; the count must be one more than the highest slot
        // in sViewsWithIds, here 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (RecyclerView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
