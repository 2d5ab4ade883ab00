package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

import tips.detail.TipsDetailModel;

/**
 * Tips detail screen; divider and the nested bottomSheet binding are nullable across layout
 * variants.
 */
public abstract class TipsDetailBinding extends ViewDataBinding {

    @Bindable
    protected TipsDetailModel mListener;
    @Bindable
    protected TipsDetailViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView imageView;
    @Nullable
    public final View divider;
    @Nullable
    public final SuggestBindingBase bottomSheet;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView closeImage;

    @Nullable
    public TipsDetailModel getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable TipsDetailModel listener);

    public abstract void setViewModel(@Nullable TipsDetailViewModel viewModel);

    protected TipsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Button actionButton, ImageView imageView
        , View divider, SuggestBindingBase bottomSheet, RecyclerView recyclerView
        , CoordinatorLayout coordinatorLayout, ConstraintLayout headerLayout
        , ConstraintLayout contentLayout, TextView titleText, TextView subtitleText
        , ImageView closeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.divider = divider;
        this.bottomSheet = bottomSheet;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeImage = closeImage;
    }

}
