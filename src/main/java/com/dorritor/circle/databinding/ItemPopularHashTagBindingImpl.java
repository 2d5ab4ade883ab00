/*
 * Turns the hashtag row's three variables into view state and a click action. Each setter stores
 * its value, ORs a bit into mDirtyFlags (vm 0x1, hashTag 0x2, prefix 0x4, with 0x8 for a full
 * invalidation), notifies listeners and requests a rebind. executeBindings later takes and clears
 * those bits in one step and updates only the views whose inputs changed. A click on the root
 * reads vm and hashTag at that moment and forwards the tag to the model, so a model change needs
 * no view work at all.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemPopularHashTagBindingImpl extends ItemPopularHashTagBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the background has an id entry; hashTagName at slot 1 is found by mapBindings
        // through its binding tag, and the root takes slot 0.
        sViewsWithIds.put(R.id.hash_tag_background, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback78;

    public ItemPopularHashTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, the name text and the background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPopularHashTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // hashTagBackground comes from slot 2 and hashTagName from slot 1; no observable fields
        // are watched, hence 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags set for mapping keeps them from being taken as binding markers;
        // setRootTag then attaches this binding to the root.
        this.hashTagName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // The listener object must exist before this, because the full pass it schedules attaches
        // mCallback78 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit reserved for a full invalidation; with it set, every block in
                // executeBindings runs, including the one adding the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids match those each setter passes to notifyPropertyChanged; an unknown id returns false
        // and nothing is stored.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel) variable);
        }
        else if (42 == variableId) {
            setHashTag((com.dorritor.circle.architecture.data.entities.HashTag) variable);
        }
        else if (104 == variableId) {
            setPrefix((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No view reads vm during binding, so this bit selects no update block and only
            // results in a pass that clears it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the property with this id changed, then
        // schedules a pass to apply the flags.
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setPrefix(@Nullable java.lang.String Prefix) {
        this.mPrefix = Prefix;
        synchronized(this) {
            // Bit 0x4 falls within mask 0xe, so a prefix change rebuilds the label text but not
            // its visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setHashTag(@Nullable com.dorritor.circle.architecture.data.entities.HashTag HashTag) {
        this.mHashTag = HashTag;
        synchronized(this) {
            // Bit 0x2 lies in both masks 0xe and 0xa, so a new hashTag refreshes both the text and
            // the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // marks new bits for the next pass rather than losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel vm = mVm;
        com.dorritor.circle.architecture.data.entities.HashTag hashTag = mHashTag;
        java.lang.String prefix = mPrefix;
        java.lang.String hashTagKeyWord = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPrefixHashTagKeyWord = null;
        boolean hashTagKeyWordNotNull = false;

        // Mask 0xe (hashTag, prefix or full) recomputes the label; Java string concatenation turns
        // a null part into "null", so prefix "#" with keyword "summer" gives "#summer" and with no
        // hashTag gives "#null".
        if ((dirtyFlags & 0xeL) != 0) {

                // read hashTag.keyWord
                if ((hashTag) != null) {
                    hashTagKeyWord = hashTag.getKeyWord();
                }
                // read prefix + hashTag.keyWord
                androidxDatabindingViewDataBindingSafeUnboxPrefixHashTagKeyWord = (prefix) + (hashTagKeyWord);
                // read hashTag.keyWord != null
                hashTagKeyWordNotNull = (hashTagKeyWord) != (null);
        }
        // Sets the label whenever any input of the concatenated text has changed.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hashTagName, androidxDatabindingViewDataBindingSafeUnboxPrefixHashTagKeyWord);
        }
        // Mask 0xa covers only hashTag and full passes, as the keyword-present check does not
        // depend on prefix.
        if ((dirtyFlags & 0xaL) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.goneUnless(this.hashTagName, hashTagKeyWordNotNull);
        }
        // Only a full invalidation sets this bit, so the listener is attached once rather than on
        // every variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the fields at click time, so the most recently set vm and hashTag are used even if
        // no binding pass has run since.
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel vm = mVm;
        com.dorritor.circle.architecture.data.entities.HashTag hashTag = mHashTag;
        // Without a model the click does nothing; hashTag is passed on even when it is null.
        if ((vm) != (null)) {
            vm.onExploreHashTagItemClicked(hashTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): hashTag
        flag 2 (0x4L): prefix
        flag 3 (0x8L): null
    flag mapping end*/
}
