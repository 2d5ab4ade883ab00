/*
 * Binds a screen for adding a profile bio; the layout declares no variables. mapBindings collects
 * four slots: the root at 0, and the toolbar, text input and remaining-count text at 1 to 3
 * through sViewsWithIds. The private constructor passes slots 2, 1 and 3 to the superclass in its
 * parameter order and keeps the root here. After construction, the binding only sets and clears
 * its dirty flag, so nothing is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ProfileAddBioBinding extends UserProfileAddBioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_user_profile_add_bio_toolbar, 1);
        sViewsWithIds.put(R.id.et_user_profile_add_bio_content, 2);
        sViewsWithIds.put(R.id.tv_user_profile_add_bio_remaining_count, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flag to 0x1, so the
     * binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ProfileAddBioBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int viewBindingIndex, Object viewBinding, int id) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private ProfileAddBioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of numeric order because the superclass expects the text input
        // first, then the toolbar, then the count text.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
