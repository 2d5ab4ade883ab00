/*
 * Renders one card from a TipsCardModel: a tips image, info text, a tips count, a star state and
 * star text, the author's avatar, and an included badge layout that receives the badge URL and the
 * nickname. setModel stores the model and sets its dirty bit. executeBindings then reads every
 * value from the model in a single pass and pushes them to the views through the BindingAdapters
 * and TextViewBindingAdapter helpers, then binds the badge. invalidateAll and hasPendingBindings
 * also cover the badge binding, so the card counts as pending while either binding has work to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import app.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;
import app.tips2.TipsCardModel;

public class ExploreOutfitItemBinding extends SectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has nine slots, the same nine that mapBindings is given; the badge layout is
        // included under the root (slot 0) and placed in slot 7, and layout_hanger goes into slot
        // 8 by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"component_badge"}
            , new int[] {7}
            , new int[] {R.layout.component_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_hanger, 8);
    }

    public ExploreOutfitItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExploreOutfitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the included badge binding is observed as local field 0,
        // which is the case that onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (app.databinding.SuggestBindingBase) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Marks the badge binding as contained by this one, so its rebind requests go through this
        // binding's pass instead of being scheduled on their own.
        setContainedBinding(this.mboundView07);
        this.mboundView0.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView2.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; combined with the model bit 0x2 it makes up the 0xa
                // mask that executeBindings tests, so either a new model or a full invalidation
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
        // The included badge is invalidated together with this binding so it is rebuilt in the
        // same pass.
        mboundView07.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView07.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(TipsCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // No equality check is made, so setting the same model instance again still sets 0x2
            // and makes executeBindings reread every value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBadgeChanged((app.databinding.SuggestBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0 and sets bit 0x1; that bit is outside the 0xa mask, so a badge
     * change does not reread the model. Returning true makes the base class request a rebind.
     */
    private boolean onBadgeChanged(app.databinding.SuggestBindingBase Badge, int fieldId) {
        switch (fieldId) {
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
            // The flags are read and cleared under the lock, so a change made while binding runs
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfModelGetTipsNum = null;
        java.lang.String modelGetKeyword = null;
        TipsCardModel model = mModel;
        java.lang.String modelGetBadgeUrl = null;
        java.lang.String modelGetNickName = null;
        boolean modelIsTipsStared = false;
        java.lang.String modelGetTipsStarNumText = null;
        java.lang.String modelGetUserAvatarUrl = null;
        java.lang.String modelGetTipsImageUrl = null;
        int modelGetTipsNum = 0;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null model leaves every string null, the star state false and the count 0, so
                // the count view shows "0" and not a blank. Integer.toString adds no grouping, so
                // 12000 shows as "12000".
                if (model != null) {
                    modelGetKeyword = model.getTipsInfo();
                    modelGetBadgeUrl = model.getBadgeUrl();
                    modelIsTipsStared = model.isTipsStared();
                    modelGetNickName = model.getNickName();
                    modelGetTipsStarNumText = model.getTipsStarNumText();
                    modelGetTipsNum = model.getTipsNum();
                    modelGetUserAvatarUrl = model.getUserAvatarUrl();
                    modelGetTipsImageUrl = model.getTipsImageUrl();
                }

                // read Integer.toString(model.tipsNum)
                javaLangStringValueOfModelGetTipsNum = Integer.toString(modelGetTipsNum);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView07.setKeyword(modelGetBadgeUrl);
            this.mboundView07.setHint(modelGetNickName);
            ImageView mboundView5;
            mboundView5 = this.mboundView5;
            BindingAdapters.setImageUrl(mboundView5, modelGetTipsImageUrl, ContextCompat.getDrawable(mboundView5.getContext(), R.drawable.bg_image_placeholder));
            TextViewBindingAdapter.setText(this.mboundView4, modelGetKeyword);
            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringValueOfModelGetTipsNum);
            BindingAdapters.setTipsStared(this.mboundView3, modelIsTipsStared);
            TextViewBindingAdapter.setText(this.mboundView2, modelGetTipsStarNumText);
            ImageView userIcon;
            userIcon = this.userIcon;
            BindingAdapters.setCircleImageUrl(userIcon, modelGetUserAvatarUrl, ContextCompat.getDrawable(userIcon.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        // This runs on every pass, even when no bit in 0xa is set, so pending changes in the badge
        // binding are applied together with this card.
        executeBindingsOn(mboundView07);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
