/*
 * Binds a filter screen that nests a results layout. The constructor maps five view slots,
 * registers the included binding as a child and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to that child, and a
 * change reported by the child with field id 0 sets flag 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class FilterRecyclerBindingImpl extends FilterRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. setIncludes records that the layout_results include sits inside slot 0, the
        // root, and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_results"},
            new int[] {1},
            new int[] {R.layout.layout_results});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.filter_recycler, 4);
    }

    public FilterRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must match the IncludedLayouts size and cover the highest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, tracked as local field id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
            , (AnimatedButtonBinding) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.mRoot.setTag(null);
        // Registers the child so that its change notifications arrive in onFieldChange with local
        // field id 0.
        setContainedBinding(this.mResults);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The child is invalidated too, so its views are
                // rebuilt together with this one.
                mDirtyFlags = 0x2L;
        }
        mResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here.
        if (mResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle as this binding.
        mResults.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultsInclude((AnimatedButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultsInclude(AnimatedButtonBinding ResultsInclude, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's flags are cleared before the child runs its own pending bindings.
        executeBindingsOn(mResults);
    }
    // dirty flag: 0x1 included results layout, 0x2 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
