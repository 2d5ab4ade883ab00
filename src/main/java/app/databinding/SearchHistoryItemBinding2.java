package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel;
import searchsuggestion.SearchSuggestionViewModel;

/**
 * Views for one search history row; the history item and suggestion view model are set through the
 * abstract setters.
 */
public abstract class SearchHistoryItemBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    public final ImageView deleteIcon;
    protected InitialPageTrendingModel historyItem;
    public final ConstraintLayout itemLayout;
    public final TextView keywordText;
    public final ImageView arrowIcon;
    protected SearchSuggestionViewModel suggestionViewModel;

    /**
     * Both bound variables start unset; they are filled only through the setters below, not the
     * constructor.
     */
    protected SearchHistoryItemBinding2(Object component, View root, int localFieldCount, LinearLayout container2, ConstraintLayout contentLayout2, ImageView deleteIcon2, ConstraintLayout itemLayout2, TextView keywordText2, ImageView arrowIcon2) {
        super(component, root, localFieldCount);
        this.container = container2;
        this.contentLayout = contentLayout2;
        this.deleteIcon = deleteIcon2;
        this.itemLayout = itemLayout2;
        this.keywordText = keywordText2;
        this.arrowIcon = arrowIcon2;
    }

    /**
     * Implementations decide which views react to the new item.
     */
    public abstract void setHistoryItem(InitialPageTrendingModel historyItem2);

    public abstract void setSuggestionViewModel(SearchSuggestionViewModel suggestionViewModel2);
}
