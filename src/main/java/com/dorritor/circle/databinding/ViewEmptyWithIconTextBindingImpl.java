/*
 * Fills an empty-state view from three values: an icon drawable, a title and an info text. Each
 * setter stores its value, sets its own dirty bit (info 0x1, icon 0x2, title 0x4) and requests a
 * rebind. executeBindings reads and clears the flags under the lock, then refreshes only the views
 * whose bit, or the full-refresh bit 0x8, is set. Each view's visibility call gets whether its
 * value is non-null.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewEmptyWithIconTextBindingImpl extends ViewEmptyWithIconTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewEmptyWithIconTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the image at 1, the title at 2 and the info at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEmptyWithIconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes info before title, so slot 3 goes to emptyInfo and slot 2 to
        // emptyTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.emptyImage.setTag(null);
        this.emptyInfo.setTag(null);
        this.emptyTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every mask in executeBindings includes it, so all
                // three view sections run on the first pass.
                mDirtyFlags = 0x8L;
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
        // 57, 48 and 135 are the ids for info, icon and title; a value of the wrong type for a
        // matching id throws at the cast.
        if (57 == variableId) {
            setInfo((java.lang.String) variable);
        }
        else if (48 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (135 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the binding at once, while the view update itself waits for
        // the rebind.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter that runs during this pass sets
            // a new bit and schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so one pass works from a single set of values.
        java.lang.String info = mInfo;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String title = mTitle;
        boolean infoNotNull = false;
        boolean iconNotNull = false;
        boolean titleNotNull = false;
        java.lang.String info1 = null;
        java.lang.String title1 = null;

        // 0x9 is the info bit 0x1 plus full refresh 0x8; for example, after only setInfo the flags
        // are 0x1, so 0x1 & 0x9 is non-zero and this block runs, while 0x1 & 0xa and 0x1 & 0xc are
        // zero and the icon and title blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                // read info != null
                infoNotNull = (info) != (null);
                if(infoNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // a missing text falls back to a generic message
                info1 = infoNotNull ? info : "Unknown error";
        }
        // 0xa is the icon bit 0x2 plus full refresh 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                // read icon != null
                iconNotNull = (icon) != (null);
        }
        // 0xc is the title bit 0x4 plus full refresh 0x8, and a null title gets the same fallback
        // text as info.
        if ((dirtyFlags & 0xcL) != 0) {
                // read title != null
                titleNotNull = (title) != (null);
                if(titleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                title1 = titleNotNull ? title : "Unknown error";
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The drawable is set even when it is null, and iconNotNull goes to the visibility
            // adapter so the image's state follows whether an icon exists.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emptyImage, icon);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.emptyImage, iconNotNull, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyInfo, info1);
            // The text and the visibility come from the same null check, so a null info gives the
            // fallback text together with false.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.emptyInfo, infoNotNull, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTitle, title1);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.emptyTitle, titleNotNull, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): icon
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): info != null
        flag 5 (0x20L): info == null
        flag 6 (0x40L): title != null
        flag 7 (0x80L): title == null
    flag mapping end*/
}
