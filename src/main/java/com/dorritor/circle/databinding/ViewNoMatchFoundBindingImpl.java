/*
 * Binds a nullable title string to the no-match view's text view, and uses the shared empty-view
 * title resource when the title is null. setTitle records the value, sets bit 0 under the instance
 * lock and requests a rebind. executeBindings takes and clears the bits, then sets the text when
 * the title bit or the rebind-all bit is present. The constructor maps the root and title views,
 * clears their tags and invalidates everything, so the first pass sets the text.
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

public class ViewNoMatchFoundBindingImpl extends ViewNoMatchFoundBinding {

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

    // bit 0: title, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ViewNoMatchFoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root ConstraintLayout at index 0 and the title text view at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNoMatchFoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the title id is recognised; any other id returns false and changes nothing.
        if (135 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        // This shares the lock with executeBindings, so a bit set during a pass is either taken by
        // that pass or kept for the next.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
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
            // The flags are reset before mTitle is read, so a title set during this pass sets the
            // flags again and a later pass applies it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        boolean titleJavaLangObjectNull = false;
        java.lang.String tvTitleTitle = null;

        // Mask 0x3 is the title bit plus the rebind-all bit. For example, both 0x1 from setTitle
        // and 0x2 from invalidateAll pass it.
        if ((dirtyFlags & 0x3L) != 0) {
            titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // a missing title falls back to the default empty-view title
        if ((dirtyFlags & 0x3L) != 0) {
            tvTitleTitle = ((titleJavaLangObjectNull) ? tvTitle.getResources().getString(R.string.shared_emptyView_title) : title);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleTitle);
        }
    }
}
