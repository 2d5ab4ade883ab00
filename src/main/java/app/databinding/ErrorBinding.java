/*
 * Shows an error state made of an image and two text labels, driven by the placeholder drawable,
 * the primary text and the secondary text. Each setter stores its value, sets one dirty bit, sends
 * a property-change notification and requests a rebind. executeBindings then takes and clears the
 * mask under the lock and refreshes only the views whose inputs changed. The bits are 0x1 for
 * primary text, 0x2 for the drawable, 0x4 for secondary text and 0x8 for a full invalidation. Each
 * view group is tested against its own bit OR 0x8.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DrawableBindingAdapters;
import app.binding.TextBindingAdapter;
import app.support.BindingAdapters;

public class ErrorBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final ConstraintLayout root;

    public ErrorBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0 and the image and two labels at 1 to 3. All are
        // found without a viewIds table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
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
            // 0x8 is the full-refresh bit. It is part of all three masks, 0x9, 0xa and 0xc, so
            // every view is redrawn.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed together under the lock. A setter that runs during this
        // pass sets a fresh bit and triggers another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryText = this.primaryText;
        Drawable avatarDrawable = placeholderDrawable;
        java.lang.String secondaryText = this.secondaryText;
        boolean primaryTextIsNull = false;
        boolean primaryTextVisible = false;
        boolean secondaryTextIsNull = false;
        boolean secondaryTextVisible = false;
        boolean avatarVisible = false;
        java.lang.String primaryDisplayText = null;
        java.lang.String secondaryDisplayText = null;

        // 0x9 means the primary text changed (0x1) or a full refresh was requested (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                primaryTextIsNull = (primaryText) == (null);
                primaryTextVisible = (primaryText) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(primaryTextIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xa covers a drawable change (0x2) plus the full-refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {
                avatarVisible = (avatarDrawable) != (null);
        }
        // 0xc covers a secondary text change (0x4) plus the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {
                secondaryTextVisible = (secondaryText) != (null);
                secondaryTextIsNull = (secondaryText) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(secondaryTextIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // A null primary text still gets the fallback "Unknown error" string, but its
                // visibility flag is false. A non-null string, even an empty one, is used as is
                // with visibility true.
                primaryDisplayText = ((primaryTextIsNull) ? ("Unknown error") : (primaryText));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                secondaryDisplayText = ((secondaryTextIsNull) ? ("Unknown error") : (secondaryText));
        }
        // Example: after only setPlaceholderDrawable, the mask is 0x2. This block runs, while 0x2
        // & 0x9 and 0x2 & 0xc are both 0, so the two labels are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            DrawableBindingAdapters.setImageDrawable(this.avatarImage, avatarDrawable);
            BindingAdapters.setVisibleWith(this.avatarImage, avatarVisible, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.nameLabel, primaryDisplayText);
            BindingAdapters.setVisibleWith(this.nameLabel, primaryTextVisible, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.subtitleLabel, secondaryDisplayText);
            BindingAdapters.setVisibleWith(this.subtitleLabel, secondaryTextVisible, null, null);
        }
    }

    @Override
    public void setPlaceholderDrawable(Drawable AvatarDrawable) {
        this.placeholderDrawable = AvatarDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The number is the property id that observers receive; each setter uses its own.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private ErrorBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
            // The 0 means no observed local fields, so onFieldChange returns false. Slot 1 is the
            // image, slot 2 the subtitle label and slot 3 the name label.
            super(bindingComponent, root_, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.nameLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
