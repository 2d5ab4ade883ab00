/*
 * Declares eight view references and two nullable variables, a tagged item and a tips detail view
 * model, for a tips detail row with a title, thumbnail, badge and an info block of name, price and
 * count. Subclasses implement the two setters and the binding that reads these variables into the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem;

public abstract class TipsDetailBinding5 extends ViewDataBinding {

    @Nullable
    protected TaggedItem taggedItem;
    @Nullable
    protected TipsDetailViewModel viewModel;

    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbImage;

    /**
     * Parameter order follows the layout, not the field order; fields are assigned by name, so
     * swapping two TextView arguments in a subclass would swap which text appears where.
     */
    protected TipsDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , ImageView thumbImage
        , ImageView badgeImage
        , ConstraintLayout infoLayout
        , TextView nameText
        , TextView priceText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.thumbImage = thumbImage;
    }

    public abstract void setTaggedItem(@Nullable TaggedItem taggedItem);
    public abstract void setViewModel(@Nullable TipsDetailViewModel viewModel);

}
