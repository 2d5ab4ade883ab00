/*
 * Binds a layout with an EditText, a Toolbar, a RecyclerView and several other views: mapBindings
 * collects them into eight slots, and the superclass receives them in its own parameter order.
 * setLoading stores the value, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2.
 * executeBindings copies and clears the flags under the lock. If either bit is set, it resolves
 * the search drawable and hands it to TextBindingAdapter.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

import adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;

/**
 * Binding for the location search screen. Its one variable, loading, picks the drawable shown on
 * etEditLocationSearch.
 */
public class LocationSearchBinding extends ChangeLocationFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.change_location_toolbar, 2);
        viewsWithIds.put(R.id.background_view, 3);
        viewsWithIds.put(R.id.tv_location_cancel, 4);
        viewsWithIds.put(R.id.rv_location_search_result, 5);
        viewsWithIds.put(R.id.divider_line, 6);
        viewsWithIds.put(R.id.loading, 7);
    }

    public LocationSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: root at 0, etEditLocationSearch at 1, and the id'd views at 2 through 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private LocationSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (Toolbar) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (EditText) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[4]
            );
        // Both views carried binding tags that mapBindings read; clearing them leaves setRootTag
        // to put this binding on the root.
        this.contentLayout.setTag(null);
        this.etEditLocationSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs afterwards sets its bit
        // again for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        Drawable searchInputDrawable = null;

        // Example: after setLoading(true) the copy is 0x1, which is nonzero when masked with 0x3,
        // so the local copy becomes 0x9 and the enabled drawable is chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null loading into false, so an unset value yields the disabled
                // icon.
                boolean loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                if (loadingValue) {
                    // Bits 0x8 and 0x4 only record in the local copy which branch ran; the stored
                    // flags are already zero.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }

                // read loading ? R.drawable.ic_search_location_enabled : R.drawable.ic_search_location_disabled
                searchInputDrawable = ContextCompat.getDrawable(this.etEditLocationSearch.getContext(), loadingValue ? R.drawable.ic_search_location_enabled : R.drawable.ic_search_location_disabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setDrawable(this.etEditLocationSearch, searchInputDrawable);
        }
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {

        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind request, and requestRebind only schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

}
