/*
 * Binds the home tab layout. Fourteen slots hold the root, an image view found by its binding tag,
 * and twelve id-tagged views such as the toolbar, tabs, pager and tutorial overlay pieces, all
 * handed to HomeTabsBinding. The only bound value is a placeholder image, applied when the
 * constructor's invalidateAll leads to the first rebind. Nothing in this class sets bit 0x1 except
 * invalidateAll, so the image is applied again only after another full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.google.android.material.tabs.TabLayout;

import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;

public class OotdHomeBinding extends HomeTabsBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 2 to 13. Slot 1 is left for the view located by its binding tag rather
        // than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tutorial, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.cardview_ootd, 5);
        sViewsWithIds.put(R.id.tv_ootd, 6);
        sViewsWithIds.put(R.id.iv_notification_red_dot, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.snackBarAnchorView, 9);
        sViewsWithIds.put(R.id.tutorial_layout, 10);
        sViewsWithIds.put(R.id.tutorial_tip_triangle, 11);
        sViewsWithIds.put(R.id.tutorial_msg, 12);
        sViewsWithIds.put(R.id.closeTutorial, 13);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public OotdHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OotdHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order. Swapping
        // same-typed entries, such as the TextViews from slots 12, 6 and 2, would still compile
        // but bind the wrong views.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (CoordinatorLayout) bindings[9]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[8]
            );
        // Clears the image view's tag now that it has been mapped to its slot.
        this.imageView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The image request runs on the first bind and after any later full invalidation. It
        // passes a null URL and the placeholder drawable, looked up from the view's own context.
        if ((dirtyFlags & 0x1L) != 0) {
                ImageView placeholderImage = this.imageView;
                BindingAdapters.loadImage(placeholderImage, null, ContextCompat.getDrawable(placeholderImage.getContext(), R.drawable.bg_image_placeholder), false, false);
        }
    }
}
