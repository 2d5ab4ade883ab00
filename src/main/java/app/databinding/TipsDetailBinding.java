/*
 * Abstract binding base shared by two layout shapes: a simple one with an icon and a description,
 * and a full one with header, content, list, action button and close image. Each constructor fills
 * only its own shape's views and sets every view of the other shape to null. A caller must
 * therefore know which constructor built the instance before using any view field. Besides the tip
 * text and view model that subclasses bind through the abstract setters, it holds a listener and a
 * second view model field marked @Bindable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import tips.detail.TipsDetailModel;

/**
 * Binding base for a tips detail layout; subclasses must store the tip text and view model and
 * schedule a rebind. The tips detail screen layout uses the second constructor, whose views
 * (divider and the nested bottomSheet binding may be null across layout variants) are null here,
 * as the first constructor's are there.
 */
public abstract class TipsDetailBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView description;

    /**
     * Read by subclasses during binding; this class never assigns them itself.
     */
    protected String tipText;
    protected TipsDetailViewModel viewModel;

    public abstract void setTipText(String tipText);

    public abstract void setViewModel(TipsDetailViewModel viewModel);

    protected TipsDetailBinding(Object _bindingComponent, View root, int _localFieldCount,
        ImageView icon, TextView description) {
        super(_bindingComponent, root, _localFieldCount);
        this.icon = icon;
        this.description = description;
        // Final fields must be assigned in every constructor, so the simple-layout constructor
        // sets each full-layout view to null.
        this.rootLayout = null;
        this.actionButton = null;
        this.imageView = null;
        this.divider = null;
        this.bottomSheet = null;
        this.recyclerView = null;
        this.coordinatorLayout = null;
        this.headerLayout = null;
        this.contentLayout = null;
        this.titleText = null;
        this.subtitleText = null;
        this.closeImage = null;
    }


    /**
     * mViewModel is a field separate from viewModel above; nothing in this class copies one to the
     * other.
     */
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

    /**
     * Only stores the listener: it marks nothing dirty and calls neither notifyPropertyChanged nor
     * requestRebind, so views bound to it change only on a rebind triggered by something else.
     */
    public void setListener(@Nullable TipsDetailModel listener) {
        mListener = listener;
    }

    protected TipsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Button actionButton, ImageView imageView
        , View divider, SuggestBindingBase bottomSheet, RecyclerView recyclerView
        , CoordinatorLayout coordinatorLayout, ConstraintLayout headerLayout
        , ConstraintLayout contentLayout, TextView titleText, TextView subtitleText
        , ImageView closeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The reverse of the first constructor: here the simple layout's icon and description are
        // null.
        this.icon = null;
        this.description = null;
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
