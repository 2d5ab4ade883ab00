/*
 * Binds a layout built around a NestedScrollView, with RecyclerViews, two CustomEditText fields, a
 * MaterialButton, a MaterialProgressBar and many plain views. mapBindings fills a 32-slot array,
 * with the root at 0 and thirty-one id'd views at 1 to 31. The private constructor passes every
 * slot to the superclass in that class's parameter order. There are no variables and no observed
 * fields, so the dirty-flag cycle only sets and clears bit 0x1 and writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.ui.base.widget.CustomEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PostTipsBinding extends ScrollScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Every child view the binding exposes is found by id; the slot numbers here are the
        // indexes the private constructor casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.fastretailing.renleria.R.id.toolbar, 1);
        viewsWithIds.put(com.fastretailing.renleria.R.id.scrollView, 2);
        viewsWithIds.put(com.fastretailing.renleria.R.id.scrollView_root_layout, 3);
        viewsWithIds.put(com.fastretailing.renleria.R.id.imageRecyclerView, 4);
        viewsWithIds.put(com.fastretailing.renleria.R.id.image_driver, 5);
        viewsWithIds.put(com.fastretailing.renleria.R.id.tips_edit_title, 6);
        viewsWithIds.put(com.fastretailing.renleria.R.id.tips_edit_content, 7);
        viewsWithIds.put(com.fastretailing.renleria.R.id.tutorial_layout, 8);
        viewsWithIds.put(com.fastretailing.renleria.R.id.tutorial_tip_triangle, 9);
        viewsWithIds.put(com.fastretailing.renleria.R.id.tutorial_msg, 10);
        viewsWithIds.put(com.fastretailing.renleria.R.id.close_button, 11);
        viewsWithIds.put(com.fastretailing.renleria.R.id.select_option_layout, 12);
        viewsWithIds.put(com.fastretailing.renleria.R.id.outfit_content_driver, 13);
        viewsWithIds.put(com.fastretailing.renleria.R.id.location_img, 14);
        viewsWithIds.put(com.fastretailing.renleria.R.id.location_title, 15);
        viewsWithIds.put(com.fastretailing.renleria.R.id.location_open_img, 16);
        viewsWithIds.put(com.fastretailing.renleria.R.id.suggest_location_list, 17);
        viewsWithIds.put(com.fastretailing.renleria.R.id.location_close_img, 18);
        viewsWithIds.put(com.fastretailing.renleria.R.id.location_divider, 19);
        viewsWithIds.put(com.fastretailing.renleria.R.id.height_title, 20);
        viewsWithIds.put(com.fastretailing.renleria.R.id.height_value, 21);
        viewsWithIds.put(com.fastretailing.renleria.R.id.height_divider, 22);
        viewsWithIds.put(com.fastretailing.renleria.R.id.gender_title, 23);
        viewsWithIds.put(com.fastretailing.renleria.R.id.gender_value, 24);
        viewsWithIds.put(com.fastretailing.renleria.R.id.gender_divider, 25);
        viewsWithIds.put(com.fastretailing.renleria.R.id.button_divider, 26);
        viewsWithIds.put(com.fastretailing.renleria.R.id.post_button, 27);
        viewsWithIds.put(com.fastretailing.renleria.R.id.suggest_title_divider, 28);
        viewsWithIds.put(com.fastretailing.renleria.R.id.suggest_title_recyclerview, 29);
        viewsWithIds.put(com.fastretailing.renleria.R.id.progress_bar_layout, 30);
        viewsWithIds.put(com.fastretailing.renleria.R.id.progress_bar, 31);
    }

    public PostTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 32 is one more than the highest slot, 31, with slot 0 left for the
        // root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
    }
    private PostTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 26 comes first
        // and slot 0 is passed twentieth. Each cast throws ClassCastException if the inflated view
        // is of another type.
        super(bindingComponent, root, 0
            , (View) bindings[26]
            , (ImageView) bindings[11]
            , (View) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (View) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (View) bindings[5]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[18]
            , (View) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (TextView) bindings[15]
            , (View) bindings[13]
            , (MaterialButton) bindings[27]
            , (MaterialProgressBar) bindings[31]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[17]
            , (View) bindings[28]
            , (RecyclerView) bindings[29]
            , (CustomEditText) bindings[7]
            , (CustomEditText) bindings[6]
            , (Toolbar) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            );
        // Clears the layout tag on the superclass's bodyLayout view before setRootTag attaches
        // this binding to root.
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts fully dirty; invalidateAll in the constructor replaces this with the single bit 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        // The monitor guards dirtyFlags against the read in hasPendingBindings and the clear in
        // executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so this returns false for
        // every input and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole rebind; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
