/*
 * Gives a search screen typed access to its sixteen views and declares nine data variables as
 * protected fields with abstract setters. A subclass passes the views in through the constructor
 * and implements each setter. Only keyword has a getter here. Every variable has a reference type,
 * so each one may be null, and every setter is marked @Nullable to match.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tag.search.TagSearchViewModel;

public abstract class FragmentSearchBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView emptyText;
    /**
     * A ConstraintLayout Group shows or hides the views it references as one unit.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView titleText;
    // views
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final View overlay;
    @NonNull
    public final View shadow;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final ConstraintLayout resultLayout;
    // variables
    protected Boolean loading;
    /**
     * Boxed Boolean and Integer fields allow null. Code reading loading, visible, hasMore,
     * selected or count must handle an unset value.
     */
    protected String keyword;
    protected String label;
    protected Integer count;
    protected TagSearchViewModel listener;
    protected Boolean visible;
    protected Boolean hasMore;
    protected Boolean selected;
    protected String hint;
    /**
     * The parameter order differs from the field order. Several parameters share a type: three
     * TextViews, three plain Views, two RecyclerViews and two ConstraintLayouts. A swapped
     * argument would still compile but bind the wrong view.
     */
    protected FragmentSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , android.widget.TextView titleText
        , android.widget.TextView hintText
        , ConstraintLayout searchLayout
        , android.widget.TextView emptyText
        , androidx.constraintlayout.widget.Group group
        , android.widget.EditText searchInput
        , android.widget.LinearLayout historyLayout
        , RecyclerView historyList
        , ConstraintLayout resultLayout
        , androidx.appcompat.widget.AppCompatImageView clearIcon
        , android.view.View divider
        , RecyclerView resultList
        , android.widget.ImageView backIcon
        , android.view.View overlay
        , android.view.View shadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.emptyText = emptyText;
        this.group = group;
        this.searchInput = searchInput;
        this.historyLayout = historyLayout;
        this.hintText = hintText;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.overlay = overlay;
        this.shadow = shadow;
        this.searchLayout = searchLayout;
        this.historyList = historyList;
        this.resultList = resultList;
        this.resultLayout = resultLayout;
    }
    /**
     * Storing the value and scheduling a rebind are left to the subclass. Nothing here shows
     * whether a setter writes its matching protected field.
     */
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setKeyword(@Nullable String keyword);
    /**
     * Returns the protected keyword field, which stays null until a subclass assigns it.
     */
    @Nullable
    public String getKeyword() {
        return keyword;
    }
    public abstract void setLabel(@Nullable String label);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setListener(@Nullable TagSearchViewModel listener);
    public abstract void setVisible(@Nullable Boolean visible);
    public abstract void setHasMore(@Nullable Boolean hasMore);
    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setHint(@Nullable String hint);
}
