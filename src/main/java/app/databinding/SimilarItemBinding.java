/*
 * Abstract binding for a similar-item row, holding title, image and price views and two nullable
 * variables: an ItemDetailViewModel and the SimilarItem shown. Subclasses implement the two
 * setters, and the protected fields hold the values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.data.model.SimilarItem;

import itemdetail.ItemDetailViewModel;

public abstract class SimilarItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceText;

    /**
     * The parameter order matches the field order: title, image, price.
     */
    protected SimilarItemBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView titleText
            , final ImageView imageView
            , final TextView priceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.priceText = priceText;
    }

    /**
     * The parameter name differs from its type; the value stored is an ItemDetailViewModel.
     */
    public abstract void setViewModel(@Nullable final ItemDetailViewModel similarItemsViewModel);

    public abstract void setSimilarItem(@Nullable final SimilarItem similarItem);

    @Nullable
    protected ItemDetailViewModel mViewModel;
    @Nullable
    protected SimilarItem mSimilarItem;
}
