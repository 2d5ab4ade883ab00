/*
 * Declares typed fields for the horizontal tips card layout and two bindable variables, a
 * TipsCardModel and a TipsCardViewModelDelegate, with static factories that inflate or bind that
 * layout. Views, including the nested badge binding in nickName, are handed in once by the
 * subclass constructor. The variables change only through the abstract setters, so both getters
 * return null until a subclass setter has run. All factories resolve to ViewDataBinding with the
 * component_horizontal_tips_card layout id; the shorter overloads add the default binding
 * component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate;

public abstract class ComponentHorizontalTipsCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutHanger;
    /**
     * The included badge layout has its own binding object, so its views are reached through this
     * object rather than as direct fields.
     */
    @NonNull
    public final ComponentBadgeBinding nickName;
    @NonNull
    public final ConstraintLayout tipsCardLayout;
    @NonNull
    public final ImageView tipsImage;
    @NonNull
    public final TextView tipsInfo;
    @NonNull
    public final TextView tipsNum;
    @NonNull
    public final ImageView tipsStar;
    @NonNull
    public final TextView tipsStarNum;
    @NonNull
    public final ImageView userAvatar;
    /**
     * Protected so an implementing subclass can assign it in setTipsCardModel.
     */
    @Bindable
    protected TipsCardModel mTipsCardModel;
    @Bindable
    protected TipsCardViewModelDelegate mViewModel;

    /**
     * The view parameters must come in the order in which the subclass passes the views it looked
     * up; each is stored once and never reassigned.
     */
    protected ComponentHorizontalTipsCardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout layoutHanger, ComponentBadgeBinding nickName,
        ConstraintLayout tipsCardLayout, ImageView tipsImage, TextView tipsInfo, TextView tipsNum,
        ImageView tipsStar, TextView tipsStarNum, ImageView userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHanger = layoutHanger;
        this.nickName = nickName;
        this.tipsCardLayout = tipsCardLayout;
        this.tipsImage = tipsImage;
        this.tipsInfo = tipsInfo;
        this.tipsNum = tipsNum;
        this.tipsStar = tipsStar;
        this.tipsStarNum = tipsStarNum;
        this.userAvatar = userAvatar;
    }

    public abstract void setTipsCardModel(@Nullable TipsCardModel tipsCardModel);

    @Nullable
    public TipsCardModel getTipsCardModel() {
        return mTipsCardModel;
    }

    public abstract void setViewModel(
        @Nullable TipsCardViewModelDelegate viewModel);

    @Nullable
    public TipsCardViewModelDelegate getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ComponentHorizontalTipsCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when false root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentHorizontalTipsCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ComponentHorizontalTipsCardBinding>inflateInternal(inflater, R.layout.component_horizontal_tips_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentHorizontalTipsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentHorizontalTipsCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added somewhere.
        return ViewDataBinding.<ComponentHorizontalTipsCardBinding>inflateInternal(inflater, R.layout.component_horizontal_tips_card, null, false, bindingComponent);
    }

    @NonNull
    public static ComponentHorizontalTipsCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentHorizontalTipsCardBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Expects a view whose layout is component_horizontal_tips_card.
        return ViewDataBinding.<ComponentHorizontalTipsCardBinding>bind(bindingComponent, view, R.layout.component_horizontal_tips_card);
    }
}
