/*
 * Exposes the views of an item detail layout as public final fields, including a flexbox
 * container, a constraint group and a material button. It also declares two variables for
 * subclasses to bind: a detail item and a selection flag. The constructor only stores the views it
 * receives by position, and any rebinding lives in the subclasses that implement the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;

public abstract class MatchItemDetailBinding extends ViewDataBinding {

    // views
    public final TextView nameView;
    public final ImageView imageView;
    public final TextView priceView;
    public final ConstraintLayout rootLayout;
    public final FlexboxLayout flexboxLayout;
    public final ImageView thumbnailView;
    public final TextView brandView;
    public final RelativeLayout relativeLayout;
    public final TextView sizeView;
    public final TextView colorView;
    public final Group groupView;
    public final MaterialButton actionButton;
    public final Toolbar toolbar;
    // variables
    protected MatchItItemDetail mItem;
    /**
     * Because it is a primitive, it reads false until assigned, unlike the nullable item.
     */
    protected boolean mSelected;

    /**
     * Arguments are stored in order; each lands in the field assigned at the same position below,
     * whatever its parameter name suggests.
     */
    protected MatchItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView colorTextView
        , ImageView editorItemImageView
        , TextView priceTextView
        , ConstraintLayout rootView
        , FlexboxLayout selectView
        , ImageView suggestionImageView
        , TextView suggestionProductNameTextView
        , RelativeLayout suggestionView
        , TextView sizeTextView
        , TextView suggestionItemNameTextView
        , Group stylingGroup
        , MaterialButton suggestionForvoBTN
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = colorTextView;
        this.imageView = editorItemImageView;
        this.priceView = priceTextView;
        this.rootLayout = rootView;
        this.flexboxLayout = selectView;
        this.thumbnailView = suggestionImageView;
        this.brandView = suggestionProductNameTextView;
        this.relativeLayout = suggestionView;
        this.sizeView = sizeTextView;
        this.colorView = suggestionItemNameTextView;
        this.groupView = stylingGroup;
        this.actionButton = suggestionForvoBTN;
        this.toolbar = toolbar;
    }
    public abstract void setItem(MatchItItemDetail item);

    /**
     * Takes a primitive boolean, so callers cannot set the flag to null.
     */
    public abstract void setSelected(boolean selected);

}
