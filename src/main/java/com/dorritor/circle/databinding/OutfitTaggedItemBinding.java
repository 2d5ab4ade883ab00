/*
 * Declares the views and two bindable variables, a view model and a tagged item, of the
 * outfit_tagged_item layout, and leaves the setters to a subclass. The static inflate overloads
 * inflate that layout, and bind attaches to an existing view. Each one goes through
 * ViewDataBinding with the layout id and casts the result to this type. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(), and the one-argument inflate
 * passes no parent and does not attach.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * Exposes each view of the layout as a final field for direct access; variable values live in
 * protected fields that the subclass setters write.
 */
public abstract class OutfitTaggedItemBinding extends ViewDataBinding {

    //--- Begin: variableSetter

    @androidx.databinding.Bindable
    protected com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel mVm;

    /**
     * Read back through getItem; it stays null until a subclass setter assigns it.
     */
    @androidx.databinding.Bindable
    protected com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem mItem;

/**
 * The shown implementation stores the value, marks it dirty and requests a rebind; null is
 * accepted.
 */
public abstract void setVm(@androidx.annotation.Nullable com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel Vm);
public abstract void setItem(@androidx.annotation.Nullable com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem Item);

    //--- End: variableSetter

    //--- Begin: view
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;

    @androidx.annotation.NonNull
    public final android.widget.TextView btnMixMatch;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgSuggestion;

    @androidx.annotation.NonNull
    public final com.dorritor.circle.architecture.widget.TutorialView matchItTutorial;

    @androidx.annotation.NonNull
    public final android.widget.ImageView shop;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout taggedItemContainer;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvBrandName;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvColorNameAndSize;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductName;

    //--- End: view

    protected OutfitTaggedItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , final android.widget.TextView btnMixMatch
        , final android.widget.ImageView imgSuggestion
        , final com.dorritor.circle.architecture.widget.TutorialView matchItTutorial
        , final android.widget.ImageView shop
        , final androidx.constraintlayout.widget.ConstraintLayout taggedItemContainer
        , final android.widget.TextView tvBrandName
        , final android.widget.TextView tvColorNameAndSize
        , final android.widget.TextView tvProductName
        ) {
        // _localFieldCount is how many observable fields the subclass watches; the tagged-item
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.btnMixMatch = btnMixMatch;
        this.imgSuggestion = imgSuggestion;
        this.matchItTutorial = matchItTutorial;
        this.shop = shop;
        this.taggedItemContainer = taggedItemContainer;
        this.tvBrandName = tvBrandName;
        this.tvColorNameAndSize = tvColorNameAndSize;
        this.tvProductName = tvProductName;
    }

    
    public com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel getVm() {
        return mVm;
    }
    public com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem getItem() {
        return mItem;
    }
    //--- Begin: inflate
    @NonNull
    public static OutfitTaggedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the inflated view is not
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OutfitTaggedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates outfit_tagged_item and returns its binding; bindingComponent may be null.
        return (OutfitTaggedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.outfit_tagged_item,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OutfitTaggedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OutfitTaggedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and no attaching, so the caller adds the
        // returned root view to a container.
        return (OutfitTaggedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.outfit_tagged_item, null, false, bindingComponent);
    }

    @NonNull
    public static OutfitTaggedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OutfitTaggedItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from outfit_tagged_item rather than inflating a new one.
        return (OutfitTaggedItemBinding)bind(bindingComponent, view, R.layout.outfit_tagged_item);
    }
    //--- End: inflate
}
