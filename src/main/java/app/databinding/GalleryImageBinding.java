/*
 * Holds the container, image and overlay views of a gallery item, plus a bindable GalleryImage
 * input whose setter subclasses implement. Instances are created by inflating
 * R.layout.item_gallery_image; the shorter inflate overload fills in the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.GalleryImage;

public abstract class GalleryImageBinding extends ViewDataBinding {

    @Bindable
    protected GalleryImage mImage;
    @NonNull
    public final View overlay;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;

    /**
     * The image may be null, so implementations must cope with an item that has no data.
     */
    public abstract void setImage(@Nullable GalleryImage image);

    protected GalleryImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View overlay, ConstraintLayout container, ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.container = container;
        this.imageView = imageView;
    }
    @NonNull
    public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return GalleryImageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the base type, hence the cast; with attachToRoot false the view
        // comes back unattached.
        return (GalleryImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_image, root, attachToRoot, component);
    }

}
