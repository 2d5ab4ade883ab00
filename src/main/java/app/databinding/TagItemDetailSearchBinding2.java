/*
 * Abstract binding for a tag search screen. It holds the search field, clear button, result and
 * suggestion lists, empty and hint texts, an included toolbar binding and dividers. It also
 * declares bound variables for the search text, loading, result count, title, view model and
 * visibility flags. Concrete subclasses implement every setter, and this class adds read-only
 * accessors that return some of the stored variables unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;
import com.dorritor.circle.databinding.LayoutMyClosetFilterBinding;

public abstract class TagItemDetailSearchBinding2 extends ViewDataBinding {

    /**
     * searchText is declared apart from the other variables, but like them it is null until a
     * value is assigned.
     */
    protected String searchText;

    public final ImageButton clearButton;
    public final TextView emptyTextView;
    public final TextView hintTextView;
    public final ConstraintLayout rootLayout;
    public final TextView countTextView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one change
     * shows or hides all of them together.
     */
    public final Group resultGroup;
    public final EditText searchEditText;
    public final LinearLayout container;
    /**
     * Nested binding of an included layout. Its views are reached through this object, not as
     * fields of this class.
     */
    public final LayoutMyClosetFilterBinding includedToolbar;
    public final RecyclerView resultList;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final View dividerView;
    public final RecyclerView suggestionList;
    public final ImageView imageIcon;
    public final View topDivider;
    public final View bottomDivider;
    protected Boolean clearVisible;
    protected Boolean loading;
    protected TagItemDetailSearchViewModel viewModel;
    protected Integer resultCount;
    protected Boolean emptyResult;
    protected String title;
    protected Boolean listVisible;
    protected Boolean searchFocused;

    /**
     * Each view is assigned once, in argument order. Several parameters share a type (three
     * TextViews, two RecyclerViews, three plain Views, two ConstraintLayouts), so two swapped
     * arguments would still compile.
     */
    protected TagItemDetailSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageButton clearButton, TextView emptyTextView, TextView hintTextView,
                                          ConstraintLayout rootLayout, TextView countTextView, Group resultGroup,
                                          EditText searchEditText, LinearLayout container, LayoutMyClosetFilterBinding includedToolbar,
                                          RecyclerView resultList, ConstraintLayout contentLayout, AppCompatImageView iconView,
                                          View dividerView, RecyclerView suggestionList, ImageView imageIcon, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.emptyTextView = emptyTextView;
        this.hintTextView = hintTextView;
        this.rootLayout = rootLayout;
        this.countTextView = countTextView;
        this.resultGroup = resultGroup;
        this.searchEditText = searchEditText;
        this.container = container;
        this.includedToolbar = includedToolbar;
        this.resultList = resultList;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.suggestionList = suggestionList;
        this.imageIcon = imageIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setClearVisible(Boolean clearVisible);

    public abstract void setLoading(Boolean loading);

    public abstract void setViewModel(TagItemDetailSearchViewModel viewModel);

    public abstract void setResultCount(Integer resultCount);

    public abstract void setEmptyResult(Boolean emptyResult);

    public abstract void setTitle(String title);

    /**
     * Returns the stored field as it is, so the result is null before any value is assigned.
     */
    @Nullable
    public String getSearchText() {
        return searchText;
    }

    public abstract void setSearchText(String searchText);

    public abstract void setListVisible(Boolean listVisible);

    public abstract void setSearchFocused(Boolean searchFocused);

    /**
     * These Boolean getters return the boxed field unchanged, and each is null until assigned.
     * Unboxing that null into a boolean throws NullPointerException, so callers should check for
     * null or compare with Boolean.TRUE.
     */
    public Boolean isLoading() {
        return loading;
    }

    public Boolean isSearchFocused() {
        return searchFocused;
    }

    public Boolean isListVisible() {
        return listVisible;
    }

    public Boolean isEmptyResult() {
        return emptyResult;
    }
}
