/*
 * Binds a tips screen with two tabs, a close button and a tutorial overlay. Three click listeners
 * go through ClickHandler back into _internalCallbackOnClick, which forwards each tap to the
 * current tips listener. Each setter stores a value, sets its dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then colours the selected tab white
 * and the other dark. It also attaches the listeners on a full rebind and shows or hides the
 * tutorial group from the showTips value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;

import adapters.ColorUtils;
import adapters.ViewBindingAdapters;
import callback.ClickHandler;
import app.support.BindingAdapters;
import app.tips.detail.TipsTagItemDetailViewModel;

public class TipsTabBinding extends ImageSliderBinding implements ClickHandler.Listener {
    private static final IncludedLayouts includes = null;
    /**
     * Ids fill slots 5 to 10 and slot 0 is the root; the rest are tagged views whose tags the
     * constructor clears. The base takes the slots in the order 1, 3, 2, 6, 5, 4, 9, 10, 8, 7, so
     * adding a view means changing this table, the array size of 11 and that order together.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tool_bar_layout, 5);
        viewsWithIds.put(R.id.tabLayout, 6);
        viewsWithIds.put(R.id.viewPager, 7);
        viewsWithIds.put(R.id.tutorial_tip_triangle, 8);
        viewsWithIds.put(R.id.tutorial_layout, 9);
        viewsWithIds.put(R.id.tutorial_msg, 10);
    }
    /**
     * Inside the constructor the parameter root shadows this field, so setRootTag receives the
     * parameter while this.root holds slot 0.
     */
    private final ConstraintLayout root;
    private final View.OnClickListener manualTabClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener searchClickListener;

    /**
     * setPosition sets bit 0x2, setTipsListener 0x4 and invalidateAll 0x8; executeBindings reads
     * 0x1 together with 0x8 for showTips, and -1 keeps everything pending until the constructor
     * narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    public TipsTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes,
            viewsWithIds));
    }

    private TipsTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (LinearLayout) bindings[6], (ConstraintLayout) bindings[5], (Group) bindings[4], (LinearLayout) bindings[9], (TextView) bindings[10], (ImageView) bindings[8], (ViewPager2) bindings[7]
        );
        this.closeButton.setTag(null);
        this.manualTab.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.searchTab.setTag(null);
        this.tutorialGroup.setTag(null);
        setRootTag(root);
        // callback ids: 1 = close, 2 = search tab, 3 = manual tab
        this.manualTabClickListener = new ClickHandler(this, 3);
        this.closeClickListener = new ClickHandler(this, 1);
        this.searchClickListener = new ClickHandler(this, 2);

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
            // Only 0x8 is set, yet the masks 0x9 and 0xa both include it, so a full rebind
            // refreshes tab colours, listeners and tutorial visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // Any source id outside 1 to 3 matches no case and does nothing.
        switch(_sourceId) {
            case 1: {
                // The listener is read when the tap happens, so one set after the last rebind
                // still receives it; a null listener makes the tap a no-op.
                TipsTagItemDetailViewModel tipsListener = this.tipsListener;
                if (tipsListener != null) {
                    tipsListener.closeEvent();
                }
                break;
            }
            case 2: {
                TipsTagItemDetailViewModel tipsListener = this.tipsListener;
                if (tipsListener != null) {
                    tipsListener.clickSearchTab();
                }
                break;
            }
            case 3: {
                TipsTagItemDetailViewModel tipsListener = this.tipsListener;
                if (tipsListener != null) {
                    tipsListener.clickManualTabTab();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a bit set by a concurrent setter for the
            // next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean tipsVisible = false;
        boolean isManualTabSelected = false;
        boolean isSearchTabSelected = false;
        int manualTabColor = 0;
        int searchTabColor = 0;
        Boolean showTipsValue = this.showTips;
        int position = this.tabIndex;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null showTips into false, so tipsVisible stays false until a
            // non-null value is set.
            tipsVisible = ViewDataBinding.safeUnbox(showTipsValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Only positions 1 and 0 select a tab: position 1 makes the manual tab white and the
            // search tab dark, while for example position 2 leaves both flags false and both tabs
            // dark.
            isManualTabSelected = 1 == position;
            isSearchTabSelected = position == 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (isManualTabSelected) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (isSearchTabSelected) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        // Each colour is resolved from resources through the tab's own view, so the lookup uses
        // that view's context.
        if ((dirtyFlags & 0xaL) != 0) {
            if(isManualTabSelected) {
                manualTabColor = getColorFromResource(this.manualTab, R.color.white);
            }
            else {
                manualTabColor = getColorFromResource(this.manualTab, R.color.background_dark);
            }
            if(isSearchTabSelected) {
                searchTabColor = getColorFromResource(this.searchTab, R.color.white);
            }
            else {
                searchTabColor = getColorFromResource(this.searchTab, R.color.background_dark);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind because they never change, and the
            // handlers look up the tips listener themselves, so bit 0x4 needs no view update.
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.manualTab.setOnClickListener(this.manualTabClickListener);
            this.searchTab.setOnClickListener(this.searchClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both tabs are repainted together whenever the position bit or the full-rebind bit is
            // pending, so at most one of them is white.
            ViewBindingAdapters.setBackground(this.manualTab, ColorUtils.convertColor(manualTabColor));
            ViewBindingAdapters.setBackground(this.searchTab, ColorUtils.convertColor(searchTabColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setPosition alone leaves the flags at 0x2, and 0x2 & 0x9 is 0, so tutorial
            // visibility is left as it was.
            BindingAdapters.bindVisibility(this.tutorialGroup, tipsVisible, null, null);
        }
    }

    @Override
    public void setPosition(int position) {
        // Any int is accepted; bit 0x2 on its own triggers only the tab colour updates in
        // executeBindings.
        this.tabIndex = position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setTipsListener(TipsTagItemDetailViewModel tipsListener) {
        this.tipsListener = tipsListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
