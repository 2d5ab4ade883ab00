/*
 * Screen binding with a toolbar, a hashtag RecyclerView and a FrameLayout container that includes
 * an empty/error layout as a nested ErrorMessageBinding. It observes the nested binding as local
 * field 0 and forwards the lifecycle owner and invalidation to it. During executeBindings it
 * passes the EmptyErrorCallback down, then runs the nested binding's own pending bindings. The
 * binding counts as pending if either its own mask or the nested binding's is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public class TrendyHashTagsBindingImpl extends FragmentTrendyHashtagBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: the included layout goes into slot 2 inside container slot 1, with
        // the toolbar at 3 and the list at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_common_empty_error"}, new int[]{2}, new int[]{com.fastretailing.renleria.R.layout.layout_common_empty_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tool_bar, 3);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.trendy_hash_tags, 4);
    }
    // views
    private final ConstraintLayout rootView;

    public TrendyHashTagsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrendyHashTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot for the included binding, which
        // case 0 in onFieldChange handles.
        super(bindingComponent, root, 1
            , (ErrorMessageBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.emptyState);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked too, so work still pending there keeps this binding
        // pending.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full pass redraws the included layout.
        emptyState.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChanged((ErrorMessageBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ErrorMessageBinding ObserverItem, int fieldId) {
        // Only field id 0 marks this binding dirty, and other ids return false. The 0x1 bit it
        // sets is tested by no executeBindings branch, but it still makes a pass run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything lifecycle-aware in the included layout is
        // observed with this screen's lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fields
        EmptyErrorCallback emptyErrorCallback = mEmptyErrorCallback;
        // 0x6 means the callback changed (0x2) or this is a full pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyState.setErrorCallback(emptyErrorCallback);
        }
        // Runs after the callback is handed over, so the included layout applies it in the same
        // pass.
        ViewDataBinding.executeBindingsOn(emptyState);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setEmptyErrorCallback(EmptyErrorCallback EmptyErrorCallback) {
        this.mEmptyErrorCallback = EmptyErrorCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the callback's property id, then schedules the rebind that applies bit 0x2.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
