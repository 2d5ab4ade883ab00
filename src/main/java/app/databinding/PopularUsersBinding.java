/*
 * Binds the popular-users screen, which holds three included layouts (bound as ColorTipsBinding,
 * ErrorMessageBinding and TitleSubtitleBinding) plus a FrameLayout container. The only value
 * pushed down is an error callback, into the error layout. After that, each executeBindings pass
 * runs the pending bindings of all three included bindings. Changes reported by the included
 * bindings arrive through onFieldChange and set one dirty bit per child. hasPendingBindings and
 * invalidateAll both reach into every child, so a full refresh cascades down.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public class PopularUsersBinding extends PopularUsersBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        // Includes are keyed by the slot of the view that contains them: the root (slot 0) hosts
        // two, whose bindings land in slots 2 and 4, and the container (slot 1) hosts one, in slot
        // 3.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludedLayouts = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_explore_filter", "item_popular_user_not_match"}, new int[]{2, 4}, new int[]{R.layout.layout_explore_filter, R.layout.item_popular_user_not_match});
        sIncludedLayouts.setIncludes(1, new String[]{"layout_common_empty_error"}, new int[]{3}, new int[]{R.layout.layout_common_empty_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.popular_users, 7);
    }

    public PopularUsersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludedLayouts, sViewsWithIds));
    }

    private PopularUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields the base class observes, matching the three child ids
        // handled in onFieldChange.
        super(bindingComponent, root, 3, (ColorTipsBinding) bindings[2], (ErrorMessageBinding) bindings[3],
                (View) bindings[6], (TitleSubtitleBinding) bindings[4], (FrameLayout) bindings[1],
                (RecyclerView) bindings[7], (Toolbar) bindings[5]);
        this.mDirtyFlags = -1;
        // Each included binding is registered with this binding as its container before any rebind
        // is requested.
        this.setContainedBinding(this.emptyStateLayout);
        this.setContainedBinding(this.errorLayout);
        this.mRootLayout = ((ConstraintLayout) (bindings[0]));
        this.mRootLayout.setTag(null);
        this.setContainedBinding(this.loadingLayout);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock, then asks each child outside the lock, returning
        // true at the first one with work pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit. The children are invalidated separately, since the bits
            // 1, 2 and 4 here only record that a child changed.
            this.mDirtyFlags = 0x20;
        }
        this.emptyStateLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        this.loadingLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to bits 1, 2 and 4. Only fieldId 0 is handled; any other
        // fieldId or local id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return this.onChangeExploreFilter(((ColorTipsBinding) (object)), fieldId);
            case 1:
                return this.onChangePopularUserNotMatch(((ErrorMessageBinding) (object)), fieldId);
            case 2:
                return this.onChangeCommonEmptyError(((TitleSubtitleBinding) (object)), fieldId);
        }
        return false;
    }

    private boolean onChangeExploreFilter(ColorTipsBinding exploreFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePopularUserNotMatch(ErrorMessageBinding popularUserNotMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonEmptyError(TitleSubtitleBinding commonEmptyError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EmptyErrorCallback errorCallback = this.errorCallback;
        // 0x28 covers the full-rebind bit 0x20 and bit 0x8. Example: right after invalidateAll
        // dirtyFlags is 0x20, so the callback (even null) is pushed, while a child-only change
        // such as 0x2 skips it.
        if ((dirtyFlags & 0x28) != 0) {
            this.errorLayout.setErrorCallback(errorCallback);
        }
        // Runs every pass whatever bits were set here, so each child applies its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(this.emptyStateLayout);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }
}
