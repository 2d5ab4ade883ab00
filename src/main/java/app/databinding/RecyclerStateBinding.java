/*
 * Holds the views of a list screen with loading and empty states: a thumbnail, title, progress
 * indicator, RecyclerView, empty message and the root ConstraintLayout. It has no bindable
 * variables, so callers drive these views directly through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes the views in a fixed order and keeps each in a final field after the base constructor
     * has run.
     */
    protected RecyclerStateBinding(final Object _bindingComponent,
                                   final View _root, final int _localFieldCount,
                                   final ImageView thumbnail, final TextView titleText,
                                   final ProgressBar loadingIndicator, final RecyclerView recyclerView,
                                   final TextView emptyText, final ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
    }
}
