/*
 * Supplies PostTipsPreviewViewModel, which needs no dependencies. create returns one shared
 * factory held in a lazily loaded holder class, while get builds a new view model on every call.
 */
package com.dorritor.circle.architecture.ui.tips.preview;

import dagger.internal.Factory;

public final class PostTipsPreviewViewModel_Factory implements Factory<PostTipsPreviewViewModel> {
  @Override
  public PostTipsPreviewViewModel get() {
    return newInstance();
  }

  public static PostTipsPreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostTipsPreviewViewModel newInstance() {
    return new PostTipsPreviewViewModel();
  }

  private static final class InstanceHolder {
    private static final PostTipsPreviewViewModel_Factory INSTANCE = new PostTipsPreviewViewModel_Factory();
  }
}
