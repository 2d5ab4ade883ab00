/*
 * Binds a hash-tag section whose icon image visibility follows a nullable show-more flag.
 * setShowMore stores the value, sets dirty bit 0x2 and requests a rebind. executeBindings takes
 * and clears the bits, unboxes the flag and passes it to BindingAdapters.setIconVisible. Bit 0x8
 * stands for a full invalidation, so mask 0xa covers both the flag and a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ForYouHashTagsBinding extends ForYouBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slots 2 to 4 are looked up by id; slots 0 and 1, the root layout and the icon image, are
        // the views whose tags the constructor clears.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.gender_option_layout, 2);
        viewIds.put(R.id.gender_name, 3);
        viewIds.put(R.id.rv_hash_tags, 4);
    }

    private long mDirtyFlags = -1L;

    public ForYouHashTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slot indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ForYouHashTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which mask 0xa matches, so the icon visibility is applied again
                // on the next pass.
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
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel ViewModel) {
        // Only stores the view model: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        super.mViewModel = ViewModel;
    }
    @Override
    public void setShowMore(@Nullable Boolean ShowMore) {
        // The value is stored first, then bit 0x2 is set under the lock, so the coming
        // executeBindings reads the new value.
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setShowMore call during binding sets the
        // bit again for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showMore = mShowMore;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowMore = false;

        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns a null Boolean into false, so setShowMore(null) gives false
                // instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxShowMore = androidx.databinding.ViewDataBinding.safeUnbox(showMore);
        }
        // Example: after only invalidateAll the flags are 0x8; 0x8 & 0xa is nonzero, so the
        // adapter runs with the unboxed value.
        if ((dirtyFlags & 0xaL) != 0) {

            app.support.BindingAdapters.setIconVisible(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxShowMore);
        }
    }

}
