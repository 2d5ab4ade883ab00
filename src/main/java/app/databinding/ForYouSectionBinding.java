/*
 * Declares the views of a For You section (a title, an icon, a bottom layout and a list inside a
 * root layout). It also declares two bindable inputs, a show-more flag and the view model, whose
 * setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

public abstract class ForYouSectionBinding extends ViewDataBinding {

    /**
     * A boxed Boolean, so null is possible besides true and false.
     */
    @Bindable
    protected Boolean mShowMore;
    /**
     * Protected so that the implementing subclass can read the current model.
     */
    @Bindable
    protected ForYouViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Implementations may receive null here, per the Nullable annotation.
     */
    public abstract void setShowMore(@Nullable Boolean showMore);

    public abstract void setViewModel(@Nullable ForYouViewModel viewModel);

    protected ForYouSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, AppCompatTextView titleText
        , ConstraintLayout bottomLayout, AppCompatImageView iconImage, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
    }

}
