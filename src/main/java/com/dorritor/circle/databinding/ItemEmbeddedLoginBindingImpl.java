/*
 * Binds an embedded login layout to a NotificationActivityViewModel. The constructor maps the
 * layout's views into a four-slot array, creates one click callback and marks everything dirty so
 * the first rebind runs. A bitmask in mDirtyFlags records what must be refreshed. executeBindings
 * takes and clears that mask under a lock, and only the full-refresh bit attaches the click
 * listener to the login button. Clicks come back through _internalCallbackOnClick, which reads the
 * view model at click time and calls openLogin when one is set.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemEmbeddedLoginBindingImpl extends ItemEmbeddedLoginBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression take the slots after the bound ones: the
        // logo image goes to slot 2 and the hint text to slot 3, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View.OnClickListener mCallback127;

    /**
     * Starts with every bit set, and the constructor then overwrites it through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemEmbeddedLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: the root at 0, the login button at 1, plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemEmbeddedLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.buttonLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The listener is created
        // once here and reused on every rebind.
        mCallback127 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything is stale. It replaces the mask rather than ORing into it,
            // so a pending 0x1 is dropped, and executeBindings never tests 0x1 anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 151 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the value was not applied.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed, but nothing is drawn from it during
            // rebinds; it is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one synchronized block means a flag set by another thread
            // after this point survives for the next pass.
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonLogin.setOnClickListener(mCallback127);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click before setViewModel, or after it was set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openLogin();
        }
    }
}
