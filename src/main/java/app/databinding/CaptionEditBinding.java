/*
 * Binds the caption editing layout by locating its eleven child views by id and handing them,
 * together with the root, to the SearchBinding base. It binds no variables, so no view content is
 * set here. The root, slot 0 of the mapped array, becomes contentContainer. The dirty flag only
 * tracks whether a binding pass is due: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.ui.base.widget.CustomEditText;

public class CaptionEditBinding extends SearchBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Each id maps to its slot in the 12-entry array from mapBindings; the constructor passes
     * those slots in the base's parameter order rather than slot order, so a new view needs an
     * entry here, a larger array and a matching argument.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.fashion_tips_required_icon, 2);
        viewsWithIds.put(R.id.detect_img, 3);
        viewsWithIds.put(R.id.edit_text_bg_view, 4);
        viewsWithIds.put(R.id.caption_edit_txt, 5);
        viewsWithIds.put(R.id.suggest_hash_tags, 6);
        viewsWithIds.put(R.id.tutorial_layout, 7);
        viewsWithIds.put(R.id.tutorial_tip_triangle, 8);
        viewsWithIds.put(R.id.tutorial_msg, 9);
        viewsWithIds.put(R.id.closeTutorial, 10);
        viewsWithIds.put(R.id.caption_divider, 11);
    }

    /**
     * The value -1 reports pending bindings until invalidateAll in the constructor sets the single
     * bit 0x2.
     */
    private long dirtyFlags = -1;

    public CaptionEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private CaptionEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[11], (CustomEditText) bindings[5], (LinearLayout) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (View) bindings[4], (ImageView) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[1], (ConstraintLayout) bindings[7], (TextView) bindings[9], (ImageView) bindings[8]
        );
        this.contentContainer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the flag, after which hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
