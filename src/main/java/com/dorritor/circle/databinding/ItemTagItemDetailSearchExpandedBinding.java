package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.TagsBaseBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Views of item_tag_item_detail_search_expanded: the flexbox of size chips under a search result.
 * The outfit flow's size row reads it as tagsLayout, the tips flow's as expandedSize.
 */
public abstract class ItemTagItemDetailSearchExpandedBinding extends TagsBaseBinding {
  @NonNull
  public final FlexboxLayout expandedSize;

  protected ItemTagItemDetailSearchExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout expandedSize) {
    super(_bindingComponent, _root, _localFieldCount, expandedSize);
    this.expandedSize = expandedSize;
  }
}
