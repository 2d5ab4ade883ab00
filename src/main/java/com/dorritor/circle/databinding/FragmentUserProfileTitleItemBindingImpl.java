/*
 * Implements the profile title item binding by recording changed variables as bits in mDirtyFlags;
 * the ViewDataBinding rebind cycle later calls executeBindings to push the edit state into view
 * visibility and, on the first pass, attach click listeners. Five click listeners are created once
 * in the constructor, each carrying a source id matched by the switch in _internalCallbackOnClick,
 * which reads the current ClosetViewModel and calls one of its methods. The select-all flag and
 * the view model are never pushed into views; they are read only at click time. Every access to
 * mDirtyFlags is synchronized on this.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentUserProfileTitleItemBindingImpl extends FragmentUserProfileTitleItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by android id get fixed slots 7 to 10 in the array mapBindings fills;
        // slots 0 to 6 hold the views the layout marks for binding, as the casts in the private
        // constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tutorial, 8);
        sViewsWithIds.put(R.id.tutorial_tip_triangle, 9);
        sViewsWithIds.put(R.id.tutorial_msg, 10);
    }
    /**
     * Source ids are fixed in the constructor: mCallback20 carries 1, mCallback21 2, mCallback22
     * 3, mCallback23 4 and mCallback24 5.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    public FragmentUserProfileTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an 11-slot array, indices 0 to 10,
        // which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slot 0 is the root ConstraintLayout, slot 1 the
        // AutoRemoveLayout, and slots 2 to 6 the cancel, remove, select-all, delete and add-new
        // views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.dorritor.circle.architecture.ui.user.profile.info.closet.AutoRemoveLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Binding tags are cleared from the bound views once mapping is done, and setRootTag then
        // marks the root so this binding can be looked up from it.
        this.addNew.setTag(null);
        this.cancel.setTag(null);
        this.deleteButton.setTag(null);
        this.layout.setTag(null);
        this.removeButton.setTag(null);
        this.removeItemLayout.setTag(null);
        this.selectAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.dorritor.circle.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.dorritor.circle.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // By now the field initializer has set mDirtyFlags to all ones; this replaces that with
        // just 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone reaches every branch of executeBindings,
                // since the visibility branch tests 0x9 and the listener branch tests 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any setter or invalidateAll sets a bit until executeBindings
            // copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; the ids match those passed to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setIsEditState((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            setIsSelectAll((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, sets bit 0x1, notifies observers of property 61, then requests a rebind; a
     * null value later reads as false through safeUnbox.
     */
    public void setIsEditState(@Nullable java.lang.Boolean IsEditState) {
        this.mIsEditState = IsEditState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is set, but executeBindings tests no mask containing it, so this only changes the
     * value the select-all click passes to the view model.
     */
    public void setIsSelectAll(@Nullable java.lang.Boolean IsSelectAll) {
        this.mIsSelectAll = IsSelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x4 likewise drives no view update; each click reads mViewModel afresh, so a replacement
     * takes effect on the next click and null makes every click do nothing.
     */
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // new bits that start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditState = mIsEditState;
        java.lang.Boolean isSelectAll = mIsSelectAll;
        com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel viewModel = mViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsEditState = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsEditStateViewModelEditTrueViewModelEditFalse = false;

        // Example: isEditState true gives true for the first value and false for the second; false
        // or null unboxes to false, giving false and true. The two values are always opposite.
        if ((dirtyFlags & 0x9L) != 0) {
                if (isEditState != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isEditState)
                    androidXDatabindingViewDataBindingSafeUnboxIsEditState = androidx.databinding.ViewDataBinding.safeUnbox(isEditState);
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(isEditState))
                androidXDatabindingViewDataBindingSafeUnboxIsEditStateViewModelEditTrueViewModelEditFalse = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(isEditState));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // addNew and deleteButton receive the edit flag and removeItemLayout its negation, so
            // the two groups always get opposite values in the same pass.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.addNew, androidXDatabindingViewDataBindingSafeUnboxIsEditState);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.deleteButton, androidXDatabindingViewDataBindingSafeUnboxIsEditState);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.removeItemLayout, androidXDatabindingViewDataBindingSafeUnboxIsEditStateViewModelEditTrueViewModelEditFalse);
        }
        // Listeners are attached only on the full pass that bit 0x8 marks; later variable changes
        // leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addNew.setOnClickListener(mCallback24);
            this.cancel.setOnClickListener(mCallback20);
            this.deleteButton.setOnClickListener(mCallback23);
            this.removeButton.setOnClickListener(mCallback21);
            this.selectAll.setOnClickListener(mCallback22);
        }
    }
    /**
     * Dispatches a click by source id. Each case copies mViewModel into a local, so the null check
     * and the call use the same reference; a null view model makes the click a no-op, and an id
     * outside 1 to 5 does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // Id 1 comes from the cancel view, through mCallback20.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.setLoading(false)
                    viewModel1.setLoading(false);
                }
                }
                break;
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Id 2 comes from removeButton, through mCallback21.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.submitSelectedItems()
                    viewModel.submitSelectedItems();
                }
                }
                break;
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel viewModel2 = mViewModel;
                // isSelectAll
                java.lang.Boolean isSelectAll = mIsSelectAll;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // Id 3 comes from selectAll; a null isSelectAll is unboxed to false before being
                // passed.
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // viewModel.setSelectAll(isSelectAll)
                    viewModel2.setSelectAll(androidx.databinding.ViewDataBinding.safeUnbox(isSelectAll));
                }
                }
                break;
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // Id 4 comes from deleteButton and passes true, the opposite of the cancel case.
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    // viewModel.setLoading(true)
                    viewModel4.setLoading(true);
                }
                }
                break;
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // Id 5 comes from addNew, through mCallback24.
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    // viewModel.requestClearSelection()
                    viewModel3.requestClearSelection();
                }
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEditState
        flag 1 (0x2L): isSelectAll
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
