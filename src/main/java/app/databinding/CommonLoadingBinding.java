/*
 * Binds a list screen that shows either a main or a secondary RecyclerView depending on a title
 * string. It forwards lifecycle, invalidation and binding passes to an included loading layout.
 * mapBindings fills five slots: the root at 0, the two lists at 1 and 2, the loading include at 3
 * and the swipe-refresh view at 4. setTitle and changes reported by the include set bits in
 * mDirtyFlags. executeBindings reads and clears those bits under the lock, updates list
 * visibility, then runs the include's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fastretailing.renleria.R;

import app.support.BindingAdapters;

public class CommonLoadingBinding extends ListRefreshBinding {

    /**
     * Sized to the five binding slots that mapBindings uses below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
            new ViewDataBinding.IncludedLayouts(5);

    static {
        // The loading include is placed at slot 3 under the root, which is why bindings[3] is cast
        // to com.dorritor.circle.databinding.CommonLoadingLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"common_loading_layout"}, new int[]{3}, new int[]{R.layout.common_loading_layout});
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The swipe-refresh view has no binding expression, so it is found by its id and placed in
        // slot 4.
        sViewsWithIds.put(R.id.swipe_refresh, 4);
    }

    /**
     * Bits are 0x1 for a loading-layout change, 0x2 for title set and 0x4 for a full rebind. It
     * starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;


    public CommonLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private CommonLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorritor.circle.databinding.CommonLoadingLayoutBinding) bindings[3]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[4]
            );
        // Links the include to this binding; invalidateAll, hasPendingBindings and
        // setLifecycleOwner below also forward to it.
        setContainedBinding(loadingLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.list.setTag(null);
        this.secondaryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a full rebind replaces any
                // single-property bits already set.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so both bindings redraw in the next pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so this returns false only when both bindings
        // are clean.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading include, the one observed field reserved by the 1
                // passed to super.
                return onChangeLoading((com.dorritor.circle.databinding.CommonLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.dorritor.circle.databinding.CommonLoadingLayoutBinding Loading, int fieldId) {
        // Only fieldId 0 from the include sets bit 0x1; any other id returns false and changes
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter call made during this pass for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        boolean titleIsEmpty = false;
        boolean titleIsNotEmpty = false;

        // Mask 0x6 matches a title change (0x2) or a full rebind (0x4), while a lone include
        // change (0x1) skips straight to the include's pass. For example, a title of "" makes
        // titleIsEmpty true, so list gets false and secondaryList gets true; "News" gives the
        // reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            // a null title counts as not empty
            if (title != null) {
                titleIsEmpty = title.isEmpty();
            }
            titleIsNotEmpty = !titleIsEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.list, titleIsNotEmpty, null, null);
            BindingAdapters.setVisible(this.secondaryList, titleIsEmpty, null, null);
        }
        // Runs last, after this binding's own views have been updated.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            // The bit is set before notifying and requesting a rebind, so the scheduled pass sees
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
}
