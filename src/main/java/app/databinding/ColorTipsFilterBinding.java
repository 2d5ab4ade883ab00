/*
 * Binds the color tips filter row. It hands nine views, found by tag or by id, to the superclass,
 * and on each pass it pushes the superclass values isEnabled, isPremium, colorCount, title and
 * isFavorite into those views. Dirty state lives in one long guarded by this object's lock.
 * invalidateAll sets bit 0x20, and every group mask in executeBindings (0x21, 0x22, 0x24, 0x28,
 * 0x30) contains that bit, so a full rebind refreshes every group. The views must be assigned
 * before invalidateAll runs, which is why it is the constructor's last step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.google.android.material.textview.MaterialTextView;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

public class ColorTipsFilterBinding extends ColorTipsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // These ids fill slots 6 to 9 of the array that mapBindings returns; the lower slots hold
        // the remaining views, with the root ConstraintLayout in slot 0.
        viewIndexes.put(R.id.color_tips, 6);
        viewIndexes.put(R.id.filter_container, 7);
        viewIndexes.put(R.id.divider, 8);
        viewIndexes.put(R.id.recency_container, 9);
    }

    private final ConstraintLayout rootContainer;

    public ColorTipsFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 sizes the array to slots 0 to 9, covering every index used in the casts
        // below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexes));
    }

    private ColorTipsFilterBinding(DataBindingComponent bindingComponent,
                                   View root,

                                   Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // editing this list must keep each cast paired with its slot or the views are misassigned
        // or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ColorTipsLayout) bindings[6]
                , (View) bindings[8]
                , (View) bindings[2]
                , (MaterialTextView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[9]
        );
        this.container.setTag(null);
        this.secondDivider.setTag(null);
        this.label.setTag(null);
        this.primaryText.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.secondaryText.setTag(null);


        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass once every view field is set.
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to 0x20 at the end
     * of the constructor.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside one synchronized block, so a bit set by another
        // thread after the copy stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isEnabled = this.isEnabled;
        Boolean isPremium = this.isPremium;
        Integer colorCount = this.colorCount;
        String title = this.title;
        Boolean isFavorite = this.isFavorite;
        boolean premiumVisible = false;
        // safeUnbox turns a null Boolean into false, so an unset isEnabled binds false to the
        // label's state.
        boolean enabled = (dirtyFlags & 0x21L) != 0 ? ViewDataBinding.safeUnbox(isEnabled) : false;

        long premiumFlags = dirtyFlags & 0x22L;
        boolean isPremiumNull;
        if (premiumFlags != 0) {
            isPremiumNull = isPremium == null;
            if (premiumFlags != 0) {
                dirtyFlags |= isPremiumNull ? 128L : 64L;
            }
        } else {
            isPremiumNull = false;
        }

        long countFlags = dirtyFlags & 0x24L;
        String colorCountText;
        boolean isColorCountTextNull;
        boolean hasColorCount;
        boolean noColorCount;
        if (countFlags != 0) {
            if (colorCount != null) {
                colorCountText = colorCount.toString();
            } else {
                colorCountText = null;
            }
            // safeUnbox maps a null Integer to 0. For example, colorCount 3 gives text "3" and
            // hasColorCount true; 0 gives "0" with hasColorCount false; null gives null text and a
            // count of 0.
            int count = ViewDataBinding.safeUnbox(colorCount);
            isColorCountTextNull = colorCountText == null;
            hasColorCount = count > 0;
            if (countFlags != 0) {
                dirtyFlags |= isColorCountTextNull ? 512L : 256L;
            }
            noColorCount = !hasColorCount;
        } else {
            colorCountText = null;
            hasColorCount = false;
            noColorCount = false;
            isColorCountTextNull = false;
        }

        long titleFlags = dirtyFlags & 0x28L;
        boolean isTitleNull;
        if (titleFlags != 0) {
            isTitleNull = title == null;
            if (titleFlags != 0) {
                dirtyFlags |= isTitleNull ? 2048L : 1024L;
            }
        } else {
            isTitleNull = false;
        }

        long favoriteFlags = dirtyFlags & 0x30L;
        boolean favorite = favoriteFlags != 0 ? ViewDataBinding.safeUnbox(isFavorite) : false;

        long premiumBindFlags = 0x22L & dirtyFlags;
        // isPremium is unboxed only when it is non-null, so a null value leaves premiumVisible
        // false instead of throwing a NullPointerException.
        if (premiumBindFlags != 0 && !isPremiumNull) {
            premiumVisible = isPremium;
        }
        long countBindFlags = dirtyFlags & 0x24L;
        // A null count text is bound as an empty string, so with colorCount null primaryText shows
        // "" and is hidden because hasColorCount is false.
        if (countBindFlags != 0) {
            if (isColorCountTextNull) {
                colorCountText = "";
            }
        } else {
            colorCountText = null;
        }
        long titleBindFlags = dirtyFlags & 0x28L;
        if (titleBindFlags != 0) {
            if (isTitleNull) {
                // A null title falls back to the explore_title_sorting string read from
                // secondaryText's resources.
                title = this.secondaryText.getResources().getString(R.string.explore_title_sorting);
            }
        } else {
            title = null;
        }

        if (premiumBindFlags != 0) {

            // container and secondDivider receive the same flag in the same pass, so they show or
            // hide together.
            bindingadapters.ImageBindingAdapter.bindVisibility(this.container, premiumVisible, null, null);
            bindingadapters.ImageBindingAdapter.bindVisibility(this.secondDivider, premiumVisible, null, null);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            bindingadapters.ImageBindingAdapter.bindState(this.label, enabled);
        }
        if (countBindFlags != 0) {
            MaterialTextView labelView = this.label;
            // noColorCount is true for any count of 0 or less, including a null count, and is
            // passed with the arrow drawable to the label.
            bindingadapters.ImageBindingAdapter.bindDrawable(labelView,
                    resources.ResourceHelper.getDrawable(labelView.getContext(), R.drawable.selector_arrow_primary_24),
                    noColorCount);
            viewadapters.TextBindingAdapter.setText(this.primaryText, colorCountText);
            bindingadapters.ImageBindingAdapter.bindVisibility(this.primaryText, hasColorCount, null, null);
        }
        if (titleBindFlags != 0) {

            viewadapters.TextBindingAdapter.setText(this.secondaryText, title);
        }
        if (favoriteFlags != 0) {

            // secondaryText is written by two groups: the title group sets its text, and this one
            // sets its state from isFavorite.
            bindingadapters.ImageBindingAdapter.bindState(this.secondaryText, favorite);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; no child bindings are consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so values reach this binding only through the superclass
        // fields that executeBindings reads.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field is watched
        // and there is never a change to react to.
        return false;
    }
}
