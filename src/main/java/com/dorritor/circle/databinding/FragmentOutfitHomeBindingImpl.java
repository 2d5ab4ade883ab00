/*
 * Concrete binding for fragment_outfit_home that turns the isOwner variable into a visibility
 * value for two unnamed views. setIsOwner, or setVariable with the matching id, stores the value
 * and raises dirty bit 0x1, while invalidateAll sets bit 0x2. On the next rebind, executeBindings
 * takes and clears the flags under the lock, then passes the negated, null-safe owner flag to both
 * views. Both bits fall inside mask 0x3, so either one triggers the update.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentOutfitHomeBindingImpl extends FragmentOutfitHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are not in this map: slot 0 is the root, and slots 1 and 2 are views that
        // mapBindings finds through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayoutRoot, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPage, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public FragmentOutfitHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the three ids above, plus the root and the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOutfitHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clearing the tags on the three tagged views removes the markers that were used during
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first rebind, so both views get a visibility value even if isOwner is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 with 0x2. This loses nothing, because
                // executeBindings treats every bit in mask 0x3 the same way.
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
        // 69 is the binding variable id of isOwner
        if (69 == variableId) {
            // If a caller passes a value that is not a Boolean with this id, this cast throws
            // ClassCastException.
            setIsOwner((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids are reported as not set, so a caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOwner(@Nullable java.lang.Boolean IsOwner) {
        // The field is written before the flag is raised, so the executeBindings pass that this
        // call schedules sees the new value.
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any callbacks registered on this binding for property id 69.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one lock means a setter that runs during this pass
        // raises a fresh flag for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOwner = mIsOwner;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOwner = false;
        // safeUnbox maps null to false. After the negation, null and FALSE both give true, and
        // TRUE gives false.
        if ((dirtyFlags & 0x3L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(isOwner)
            androidxDatabindingViewDataBindingSafeUnboxIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(isOwner);


            // read !androidx.databinding.ViewDataBinding.safeUnbox(isOwner)
            androidxDatabindingViewDataBindingSafeUnboxIsOwner = !androidxDatabindingViewDataBindingSafeUnboxIsOwner;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views receive the same value, so their visibility always changes together. The
            // last two arguments are passed as null.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsOwner, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsOwner, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isOwner
        flag 1 (0x2L): null
    flag mapping end*/
}
