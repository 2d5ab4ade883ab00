/*
 * Static lookups that return the Glide request manager tied to a Context, View or Fragment, cast
 * to GlideRequests. The cast succeeds only when Glide is set up to build GlideRequests managers.
 */
package glide.generated;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public abstract class GlideRequestsHelper {
  public static GlideRequests getRequests(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  public static GlideRequests getRequests(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static GlideRequests getRequests(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }
}
