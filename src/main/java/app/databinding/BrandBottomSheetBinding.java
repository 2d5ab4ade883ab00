/*
 * Abstract binding for a bottom-sheet layout that exposes a background view, a title text and a
 * constraint container, and carries two bindable variables: a BrandModel and a
 * SearchBrandBottomSheetViewModel. A concrete subclass supplies the views through the constructor
 * and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel;
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel;

public abstract class BrandBottomSheetBinding extends ViewDataBinding {

    protected BrandModel brand;
    protected SearchBrandBottomSheetViewModel viewModel;

    public final View background;
    public final TextView titleView;
    public final ConstraintLayout container;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected BrandBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
        , View background
        , TextView titleView
        , ConstraintLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.titleView = titleView;
        this.container = container;
    }

        public abstract void setBrand(BrandModel brand);

    public abstract void setViewModel(SearchBrandBottomSheetViewModel viewModel);
}
