package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

/**
 * Binding base for a tips detail layout; subclasses must store the tip text and view model and
 * schedule a rebind.
 */
public abstract class TipsDetailBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView description;

    protected String tipText;
    protected TipsDetailViewModel viewModel;

    public abstract void setTipText(String tipText);

    public abstract void setViewModel(TipsDetailViewModel viewModel);

    /**
     * Only the two views are set here; the text and view model start null until their setters run.
     */
    protected TipsDetailBinding(Object _bindingComponent, View root, int _localFieldCount,
        ImageView icon, TextView description) {
        super(_bindingComponent, root, _localFieldCount);
        this.icon = icon;
        this.description = description;
    }
}
