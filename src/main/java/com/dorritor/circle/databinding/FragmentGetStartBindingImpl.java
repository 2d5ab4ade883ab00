/*
 * Concrete binding for the get-start screen: the constructor maps the layout's eleven views into
 * slots, then calls invalidateAll to schedule a first binding pass. That pass, executeBindings,
 * attaches three shared click listeners. Each listener carries an id (1, 2 or 3), and
 * _internalCallbackOnClick routes the click by that id to the view model held in mVm. mDirtyFlags
 * is the state shared by invalidateAll, setVm, hasPendingBindings and executeBindings, and every
 * access to it is guarded by synchronized(this).
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentGetStartBindingImpl extends FragmentGetStartBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout contains no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 are absent because
        // mapBindings finds those views by their binding tags, which is why the constructor clears
        // the tags of exactly those four views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.getStartTitle, 4);
        sViewsWithIds.put(R.id.get_start_next, 5);
        sViewsWithIds.put(R.id.get_start_read, 6);
        sViewsWithIds.put(R.id.get_start_read_msg, 7);
        sViewsWithIds.put(R.id.get_start_loading, 8);
        sViewsWithIds.put(R.id.error, 9);
        sViewsWithIds.put(R.id.errorMsg, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and reused; ids 1, 2 and 3 select the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;

    public FragmentGetStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: slot 0 is the root and slots 1 to 10 are the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGetStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.errorBtn.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.region.setTag(null);
        setRootTag(root);
        mCallback107 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback108 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback109 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x2, the only flag executeBindings acts on, so the first pass attaches the
        // click listeners.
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
        // 154 is the same id setVm passes to notifyPropertyChanged; any other id returns false so
        // the caller knows this binding lacks that variable.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.start.GetStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dorritor.circle.architecture.ui.start.GetStartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks flag 0x1, which executeBindings never tests; the listeners need no rebind
            // because they read mVm at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made while binding runs sets
            // new flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.start.GetStartViewModel vm = mVm;
        // Only a full invalidation (0x2) reattaches listeners; a pass caused by setVm alone leaves
        // them untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.errorBtn.setOnClickListener(mCallback109);
            this.icon.setOnClickListener(mCallback108);
            this.region.setOnClickListener(mCallback107);
        }
    }

    // Click callbacks: 1 = region, 2 = icon, 3 = error retry button
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mVm is read when the click happens, so a view model set after binding is still
                // used; a click while mVm is null does nothing.
                com.dorritor.circle.architecture.ui.start.GetStartViewModel vm1 = mVm;
                boolean vmJavaLangObjectNull1 = false;
                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {
                    vm1.navigateToRegionListScreen();
                }
                break;
            }
            case 2: {
                com.dorritor.circle.architecture.ui.start.GetStartViewModel vm2 = mVm;
                boolean vmJavaLangObjectNull2 = false;
                vmJavaLangObjectNull2 = (vm2) != (null);
                if (vmJavaLangObjectNull2) {
                    vm2.navigateToRegionListScreen();
                }
                break;
            }
            case 3: {
                com.dorritor.circle.architecture.ui.start.GetStartViewModel vm3 = mVm;
                boolean vmJavaLangObjectNull3 = false;
                vmJavaLangObjectNull3 = (vm3) != (null);
                if (vmJavaLangObjectNull3) {
                    // The error button's retry calls getCountry rather than navigating, unlike ids
                    // 1 and 2.
                    vm3.getCountry();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings would report true; the constructor's
     * invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
