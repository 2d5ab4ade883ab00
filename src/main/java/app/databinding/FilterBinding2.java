/*
 * Binds a horizontal scroll layout that holds a checked label and three filter views. The
 * constructor maps five view slots and passes slots 1 to 4 to the parent in the parent's parameter
 * order. It then clears the views' binding tags and calls invalidateAll to force a first rebind.
 * executeBindings sets the visibility of the three filters from two local booleans each time the
 * flags in mask 0x3 are dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class FilterBinding2 extends FilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Only the label is found by id, in slot 4. Slots 0 to 3 come from tags in the layout.
        viewIdMap.put(R.id.filter_label, 4);
    }
    // views
    @NonNull
    private final HorizontalScrollView scrollView;

    public FilterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }
    private FilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dorritor.circle.widgets.filter.FilterView) bindings[1]
                , (android.widget.CheckedTextView) bindings[4]
                , (com.dorritor.circle.widgets.filter.FilterView) bindings[3]
                , (com.dorritor.circle.widgets.filter.FilterView) bindings[2]
                );
        this.firstFilter.setTag(null);
        this.thirdFilter.setTag(null);
        this.secondFilter.setTag(null);
        this.scrollView = (HorizontalScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit listed in this class's flag mapping, so a full invalidate
                // sets just that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean button1ItemsIsAll = false;
        // Reads and clears the flags together under the lock. A change made during this pass then
        // sets a new bit and triggers another pass, and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean button1ItemsIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {


                dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {


                dirtyFlags |= 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {


                dirtyFlags |= 0x40L;
            }
        }
        // The first and second filters follow button1ItemsIsEmpty, and the third follows
        // button1ItemsIsAll. A true value gives VISIBLE and a false value gives GONE. With both
        // booleans still false as initialised above, each pass sets all three filters to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstFilter.setVisibility(button1ItemsIsEmpty ? View.VISIBLE : View.GONE);
            this.thirdFilter.setVisibility(button1ItemsIsAll ? View.VISIBLE : View.GONE);
            this.secondFilter.setVisibility(button1ItemsIsEmpty ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
        flag mapping end*/
}
