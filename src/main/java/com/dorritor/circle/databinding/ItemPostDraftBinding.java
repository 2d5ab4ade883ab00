/*
 * Holds typed references to the four views of the item_post_draft layout (a caption text, a delete
 * button, an image and an update-time text) and gives static ways to obtain an instance. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout resource, and bind
 * casts the base bind result for a view already inflated from it. The class is abstract, so the
 * instance returned is a concrete subclass picked by the data binding library from the layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemPostDraftBinding extends ViewDataBinding {
  @NonNull
  public final TextView draftCaption;

  @NonNull
  public final AppCompatImageButton draftDelete;

  @NonNull
  public final ImageView draftImage;

  @NonNull
  public final TextView draftUpdateTime;

  /**
   * Only subclasses construct it; each view is stored once in a final field, so callers may keep
   * the references for the life of the binding.
   */
  protected ItemPostDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView draftCaption, AppCompatImageButton draftDelete, ImageView draftImage,
      TextView draftUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftCaption = draftCaption;
    this.draftDelete = draftDelete;
    this.draftImage = draftImage;
    this.draftUpdateTime = draftUpdateTime;
  }

  @NonNull
  public static ItemPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null there is no parent
    // to attach to or take layout params from.
    return ViewDataBinding.<ItemPostDraftBinding>inflateInternal(inflater, R.layout.item_post_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemPostDraftBinding>inflateInternal(inflater, R.layout.item_post_draft, null, false, component);
  }

  public static ItemPostDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an item_post_draft layout, since the base bind
    // looks up the binding by this layout id.
    return (ItemPostDraftBinding)bind(component, view, R.layout.item_post_draft);
  }
}
