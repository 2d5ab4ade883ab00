/*
 * Declares the views of one search-history row, which has a keyword text, a delete icon and an
 * arrow icon inside nested layouts. It also declares a history item and a suggestion view model,
 * which subclasses set through the two abstract setters. The constructor stores only the views and
 * leaves both variables null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel;
import searchsuggestion.SearchSuggestionViewModel;

public abstract class SearchHistoryItemBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    public final ImageView deleteIcon;
    /**
     * The row's data model, null until setHistoryItem is called in a subclass.
     */
    protected InitialPageTrendingModel historyItem;
    public final ConstraintLayout itemLayout;
    public final TextView keywordText;
    public final ImageView arrowIcon;
    /**
     * Null until setSuggestionViewModel is called in a subclass.
     */
    protected SearchSuggestionViewModel suggestionViewModel;

    protected SearchHistoryItemBinding2(Object component, View root, int localFieldCount, LinearLayout container, ConstraintLayout contentLayout, ImageView deleteIcon, ConstraintLayout itemLayout, TextView keywordText, ImageView arrowIcon) {
        super(component, root, localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.deleteIcon = deleteIcon;
        this.itemLayout = itemLayout;
        this.keywordText = keywordText;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setHistoryItem(InitialPageTrendingModel historyItem2);

    public abstract void setSuggestionViewModel(SearchSuggestionViewModel suggestionViewModel2);
}
