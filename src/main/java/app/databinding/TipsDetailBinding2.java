/*
 * Abstract base for a layout with one title TextView, bound from a boxed Integer index and a
 * TipsDetailViewModel; subclasses implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

public abstract class TipsDetailBinding2 extends ViewDataBinding {
    // views
    public final android.widget.TextView titleView;
    // variables
    protected Integer index;
    protected TipsDetailViewModel viewModel;

    protected TipsDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.titleView = titleView;
    }

    /**
     * The index is boxed, so null can be passed.
     */
    public abstract void setIndex(Integer index);

    public abstract void setViewModel(TipsDetailViewModel viewModel);
}
