/*
 * Turns the search-field focus flag into the start drawable of the search EditText. Setting the
 * flag or calling invalidateAll records a bit in mDirtyFlags under the instance lock and requests
 * a rebind. executeBindings later takes and clears those bits, unboxes the flag and picks the
 * enabled or disabled search icon. The constructor maps the inflated tree into an eight-slot
 * array, hands the slots to the parent constructor in its parameter order, then forces a first
 * full bind.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentChangeLocationBindingImpl extends FragmentChangeLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (the search
        // field) are not listed, so mapBindings must reach them without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_location_toolbar, 2);
        sViewsWithIds.put(R.id.background_view, 3);
        sViewsWithIds.put(R.id.tv_location_cancel, 4);
        sViewsWithIds.put(R.id.rv_location_search_result, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    public FragmentChangeLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, slots 0 to 7, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChangeLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type. For example, background_view was put
        // at 3, so bindings[3] becomes backgroundView. A wrong index would bind the wrong view or
        // fail its cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags of the two views that have no id entry in the table.
        this.clChangeLocationParent.setTag(null);
        this.etEditLocationSearch.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass sets the
        // drawable even if the flag was never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It falls inside the 0x3 mask in executeBindings, so
                // the drawable is always recomputed after this call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones field value before the constructor
            // reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 21 is accepted, the same id this class passes to notifyPropertyChanged. A
            // non-Boolean value sent with 21 fails the cast with ClassCastException.
            if (21 == variableId) {
                setEditLocationSearchHasFocus((java.lang.Boolean) variable);
        }
        else {
            // Other ids are ignored and reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditLocationSearchHasFocus(@Nullable java.lang.Boolean EditLocationSearchHasFocus) {
        // The field is written outside the lock; the lock guards only mDirtyFlags.
        this.mEditLocationSearchHasFocus = EditLocationSearchHasFocus;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a full rebind already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told before the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets under the lock, so a setter that runs during the rest of
        // this method sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editLocationSearchHasFocus = mEditLocationSearchHasFocus;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocusTvLocationSearchAndroidDrawableIcSearchLocationDisabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocus = false;

        // 0x3 covers the setter bit 0x1 and the full-refresh bit 0x2; if neither is set, nothing
        // is recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(editLocationSearchHasFocus)
                    androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocus = androidx.databinding.ViewDataBinding.safeUnbox(editLocationSearchHasFocus);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // safeUnbox maps null to false, so a flag that was never set, or set to null,
                // shows ic_search_location_disabled, and true shows ic_search_location_enabled.
                if (androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocus) {
                    // Loads through AppCompatResources with the EditText's own context, which lets
                    // vector drawables load on older platform versions.
                    androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocusTvLocationSearchAndroidDrawableIcSearchLocationDisabled = androidx.appcompat.content.res.AppCompatResources.getDrawable(etEditLocationSearch.getContext(), R.drawable.ic_search_location_enabled);
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocusTvLocationSearchAndroidDrawableIcSearchLocationDisabled = androidx.appcompat.content.res.AppCompatResources.getDrawable(etEditLocationSearch.getContext(), R.drawable.ic_search_location_disabled);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the computation, so the start drawable is only reapplied in a
            // pass that recomputed it.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.etEditLocationSearch, androidxDatabindingViewDataBindingSafeUnboxEditLocationSearchHasFocusTvLocationSearchAndroidDrawableIcSearchLocationDisabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
