package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

/**
 * Binding for outfit_caption_item: the caption text (links and "view more" set by the item) and its
 * timestamp variable.
 */
public abstract class OutfitCaptionItemBinding extends ViewDataBinding {
  @NonNull
  public final SocialTextView tvCaption;

  @Bindable
  protected String mTimestamp;

  protected OutfitCaptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SocialTextView tvCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCaption = tvCaption;
  }

  public abstract void setTimestamp(@Nullable String timestamp);

  @Nullable
  public String getTimestamp() {
    return mTimestamp;
  }
}
