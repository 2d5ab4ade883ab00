/*
 * Binds an item card to an ItemBusinessModel held in the inherited mViewModel. setViewModel stores
 * the model, sets bit 0x1 and requests a rebind. executeBindings then reads the image URL, brand
 * name, item name, select flag and show-remove flag from the model. It sends them to the main
 * image, the second image and the two text views. With a null model, every value read stays null
 * or false: the image gets a null URL along with the placeholder, both flags get false, and both
 * texts get null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import app.adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import app.search.item.ItemBusinessModel;
import app.support.BindingAdapters;

public class ItemCardBinding extends ItemLottieBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The guidelines and the pin view are found by id in slots 5 to 7. Slots 0 to 4 are left
        // to the views tagged for binding, with the gesture layout root in slot 0.
        viewIdMap.put(R.id.left_guide_line, 5);
        viewIdMap.put(R.id.right_guide_line, 6);
        viewIdMap.put(R.id.pinView, 7);
    }
    // views
    @NonNull
    private final ImageView imageView4;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.imageView.setTag(null);
        // imageView4 is the only mapped view the parent does not hold, so this class keeps it
        // itself.
        this.imageView4 = (ImageView) bindings[4];
        this.imageView4.setTag(null);
        this.gestureLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and 0x1 belongs to viewModel.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelItemUrl = null;
        String viewModelBrandName = null;
        boolean viewModelIsSelect = false;
        boolean viewModelGetShowRemove = false;
        String viewModelItemName = null;
        // Snapshots and clears the flags under the lock, so a setViewModel call made during the
        // pass sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBusinessModel viewModel = mViewModel;

        // Mask 0x3 covers both a new view model and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model, every local keeps its default from above.
                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect();
                    // read viewModel.itemUrl
                    viewModelItemUrl = viewModel.getItemUrl();
                    // read viewModel.brandName
                    viewModelBrandName = viewModel.getBrandName();
                    // read viewModel.itemName
                    viewModelItemName = viewModel.getItemName();
                    // read viewModel.getShowRemove
                    viewModelGetShowRemove = viewModel.getShowRemove();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is fetched again on each pass from the image view's
            // context.
            BindingAdapters.setImageUrl(this.imageView, viewModelItemUrl, ContextCompat.getDrawable(this.imageView.getContext(), R.drawable.bg_image_placeholder));
            // imageView4 gets both its selected state and its visibility from the model.
            BindingAdapters.setSelected(this.imageView4, viewModelIsSelect);
            BindingAdapters.setVisible(this.imageView4, viewModelGetShowRemove, null, null);
            TextBindingAdapter.setText(this.titleText, viewModelBrandName);
            TextBindingAdapter.setText(this.subtitleText, viewModelItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setViewModel(@Nullable ItemBusinessModel ViewModel) {
        // The model is stored before the dirty bit is set, so the requested rebind sees it.
        // Observers are notified under the variable's generated id.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
