/*
 * Binds the account-deletion-complete screen to its view model by wiring one click listener. The
 * constructor maps the layout's views into an array, passes them to the base class, creates the
 * click callback and calls invalidateAll. The next executeBindings then attaches that callback to
 * btConfirm. A click reaches _internalCallbackOnClick, which calls openSplashScreen on whatever
 * view model is set at that moment. mDirtyFlags, guarded by synchronized(this), holds the pending
 * work: 0x1 means a new view model and 0x2 means a full rebind.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentDeleteAccountCompleteBindingImpl extends FragmentDeleteAccountCompleteBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two text views are found by resource id, at slots 2 and 3. Slot 0 (root) and
        // slot 1 (button) are not listed, so the base class finds them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvConfirmTitle, 2);
        sViewsWithIds.put(R.id.tvConfirmMsg, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created with source id 1, which _internalCallbackOnClick receives; this is the only callback
     * here, so that method does not branch on the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public FragmentDeleteAccountCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones starting value and any
                // pending bits with just the full-rebind bit.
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
        // 151 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteCompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings acts only on 0x2, so a new view model leaves the button alone; the
            // new model still takes effect because the click handler reads mViewModel when the
            // click happens.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs meanwhile sets
            // fresh bits for the next pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteCompleteViewModel viewModel = mViewModel;
        // The listener is attached only on a full rebind, which the constructor requests through
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btConfirm.setOnClickListener(mCallback75);
        }
    }

    /**
     * mViewModel is read once into a local, so the null check and the call see the same object
     * even if setViewModel runs in between. With no view model set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteCompleteViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openSplashScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
