/*
 * Declares the shared shape of an outfit detail binding. It holds six final view references set
 * once by a subclass constructor, plus an outfit response and a view-model listener. Subclasses
 * receive those two values through the abstract setters. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;

import ootd.detail.items.OotdDetailViewModel;

public abstract class OotdDetailBaseBinding extends ViewDataBinding {
    /**
     * Protected so the subclass that implements setOotd() can keep and read the response while
     * binding.
     */
    protected OotdDetailOotdResponse mOotd;
    /**
     * Typed as the detail view model, and supplied through setListener().
     */
    protected OotdDetailViewModel mListener;

    public final ImageView imageView;

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final TextView labelView;
    public final androidx.constraintlayout.widget.ConstraintLayout footer;

    /**
     * The views must be passed in this parameter order, because the constructor assigns them by
     * position.
     */
    protected OotdDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout container, ImageView avatarView,
                                 ImageView badgeView, TextView labelView, androidx.constraintlayout.widget.ConstraintLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.footer = footer;
    }

    public abstract void setOotd(OotdDetailOotdResponse ootd);
    public abstract void setListener(OotdDetailViewModel listener);
}
