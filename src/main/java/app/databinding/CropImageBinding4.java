/*
 * Holds the single crop image view of a layout with no binding variables; subclasses supply the
 * binding logic and pass the view into the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView;

public abstract class CropImageBinding4 extends ViewDataBinding {

    @NonNull
    public final CropImageView cropImage;

    protected CropImageBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
    }

}
