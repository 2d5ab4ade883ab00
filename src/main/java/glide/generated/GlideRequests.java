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
  /**
   * Manager whose builders and default options use the app's GlideRequest and GlideOptions types.
   */
  public GlideRequests(Glide glide, r2.j_2 lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public GlideRequest a(Class resourceClass) {
    // Uses the inherited Glide instance and context fields so every builder shares this manager's
    // setup.
    return new GlideRequest(a, this, resourceClass, b);
  }

  @Override
  public GlideRequest b() {
    return (GlideRequest) super.b();
  }

  @Override
  public GlideRequest c() {
    return (GlideRequest) super.c();
  }

  // Options that are not GlideOptions yet are copied into a new GlideOptions first.
  @Override
  protected void r(RequestOptions toSet) {
    // Options already of the app type are stored as is, keeping later casts to GlideOptions valid.
    if (toSet instanceof GlideOptions) {
      super.r(toSet);
    } else {
      // Merging into a fresh GlideOptions keeps every setting while giving the stored value the
      // app type.
      super.r(new GlideOptions().a(toSet));
    }
  }

  /**
   * Named wrappers below forward to the base load overloads and cast the result to GlideRequest.
   */
  public GlideRequest loadDrawable(Drawable drawable) {
    return (GlideRequest) super.i(drawable);
  }

  public GlideRequest loadUri(Uri uri) {
    return (GlideRequest) super.j(uri);
  }

  /**
   * Takes a resource id, though the parameter is called uri.
   */
  public GlideRequest loadResource(Integer uri) {
    return (GlideRequest) super.k(uri);
  }

  @Override
  public GlideRequest l(Object uri) {
    return (GlideRequest) super.l(uri);
  }

  @Override
  public GlideRequest m(String uri) {
    return (GlideRequest) super.m(uri);
  }
}
