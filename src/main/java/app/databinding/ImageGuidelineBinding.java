/*
 * Fills an image card from an OutfitCardItem. setViewModel stores the item, sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings reads the item's image URL, title and subtitle and
 * pushes them to the image and the two text views. Bit 0x2 comes from invalidateAll, which the
 * constructor calls, so the first pass always runs even before an item is set. The two guidelines
 * are located by id and are never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem;
import adapters.TextBindingAdapter;

/**
 * Binding for a card that shows an image, a title and a subtitle between two guidelines. It is
 * bound to an OutfitCardItem through setViewModel.
 */
public class ImageGuidelineBinding extends VideoItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction;
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Only the guidelines carry ids here; slots 0 to 3 are filled from layout tags, and slots
        // 4 and 5 from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 4);
        sViewsWithIds.put(R.id.right_guide_line, 5);
    }

    public ImageGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the image and two texts found by tag, then the two guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Tags are cleared only on the four views found by tag; the guidelines keep theirs.
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String stateImageUrl = null;
        String stateSubtitle = null;
        String stateTitle = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a null item leaves all three strings null.
        OutfitCardItem state = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if (state != null) {
                // read state.imageUrl
                stateImageUrl = state.getImageUrl();
                // read state.subtitle
                stateSubtitle = state.getSubtitle();
                // read state.title
                stateTitle = state.getTitle();
            }
        }
        // With no item, loadImage still runs with a null URL and the placeholder drawable, and
        // both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.image, stateImageUrl, ContextCompat.getDrawable(this.image.getContext(), R.drawable.bg_image_placeholder));
            TextBindingAdapter.setText(this.titleText, stateTitle);
            TextBindingAdapter.setText(this.subtitleText, stateSubtitle);
        }
    }
    @Override
    public void setViewModel(OutfitCardItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 84 are told of the change before the rebind is requested.
        notifyPropertyChanged(84);
        super.requestRebind();
    }
}
