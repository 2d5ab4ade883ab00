/*
 * Maps two nullable Boolean values onto the views of fragment_edit_location. Whether there are
 * search results picks the empty-state text, and whether the search field has focus picks the
 * field's start drawable. Each setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits, resolves each value with null treated as
 * false, and applies only the updates whose mask matched. Bit 0x4, set by invalidateAll, forces
 * both updates on the first pass.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentEditLocationBindingImpl extends FragmentEditLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views reached by id are listed here, taking slots 3 to 7 of the eight-slot
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_profile_edit_location_toolbar, 3);
        sViewsWithIds.put(R.id.background_view, 4);
        sViewsWithIds.put(R.id.tv_profile_edit_location_cancel, 5);
        sViewsWithIds.put(R.id.rv_profile_edit_location_search_result, 6);
        sViewsWithIds.put(R.id.divider_line, 7);
    }

    public FragmentEditLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of eight views, in slots 0 to 7, from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 1 is the search EditText and slot 2 is the
        // empty-state TextView; a local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags only on the three views that carry bound values or serve as root; the
        // id-only views are left alone.
        this.clProfileEditLocationParent.setTag(null);
        this.etProfileEditLocationSearch.setTag(null);
        this.tvProfileEditLocationEmpty.setTag(null);
        setRootTag(root);
        // Queues the first full binding so the empty text and search icon are set before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 is in both masks used by executeBindings,
                // 0x5 and 0x6.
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
        // Id 40 sets the search-result flag and id 21 sets the focus flag; any other id returns
        // false. Both casts accept null, since both values are boxed Booleans.
        if (40 == variableId) {
            setHasSearchResult((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setEditLocationSearchHasFocus((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasSearchResult(@Nullable Boolean HasSearchResult) {
        // Bit 0x1 falls only under mask 0x5, so a change here re-evaluates the empty text but not
        // the search icon.
        this.mHasSearchResult = HasSearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setEditLocationSearchHasFocus(@Nullable Boolean EditLocationSearchHasFocus) {
        // Bit 0x2 falls only under mask 0x6, so only the search field drawable is refreshed.
        this.mEditLocationSearchHasFocus = EditLocationSearchHasFocus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            // Takes and clears the flags together under the lock, so a setter call during the pass
            // queues a new rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasSearchResult = mHasSearchResult;
        java.lang.Boolean editLocationSearchHasFocus = mEditLocationSearchHasFocus;
        boolean hasSearchResultBoolean = false;
        android.graphics.drawable.Drawable editLocationSearchHasFocusTvProfileEditLocationSearchEtProfileEditLocationSearchGetContextGetDrawableEditLocationSearchHasFocusResIdIcSearchLocationEnabledResIdIcSearchLocationDisabled = null;
        java.lang.String hasSearchResultTvProfileEditLocationEmptyAndroidStringLocationSetting_hint_TvProfileEditLocationEmptyAndroidStringLocationSetting_hint_ = null;
        boolean editLocationSearchHasFocusBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null value leaves hasSearchResultBoolean at false, the same as an explicit
                // false.
                if (hasSearchResult != null) {
                    hasSearchResultBoolean = hasSearchResult;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasSearchResultBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: setHasSearchResult(true) gives flags of 0x1, so this block runs and the
                // text becomes shared_emptyView_title; with false or null it becomes
                // locationSetting_hint_text.
                if (hasSearchResultBoolean) {
                    hasSearchResultTvProfileEditLocationEmptyAndroidStringLocationSetting_hint_TvProfileEditLocationEmptyAndroidStringLocationSetting_hint_ = tvProfileEditLocationEmpty.getResources().getString(R.string.shared_emptyView_title);
                }
                else {
                    hasSearchResultTvProfileEditLocationEmptyAndroidStringLocationSetting_hint_TvProfileEditLocationEmptyAndroidStringLocationSetting_hint_ = tvProfileEditLocationEmpty.getResources().getString(R.string.locationSetting_hint_text);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null focus value is read as false, which selects ic_search_location_disabled.
                if (editLocationSearchHasFocus != null) {
                    editLocationSearchHasFocusBoolean = editLocationSearchHasFocus;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(editLocationSearchHasFocusBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: focus true with flags of 0x2 loads ic_search_location_enabled, which
                // the 0x6 block below applies as the start drawable.
                editLocationSearchHasFocusTvProfileEditLocationSearchEtProfileEditLocationSearchGetContextGetDrawableEditLocationSearchHasFocusResIdIcSearchLocationEnabledResIdIcSearchLocationDisabled = editLocationSearchHasFocusBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(etProfileEditLocationSearch.getContext(), R.drawable.ic_search_location_enabled) : androidx.appcompat.content.res.AppCompatResources.getDrawable(etProfileEditLocationSearch.getContext(), R.drawable.ic_search_location_disabled);
        }
        // Applies the drawable only after both values are resolved; a search-result change alone
        // (flags of 0x1) skips this call.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.etProfileEditLocationSearch, editLocationSearchHasFocusTvProfileEditLocationSearchEtProfileEditLocationSearchGetContextGetDrawableEditLocationSearchHasFocusResIdIcSearchLocationEnabledResIdIcSearchLocationDisabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileEditLocationEmpty, hasSearchResultTvProfileEditLocationEmptyAndroidStringLocationSetting_hint_TvProfileEditLocationEmptyAndroidStringLocationSetting_hint_);
        }
    }
    // flag 0x1L: hasSearchResult, 0x2L: editLocationSearchHasFocus, 0x4L: initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
