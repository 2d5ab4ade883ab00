/*
 * Binds a brand bottom sheet header: it shows the brand's name in the title view and sends a tap
 * on the container to the view model's back action with the current brand. Each setter records
 * which input changed as a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose bits are set. Taps go
 * through a ClickHandler that calls back into this binding, which reads its fields at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel;
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel;

import adapters.TextBindingAdapter;
import callback.ClickHandler;

public class BrandBottomSheetBinding2 extends BrandBottomSheetBinding implements ClickHandler.Listener {
    private static final IncludedLayouts includes = null;
    /**
     * Maps the one view found by id to slot 2 of the three-entry array filled by mapBindings;
     * ViewDataBinding fills the other slots from the layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.bg_line, 2);
    }
    private final View.OnClickListener backClickListener;

    /**
     * Bit 0x1 marks a new view model, 0x2 a new brand and 0x4 a full rebind; starting at -1 keeps
     * every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public BrandBottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes,
            viewsWithIds));
    }

    private BrandBottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; there is only one clickable
        // view, so that method does not look at the id.
        this.backClickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, yet executeBindings tests it both for the title
            // text (mask 0x6) and for the click listener (mask 0x4), so one pass refreshes both.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // The fields are read when the tap happens, so a view model or brand set after the last
        // rebind is still used; with no view model the tap does nothing, while a null brand is
        // passed on as is.
        SearchBrandBottomSheetViewModel viewModel = this.viewModel;
        BrandModel brand = this.brand;
        if (viewModel != null) {
            viewModel.backAction(brand);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running at the same
            // time leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = null;
        BrandModel brand = this.brand;

        // Example: after setBrand alone the flags are 0x2, so 0x2 & 0x6 is nonzero and the title
        // is reset, while 0x2 & 0x4 is zero and the listener is left alone; a null brand gives
        // null text.
        if ((dirtyFlags & 0x6L) != 0) {
            text = brand != null ? brand.getBrandName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public void setBrand(BrandModel brand) {
        this.brand = brand;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SearchBrandBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting the view model only marks bit 0x1, which no mask in executeBindings
            // includes, because the click handler reads the view model directly when tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
