/*
 * Binds the post-comment screen to two inputs, an expanded flag and a nullable loading flag. Each
 * setter sets one dirty bit and requests a rebind. executeBindings clears the bits under the lock,
 * then swaps which of postCommentView and rootLayout is visible. It also sets the comment list's
 * top margin from a dimension chosen by the loading flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.postcomment.PostCommentView;

import app.support.BindingAdapters;

import adapters.ViewBindingAdapters;

public class PostCommentViewBinding extends PostCommentViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    /**
     * Bits: 0x1 expanded, 0x2 loading, 0x4 full rebind; guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public PostCommentViewBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 to 3 are found by tag and 4 to 5 by id from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludedLayouts, sViewsWithIds));
    }

    private PostCommentViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PostCommentView) bindings[2], (RecyclerView) bindings[1],
                (View) bindings[5], (CoordinatorLayout) bindings[3], (Toolbar) bindings[4]);
        mDirtyFlags = -1L;
        postCommentView.setTag(null);
        commentList.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both the 0x5 and 0x6 tests, so the first pass sets visibility and
            // margin from the starting values.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        // A null Boolean is accepted; executeBindings unboxes it to false.
        this.loadingFlag = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Sets only bit 0x1, which drives the visibility swap; the margin is left alone.
        this.expandedFlag = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expandedFlag = this.expandedFlag;
        Boolean loadingFlag = this.loadingFlag;

        boolean loadingFlagBooleanValue_dup = false;
        float commentListspaceCommentListBottom = 0.0f;

        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null loadingFlag into false, so the smaller xxxl spacing is used
            // until loading is set to true.
            loadingFlagBooleanValue_dup = ViewDataBinding.safeUnbox(loadingFlag);
            if ((dirtyFlags & 0x6L) != 0) {
                if (loadingFlagBooleanValue_dup) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // getDimension returns pixels as a float: true picks xxxxxl_spacing, false or null
            // picks xxxl_spacing.
            commentListspaceCommentListBottom = this.commentList.getResources()
                    .getDimension(loadingFlagBooleanValue_dup ? R.dimen.xxxxxl_spacing
                            : R.dimen.xxxl_spacing);
        }

        // Exactly one of the two views is shown: expanded true shows postCommentView and hides
        // rootLayout, false does the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.postCommentView,
                    expandedFlag, null, null);
            BindingAdapters.setVisible(this.rootLayout,
                    !expandedFlag, null, null);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the value computed above; the 0.0f default is never applied because both blocks
            // test the same 0x6 mask.
            ViewBindingAdapters.setTopMargin(this.commentList, commentListspaceCommentListBottom);
        }
    }

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_view, 5);
    }
}
