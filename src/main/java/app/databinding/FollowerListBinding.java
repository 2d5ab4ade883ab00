/*
 * Binds a follower list screen that declares no variables. mapBindings collects the ten views
 * listed in sViewsWithIds, plus the root, into eleven slots. The private constructor hands these
 * slots to the superclass constructor, which keeps them as fields. After construction the binding
 * cycle only sets and clears a dirty flag, so executeBindings just resets mDirtyFlags and writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class FollowerListBinding extends SearchBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so slots 1 to 10 here plus the root give the 11 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlToolBar, 1);
        sViewsWithIds.put(R.id.followFragmentImageSearch, 2);
        sViewsWithIds.put(R.id.edtSearch, 3);
        sViewsWithIds.put(R.id.rlDelete, 4);
        sViewsWithIds.put(R.id.llFollowers, 5);
        sViewsWithIds.put(R.id.tvFollowerListTitle, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.maskView, 8);
        sViewsWithIds.put(R.id.rlEmptyFollowers, 9);
        sViewsWithIds.put(R.id.followFragmentEmptyFollowers, 10);
    }

    private long mDirtyFlags = -1L;

    public FollowerListBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count must cover the highest index in sViewsWithIds; with a smaller count, the
        // indexing into the bindings array would fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private FollowerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts decide which slot feeds which superclass parameter, so their order must match
        // the superclass constructor. Slot 0, the root, goes in as a LinearLayout.
        super(bindingComponent, root, 0
                , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tag that mapBindings used to find this view; setRootTag then ties this
        // binding to the root view.
        this.rightContainer.setTag(null);
        setRootTag(root);
        // initialize components
        invalidateAll();
    }
}
