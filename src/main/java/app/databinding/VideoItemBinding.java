/*
 * Binds a video row from one ProductInfo item: the title and subtitle go into two text views and
 * an image URL is loaded into the left icon with a placeholder drawable. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * updates all three views whenever either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore3.ProductInfo;
import support.ImageBindingAdapter;
import com.fastretailing.renleria.R;
import androidx.core.content.ContextCompat;
import adapters.TextBindingAdapter;

public class VideoItemBinding extends ActionItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VideoItemBinding(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull final View root) {
        // Five slots: root, left icon, subtitle and title are tagged (slots 0 to 3); the video
        // icon is found by id at slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
    }

    private VideoItemBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // Slots go to the base constructor as title (3), subtitle (2), left icon (1) and video
        // icon (4), matching its parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2],
                (ImageView) bindings[1], (ImageView) bindings[4]);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.leftIcon.setTag((Object) null);
        // The four tagged views have had their binding tags cleared above, now that mapBindings no
        // longer needs them.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS = new SparseIntArray();
        VideoItemBinding.VIEWS.put(R.id.video_icon, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit; with 0x1 it makes up the 0x3 mask tested in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Accepts any id and value without storing them; the item is only updated through setItem.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Snapshot and reset under the lock, so a setItem during the pass marks the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProductInfo item = this.item;
        String title = null;
        String subtitle = null;
        String imageUrl = null;
        final long n = dirtyFlags & 0x3L;
        // A null item leaves the three values null, and they are still pushed below, so the views
        // are given null text and a null URL.
        if (n != 0L && item != null) {
            title = item.getTitle();
            subtitle = item.getSubtitle();
            imageUrl = item.getImageUrl();
        }
        // Example: setItem(item) gives flags 0x1, 0x1 & 0x3 is non-zero, so the title, subtitle
        // and image are all refreshed together, even if only one changed.
        if (n != 0x0L) {
            TextBindingAdapter.setText(this.titleView, title);
            TextBindingAdapter.setText(this.subtitleView, subtitle);
            final ImageView leftIcon = this.leftIcon;
            // The placeholder drawable is resolved from the icon's own context on every pass and
            // handed to the loader along with the URL.
            ImageBindingAdapter.loadImage(leftIcon, imageUrl, ContextCompat.getDrawable(leftIcon.getContext(), R.drawable.bg_image_placeholder));
        }
    }

    @Override
    public void setItem(@Nullable final ProductInfo item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells listeners for the item property about the change before the rebind is scheduled.
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }
}
