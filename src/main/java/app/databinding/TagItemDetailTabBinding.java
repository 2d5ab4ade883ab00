/*
 * Concrete binding for a two-tab header. It colours the two tab views by selectedTab, swaps the
 * header icon by expanded, and forwards clicks on the header image and both tabs to
 * TagItemDetailViewModel. Setters set a dirty bit, requestRebind schedules executeBindings, and
 * executeBindings updates only the views whose bits are set. The bits are 0x1 for selectedTab, 0x2
 * for expanded, 0x4 for viewModel and 0x8 for a full rebind. No check covers 0x4 alone, because
 * the click callbacks read this.viewModel at tap time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ColorUtils;
import adapters.DrawableBindingAdapters;
import adapters.ViewBindingAdapters;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;

import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel;

public class TagItemDetailTabBinding extends TagDetailBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 are found by these ids. Slots 1 to 3 are the three bound views (the header
        // image and the two tab views), found through binding tags, and slot 0 is the root, which
        // gives 11 slots.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tool_bar_layout, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tabLayout, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.viewPager, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tutorial_layout, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tutorial_tip_triangle, 8);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tutorial_msg, 9);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.closeTutorial, 10);
    }

    private final android.view.View.OnClickListener closeClickListener;

    private final android.view.View.OnClickListener manualTabClickListener;

    private final android.view.View.OnClickListener searchTabClickListener;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public TagItemDetailTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TagItemDetailTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[9]
                , (ImageView) bindings[8]
                , (ViewPager2) bindings[6]
        );
        // The binding tags on the three bound views and on the root are cleared once mapping is
        // done.
        this.headerImage.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.manualTabClickListener = new ClickHandler(this, 3);
        this.closeClickListener = new ClickHandler(this, 1);
        this.searchTabClickListener = new ClickHandler(this, 2);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 0x8, which every mask in executeBindings (0x8,
            // 0x9, 0xa) includes. So the first pass sets the listeners, the tab colours and the
            // header icon.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel viewModel = this.viewModel;
        // Each case reads the view model at tap time, and a null model makes the tap do nothing. A
        // sourceId that matches no case is ignored.
        switch (sourceId) {
            case 1: {

                if (viewModel != null) {
                    viewModel.closeEvent();
                }
                break;
            }
            case 2: {

                if (viewModel != null) {
                    viewModel.clickSearchTab();
                }
                break;
            }
            case 3: {

                if (viewModel != null) {
                    viewModel.clickManualTabTab();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one value even if a
        // setter runs meanwhile.
        int selectedTab = this.selectedTab;
        // selectedTab == 1
        boolean selectedTabInt1 = false;
        // selectedTab == 0
        boolean selectedTabInt0 = false;
        int titleViewSelectedTabColorBackgroundDarkColorInt = 0;
        int subtitleViewSelectedTabColorBackgroundDarkColorInt = 0;
        boolean expanded = this.expanded;
        Drawable expandedHeaderImageAndroidGraphicsDrawableDrawableNullHeaderImageAndroidGraphicsDrawableDrawableNull = null;


        // Example: selectedTab 1 makes selectedTabInt1 true, so the title view gets white and the
        // subtitle view gets background_dark. A value of 0 reverses them, and any other value,
        // such as 2, leaves both as background_dark.
        if ((dirtyFlags & 0x9L) != 0) {
            selectedTabInt1 = (selectedTab) == (1);
            selectedTabInt0 = (selectedTab) == (0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (selectedTabInt1) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (selectedTabInt0) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (selectedTabInt1) {
                titleViewSelectedTabColorBackgroundDarkColorInt = getColorFromResource(this.titleView, com.fastretailing.renleria.R.color.white);
            } else {
                titleViewSelectedTabColorBackgroundDarkColorInt = getColorFromResource(this.titleView, com.fastretailing.renleria.R.color.background_dark);
            }
            if (selectedTabInt0) {
                subtitleViewSelectedTabColorBackgroundDarkColorInt = getColorFromResource(this.subtitleView, com.fastretailing.renleria.R.color.white);
            } else {
                subtitleViewSelectedTabColorBackgroundDarkColorInt = getColorFromResource(this.subtitleView, com.fastretailing.renleria.R.color.background_dark);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (expanded) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // back arrow while expanded, close icon otherwise
            expandedHeaderImageAndroidGraphicsDrawableDrawableNullHeaderImageAndroidGraphicsDrawableDrawableNull = ContextCompat.getDrawable(this.headerImage.getContext(), expanded ? com.fastretailing.renleria.R.drawable.ic_toolbar_back : com.fastretailing.renleria.R.drawable.ic_close_black24);
        }
        // Listeners are attached only on a full rebind (0x8). They are fixed objects, so later
        // passes do not need to set them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerImage.setOnClickListener(this.closeClickListener);
            this.titleView.setOnClickListener(this.manualTabClickListener);
            this.subtitleView.setOnClickListener(this.searchTabClickListener);
        }
        // Only a change of expanded or a full rebind reloads the header drawable; a tab change
        // leaves the icon as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            DrawableBindingAdapters.setImageDrawable(this.headerImage, expandedHeaderImageAndroidGraphicsDrawableDrawableNullHeaderImageAndroidGraphicsDrawableDrawableNull);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // On every pass that touches selectedTab, each tab's colour int is turned into a
            // background through ColorUtils.toDrawable.
            ViewBindingAdapters.setBackground(this.titleView, ColorUtils.toDrawable(titleViewSelectedTabColorBackgroundDarkColorInt));
            ViewBindingAdapters.setBackground(this.subtitleView, ColorUtils.toDrawable(subtitleViewSelectedTabColorBackgroundDarkColorInt));
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Each setter stores its value and ORs in its own bit, which keeps bits already set by
        // other setters. It then announces the property id and requests a rebind, so several
        // setter calls before the next pass are handled by a single executeBindings.
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel viewModel) {
        // Setting only the view model changes no view. Its bit, 0x4, is in no executeBindings
        // mask, and the click callbacks use the new model on the next tap.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
