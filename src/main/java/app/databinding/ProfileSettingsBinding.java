/*
 * Binds one profile setting row from four variables: label sets the title text, visible and
 * enabled become flags for the icon and arrow, and count becomes the action text and its flag.
 * Each setter stores its value, ORs in its own dirty bit and requests a rebind, while
 * invalidateAll sets bit 16, which lies in every mask. executeBindings reads and clears the bits
 * under the lock, then updates only the views whose mask matched, so setting one variable leaves
 * the other views untouched.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import adapters.TextBindingAdapter;
import app.support.BindingAdapters;
import com.fastretailing.renleria.R;

/**
 * Exposes eight setting row views. All four variables are boxed types, so null is a possible value
 * for each; a null count or label shows no text, a null flag hides its view.
 */
public class ProfileSettingsBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView arrow;
    public final android.widget.TextView action;
    public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
    public final View divider;
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    // variables
    protected Boolean enabled;
    protected String label;
    protected Integer count;
    protected Boolean visible;

    protected ProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , android.widget.TextView title
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitle
        , android.widget.ImageView arrow
        , androidx.constraintlayout.widget.ConstraintLayout actionContainer
        , android.widget.TextView action
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.action = action;
        this.actionContainer = actionContainer;
        this.arrow = arrow;
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 5 to 8 are found by these ids. Slots 1 to 4 are absent here; they and root slot 0 are
     * the ones whose tags the constructor clears.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.genderContainer, 5);
        VIEW_ID_MAP.put(R.id.divider, 6);
        VIEW_ID_MAP.put(R.id.regionContainer, 7);
        VIEW_ID_MAP.put(R.id.region, 8);
    }

    private ConstraintLayout rootLayout;

    /**
     * One bit per source: 1 visible, 2 label, 4 enabled, 8 count, 16 invalidateAll. The initial -1
     * makes hasPendingBindings true before the first pass.
     */
    private long dirtyFlags = -1;

    public ProfileSettingsBinding(DataBindingComponent component, View root) {
        // 9 covers slot 0 through slot 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private ProfileSettingsBinding(DataBindingComponent component, View root, Object[] vId) {
        // Arguments follow the protected constructor's parameter order, not slot order: divider is
        // slot 6, title 1, icon 2, container 5, subtitle 8, arrow 4, actionContainer 7 and action
        // 3.
        this(component, root, 0
                , (View) vId[6],
                (TextView) vId[1],
                (ImageView) vId[2],
                (ConstraintLayout) vId[5],
                (TextView) vId[8],
                (ImageView) vId[4],
                (ConstraintLayout) vId[7],
                (TextView) vId[3]
        );
        // Only slots 0 to 4 are reset here; slots 5 to 8 come from the id map and are not touched.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) vId[0];
        this.rootLayout.setTag(null);
        this.arrow.setTag(null);
        this.action.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in each of the masks 17, 18, 20 and 24, so the next pass refreshes every view
            // even if no setter ran.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setter running during the pass sets
            // bits for a later pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean mVisible = visible;

        String mLabel = label;

        Boolean mEnabled = enabled;

        Integer mCount = count;

        // count text == null
        boolean countTextNull = true;
        // unboxed enabled
        boolean enabled_1 = false;

        // visible == null
        boolean visibleNull;
        // Mask 17 is visible bit 1 plus bit 16; masks 20 and 24 below pair bit 16 with enabled and
        // count in the same way.
        if ((dirtyFlags & 17L) != 0) {
            visibleNull = mVisible == null;
            if ((dirtyFlags & 17L) != 0) {
                dirtyFlags |= visibleNull ? 64L : 32L;
            }
        } else {
            visibleNull = false;
        }

        // enabled == null
        boolean enabledNull;
        if ((dirtyFlags & 20L) != 0) {
            enabledNull = mEnabled == null;
            if ((dirtyFlags & 20L) != 0) {
                dirtyFlags |= enabledNull ? 256L : 128L;
            }
        } else {
            enabledNull = false;
        }

        // count > 0
        boolean countPositive;
        // " (" + count + ")"
        String stringCountSPlus;
        // Examples: count 3 gives " (3)" with countPositive true; count 0 gives " (0)" with
        // countPositive false.
        if ((dirtyFlags & 24L) != 0) {
            // A null count yields no text while safeUnbox gives 0, so countPositive is false.
            String countToString = mCount != null ? mCount.toString() : null;
            int countValue = ViewDataBinding.safeUnbox(mCount);
            String spCountToStringD = " (" + countToString;
            countPositive = countValue > 0;
            stringCountSPlus = countToString != null ? spCountToStringD + ")" : null;
            // Null only when count is null, in which case the empty-string fallback below is used.
            if (stringCountSPlus != null) {
                countTextNull = false;
            }
            if ((dirtyFlags & 24L) != 0) {
                dirtyFlags |= countTextNull ? 1024L : 512L;
            }
        } else {
            stringCountSPlus = null;
            countPositive = false;
            countTextNull = false;
        }

        // unboxed visible
        boolean visible1 = (dirtyFlags & 17L) != 0 && !visibleNull ? mVisible.booleanValue() : false;
        // Guarded by enabledNull because unboxing a null Boolean would throw NullPointerException.
        if ((dirtyFlags & 20L) != 0 && !enabledNull) {
            enabled_1 = mEnabled;
        }
        // A null count leaves countTextNull true, so the action text becomes "" rather than null.
        if ((dirtyFlags & 24L) != 0) {
            if (countTextNull) {
                stringCountSPlus = "";
            }
        } else {
            stringCountSPlus = null;
        }

        // Mask 18 pairs label bit 2 with bit 16, so setLabel alone refreshes only the title.
        if ((dirtyFlags & 18L) != 0) {
            TextBindingAdapter.setText(this.title, mLabel);
        }
        if ((dirtyFlags & 17L) != 0) {
            // Example: setVisible(true) sets bit 1, mask 17 matches, and true reaches the icon.
            BindingAdapters.bindImageFlag(this.icon, visible1);
        }
        if ((dirtyFlags & 20L) != 0) {
            BindingAdapters.bindImageFlag(this.arrow, enabled_1);
        }
        if ((dirtyFlags & 24L) != 0) {
            TextBindingAdapter.setText(this.action, stringCountSPlus);
            // Text and flag are both set under mask 24. Count 0 still sets " (0)" but passes false
            // as the flag.
            BindingAdapters.bindTextFlag(this.action, countPositive, null, null);
        }
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // Setters OR in their bit, so bits from several calls accumulate until the next pass
            // reads them all at once.
            dirtyFlags |= 2L;
        }
        // Property listeners are told of the change before the rebind is requested.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
}
