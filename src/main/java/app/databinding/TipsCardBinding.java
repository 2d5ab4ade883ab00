/*
 * Binds a tips card from a TipsCardModel held in mProfile. It writes the model's texts, star state
 * and avatar to the card's views, and passes the badge url and nickname into an included badge
 * binding. mapBindings fills ten slots: the CardView root at 0, the bound views at 1 to 7, the
 * badge include at 8 and layout_hanger at 9 by id. executeBindings applies the model's values,
 * sets a fixed tag on the tips image on a full rebind, and then runs the include's own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import app.adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;
import app.tips2.TipsCardModel;

public class TipsCardBinding extends ProfileCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
            new ViewDataBinding.IncludedLayouts(10);

    static {
        // The badge include sits under contentLayout (index 1) rather than the root, and takes
        // slot 8.
        sIncludes.setIncludes(1, new String[]{"component_badge"}, new int[]{8}, new int[]{R.layout.component_badge});
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_hanger, 9);
    }

    /**
     * Bits are 0x1 for a badge include change and 0x10 for a full rebind; executeBindings also
     * tests 0x4 through mask 0x14.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final CardView cardView;


    public TipsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private TipsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (SuggestBindingBase) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        // Links the badge include so it follows this binding's invalidation, pending-work checks
        // and binding passes.
        setContainedBinding(badgeBinding);
        this.contentLayout.setTag(null);
        this.tipsImageView.setTag(null);
        this.tipsInfoView.setTag(null);
        this.tipsNumView.setTag(null);
        this.starIcon.setTag(null);
        this.starNumView.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set together with badgeBinding.invalidateAll, so both bindings redraw fully in
                // the next pass.
                mDirtyFlags = 0x10L;
        }
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work keeps this binding reported as pending.
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBadge((SuggestBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadge(SuggestBindingBase Badge, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1, and that bit on its own only leads to re-running the
            // include.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        TipsCardModel tipsCardModel = this.mProfile;

        java.lang.String tipsCardModelTipsInfo = null;
        java.lang.String tipsCardModelBadgeUrl = null;
        java.lang.String tipsCardModelTipsNumText = null;
        java.lang.String tipsCardModelTipsStarNumText = null;
        boolean tipsCardModelTipsStared = false;
        java.lang.String tipsCardModelNickName = null;
        java.lang.String tipsCardModelUserAvatarUrl = null;

        // When the model is null, every value keeps its default of null or false, and those
        // defaults are still written to the views below. For example, a null model leaves the star
        // unselected and passes a null url to loadImage.
        if ((dirtyFlags & 0x14L) != 0 && tipsCardModel != null) {
            tipsCardModelTipsInfo = tipsCardModel.getTipsInfo();
            tipsCardModelBadgeUrl = tipsCardModel.getBadgeUrl();
            tipsCardModelTipsNumText = tipsCardModel.getTipsNumText();
            tipsCardModelTipsStarNumText = tipsCardModel.getTipsStarNumText();
            tipsCardModelTipsStared = tipsCardModel.isTipsStared();
            tipsCardModelNickName = tipsCardModel.getNickName();
            tipsCardModelUserAvatarUrl = tipsCardModel.getUserAvatarUrl();
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The include receives the badge url as its keyword and the nickname as its hint, and
            // applies them in the executeBindingsOn call at the end of this pass.
            badgeBinding.setKeyword(tipsCardModelBadgeUrl);
            badgeBinding.setHint(tipsCardModelNickName);
            TextBindingAdapter.setText(this.tipsInfoView, tipsCardModelTipsInfo);
            TextBindingAdapter.setText(this.tipsNumView, tipsCardModelTipsNumText);
            BindingAdapters.setSelected(this.starIcon, tipsCardModelTipsStared);
            TextBindingAdapter.setText(this.starNumView, tipsCardModelTipsStarNumText);
            ImageView avatarView = this.avatarImage;
            // The default avatar drawable is looked up from the avatar view's own context on every
            // pass that reaches here.
            BindingAdapters.loadImage(avatarView, tipsCardModelUserAvatarUrl, ContextCompat.getDrawable(avatarView.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // The tag is a constant, so it is set only on a full rebind.
                this.tipsImageView.setTag("tips_card_component_image_view");
        }
        // Runs after the badge setters above, so the include applies their values in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.badgeBinding);
    }
}
