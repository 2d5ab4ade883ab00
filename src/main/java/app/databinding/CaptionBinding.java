/*
 * Binds a caption layout: a label string goes into the caption text, and a TipsUser item's summary
 * goes into the subtitle, whose visibility depends on whether that summary is empty. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose bits were set. invalidateAll
 * sets the single bit that makes every view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import tips.detail.TipsUser;
import textbinding.TextBindingAdapter;
import bindingadapter.ViewAdapter;

public class CaptionBinding extends TextPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    /**
     * Maps the tv_caption id to slot 3 of the array that mapBindings fills; the other slots hold
     * views located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_caption, 3);
    }

    /**
     * Bit 0x1 is the label, 0x2 the item and 0x4 a full rebind. Starting at -1 sets every bit, so
     * the binding reports pending work until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView captionView;

    public CaptionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root view at 0, tagged views at 1 and 2, and the id-mapped caption view
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sNoIncludes, sViewsWithIds));
    }

    private CaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tags only serve mapBindings in locating these views, so they are cleared
        // once mapping is done.
        this.rootLayout.setTag(null);
        this.captionView = (TextView) bindings[2];
        this.captionView.setTag(null);
        this.subtitleView.setTag(null);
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
            // The flags are replaced rather than ORed: 0x4 falls in both the 0x5 and 0x6 masks, so
            // the next pass rewrites caption and subtitle.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so only the setters and
        // invalidateAll can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter running meanwhile sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = mLabel;
        TipsUser item = mItem;
        boolean subTitleVisible = false;
        String subTitleBuilder;

        // 0x6 covers a new item or a full rebind, and the summary is built with the root view's
        // context. Example: a summary of "" makes isEmpty true, the XOR turns that false, and the
        // subtitle gets a visible flag of false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                subTitleBuilder = item.buildSummary(getRoot().getContext());
            } else {
                subTitleBuilder = null;
            }
            if (subTitleBuilder != null) {
                subTitleVisible = subTitleBuilder.isEmpty();
            }
            // a missing summary is treated as not empty
            subTitleVisible ^= true;
        } else {
            subTitleBuilder = null;
        }
        // 0x5 covers a new label or a full rebind, so setting only the label leaves the subtitle
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.captionView, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.subtitleView, subTitleBuilder);
            ViewAdapter.setVisibility(this.subtitleView, subTitleVisible, null, null);
        }
    }

    @Override
    public void setItem(TipsUser item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners registered on this binding which property id
        // changed; the view update itself is scheduled by requestRebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
}
