/*
 * Abstract binding holding an image and a label for a "for you" item; the concrete subclass stores
 * the view model through setViewModel and binds it to these two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

public abstract class ForYouBinding4 extends ViewDataBinding {

    public final ImageView image;

    protected ForYouViewModel viewModel;

    public final TextView label;

    public abstract void setViewModel(ForYouViewModel viewModel);

    protected ForYouBinding4(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.label = label;
    }
}
