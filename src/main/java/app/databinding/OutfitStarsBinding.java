/*
 * Holds a single star-rating user layout and a tips-detail view model that a subclass binds
 * through setViewModel; the constructor only stores the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OutfitStarsBinding extends ViewDataBinding {

    @NonNull
    public final com.dorritor.circle.architecture.widget.OutfitStarsUserLayout starsLayout;
    /**
     * Stays null until a subclass assigns it.
     */
    protected com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel mViewModel;

    protected OutfitStarsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritor.circle.architecture.widget.OutfitStarsUserLayout starsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.starsLayout = starsLayout;
    }

    public abstract void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel ViewModel);
}
