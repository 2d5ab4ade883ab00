/*
 * Dagger Android injector with an empty nested AndroidInjector.Factory Builder.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ViewInjector extends AndroidInjector {
  public interface Builder extends AndroidInjector.Factory {
  }
}
