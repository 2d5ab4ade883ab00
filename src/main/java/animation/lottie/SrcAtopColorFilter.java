/*
 * Color filter that paints the given color over drawn pixels using SRC_ATOP, so the output keeps
 * the destination's alpha.
 */
package animation.lottie;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
   public SrcAtopColorFilter(int color) {
      super(color, PorterDuff.Mode.SRC_ATOP);
   }
}
