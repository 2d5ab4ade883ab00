/*
 * Helpers for an inset dialog background. getInsets reads the four background insets from the
 * dialog style, falling back to dimension resources, and createInsetDrawable wraps a drawable with
 * them. The returned Rect holds inset sizes, not coordinates: left and right are the start and end
 * insets, flipped for right-to-left layouts.
 */
package app.dialog;

import res.Dimen;
import res.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ThemeEnforcement;

public abstract class DialogUtils {
    public static Rect getInsets(Context context, int defStyleAttr, int defStyleRes) {
        // Attributes are read against the given default style attribute and resource; the
        // TypedArray is recycled only after all four values are taken from it.
        TypedArray dialogAttrs = ThemeEnforcement.i(context, null, Styleable.dialog, defStyleAttr, defStyleRes);
        int defaultInsetStart = context.getResources().getDimensionPixelSize(Dimen.dialogBackgroundInsetStart);
        int defaultInsetTop = context.getResources().getDimensionPixelSize(Dimen.dialogBackgroundInsetTop);
        int defaultInsetEnd = context.getResources().getDimensionPixelSize(Dimen.dialogBackgroundInsetEnd);
        int defaultInsetBottom = context.getResources().getDimensionPixelSize(Dimen.dialogBackgroundInsetBottom);
        // A value set in the style wins over the resource default. For example, with no style
        // value and a default of 24 px, insetStart is 24.
        int insetStart = dialogAttrs.getDimensionPixelSize(Styleable.dialogBackgroundInsetStart, defaultInsetStart);
        int insetTop = dialogAttrs.getDimensionPixelSize(Styleable.dialogBackgroundInsetTop, defaultInsetTop);
        int insetEnd = dialogAttrs.getDimensionPixelSize(Styleable.dialogBackgroundInsetEnd, defaultInsetEnd);
        int insetBottom = dialogAttrs.getDimensionPixelSize(Styleable.dialogBackgroundInsetBottom, defaultInsetBottom);
        dialogAttrs.recycle();
        // The swap works on plain ints, so it is safe after recycling. For example, in RTL a start
        // of 16 and an end of 24 give left 24 and right 16.
        if (context.getResources().getConfiguration().getLayoutDirection()
                == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // swap start and end inset in right-to-left layouts
            int temp = insetStart;
            insetStart = insetEnd;
            insetEnd = temp;
        }
        return new Rect(insetStart, insetTop, insetEnd, insetBottom);
    }

    public static InsetDrawable createInsetDrawable(Drawable drawable, Rect bounds) {
        // Each Rect field is used as the inset on that side of the drawable, not as an edge
        // position.
        return new InsetDrawable(drawable, bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
