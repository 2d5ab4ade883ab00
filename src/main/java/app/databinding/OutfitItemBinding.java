/*
 * Abstract base binding for an outfit list item. It exposes nine views as public final fields and
 * holds the bound Outfit in mOutfit. A generated subclass passes the looked-up views to the
 * protected constructor and implements setOutfit, which is how callers give the item its data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.data.model.Outfit;
import com.varunest.sparkbutton.SparkButton;

public abstract class OutfitItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photo;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final SparkButton likeButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView brandText;

    /**
     * Nullable, so a subclass's binding code has to handle an outfit that was never set.
     */
    @Nullable
    protected Outfit mOutfit;

    protected OutfitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView photo, ImageView thumbnail, ConstraintLayout content, ImageView badge
        , SparkButton likeButton, TextView nameText, TextView priceText, TextView sizeText
        , TextView brandText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.thumbnail = thumbnail;
        this.content = content;
        this.badge = badge;
        this.likeButton = likeButton;
        this.nameText = nameText;
        this.priceText = priceText;
        this.sizeText = sizeText;
        this.brandText = brandText;
    }

    /**
     * Callers hand over the item's data here. The subclass decides how the views are refreshed
     * from it.
     */
    public abstract void setOutfit(@Nullable Outfit outfit);

}
