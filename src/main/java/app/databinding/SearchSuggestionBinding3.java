/*
 * Abstract data-binding base for a search-suggestion row. It holds a nested badge binding, two
 * text lines, an icon, an action icon and action text, and it declares setters for the row's item
 * model and view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel;
import searchsuggestion.SearchSuggestionViewModel;

public abstract class SearchSuggestionBinding3 extends ViewDataBinding {

    protected InitialPageUserModel mItem;
    protected SearchSuggestionViewModel mViewModel;
    /**
     * A nested binding from another package rather than a plain view, so its own views are reached
     * through it.
     */
    public final com.dorritor.circle.databinding.ComponentBadgeBinding headerLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final ImageView actionIcon;
    public final TextView actionText;

    protected SearchSuggestionBinding3(Object bindingComponent, View root, int localFieldCount, com.dorritor.circle.databinding.ComponentBadgeBinding headerLayout, TextView titleText, ImageView iconImage, TextView subtitleText, ImageView actionIcon, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
    }

    /**
     * Declared here and implemented by a subclass; mItem starts null until then.
     */
    public abstract void setItem(InitialPageUserModel item);

    public abstract void setViewModel(SearchSuggestionViewModel viewModel);
}
