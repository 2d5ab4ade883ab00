/*
 * Binds a title and a message string to two text views of an empty-state layout, and uses the
 * shared empty-view title and message strings when either value is null. Each setter stores its
 * value, sets a dirty bit under the instance lock and requests a rebind. executeBindings later
 * takes and clears those bits, then updates only the text views whose own bit or the rebind-all
 * bit is set. The constructor maps the three views, clears their tags and calls invalidateAll, so
 * the first pass fills both texts.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;

public class ViewEmptyWithInfoBindingImpl extends ViewEmptyWithInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: title, bit 1: msg, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    public ViewEmptyWithInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array indexed 0 to 2, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEmptyWithInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings locates views by their tags, so once each view is captured its tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting with the rebind-all bit makes the first pass set both texts even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because bit 2 alone makes every
                // block in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings clears the flags, and again
            // after any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the two handled here return false, so the caller learns the variable is
        // not part of this layout.
        if (135 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (93 == variableId) {
            setMsg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        // This lock pairs with the one in executeBindings, so a bit set during a pass is either
        // taken by that pass or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable java.lang.String Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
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
            // The flags are cleared before the fields are read, so a setter racing with this pass
            // sets its bit again and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String msg = mMsg;

        boolean titleJavaLangObjectNull = false;
        boolean msgJavaLangObjectNull = false;
        java.lang.String tvTitleTitle = null;
        java.lang.String tvSubtitleMsg = null;

        // Mask 0x5 covers the title bit and the rebind-all bit. For example, after only setMsg the
        // flags are 0x2, and since 0x2 & 0x5 is 0 the title text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Mask 0x6 covers the message bit and the rebind-all bit.
        if ((dirtyFlags & 0x6L) != 0) {
            msgJavaLangObjectNull = (msg) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(msgJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // missing texts fall back to the default empty-view strings
        if ((dirtyFlags & 0x5L) != 0) {
            // The fallback string is read from the text view's own resources on each pass that
            // updates the title.
            tvTitleTitle = ((titleJavaLangObjectNull) ? tvTitle.getResources().getString(R.string.shared_emptyView_title) : title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            tvSubtitleMsg = ((msgJavaLangObjectNull) ? tvSubtitle.getResources().getString(R.string.shared_emptyView_message) : msg);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleMsg);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleTitle);
        }
    }
}
