/*
 * Holds the views of the search screen: header and footer layouts, back and search icons, filter,
 * empty and history containers, the search text field and a suggestion list. No inflate method is
 * offered, so instances come only from a subclass constructor. Two of the fields may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.LinearLayout filterContainer;
    @NonNull
    public final android.widget.LinearLayout emptyContainer;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView suggestionList;

    /**
     * Marked nullable, so code that uses the search field must check it for null first.
     */
    @Nullable
    public final com.dorritor.circle.ui.base.widget.CustomEditText searchEditText;
    /**
     * Also nullable, unlike the other containers.
     */
    @Nullable
    public final android.widget.LinearLayout historyContainer;

    /**
     * The constructor takes searchEditText first and historyContainer fifth, an order unlike the
     * field declarations, so a subclass must follow this signature.
     */
    protected FragmentSearchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @Nullable com.dorritor.circle.ui.base.widget.CustomEditText searchEditText
        , @NonNull android.widget.ImageView backIcon
        , @NonNull android.widget.ImageView searchIcon
        , @NonNull android.widget.LinearLayout filterContainer
        , @Nullable android.widget.LinearLayout historyContainer
        , @NonNull android.widget.LinearLayout emptyContainer
        , @NonNull android.widget.RelativeLayout headerLayout
        , @NonNull android.widget.RelativeLayout footerLayout
        , @NonNull androidx.recyclerview.widget.RecyclerView suggestionList
    ) {
        // The base class gets the component, root and observable field count before the nine views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.backIcon = backIcon;
        this.filterContainer = filterContainer;
        this.historyContainer = historyContainer;
        this.emptyContainer = emptyContainer;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.searchIcon = searchIcon;
        this.suggestionList = suggestionList;
    }
}
