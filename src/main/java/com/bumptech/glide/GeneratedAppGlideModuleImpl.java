package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import glide.generated.GlideRequests;

/**
 * What Glide's annotation processor generates for the app's {@code @GlideModule}: Glide loads it by
 * name, and its request managers are the app's {@link GlideRequests} (GlideRequestsHelper casts to it).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequests::new;
  }
}
