/*
 * Binds a panel layout that includes a child layout and holds a recycler view, and gives the
 * recycler a fixed tag on a full rebind. The included layout's binding is both registered as a
 * contained binding and observed as local field 0. Invalidation, pending-work checks and rebinds
 * are therefore passed on to it. executeBindings takes and clears the dirty bits under a lock,
 * applies the tag when bit 0x4 is set, then runs the included binding's pending work.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ExploreForYouBinding extends ListPanelBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The included layout at slot 2 comes back as its own binding rather
        // than as a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_explore_for_you"},
            new int[] {2},
            new int[] {R.layout.layout_explore_for_you});
        sViewsWithIds = new android.util.SparseIntArray();
        // line_view is the only view found by ID; the recycler at slot 1 is found by its binding
        // tag, which the constructor then clears.
        sViewsWithIds.put(R.id.line_view, 3);
    }
    // views
    private final android.widget.LinearLayout nestedScrollLayout;

    public ExploreForYouBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExploreForYouBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 declares one observable local field, the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ExploreChildModel) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.recyclerView.setTag(null);
        setContainedBinding(this.includedPanel);
        this.nestedScrollLayout = (android.widget.LinearLayout) bindings[0];
        this.nestedScrollLayout.setTag(this.nestedScrollLayout.getResources().getString(R.string.nested_scroll_layout_body));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its next pass also refreshes every value.
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id returns false.
                return onChangeChildModel((ExploreChildModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChildModel(ExploreChildModel ChildModel, int fieldId) {
        // Only field id 0 marks this binding dirty, with bit 0x1; other field ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is only set by invalidateAll, so the tag is applied on a full rebind and not on
        // child changes.
        if ((dirtyFlags & 0x4L) != 0) {
                this.recyclerView.setTag("explore_child_recycler_view");
        }
        // Runs after this binding's own step, so the included layout is brought up to date in the
        // same pass.
        executeBindingsOn(includedPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
