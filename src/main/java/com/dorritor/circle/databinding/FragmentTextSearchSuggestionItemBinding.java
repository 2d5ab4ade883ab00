/*
 * Declares the binding type for the search suggestion item layout: an included loading-layout
 * binding, two RecyclerViews and a SwipeRefreshLayout held in final fields, plus one bindable
 * input text. The static inflate and bind factories all resolve through ViewDataBinding against
 * R.layout.fragment_text_search_suggestion_item. A subclass supplies setInputText and the logic
 * that reacts to it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorritor.circle.R;

public abstract class FragmentTextSearchSuggestionItemBinding extends ViewDataBinding {
    @NonNull
    public final CommonLoadingLayoutBinding historyListLoading;
    /**
     * Null until setInputText is called; getInputText returns the last value stored here.
     */
    @Bindable
    protected String mInputText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewHistory;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The subclass passes the count of observed fields and the views in this parameter order; both
     * RecyclerViews share a type, so swapping them compiles but binds the wrong list.
     */
    protected FragmentTextSearchSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonLoadingLayoutBinding historyListLoading, RecyclerView recyclerView, RecyclerView recyclerViewHistory, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyListLoading = historyListLoading;
        this.recyclerView = recyclerView;
        this.recyclerViewHistory = recyclerViewHistory;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * An implementation must store the value in mInputText and schedule a rebind for the views to
     * change.
     */
    public abstract void setInputText(@Nullable String InputText);

    @Nullable
    public String getInputText() {
        return mInputText;
    }

    @NonNull
    public static FragmentTextSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTextSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view takes layout parameters from root but is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<FragmentTextSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.fragment_text_search_suggestion_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTextSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTextSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller is responsible for adding the
        // root view.
        return androidx.databinding.ViewDataBinding.<FragmentTextSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.fragment_text_search_suggestion_item, null, false, component);
    }
    public static FragmentTextSearchSuggestionItemBinding bind(@NonNull View view) {
        // The view must be the root of this layout for the cast in the overload below to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTextSearchSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTextSearchSuggestionItemBinding)bind(component, view, R.layout.fragment_text_search_suggestion_item);
    }
}
