/*
 * Pushes the badge's nick name, toolbar flag and url into the name text, margin and style, and
 * into the icon's padding, visibility and image. Each setter stores its value, sets one bit in
 * mDirtyFlags (nick name 0x1, toolbar 0x2, url 0x4), notifies observers with its matching id and
 * asks for a rebind. invalidateAll sets 0x8. executeBindings takes and clears the flags under the
 * lock and touches only the views whose masks overlap them. setVariable routes numeric ids to the
 * same setters.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;

public class ComponentBadgeBindingImpl extends ComponentBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Begins with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ComponentBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 the container, 1 the name text, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.badgeName.setTag(null);
        this.icon.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 belongs to no setter; every mask in executeBindings includes it, so a full
            // invalidate refreshes all views.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (94 == variableId) {
            setNickName((String) variable);
        }
        else if (137 == variableId) {
            setToolbar((Boolean) variable);
        }
        else if (5 == variableId) {
            setBadgeUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNickName(@Nullable String Nickname) {
        this.mNickName = Nickname;
        synchronized(this) {
            // There is no equality check, so setting the same name again still marks it dirty and
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setToolbar(@Nullable Boolean Toolbar) {
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public void setBadgeUrl(@Nullable String badgeUrl) {
        this.mBadgeUrl = badgeUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nickName = mNickName;
        Boolean toolbar = mToolbar;
        String badgeUrl = mBadgeUrl;
        float badgeNameMarginEnd = 0;
        float iconPadding = 0;
        boolean badgeStyle = false;
        boolean iconVisible = false;

        // 0xa is toolbar (0x2) or full refresh (0x8). For example, toolbar true gives no_spacing
        // icon padding and an xxs_spacing name margin; false or null gives xxxs_spacing to both.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean toolbarValue = ViewDataBinding.safeUnbox(toolbar);

                    // read toolbar ? @dimen/no_spacing : @dimen/xxxs_spacing
                    iconPadding = ((toolbarValue) ? (icon.getResources().getDimension(R.dimen.no_spacing)) : (icon.getResources().getDimension(R.dimen.xxxs_spacing)));

                    // read toolbar ? @dimen/xxs_spacing : @dimen/xxxs_spacing
                    badgeNameMarginEnd = ((toolbarValue) ? (badgeName.getResources().getDimension(R.dimen.xxs_spacing)) : (badgeName.getResources().getDimension(R.dimen.xxxs_spacing)));

                    // a null toolbar counts as false
                    badgeStyle = toolbarValue;
        }
        // 0xc is url (0x4) or full refresh; a null url also keeps the icon visible, since only a
        // non-null empty string hides it.
        if ((dirtyFlags & 0xcL) != 0) {

                    // icon stays visible unless the badge url is empty
                    iconVisible = !(badgeUrl != null && badgeUrl.isEmpty());
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdaptersKt.setMarginEnd(this.badgeName, badgeNameMarginEnd);
            ViewBindingAdaptersKt.setBadgeStyle(this.badgeName, badgeStyle);
            ViewBindingAdapter.setPadding(this.icon, iconPadding);
        }
        // 0x9 is nick name (0x1) or full refresh, so the text is rewritten only when the name
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.badgeName, nickName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility is applied before the image load, and both run on every url change, null
            // included.
            ViewBindingAdaptersKt.setVisibleForBinding(this.icon, iconVisible, null, null);
            ViewBindingAdaptersKt.imageUrl(this.icon, badgeUrl, null);
        }
    }
}
