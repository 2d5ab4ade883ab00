/*
 * Static entry points that forward ImageWriter creation and image queuing to
 * ImageWriterCompatImpl, adding no logic of their own.
 */
package graphics.imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

public abstract class ImageWriterCompat {
    public static ImageWriter newInstance(Surface surface, int maxImages) {
        return ImageWriterCompatImpl.newInstance(surface, maxImages);
    }

   public static void queueInputImage(ImageWriter writer, Image img) {
      ImageWriterCompatImpl.queueInputImage(writer, img);
   }
}
