/*
 * Holds one static call: getDrawable returns AppCompatResources.getDrawable for the given context
 * and id. The private constructor prevents instances.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables for the bindings, vector drawables included. */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
