/*
 * Binds a tips card from a TipsCardModel and an included badge layout. setCategory stores the
 * model and marks bit 0x4. executeBindings then copies the model's text, counts, starred state and
 * image URLs into the card views and the include. The include is a child binding: it is observed
 * as local field 0, invalidated together with this binding and counted in hasPendingBindings. Its
 * own pending bindings run at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;
import app.tips2.TipsCardDelegate;
import app.tips2.TipsCardModel;

import com.fastretailing.renleria.R;

public class TipsCardBindingImpl extends OotdItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 9 slots. The badge layout is included under the view in slot 0, and its
        // binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[] {"component_badge"}
                , new int[] {7}
                , new int[] {R.layout.component_badge});
        // Slot 8 holds the one view without expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_hanger, 8);
    }

    /**
     * Bit 0x1 means an include property changed, 0x4 means the model was set, and 0x10 is a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public TipsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TipsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[8]
                , (SuggestBindingBase) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Registers the include as contained in this binding, so this binding drives its rebinds.
        setContainedBinding(this.toolbarInclude);
        this.contentLayout.setTag(null);
        this.imageView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView2.setTag(null);
        this.priceText.setTag(null);
        this.imageView3.setTag(null);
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
        // A pending change in the include also counts, because this binding runs the include's
        // bindings.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so a full rebind refreshes its views as well.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included badge binding reserved by the constructor.
                return onBadgeChanged((SuggestBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onBadgeChanged(SuggestBindingBase Badge, int fieldId) {
        switch (fieldId) {
            // Property id 0 marks bit 0x1 and returns true, which asks for a rebind; other ids are
            // ignored. No view guard tests 0x1, so that pass only runs the include's own bindings
            // at the end.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the model is null these defaults stand, with all strings null and starred false, and
        // they are pushed to the views as is.
        String clickInfo = null;
        boolean clickIsStared = false;
        String clickUserAvatarUrl = null;
        String clickBadgeUrl = null;
        String clickTipsNumText = null;
        String clickTipsStarNumText = null;
        TipsCardModel click = this.categoryItem;

        String clickNickName = null;

        // 0x14 covers the model being set or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
                if (click != null) {
                    clickInfo = click.getTipsInfo();
                    clickBadgeUrl = click.getBadgeUrl();
                    clickTipsNumText = click.getTipsNumText();
                    clickTipsStarNumText = click.getTipsStarNumText();
                    clickIsStared = click.isTipsStared();
                    clickNickName = click.getNickName();
                    clickUserAvatarUrl = click.getUserAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The include receives the badge URL as its keyword and the nickname as its hint.
            // executeBindingsOn then refreshes its views at the end of this pass.
            this.toolbarInclude.setKeyword(clickBadgeUrl);
            this.toolbarInclude.setHint(clickNickName);
            TextBindingAdapter.setText(this.titleText, clickInfo);
            TextBindingAdapter.setText(this.subtitleText, clickTipsNumText);
            // imageView2 shows the starred flag through its selected state. imageView3 loads the
            // avatar URL together with the default avatar drawable.
            BindingAdapters.setSelectedState(this.imageView2, clickIsStared);
            TextBindingAdapter.setText(this.priceText, clickTipsStarNumText);
            BindingAdapters.loadImage(this.imageView3, clickUserAvatarUrl, ContextCompat.getDrawable(this.imageView3.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A constant tag is set only on a full rebind, because it never depends on the model.
            this.imageView1.setTag("tips_card_component_image_view");
        }
        // Runs outside any guard, so changes marked through bit 0x1 or the include's own setters
        // reach its views in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public void setCategory(TipsCardModel Category) {
        this.categoryItem = Category;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setSortOrder(TipsCardDelegate SortOrder) {
        // Only stores the delegate. It sets no dirty bit, requests no rebind, and executeBindings
        // never reads it, so this call alone refreshes nothing.
        this.sortItem = SortOrder;
    }
}
