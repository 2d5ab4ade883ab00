/*
 * Turns the header's two count inputs into one line of text. Each setter sets its own dirty bit,
 * notifies observers and requests a rebind. executeBindings then builds a quantity string from
 * both values and writes it into tvTotalLikes. mDirtyFlags is shared between the setters and the
 * binding pass and is guarded by synchronized(this). Nothing is observed, so onFieldChange never
 * reports a change.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemGalroLioLikesHeaderBindingImpl extends ItemGalroLioLikesHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; the single bound view is the root itself.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGalroLioLikesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry. Index 0 is both the root and tvTotalLikes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGalroLioLikesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the header watches no observable objects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvTotalLikes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidate rewrites the text even if
                // neither setter has run.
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
        // Id 32 goes to the formatted text and 138 to the count. Other ids return false and store
        // nothing.
        if (32 == variableId) {
            setFormattedTotalCount((java.lang.String) variable);
        }
        else if (138 == variableId) {
            setTotalCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormattedTotalCount(@Nullable java.lang.String FormattedTotalCount) {
        this.mFormattedTotalCount = FormattedTotalCount;
        synchronized(this) {
            // Either setter alone leads to a rebuild that reads both fields as they currently
            // stand.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setTotalCount(@Nullable java.lang.Integer TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass marks a new
            // bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formattedTotalCount = mFormattedTotalCount;
        java.lang.Integer totalCount = mTotalCount;
        java.lang.String tvTotalLikesAndroidPluralsUserLikeList_numberOfResultResultsFormattedTotalCount = null;

        // Any of the three flags rebuilds the text. A null totalCount is read as 0, even on
        // the first pass. Example in English: a quantity of 1 picks the "one" form, while 1200
        // with "1,200" picks "other".
        if ((dirtyFlags & 0x7L) != 0) {






                // read @plurals/userLikeList_numberOfResult_results(totalCount,formattedTotalCount)
                tvTotalLikesAndroidPluralsUserLikeList_numberOfResultResultsFormattedTotalCount = tvTotalLikes.getResources().getQuantityString(R.plurals.userLikeList_numberOfResult_results, androidx.databinding.ViewDataBinding.safeUnbox(totalCount), formattedTotalCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalLikes, tvTotalLikesAndroidPluralsUserLikeList_numberOfResultResultsFormattedTotalCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formattedTotalCount
        flag 1 (0x2L): totalCount
        flag 2 (0x4L): null
    flag mapping end*/
}
