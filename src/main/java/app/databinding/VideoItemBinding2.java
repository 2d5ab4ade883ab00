/*
 * Abstract base binding for a video item layout with an image, two guidelines, two text views and
 * a root ConstraintLayout. It also holds a nullable OutfitCardItem view model, which subclasses
 * accept through setViewModel. The static inflate methods inflate R.layout.video_item_new and
 * return its binding. The three-argument form supplies DataBindingUtil's default binding component
 * to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem;

public abstract class VideoItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    protected OutfitCardItem mViewModel;

    protected VideoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, Guideline startGuideline, Guideline endGuideline, TextView titleText
        , TextView subtitleText, ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses store the model and schedule the views to refresh from it.
     */
    public abstract void setViewModel(@Nullable OutfitCardItem viewModel);

    @NonNull
    public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set for the whole app through DataBindingUtil, and
        // it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root. The cast holds only
        // when the binding generated for this layout extends this class; otherwise it throws
        // ClassCastException.
        return (VideoItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.video_item_new, root, attachToRoot, bindingComponent);
    }

}
