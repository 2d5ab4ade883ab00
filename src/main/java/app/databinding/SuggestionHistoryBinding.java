/*
 * Abstract binding for a search-history suggestion row. It exposes a delete icon, a label and a
 * leading icon as public final fields, and holds two variables, a SearchSuggestionViewModel item
 * and an InitialPageUserModel. No setters are declared here, so only subclass code can assign
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel;
import searchsuggestion.SearchSuggestionViewModel;

public abstract class SuggestionHistoryBinding extends ViewDataBinding {

    protected SearchSuggestionViewModel item;
    protected InitialPageUserModel historyViewModel;

    public final ImageView deleteIcon;
    public final TextView label;
    public final ImageView leadingIcon;

    protected SuggestionHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView deleteIcon
        , TextView label
        , ImageView leadingIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.label = label;
        this.leadingIcon = leadingIcon;
    }
}
