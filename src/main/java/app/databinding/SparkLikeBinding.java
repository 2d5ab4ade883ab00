/*
 * Gives typed, final access to the views of a like row: title, subtitle, label and count texts;
 * plain, like and share icons; and a SparkButton. A subclass passes all eight views to the
 * protected constructor, which stores them after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.varunest.sparkbutton.SparkButton;

public abstract class SparkLikeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView likeIconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView shareIconView;

    @NonNull
    public final SparkButton sparkButton;

    protected SparkLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ImageView iconView, TextView countView, TextView labelView,
            ImageView likeIconView, TextView subtitleView, ImageView shareIconView,
            SparkButton sparkButton) {
        // Several parameters share a type (four TextViews and three ImageViews), so swapping two
        // of them still compiles but stores the wrong view in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.countView = countView;
        this.labelView = labelView;
        this.likeIconView = likeIconView;
        this.subtitleView = subtitleView;
        this.shareIconView = shareIconView;
        this.sparkButton = sparkButton;
    }
}
