/*
 * ViewModel that keeps a single GalleryImage reference, which is null until setImage is first
 * called.
 */
package ui.camera.inject;

import androidx.lifecycle.ViewModel;

import com.dorritor.circle.data.model.GalleryImage;

public final class GalleryImageViewModel extends ViewModel {

    private GalleryImage image;

    public final GalleryImage getImage() {
        return this.image;
    }

    public final void setImage(GalleryImage value) {
        this.image = value;
    }
}
