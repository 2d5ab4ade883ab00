/*
 * Abstract binding for a layout that holds one VideoCardComponent. Its static inflate helpers
 * build the binding from the video_outfit_new layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.video.VideoCardComponent;

public abstract class VideoOutfitBinding extends ViewDataBinding {
  public final VideoCardComponent videoCard;

  protected VideoOutfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoCardComponent videoCard) {
    // The card component is stored once, and callers reach the video card directly through this
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoCard = videoCard;
  }

  public static VideoOutfitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoOutfitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Inflates through ViewDataBinding and casts the result, so the layout must map to a subclass
    // of this type.
    return (VideoOutfitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_outfit_new, root, attachToRoot, bindingComponent);
  }
}
