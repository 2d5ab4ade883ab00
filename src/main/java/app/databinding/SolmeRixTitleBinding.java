/*
 * Binds a layout with an image and a title text view to a SolmeRixTitleData variable. The
 * constructor stores both views. setTitleData is left to a subclass, which can keep the value in
 * the protected titleData field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixTitleData;

public abstract class SolmeRixTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  protected SolmeRixTitleData titleData;

  protected SolmeRixTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setTitleData(@Nullable SolmeRixTitleData titleData);
}
