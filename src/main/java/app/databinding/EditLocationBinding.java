/*
 * Binds the edit-location screen and turns two Boolean variables into view state. emptyState
 * chooses which string resource the hint TextView shows, and searchEnabled chooses which drawable
 * the search EditText gets. Each setter stores its value, marks its own dirty bit, notifies
 * observers and requests a rebind. executeBindings then reads and clears the bits under the lock
 * and updates only the views whose inputs changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;

import com.fastretailing.renleria.R;

public class EditLocationBinding extends FragmentEditLocationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids fill slots 3 to 7. Slots 0 to 2 hold the root layout, the search field and the
     * hint view, which are not in this map; those three have their tags cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tb_profile_edit_location_toolbar, 3);
        sViewsWithIds.put(R.id.background_view, 4);
        sViewsWithIds.put(R.id.tv_profile_edit_location_cancel, 5);
        sViewsWithIds.put(R.id.rv_profile_edit_location_search_result, 6);
        sViewsWithIds.put(R.id.divider_line, 7);
    }

    public EditLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EditLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[7], (EditText) bindings[1], (RecyclerView) bindings[6], (Toolbar) bindings[3], (ImageView) bindings[5], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 4 passes both the 5 mask and the 6 mask in executeBindings, so a full
            // invalidation sets both the hint text and the search drawable.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String hintTextValue;
        synchronized (this) {
            // The flags are copied and then zeroed under the same lock. If a setter runs during
            // this pass, it sets its bit again and triggers another rebind, so its change is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean emptyStateValue = this.emptyState;
        Boolean searchEnabledValue = this.searchEnabled;
        Drawable searchDrawable = null;
        // ViewDataBinding.safeUnbox turns a null Boolean into false. A null emptyState therefore
        // selects the hint string, and a null searchEnabled selects the disabled icon.
        boolean safeUnbox = false;
        // Bit 1: emptyState changed, bit 2: searchEnabled changed, bit 4: full rebind.
        if ((dirtyFlags & 5) != 0) {
            safeUnbox = ViewDataBinding.safeUnbox(emptyStateValue);
            if ((dirtyFlags & 5) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: after setEmptyState(true) the flags are 1. 1 & 5 is nonzero, so the
            // empty-view title string is chosen; 1 & 6 is zero, so the search drawable block is
            // skipped.
            if (safeUnbox) {
                hintTextValue = this.hintView.getResources().getString(R.string.shared_emptyView_title);
            } else {
                hintTextValue = this.hintView.getResources().getString(R.string.locationSetting_hint_text);
            }
        } else {
            hintTextValue = null;
        }
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox is reused here for searchEnabled. Its earlier value is no longer needed
            // because hintTextValue has already been resolved.
            safeUnbox = ViewDataBinding.safeUnbox(searchEnabledValue);
            if ((dirtyFlags & 6) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (safeUnbox) {
                // The drawable is loaded through the search field's own context, so its resources
                // resolve the same way as that view's.
                searchDrawable = ContextCompat.getDrawable(this.searchInput.getContext(), R.drawable.ic_search_location_enabled);
            } else {
                searchDrawable = ContextCompat.getDrawable(this.searchInput.getContext(), R.drawable.ic_search_location_disabled);
            }
        }
        // When only bit 1 is set, searchDrawable is still null, but this block is skipped. The
        // field's current icon is therefore left in place rather than cleared.
        if ((6 & dirtyFlags) != 0) {
            TextBindingAdapter.setDrawable(this.searchInput, searchDrawable);
        }
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapter.setText(this.hintView, hintTextValue);
        }
    }

    @Override
    public void setSearchEnabled(Boolean SearchEnabled) {
        this.searchEnabled = SearchEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers are notified right away, while the view update waits for the rebind that
        // requestRebind schedules.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setEmptyState(Boolean EmptyState) {
        this.emptyState = EmptyState;
        synchronized (this) {
            // Bit 1 is caught by the 5 mask, so only the hint text is recomputed on the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
}
