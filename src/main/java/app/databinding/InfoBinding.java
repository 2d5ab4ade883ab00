package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fastretailing.renleria.R;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AlbumItemBinding: the views it finds by id (and the included layouts), and the
 * variables it binds.
 */
public abstract class InfoBinding extends ViewDataBinding {
    public final TextView albumCount;
    public final ImageView albumImage;
    public final TextView albumName;

    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView albumCount, ImageView albumImage, TextView albumName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumCount = albumCount;
        this.albumImage = albumImage;
        this.albumName = albumName;
    }
}
