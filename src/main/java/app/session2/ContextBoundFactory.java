/*
 * Builds a fresh ContextBoundObject on each get(), taking a Context from contextProvider and a
 * TipInfo from paramsProvider.
 */
package app.session2;

import di.AppComponent;

import android.content.Context;

public final class ContextBoundFactory implements di.Factory {
  private final AppComponent contextProvider;

  private final AppComponent paramsProvider;

  private ContextBoundFactory(AppComponent contextProvider, AppComponent paramsProvider) {
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
  }

  public static ContextBoundFactory create(AppComponent contextProvider,
      AppComponent paramsProvider) {
    return new ContextBoundFactory(contextProvider, paramsProvider);
  }

  public static ContextBoundObject newInstance(Context context, TipInfo params) {
    return new ContextBoundObject(context, params);
  }

  @Override
  public ContextBoundObject get() {
    // Both components are read on every call, so the object gets whatever they yield at that
    // moment; a value of the wrong type fails the cast with ClassCastException.
    return newInstance((Context) contextProvider.get(), (TipInfo) paramsProvider.get());
  }
}
