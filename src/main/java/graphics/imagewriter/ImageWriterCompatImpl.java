/*
 * Calls the platform ImageWriter directly: newInstance creates a writer that feeds the given
 * Surface, and queueInputImage passes an image to that Surface's consumer.
 */
package graphics.imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

abstract class ImageWriterCompatImpl {
   static ImageWriter newInstance(Surface surface, int maxImages) {
      return ImageWriter.newInstance(surface, maxImages);
   }

   static void queueInputImage(ImageWriter writer, Image image) {
      writer.queueInputImage(image);
   }
}
