/*
 * Holds an image view and two text views, plus three variables: a placeholder drawable and primary
 * and secondary strings. The setters are abstract, so how each variable reaches the views is left
 * to a subclass. The protected fields stay null until their setters store values in them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView nameLabel;
    public final TextView subtitleLabel;
    protected Drawable placeholderDrawable;
    protected String primaryText;
    protected String secondaryText;

    protected ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, TextView nameLabel, TextView subtitleLabel) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameLabel = nameLabel;
        this.subtitleLabel = subtitleLabel;
    }

    public abstract void setPlaceholderDrawable(Drawable placeholderDrawable);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);
}
