/*
 * Binds the search-result fragment layout to five variables (fromExplore, vm, category, text,
 * showPostNow) and to an included filter binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * lock, then updates only the views whose inputs changed. Bit 0x40 is set by invalidateAll and by
 * the all-ones starting value, and it is the only path that attaches the two click listeners.
 * Those listeners report source ids 1 and 2 to _internalCallbackOnClick, which forwards them to
 * the view model. The filter binding is invalidated, checked for pending work and executed
 * together with this one.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout, layout_explore_for_you, nested in the view at binding slot 1
     * (the app bar) and stored in slot 5 of the 8-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id instead of by binding tag: the toolbar goes to slot 6 and the recycler
     * view to slot 7; executeBindings never updates either of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_explore_for_you"},
            new int[] {5},
            new int[] {R.layout.layout_explore_for_you});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array. The private constructor
        // then casts each slot by index, so the indexes must agree with sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included filter binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.dorritor.circle.databinding.LayoutExploreForYouBinding) bindings[5]
            , (com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.appBar.setTag(null);
        // Registers the included binding as a child of this binding, so it rebinds as part of this
        // binding.
        setContainedBinding(this.filter);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.parentContainerLayout.setTag(null);
        this.postButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so the first executeBindings runs every branch, including the listener
        // wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces any pending bits with 0x40. Every
                // branch mask in executeBindings (0x42, 0x48, 0x50, 0x60, 0x40) includes 0x40, so
                // the next pass refreshes every bound view.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included binding as well, so a full refresh also covers the filter
        // layout.
        filter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the filter binding still has unapplied
        // changes.
        if (filter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the variable id against fixed ids: 33 fromExplore, 154 vm, 11 category, 129
        // text, 121 showPostNow. An unknown id returns false. A null value is accepted, but a
        // value of the wrong type throws ClassCastException at the cast.
        if (33 == variableId) {
            setFromExplore((java.lang.Boolean) variable);
        }
        else if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.search.result.SearchResultViewModel) variable);
        }
        else if (11 == variableId) {
            setCategory((com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory) variable);
        }
        else if (129 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (121 == variableId) {
            setShowPostNow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFromExplore(@Nullable java.lang.Boolean FromExplore) {
        this.mFromExplore = FromExplore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.search.result.SearchResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setShowPostNow(@Nullable java.lang.Boolean ShowPostNow) {
        this.mShowPostNow = ShowPostNow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the included binding, so its lifecycle-aware observers
        // use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.filter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the filter binding, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((com.dorritor.circle.databinding.LayoutExploreForYouBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(com.dorritor.circle.databinding.LayoutExploreForYouBinding Filter, int fieldId) {
        // Field id 0 marks the filter as changed (bit 0x1) and returns true so a rebind is
        // requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean fromExplore = mFromExplore;
        com.dorritor.circle.architecture.ui.search.result.SearchResultViewModel vm = mVm;
        com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory category = mCategory;
        java.lang.String text = mText;
        java.lang.String string = null;
        java.lang.Boolean showPostNow = mShowPostNow;
        java.lang.String string1 = null;
        boolean boolHasColorFilter = false;
        boolean fromExploreBoolean = false;
        boolean showPostNowBoolean = false;
        int category1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFromExplore1 = false;

            // safeUnbox turns a null fromExplore into false. With null, the inverse is true, so
            // mboundView2 is shown and mboundView3 is hidden.
            if ((dirtyFlags & 0x42L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(fromExplore)
                        fromExploreBoolean = androidx.databinding.ViewDataBinding.safeUnbox(fromExplore);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(fromExplore)
                        androidxDatabindingViewDataBindingSafeUnboxFromExplore1 = androidx.databinding.ViewDataBinding.safeUnbox(!fromExploreBoolean);
            }
            // Any category other than ITEM turns the filter's color filter on, and null counts as
            // other. The drawable id stays 0 when the category is null.
            if ((dirtyFlags & 0x48L) != 0) {
                    // read category != (com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory.ITEM)
                    boolHasColorFilter = (category) != (com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory.ITEM);
                if(category != null) {
                    // read category.getDrawableRes()
                    category1 = category.getDrawableRes();
                }
            }
            // Formats text into the title resource; a null text is passed to the format unchanged.
            if ((dirtyFlags & 0x50L) != 0) {
                    // read mboundView3.getResources().getString(R.string.hastTagFragmentTvTitle, text)
                    string1 = mboundView3.getResources().getString(R.string.hastTagFragmentTvTitle, text);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(showPostNow)
                    showPostNowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showPostNow);
            }
            // string stays null when text is null, so mboundView2 is then set to null text.
            if ((dirtyFlags & 0x50L) != 0) {
                if (text != null) {
                    // read text
                    string = text;
                }
            }
        if ((dirtyFlags & 0x48L) != 0) {
            this.filter.setHasColorFilter(boolHasColorFilter);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setDrawableStart(this.mboundView2, category1);
        }
        // Runs only on a full invalidation, so the listeners are attached once rather than on
        // every change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView2.setOnClickListener(mCallback71);
            this.postButton.setOnClickListener(mCallback72);
        }
        // mboundView2 shows the raw text, and mboundView3 shows the text formatted into the title
        // string.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, string);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, string1);
        }
        // The two text views are shown one at a time: fromExplore=true hides mboundView2 and shows
        // mboundView3, and false does the reverse.
        if ((dirtyFlags & 0x42L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxFromExplore1, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView3, fromExploreBoolean, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null showPostNow unboxes to false.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.showWithDelay(this.postButton, showPostNowBoolean, null);
        }
        // Runs the filter's pending bindings after this pass, so the color-filter flag set above
        // takes effect in the same frame.
        executeBindingsOn(filter);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.dorritor.circle.architecture.ui.search.result.SearchResultViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // When no view model has been set, the click is dropped silently.
        if (vmJavaLangObjectNull) {


            // The source ids match those given to the listener objects in the constructor: 2 is
            // the post button and 1 is mboundView2.
            switch(sourceId) {
                case 2: {
                    // vm.onPostNowClicked()
                    vm.onPostNowClicked();
                    break;
                }
                case 1: {
                    // vm.onSearchBarClicked()
                    vm.onSearchBarClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): fromExplore
        flag 2 (0x4L): vm
        flag 3 (0x8L): category
        flag 4 (0x10L): text
        flag 5 (0x20L): showPostNow
        flag 6 (0x40L): null
    flag mapping end*/
}
