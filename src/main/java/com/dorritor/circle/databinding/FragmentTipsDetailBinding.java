/*
 * Declares the binding type for the tips detail layout, holding its views in final fields,
 * including a nested badge binding for the nickname. It carries two bindable variables, a
 * TipsDetailModel and a TipsDetailViewModel, each with a getter and an abstract setter for a
 * subclass to implement. The static inflate and bind factories resolve through ViewDataBinding
 * against R.layout.fragment_tips_detail, with overloads that either take a component or use the
 * default one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

public abstract class FragmentTipsDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout back;
    @NonNull
    public final Button followBtn;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final View line;
    /**
     * An included layout's binding rather than a View, so the badge views are reached through it.
     */
    @NonNull
    public final ComponentBadgeBinding nickName;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout snackBarAnchorView;
    @NonNull
    public final ConstraintLayout tipsInfo;
    @NonNull
    public final ConstraintLayout toolBar;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvStar;
    @NonNull
    public final ImageView userAvatar;
    /**
     * Both bindable fields stay null until their setters run, and the getters return them as
     * stored.
     */
    @Bindable
    protected TipsDetailModel mData;
    @Bindable
    protected TipsDetailViewModel mVm;

    /**
     * Several parameters share a type, with three ConstraintLayouts, two TextViews and two
     * ImageViews, so a subclass passing views out of order still compiles but binds the wrong
     * ones.
     */
    protected FragmentTipsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout back, Button followBtn, ImageView ivMore, View line, ComponentBadgeBinding nickName, RecyclerView recyclerView, CoordinatorLayout snackBarAnchorView, ConstraintLayout tipsInfo, ConstraintLayout toolBar, TextView tvComment, TextView tvStar, ImageView userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.followBtn = followBtn;
        this.ivMore = ivMore;
        this.line = line;
        this.nickName = nickName;
        this.recyclerView = recyclerView;
        this.snackBarAnchorView = snackBarAnchorView;
        this.tipsInfo = tipsInfo;
        this.toolBar = toolBar;
        this.tvComment = tvComment;
        this.tvStar = tvStar;
        this.userAvatar = userAvatar;
    }

    /**
     * Implementations must store the model in mData and schedule a rebind for the views to reflect
     * it.
     */
    public abstract void setData(@Nullable TipsDetailModel Data);

    @Nullable
    public TipsDetailModel getData() {
        return mData;
    }

    /**
     * Likewise, an implementation stores the view model in mVm; the getter only returns what was
     * stored.
     */
    public abstract void setVm(@Nullable TipsDetailViewModel Vm);

    @Nullable
    public TipsDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentTipsDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipsDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view takes layout parameters from root but is not added to
        // it.
        return androidx.databinding.ViewDataBinding.<FragmentTipsDetailBinding>inflateInternal(inflater, R.layout.fragment_tips_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTipsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return androidx.databinding.ViewDataBinding.<FragmentTipsDetailBinding>inflateInternal(inflater, R.layout.fragment_tips_detail, null, false, component);
    }
    public static FragmentTipsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the result to this type.
        return (FragmentTipsDetailBinding)bind(component, view, R.layout.fragment_tips_detail);
    }
}
