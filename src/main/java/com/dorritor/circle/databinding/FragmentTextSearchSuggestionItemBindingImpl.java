/*
 * Maps the suggestion item layout and switches between two lists by input text: the suggestions
 * list is shown unless the text is an empty string, and the history list is shown only for an
 * empty string. The included loading binding lives in slot 3 and is watched as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call
 * on to it. Dirty bits follow the same copy-and-clear pattern under the lock.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentTextSearchSuggestionItemBindingImpl extends FragmentTextSearchSuggestionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the include sits under the view in slot 0 and its binding goes into
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_loading_layout"},
            new int[] {3},
            new int[] {R.layout.common_loading_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the swipe layout is found by id; slots 1 and 2, the two lists, are found by tag and
        // have their tags cleared below.
        sViewsWithIds.put(R.id.swipe_refresh, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTextSearchSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTextSearchSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included loading binding, which
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (com.dorritor.circle.databinding.CommonLoadingLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Runs after super has assigned historyListLoading, so the field is already set.
        setContainedBinding(this.historyListLoading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerViewHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside mask 0x6, so the first pass sets both lists' visibility.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh reaches its views too.
        historyListLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (historyListLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 is accepted; any other id returns false with no change.
        if (60 == variableId) {
            setInputText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputText(@Nullable String InputText) {
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same owner as this one.
        historyListLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryListLoading((com.dorritor.circle.databinding.CommonLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryListLoading(com.dorritor.circle.databinding.CommonLoadingLayoutBinding HistoryListLoading, int fieldId) {
        // A fieldId of 0 sets bit 0x1, which lies outside mask 0x6: it triggers a rebind pass
        // without changing list visibility, while that pass still runs the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputText = mInputText;
        boolean inputTextNotEmpty = false;
        boolean inputTextIsEmpty = false;

        // Mask 0x6 is the input text bit or the full-invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read inputText.isEmpty(); a null text counts as not empty
                    if (inputText != null) {
                        // Trace: null leaves isEmpty false and notEmpty true, so suggestions show
                        // and history hides; "" shows history; "a" shows suggestions.
                        inputTextIsEmpty = inputText.isEmpty();
                    }
                    // read !inputText.isEmpty()
                    inputTextNotEmpty = !inputTextIsEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.recyclerView, inputTextNotEmpty, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.recyclerViewHistory, inputTextIsEmpty, null, null);
        }
        // Runs on every pass, whatever bits were set, so the included binding always gets its
        // turn.
        executeBindingsOn(historyListLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyListLoading
        flag 1 (0x2L): inputText
        flag 2 (0x4L): null
    flag mapping end*/
}
