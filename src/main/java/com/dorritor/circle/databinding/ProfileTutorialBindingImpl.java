/*
 * Implements the profile tutorial binding with a two-bit dirty mask: bit 0x1 for the message and
 * bit 0x2 for the button text. Setters store a value, set a bit, notify listeners and request a
 * rebind. executeBindings then writes only the text views whose bits, or the full-refresh bit 0x4,
 * are set.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ProfileTutorialBindingImpl extends ProfileTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The triangle has an id but no binding expression, so it takes slot 3 after the three
        // tagged views.
        sViewsWithIds.put(R.id.tutorial_tip_triangle, 3);
    }

    public ProfileTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: tagged views in 0 to 2, and the triangle in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the button comes from slot 2 and the message
        // from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.layout.setTag(null);
        this.tutorialBtn.setTag(null);
        this.tutorialMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks in executeBindings, so one full pass rewrites both
                // texts.
                mDirtyFlags = 0x4L;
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
        // Id 141 routes to the message and 140 to the button text. Any other id returns false and
        // changes nothing.
        if (141 == variableId) {
            setTutorialMsg((java.lang.String) variable);
        }
        else if (140 == variableId) {
            setTutorialBtnText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTutorialMsg(@Nullable java.lang.String TutorialMsg) {
        this.mTutorialMsg = TutorialMsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        // The update is deferred to executeBindings, so setting both strings back to back costs
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setTutorialBtnText(@Nullable java.lang.String TutorialBtnText) {
        this.mTutorialBtnText = TutorialBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together keeps a setter that runs mid-pass from being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tutorialMsg = mTutorialMsg;
        java.lang.String tutorialBtnText = mTutorialBtnText;
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6: runs when the button text changed (0x2) or on a full refresh (0x4). A null
            // value is passed through to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialBtn, tutorialBtnText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialMsg, tutorialMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorialMsg
        flag 1 (0x2L): tutorialBtnText
    flag mapping end*/
}
