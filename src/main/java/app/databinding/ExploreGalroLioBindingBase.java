/*
 * Abstract binding base with an ImageView and a TextView fixed at construction and two variables,
 * text and viewModel. Both variables are kept in protected fields that subclasses fill through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;

public abstract class ExploreGalroLioBindingBase extends androidx.databinding.ViewDataBinding {

    protected String text;
    protected ExploreGalroLioViewModel viewModel;
    public final  ImageView imageView;
    public final  TextView nameView;

    protected ExploreGalroLioBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView nameView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageView = imageView;
        this.nameView = nameView;
    }

    /**
     * Nothing in this class reads these fields; a subclass setter decides when views change.
     */
    public abstract void setText(String text) ;
    public abstract void setViewModel(com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel viewModel) ;

}
