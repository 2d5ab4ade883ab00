/*
 * Hands the bio editor's toolbar, text field and remaining-count label from the inflated layout to
 * the parent binding as typed fields. mapBindings fills four slots, and the constructor passes
 * them up as EditText (slot 2), Toolbar (slot 1) and TextView (slot 3). It then tags the root and
 * requests a first rebind, which only clears the flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_user_profile_add_bio layout: maps its views into FragmentUserProfileAddBioBinding (by id or binding tag). The layout
 * binds no expressions; the screen fills the views itself.
 */
public class FragmentUserProfileAddBioBindingImpl extends FragmentUserProfileAddBioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_user_profile_add_bio_toolbar, 1);
        sViewsWithIds.put(R.id.et_user_profile_add_bio_content, 2);
        sViewsWithIds.put(R.id.tv_user_profile_add_bio_remaining_count, 3);
    }

    /**
     * Only bit 0 is ever used. The initial -1 keeps hasPendingBindings true for the short span
     * before invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentUserProfileAddBioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileAddBioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Scheduling happens after the synchronized block; executeBindings later takes the same
        // lock to reset the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
