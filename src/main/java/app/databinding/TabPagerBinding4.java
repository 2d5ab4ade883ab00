/*
 * Holds the views of a screen with a title, a search field with clear button and icon, a divider,
 * tabs and a ViewPager2. It also holds two binding variables, a query string and a page index,
 * whose setters a subclass must provide. The getters return whatever the subclass's setter last
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TabPagerBinding4 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchContainer;
    @NonNull
    public final android.widget.ImageButton clearButton;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    @NonNull
    public final android.widget.TextView titleText;

    // variables
    @Nullable
    protected String mQuery;
    /**
     * Stays 0 until setPageIndex stores a value.
     */
    protected int mPageIndex;

    /**
     * Abstract, so a subclass decides how a new query is stored and which views update.
     */
    public abstract void setQuery(@Nullable String Query);
    /**
     * Also left to a subclass; the getter below returns whatever that implementation stores.
     */
    public abstract void setPageIndex(int PageIndex);

    @Nullable
    public String getQuery() {
        // Returns null until setQuery has stored a value.
        return mQuery;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * The constructor takes the views in an order unlike the fields (divider second, tabLayout
     * seventh), so a subclass must follow this signature.
     */
    protected TabPagerBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , @NonNull android.view.View divider
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout searchContainer
        , @NonNull android.widget.ImageButton clearButton
        , @NonNull android.widget.EditText searchInput
        , @NonNull androidx.appcompat.widget.AppCompatImageView searchIcon
        , @NonNull com.google.android.material.tabs.TabLayout tabLayout
        , @NonNull android.widget.TextView titleText
        , @NonNull androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The base class is set up before the nine views are stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.searchContainer = searchContainer;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
