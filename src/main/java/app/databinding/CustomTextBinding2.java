/*
 * Binds an announcement row made of a root layout, an icon and a custom text view. Clicks on the
 * root and on the text are both routed to the action view model. The announcement, text and action
 * setters each store a value, set a dirty bit and request a rebind, and executeBindings then
 * applies only the parts whose bits are set. The action is read at click time, not during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.widgets.textview.CustomTextView;

import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel;
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel;
import app.adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.support.BindingAdapters;

public class CustomTextBinding2 extends CustomTextBinding implements ClickHandler.Listener  {

    /**
     * There are no includes and no id-only views, so all three slots come from views with bound
     * expressions.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x2 for action, 0x4 for text, 0x8 for announcement and 0x10 for a full rebind.
     */
    private long mDirtyFlags = -1;

    // callbacks
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are created once in the constructor and attached only on a full rebind. The
     * ids 1 and 2 given to ClickHandler match the sourceId cases in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;

    public CustomTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the text view at 1 and the icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private CustomTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Runs after the callbacks exist, because the full rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (0 was passed to super), so this always returns false.
        return false;
    }

    // Clicks on the root layout (1) and on the text (2) both open the announcement.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Any sourceId other than 1 or 2 is ignored. Both branches read action and announcement at
        // click time and do nothing when no view model is set; a null announcement is still passed
        // on.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            NotificationAnnouncementViewModel viewModel = this.action;
            AnnouncementBusinessModel announcement = this.announcement;
            if (viewModel != null) {
                viewModel.navigateToAnnouncementDetail(announcement);
            }
            return;
        }
        NotificationAnnouncementViewModel viewModel = this.action;
        AnnouncementBusinessModel announcement = this.announcement;
        if (viewModel != null) {
            viewModel.navigateToAnnouncementDetail(announcement);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textValue = this.text;
        AnnouncementBusinessModel announcementValue = this.announcement;

        boolean announcementTypeNotOne = false;

        // A null announcement is treated as type 0. For example, type 1 gives false, while type 2
        // or a null announcement gives true, and that flag is what the icon's setVisible call
        // receives.
        if ((dirtyFlags & 0x18L) != 0 && (announcementValue != null ? announcementValue.getType() : 0) != 1) {
            announcementTypeNotOne = true;
        }
        // Listeners are attached only on a full rebind, which the constructor triggers, so later
        // setter calls never re-attach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
            this.textView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisible(this.iconView, announcementTypeNotOne, null, null);
        }
        // Mask 0x14 matches a text change or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapter.setText(this.textView, textValue);
        }
    }

    @Override
    public void setAnnouncement(@Nullable AnnouncementBusinessModel announcement) {
        this.announcement = announcement;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setAction(@Nullable NotificationAnnouncementViewModel viewModel) {
        // No mask in executeBindings tests 0x2, so this rebind leaves the views unchanged; the new
        // model is used only by the next click.
        this.action = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
