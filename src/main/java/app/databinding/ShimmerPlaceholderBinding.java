/*
 * Binds a loading placeholder laid out inside a ShimmerFrameLayout: a card, four guidelines and
 * twenty-one placeholder views, none of them driven by data. mapBindings fills a 27-slot array
 * whose root sits at slot 0 and whose other slots come from the VIEWS table. The constructor hands
 * the slots to BaseShimmerBinding, clears the root tag and marks the binding dirty. A rebind pass
 * only clears bit 0x1, so the views keep whatever the layout gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fastretailing.renleria.R;

public class ShimmerPlaceholderBinding extends BaseShimmerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    /**
     * All bits set at first, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ShimmerPlaceholderBinding(@NonNull final DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        // 27 slots: index 0 for the tagged shimmer root plus indices 1 to 26 from VIEWS.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS));
    }

    private ShimmerPlaceholderBinding(final DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, slot 0 (the root shimmer layout) is the sixth argument, the guidelines come
        // from slots 5, 6, 18 and 19, and slots 7 to 14 come last. Renumbering a VIEWS entry means
        // moving its cast here.
        super(bindingComponent, root, 0, (CardView) bindings[1], (Guideline) bindings[5],
                (Guideline) bindings[6], (Guideline) bindings[18], (Guideline) bindings[19],
                (ShimmerFrameLayout) bindings[0], (View) bindings[2], (View) bindings[3],
                (View) bindings[4], (View) bindings[15], (View) bindings[16], (View) bindings[17],
                (View) bindings[20], (View) bindings[21], (View) bindings[22], (View) bindings[23],
                (View) bindings[24], (View) bindings[25], (View) bindings[26], (View) bindings[7],
                (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11],
                (View) bindings[12], (View) bindings[13], (View) bindings[14]);
        // Removes the binding tag from the root after mapBindings has used it to find the root.
        this.shimmerLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Each put ties one untagged view id to a fixed slot; slots must stay unique and below 27
        // or mapBindings would write past the array or overwrite another view.
        INCLUDES = null;
        (VIEWS = new SparseIntArray()).put(R.id.cardView, 1);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.titlePlaceHolder, 2);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder, 3);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder1, 4);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.guideLine1, 5);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.guideLine2, 6);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder2, 7);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder3, 8);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder4, 9);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder5, 10);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder6, 11);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder7, 12);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder8, 13);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder9, 14);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder10, 15);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder11, 16);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder12, 17);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.guideLine3, 18);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.guideLine4, 19);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder13, 20);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder14, 21);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder15, 22);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder16, 23);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder17, 24);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder18, 25);
        ShimmerPlaceholderBinding.VIEWS.put(R.id.weatherPlaceHolder19, 26);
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
            // Bit 0x1 is the only bit in use, set to mark a full refresh.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Nothing can be bound here, so every id is accepted and the value is dropped.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bits; there are no bound values to push to the placeholder
        // views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
