/*
 * A factory whose get() always builds a new DefaultViewHolder, while the factory itself is one
 * shared instance.
 */
package app.view;

import dagger.internal.Factory;

public final class ViewHolderFactory implements Factory {
  public static ViewHolderFactory getInstance() {
    return ViewHolderFactory.Holder.INSTANCE;
  }

  public static DefaultViewHolder newInstance() {
    return new DefaultViewHolder();
  }

  @Override
  public DefaultViewHolder get() {
    return newInstance();
  }

  // Lazily initialised singleton holder.
  private abstract static class Holder {
    /**
     * Created once, when Holder is first touched; JVM class initialisation keeps this race-free.
     */
    static final ViewHolderFactory INSTANCE = new ViewHolderFactory();
  }
}
