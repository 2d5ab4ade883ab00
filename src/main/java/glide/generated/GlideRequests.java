/*
 * A request manager whose typed builders are always GlideRequest. as builds them directly, and
 * RequestManager's asBitmap, asDrawable and load methods create their builders through as, so each
 * cast to GlideRequest here holds. setRequestOptions converts incoming options so that every
 * stored option set is a GlideOptions.
 */
package glide.generated;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager that hands out {@link GlideRequest} builders and keeps its options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public GlideRequest as(Class resourceClass) {
    // Every typed builder is made here, passing this manager and its context so the request
    // follows this manager's lifecycle.
    return new GlideRequest(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequest asBitmap() {
    return (GlideRequest) super.asBitmap();
  }

  @Override
  public GlideRequest asDrawable() {
    return (GlideRequest) super.asDrawable();
  }

  // Options that are not GlideOptions yet are copied into a new GlideOptions first.
  @Override
  protected void setRequestOptions(RequestOptions toSet) {
    // Options that are already a GlideOptions are stored unchanged, without copying.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Copies the explicitly set values of toSet onto an empty GlideOptions, so later casts of
      // the stored options to GlideOptions cannot fail.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  public GlideRequest loadDrawable(Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  public GlideRequest loadUri(Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  /**
   * The Integer is an Android resource id and is passed to load(Integer).
   */
  public GlideRequest loadResource(Integer uri) {
    return (GlideRequest) super.load(uri);
  }

  @Override
  public GlideRequest load(Object uri) {
    return (GlideRequest) super.load(uri);
  }

  @Override
  public GlideRequest load(String uri) {
    return (GlideRequest) super.load(uri);
  }
}
