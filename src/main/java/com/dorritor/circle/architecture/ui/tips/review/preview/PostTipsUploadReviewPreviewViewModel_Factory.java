/*
 * Supplies PostTipsUploadReviewPreviewViewModel to Dagger through its Factory interface. The view
 * model has no dependencies, so one shared factory serves every request, and each get call builds
 * a new view model.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview;

import dagger.internal.Factory;

public final class PostTipsUploadReviewPreviewViewModel_Factory implements Factory<PostTipsUploadReviewPreviewViewModel> {
  @Override
  public PostTipsUploadReviewPreviewViewModel get() {
    return newInstance();
  }

  public static PostTipsUploadReviewPreviewViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostTipsUploadReviewPreviewViewModel newInstance() {
    return new PostTipsUploadReviewPreviewViewModel();
  }

  /**
   * The JVM initializes this holder only on the first call to create, so INSTANCE is built lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final PostTipsUploadReviewPreviewViewModel_Factory INSTANCE = new PostTipsUploadReviewPreviewViewModel_Factory();
  }
}
