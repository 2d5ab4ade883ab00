/*
 * Abstract binding for a search screen. It exposes an overlay, the CustomEditText input and its
 * container, clear and back icons, a separator, a suggestion RecyclerView with an empty-state
 * text, and a footer with an action text and icon, all as public final fields. A concrete subclass
 * passes each view to the constructor, which stores it once. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.ui.base.widget.CustomEditText;

public abstract class SearchBinding extends ViewDataBinding {

    public final View overlay;
    public final CustomEditText searchInput;
    public final LinearLayout searchContainer;
    public final ConstraintLayout contentContainer;
    public final ImageView clearIcon;
    public final View separator;
    public final ImageView backIcon;
    public final RecyclerView suggestionList;
    public final TextView emptyText;
    public final ConstraintLayout footer;
    public final TextView actionText;
    public final ImageView actionIcon;

    protected SearchBinding(Object bindingComponent, View root, int localFieldCount
        , View overlay
        , CustomEditText searchInput
        , LinearLayout searchContainer
        , ConstraintLayout contentContainer
        , ImageView clearIcon
        , View separator
        , ImageView backIcon
        , RecyclerView suggestionList
        , TextView emptyText
        , ConstraintLayout footer
        , TextView actionText
        , ImageView actionIcon
    ) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.contentContainer = contentContainer;
        this.clearIcon = clearIcon;
        this.separator = separator;
        this.backIcon = backIcon;
        this.suggestionList = suggestionList;
        this.emptyText = emptyText;
        this.footer = footer;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
    }
}
