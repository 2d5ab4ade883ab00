/*
 * Holds the CropImageView of a layout as a public final field, set once by the protected
 * constructor that subclasses call.
 */
package app.databinding;

import android.view.View;

import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView;

public abstract class CropImageBinding extends androidx.databinding.ViewDataBinding {

  public final CropImageView cropImageView;

  protected CropImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
  }
}
