/*
 * Dagger Factory with no dependencies. The holder class creates the one provider on the first
 * getInstance call, while get builds a new GalleryImageViewModel on every call.
 */
package ui.camera.inject;

import dagger.internal.Factory;

public final class GalleryImageViewModelProvider implements Factory<GalleryImageViewModel> {

  private static abstract class SingletonHolder {
    static final GalleryImageViewModelProvider instance = new GalleryImageViewModelProvider();
  }

  public static GalleryImageViewModelProvider getInstance () {
      return SingletonHolder.instance;
  }

  public static GalleryImageViewModel createViewModel() {
        return new GalleryImageViewModel();
    }

  @Override
  public GalleryImageViewModel get() {
    return createViewModel();
  }
}
