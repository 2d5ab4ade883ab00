/*
 * Binds two values, a text string and an icon resource id, onto a search bar layout: the close
 * button is shown only for non-empty text, and the icon image comes from the resource id. Each
 * setter sets a dirty bit under the object lock and requests a rebind. executeBindings takes and
 * clears those bits, then runs only the adapters whose inputs changed. The constructor maps nine
 * views from the root and calls invalidateAll, so the first pass applies both values even if no
 * setter was called.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentTextSearchSuggestionBindingImpl extends FragmentTextSearchSuggestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map fills slots 3 to 8 of the bindings array; slots 0 to 2 are the container,
        // icon and close views found by tag, which is why those three have their tags cleared in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.searchViewEdit, 4);
        sViewsWithIds.put(R.id.textSearchCancel, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public FragmentTextSearchSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTextSearchSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false; argument order maps slots to superclass fields, e.g. slot 2 becomes the
        // ImageButton close button.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.container.setTag(null);
        this.searchViewClose.setTag(null);
        this.searchViewIcon.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which falls inside both masks 0x5 and 0x6, so the first pending pass runs
        // both the visibility and the image adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR is enough, because 0x4 alone already
                // selects every adapter.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 129 and 49 leave both fields untouched and return false.
        if (129 == variableId) {
            setText((String) variable);
        }
        else if (49 == variableId) {
            // A null value cannot be unboxed into the int parameter and throws
            // NullPointerException.
            setIconResourceId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // OR keeps other pending bits, so a text change and an icon change made before one
            // rebind are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setIconResourceId(int IconResourceId) {
        this.mIconResourceId = IconResourceId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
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
            // Copying and clearing under the lock means a setter running during this pass sets a
            // fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        int len = 0;
        int iconResourceId = mIconResourceId;
        boolean textLength = false;

        // Mask 0x5 is the text bit or the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {


            // read text != null
            textLength = (text) != (null);
            // For example, "ab" gives len 2 and true, "" gives false, and null skips the length
            // read and stays false.
            if (textLength) {
                // read text.length()
                len = text.length();


                // read (text.length()) > (0)
                textLength = (len) > (0);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.searchViewClose, textLength, null, null);
        }
        // Mask 0x6 is the icon bit or the full-invalidate bit, so a text-only change with flags
        // 0x1 does not reapply the image.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSrc(this.searchViewIcon, iconResourceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): iconResourceId
        flag 2 (0x4L): null
    flag mapping end*/
}
