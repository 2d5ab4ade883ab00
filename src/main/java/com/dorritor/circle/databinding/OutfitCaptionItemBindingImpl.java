/*
 * Binds the outfit caption row's timestamp text. mapBindings fills three slots: the root at 0, the
 * timestamp TextView at 1 (not listed in sViewsWithIds, kept here as mboundView1) and tv_caption
 * at 2 for OutfitCaptionItemBinding. setTimestamp, or setVariable with its id, stores mTimestamp
 * and raises bit 0x1, while invalidateAll raises 0x2. executeBindings copies mTimestamp into
 * mboundView1 when either bit is set.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

/**
 * Binds outfit_caption_item: the timestamp string goes into mboundView1; tv_caption is filled by
 * the item.
 */
public class OutfitCaptionItemBindingImpl extends OutfitCaptionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_caption takes slot 2 because slot 1 already belongs to the timestamp view.
        sViewsWithIds.put(R.id.tv_caption, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public OutfitCaptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // slots: 0 root layout, 1 timestamp text, 2 tv_caption
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OutfitCaptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the marker left on the timestamp view once mapBindings has read it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from setTimestamp's 0x1.
                // executeBindings' 0x3 mask covers both, so the timestamp is rewritten after
                // either.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 132 is the same id setTimestamp reports through notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false, so the caller learns the variable is not
        // part of this layout.
        if (132 == variableId) {
            setTimestamp((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimestamp(@Nullable java.lang.String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the timestamp changed,
        // before the rebind is queued.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setTimestamp arriving later in this
            // method sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timestamp = mTimestamp;
        // For example, after setTimestamp alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the text is set; a pass with 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timestamp);
        }
    }
}
