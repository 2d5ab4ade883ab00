/*
 * Abstract base for a layout with an image and a label. It is bound from a title string, a HashTag
 * item and a ForYouViewModel, all held in protected fields for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

import app.feed.model.HashTag;

public abstract class ForYouBinding3 extends ViewDataBinding {
    // views
    public final android.widget.ImageView image;
    public final android.widget.TextView label;
    // variables
    protected String title;
    protected HashTag item;
    protected ForYouViewModel viewModel;

    protected ForYouBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.image = image;
        this.label = label;
    }

    /**
     * Subclasses store the title and item through these setters; viewModel has no setter declared
     * here.
     */
    public abstract void setTitle(String Title);

    public abstract void setItem(HashTag Item);
}
