/*
 * Binds one gallery grid cell. A position number drives the label text and the overlay's
 * visibility, and a selected flag drives the check mark and the label's background drawable.
 * Setters store a value, set its dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose inputs changed. Bit 0x1 is
 * selected, 0x4 is position and 0x8 is the full refresh set by invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import androidx.core.content.ContextCompat;
import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapters;
import app.support.BindingAdapters;

public class GalleryItemBinding extends GalleryImageSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      // Views that carry only an id, and no binding expression, are placed in these slots of the
      // bindings array.
      sViewsWithIds.put(R.id.gallery_image, 4);
      sViewsWithIds.put(R.id.checkBoxRoot, 5);
    }

    /**
     * Pending-change bits; the constructor's invalidateAll replaces this initial value with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    public GalleryItemBinding(DataBindingComponent bindingComponent,
            View root) {
      // Six slots, one for each view this layout binds or names by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (View) bindings[2]
          , (View) bindings[1]
          , (TextView) bindings[3]
          , (ConstraintLayout) bindings[5]
          , (ConstraintLayout) bindings[0]
          , (ImageView) bindings[4]
          );
      // Clears the tags that mapBindings used to find the expression-bound views.
      this.overlay.setTag(null);
      this.checkMark.setTag(null);
      this.label.setTag(null);
      this.selectedContainer.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Overwrites rather than ORs, since the full-refresh bit alone makes executeBindings
          // rebuild every view.
          mDirtyFlags = 0x8L;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      switch (localFieldId) {
        default:
          // No observable fields are tracked, so no field change ever triggers a rebind here.
          return false;
      }
    }
    @Override
    public void setSelected(boolean Selected) {
      this.mSelected = Selected;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(10);
      super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
      this.mPosition = Position;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(112);
      super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        int position = this.mPosition;
        // 0x9 covers a selected change or a full refresh.
        long selectedDirty = dirtyFlags & 0x9L;
        // position != -1 ? View.VISIBLE : View.GONE
        int overlayVisibility = View.GONE;
        String labelText = null;
        // position == -1
        boolean positionUnset = false;
        // selected ? View.GONE : View.VISIBLE
        int selectedViewGONEViewVISIBLE;
        Drawable selectedDrawable;

        if (selectedDirty != 0) {
            if (selectedDirty != 0) {
                dirtyFlags |= selected ? 640L : 320L;
            }
            // Selected hides the check mark and gives the label the enabled circle drawable;
            // unselected shows the mark with the disabled drawable.
            selectedViewGONEViewVISIBLE = selected ? View.GONE : View.VISIBLE;
            Context context;
            int drawableId;
            if (selected) {
                context = this.label.getContext();
                drawableId = R.drawable.selector_post_tips_picture_select_circle;
            } else {
                context = this.label.getContext();
                drawableId = R.drawable.selector_post_tips_picture_select_circle_disable;
            }
            selectedDrawable = ContextCompat.getDrawable(context, drawableId);
        } else {
            selectedDrawable = null;
            // These values are never applied, because the views that use them are written only
            // when 0x9 is dirty, which is the branch above.
            selectedViewGONEViewVISIBLE = 0;
        }
        // 0xc covers a position change or a full refresh.
        long positionDirty = dirtyFlags & 0xcL;
        // position != -1
        boolean positionSet;
        if (positionDirty != 0) {
            // Worked example: position 5 gives positionSet true, positionUnset false, overlay
            // VISIBLE and label "5"; position -1 gives overlay GONE and an empty label.
            positionUnset = true;
            if (position != -1) {
                positionSet = true;
            } else {
                positionSet = false;
            }
            if (position != -1) {
                positionUnset = false;
            }
            if (positionDirty != 0) {
                dirtyFlags |= positionSet ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (positionUnset) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    // Bit 0x10 marks that the number text is needed; it is read just below to
                    // build positionText.
                    dirtyFlags |= 0x10L;
                }
            }
            if (positionSet) {
                overlayVisibility = View.VISIBLE;
            }
        } else {
            positionSet = false;
            overlayVisibility = View.VISIBLE;
        }
        // The decimal text is built only when the position is not -1, so -1 never reaches the
        // label as "-1".
        String positionText = (dirtyFlags & 0x10L) != 0 ? "" + position : null;
        long labelDirty = 0xcL & dirtyFlags;
        if (labelDirty != 0) {
            labelText = positionUnset ? "" : positionText;
        }

        if (labelDirty != 0) {
            this.overlay.setVisibility(overlayVisibility);
            TextBindingAdapter.setText(this.label, labelText);
            // The label's selected state follows whether a position is set, not the selected flag.
            BindingAdapters.bindSelected(this.label, positionSet);
        }
        // Check mark and background depend only on selected, so a position-only change leaves them
        // as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            this.checkMark.setVisibility(selectedViewGONEViewVISIBLE);
            ViewBindingAdapters.setBackground(this.label, selectedDrawable);
        }
    }
}
