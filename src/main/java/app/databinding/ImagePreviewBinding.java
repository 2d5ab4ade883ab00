/*
 * Holds the views of an image preview screen (a PhotoView, a divider view, a title TextView and a
 * toolbar) together with a GalleryImage variable. A subclass turns that variable into view state
 * through setImage.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.cropimag.PhotoView;
import com.dorritor.circle.data.model.GalleryImage;

public abstract class ImagePreviewBinding extends ViewDataBinding {
    public final PhotoView imagePreview;
    public final View line;
    public final TextView titleView;
    public final Toolbar toolbar;
    /**
     * Stays null until setImage is called.
     */
    protected GalleryImage image;

    protected ImagePreviewBinding(Object bindingComponent, View root, int localFieldCount, PhotoView imagePreview, View line, TextView titleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.imagePreview = imagePreview;
        this.line = line;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setImage(GalleryImage image);
}
