/*
 * Binds a SimilarItem into a card: the brand name goes to the title text, the product name to the
 * price text, and the source image URL to the image view with a placeholder. Clicks on the root
 * are routed to the ItemDetailViewModel. setVariable dispatches by variable id to setSimilarItem
 * and setViewModel, which set bits 0x1 and 0x2. executeBindings reads and clears the mask under
 * the lock, then updates only the views whose inputs changed, and bit 0x4 marks the full pass that
 * also installs the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.SimilarItem;
import adapter.TextBindingAdapter;
import itemdetail.ItemDetailViewModel;
import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;
import callback.ClickHandler;

public class SimilarItemBindingImpl extends SimilarItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootView;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public SimilarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and three views tagged in the layout at 1 to 3, since
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SimilarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set, yet it still passes the 0x5 test in executeBindings (0x4 & 0x5 =
            // 0x4). So a full pass rebinds the item views as well as the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this layout has no such variable. A
        // value of the wrong type for a known id fails on the cast.
        if (125 == variableId) {
            setSimilarItem((SimilarItem) variable);
        }
        else if (152 == variableId) {
            setViewModel((ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fields
        java.lang.String similarItemProductName = null;
        java.lang.String similarItemSourceImageUrl = null;
        java.lang.String similarItemBrandName = null;
        SimilarItem similarItem = mSimilarItem;
        // 0x5 means the item changed (0x1) or this is a full pass (0x4). A change to the view
        // model alone (0x2) skips this block, since 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item leaves all three strings null, so the views are bound with null text and
            // a null URL.
            similarItemProductName = ((similarItem) != null) ? similarItem.getProductName() : null;
            similarItemSourceImageUrl = ((similarItem) != null) ? similarItem.getSourceImageUrl() : null;
            similarItemBrandName = ((similarItem) != null) ? similarItem.getBrandName() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title view receives the brand name and the price view receives the product name.
            TextBindingAdapter.setText(this.titleText, similarItemBrandName);
            // The placeholder drawable is looked up on every such pass from the image view's
            // context and passed to loadImage along with the URL.
            BindingAdapters.loadImage(this.imageView, similarItemSourceImageUrl, ContextCompat.getDrawable(this.imageView.getContext(), R.drawable.bg_image_placeholder));
            TextBindingAdapter.setText(this.priceText, similarItemProductName);
        }
        // The listener is attached only during a full pass, and later setter calls leave it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootView.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Both fields are read at click time, so the item currently bound is the one reported.
        // With no view model the click is ignored, while a null item is still forwarded.
        SimilarItem viewModelSimilarItemValue = mSimilarItem;
        ItemDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onSimilarItemClicked(viewModelSimilarItemValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setSimilarItem(SimilarItem SimilarItem) {
        this.mSimilarItem = SimilarItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the item's property id, then schedules the rebind that picks up bit 0x1 and
        // refreshes the three views.
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 triggers no view update, because the view model is only read when the root is
        // clicked.
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
