package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fastretailing.renleria.R;

public class GalleryImageBinding2 extends GalleryImageBinding  {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIds;

  static {
    includedLayouts = null;
    viewIds = new SparseIntArray();
    // Only the image view is listed by id. The overlay at slot 1 and the container at slot 0 are
    // found through their binding tags.
    viewIds.put(R.id.gallery_image, 2);
  }

  // 0x1 = image, 0x2 = invalidate all
  private long mDirtyFlags = -1L;

  public GalleryImageBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Three slots: the container at 0, the overlay at 1 and the image view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  private GalleryImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    this.overlay.setTag(null);
    this.container.setTag(null);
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
    synchronized (this) {
      // Bit 0x2 falls inside the 0x3 mask, so a full invalidation always reapplies the overlay's
      // visibility.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _instance, int variableId) {
    // The switch is empty because the local field count is 0, so there is nothing to observe.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorritor.circle.data.model.GalleryImage image = mImage;
    boolean imageIsSelected = false;
    int imageIsSelectedViewVisibleViewGone = 0;

    // A null image counts as not selected. For example, a selected image makes the overlay
    // VISIBLE, while a null or unselected image makes it GONE.
    if ((dirtyFlags & 0x3L) != 0) {



            // read image != null ? image.isSelected() : false
            if (image != null) {
                imageIsSelected = image.isSelected();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(imageIsSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read image.isSelected() ? View.VISIBLE : View.GONE
            imageIsSelectedViewVisibleViewGone = imageIsSelected ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.overlay.setVisibility(imageIsSelectedViewVisibleViewGone);
    }
  }
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Returns false for any other id so that the caller knows this layout has no such variable.
    boolean variableSet = true;
    // 51 is the BR id for image.
    if (51 == variableId) {
      setImage((com.dorritor.circle.data.model.GalleryImage) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImage(@androidx.annotation.Nullable com.dorritor.circle.data.model.GalleryImage Image) {
    this.mImage = Image;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
}
