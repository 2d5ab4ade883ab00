/*
 * Supplies TextSearchSuggestionViewModel, which needs no dependencies. create() therefore returns
 * one shared factory, while get() still builds a fresh view model on each call.
 */
package com.dorritor.circle.architecture.ui.search.suggestion;

import dagger.internal.Factory;

public final class TextSearchSuggestionViewModel_Factory implements Factory<TextSearchSuggestionViewModel> {
  @Override
  public TextSearchSuggestionViewModel get() {
    return newInstance();
  }

  public static TextSearchSuggestionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextSearchSuggestionViewModel newInstance() {
    return new TextSearchSuggestionViewModel();
  }

  /**
   * This class is loaded only on the first create(), so the JVM initializes the shared instance
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final TextSearchSuggestionViewModel_Factory INSTANCE = new TextSearchSuggestionViewModel_Factory();
  }
}
