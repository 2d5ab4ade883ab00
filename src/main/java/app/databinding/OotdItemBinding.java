/*
 * Declares the views of an item layout, including an included toolbar binding, plus two variables
 * for concrete subclasses to bind. Subclasses pass the mapped views in this constructor's
 * parameter order and implement the two abstract setters; categoryItem and sortItem are the
 * protected fields available to hold their values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tips2.TipsCardDelegate;
import app.tips2.TipsCardModel;

public abstract class OotdItemBinding extends ViewDataBinding {

    protected TipsCardModel categoryItem;
    protected TipsCardDelegate sortItem;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    /**
     * Binding of the included toolbar layout rather than a plain view.
     */
    public final SuggestBindingBase toolbarInclude;

    /**
     * The parameter order (header, toolbar, content, image1, title, subtitle, image2, price,
     * image3) differs from the field order; swapping same-typed arguments would still compile.
     */
    protected OotdItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout header, SuggestBindingBase toolbar, ConstraintLayout content, ImageView image1, TextView title, TextView subtitle, ImageView image2, TextView price, ImageView image3) {
        super(bindingComponent, view, localFieldCount);
        headerLayout = header;
        toolbarInclude = toolbar;
        contentLayout = content;
        imageView1 = image1;
        titleText = title;
        subtitleText = subtitle;
        imageView2 = image2;
        priceText = price;
        imageView3 = image3;
    }

    public abstract void setCategory(TipsCardModel model);

    public abstract void setSortOrder(TipsCardDelegate delegate);
}
