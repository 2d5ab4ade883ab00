/*
 * Binds an item card from an ItemBusinessModel: an image loaded from the item URL with a
 * placeholder, three text views and a pin animation inside a gesture-aware root layout.
 * setCardModel and invalidateAll set bits in dirtyFlags, and executeBindings snapshots those bits,
 * reads every model property in one pass and writes them into the views. The card has no observed
 * fields, so only these two calls trigger rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout;

import androidx.core.content.ContextCompat;
import app.databinding.adapters.TextBindingAdapter;
import app.search.item.ItemBusinessModel;
import app.support.BindingAdapters;

public class ItemCardBinding3 extends AbstractItemCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Guidelines and the pin view carry no expressions and are found by id into slots 5 to 7;
        // slots 0 to 4 are the tagged root, image and text views.
        viewIds.put(R.id.left_guide_line, 5);
        viewIds.put(R.id.right_guide_line, 6);
        viewIds.put(R.id.pinView, 7);
    }

    /**
     * Bit 0x1 means a new card model and 0x2 a full invalidation; the starting -1 is overwritten
     * by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public ItemCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setCardModel racing with binding
        // leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemBusinessModelStarCountText = null;
        boolean itemBusinessModelShowPin = false;
        String itemBusinessModelBrandName = null;
        boolean itemBusinessModelIsStared = false;
        String itemBusinessModelItemUrl = null;
        ItemBusinessModel cardModel = this.cardModel;
        String itemBusinessModelItemName = null;

        // Either bit triggers the read: after construction the flags are 0x2, a later setCardModel
        // adds 0x1, and 0x3 & 0x3 is non-zero. A null model leaves all strings null and both
        // booleans false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cardModel != null) {
                    // read cardModel.showPin
                    itemBusinessModelShowPin = cardModel.getShowPin();
                    // read cardModel.starCountText
                    itemBusinessModelStarCountText = cardModel.getStarCountText();
                    // read cardModel.isStared
                    itemBusinessModelIsStared = cardModel.isStared();
                    // read cardModel.itemUrl
                    itemBusinessModelItemUrl = cardModel.getItemUrl();
                    // read cardModel.brandName
                    itemBusinessModelBrandName = cardModel.getBrandName();
                    // read cardModel.itemName
                    itemBusinessModelItemName = cardModel.getItemName();
                }
        }
        // Same mask as the read block, so views are written only with values read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.imageView, itemBusinessModelItemUrl,
                    ContextCompat.getDrawable(this.imageView.getContext(), R.drawable.bg_image_placeholder));
            // titleText shows the star count text, its selected state follows isStared and its
            // visibility follows showPin; the brand name goes to priceText and the item name to
            // subtitleText.
            TextBindingAdapter.setText(this.titleText, itemBusinessModelStarCountText);
            this.titleText.setSelected(itemBusinessModelIsStared);
            BindingAdapters.setVisible(this.titleText, itemBusinessModelShowPin, null, null);
            TextBindingAdapter.setText(this.priceText, itemBusinessModelBrandName);
            TextBindingAdapter.setText(this.subtitleText, itemBusinessModelItemName);
        }
    }
    @Override
    public void setCardModel(@Nullable ItemBusinessModel CardModel) {
        this.cardModel = CardModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 84 is reported to observers before the rebind is requested.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    private ItemCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; the pin animation and both guidelines
        // get no tag clearing below because they were found by id.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Guideline) bindings[5]
            , (TextView) bindings[4]
            , (LottieAnimationView) bindings[7]
            , (Guideline) bindings[6]
            , (GestureSupportConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.gestureLayout.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
