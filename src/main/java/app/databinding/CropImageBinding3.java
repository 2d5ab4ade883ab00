/*
 * Holds typed, final references to the views of an image cropping screen: the app bar and toolbar,
 * the crop view, a frame container with a recycler, an empty-state text, a coordinator layout and
 * a fading toast. The constructor only stores views that a subclass has resolved. The class
 * declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView;
import com.dorritor.circle.architecture.widget.toast.FadingToast;

public abstract class CropImageBinding3 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FadingToast toast;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount because nothing here is observed; each remaining
   * argument goes into the field of the same name.
   */
  protected CropImageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CropImageView cropImageView, FrameLayout frameLayout,
      RecyclerView recyclerView, TextView emptyText, CoordinatorLayout coordinatorLayout,
      FadingToast toast, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cropImageView = cropImageView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.coordinatorLayout = coordinatorLayout;
    this.toast = toast;
    this.toolbar = toolbar;
  }
}
