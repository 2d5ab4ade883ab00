/*
 * Binds the trendy hashtag layout: it maps the inflated view tree into five slots, links the
 * included empty/error binding as a child, and hands the callback down to that child when bindings
 * run. Setting the callback, or a change reported by the child, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under a lock and forwards
 * the callback only when its bit or the invalidate-all bit is set. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the included binding.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTrendyHashtagBindingImpl extends FragmentTrendyHashtagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 the FrameLayout holding the include, 2 the included binding, and
        // 3 and 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_empty_error"},
            new int[] {2},
            new int[] {com.dorritor.circle.R.layout.layout_common_empty_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.tool_bar, 3);
        sViewsWithIds.put(com.dorritor.circle.R.id.trendy_hash_tags, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTrendyHashtagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array from the root using sIncludes and sViewsWithIds;
        // the private constructor then casts each entry to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTrendyHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is the one observed field, and it is reported
        // as index 0 to onFieldChange.
        super(bindingComponent, root, 1
            , (com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        setContainedBinding(this.includePopularHashTag);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trendyHashtagsErrorEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 alone passes the 0x6 test in executeBindings,
                // so the callback is pushed to the child again.
                mDirtyFlags = 0x4L;
        }
        includePopularHashTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePopularHashTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is taken; any other id returns false, telling the caller this layout has no
        // such variable.
        if (9 == variableId) {
            setCallback((com.dorritor.circle.architecture.data.entities.EmptyErrorCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dorritor.circle.architecture.data.entities.EmptyErrorCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Example: from zero, mDirtyFlags becomes 0x2, and 0x2 & 0x6 is non-zero, so the next
            // pass forwards the new callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePopularHashTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePopularHashTag((com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePopularHashTag(com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding IncludePopularHashTag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 alone fails the 0x6 test, so setCallback is skipped, but
                        // executeBindingsOn still refreshes the child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that setters called during this pass mark bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.data.entities.EmptyErrorCallback callback = mCallback;
        if ((dirtyFlags & 0x6L) != 0) {

            this.includePopularHashTag.setCallback(callback);
        }
        executeBindingsOn(includePopularHashTag);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePopularHashTag
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
