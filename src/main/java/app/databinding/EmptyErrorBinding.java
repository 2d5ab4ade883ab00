/*
 * Binds one panel that shows either an error state or an empty state. setErrorCallback stores the
 * inherited errorCallback, and executeBindings uses its type to pick that state's image, title and
 * message resources, showing the description view only for errors. A click on the description
 * reaches _internalCallbackOnClick through ClickHandler and asks the current callback to try
 * again. The dirty flags link the setter, invalidateAll and executeBindings, and this object's
 * lock guards them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import callback.ClickHandler;
import app.support.BindingAdapters;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public class EmptyErrorBinding extends ErrorMessageBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final View.OnClickListener mClickListener;

    public EmptyErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // One listener instance serves every pass, and it is attached to description only when the
        // full-rebind bit 0x2 is set.
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackArg_0) {
        // The callback is read when the click happens, so a newer callback applies without a
        // rebind, and with no callback the click does nothing.
        EmptyErrorCallback errorCallback = this.errorCallback;

        if (errorCallback != null) {
            errorCallback.triggerTryAgain();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass raises its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyErrorCallback errorCallback = this.errorCallback;
        int imageResId = 0;
        boolean isError;
        int descriptionVisibility;

        if ((dirtyFlags & 0x3L) != 0) {

                // read errorCallback.getType() == ERROR
                isError = (errorCallback != null ? errorCallback.getType() : null) == EmptyErrorCallback.Type.ERROR;
            // Extra bits are ORed in so that only the chosen state's resources are read below: the
            // error state adds 0x200 for the image, 0x20 for the title and 0x8 for the message,
            // and the empty state adds 0x100, 0x10 and 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(isError) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }

                // A null callback gives a null type, so it is treated as the empty state.
                descriptionVisibility = isError ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            descriptionVisibility = 0;
            isError = false;
        }
        // only the resources of the current state are read
        int emptyTitleResId = (dirtyFlags & 0x10L) != 0 && errorCallback != null ? errorCallback.getEmptyTitleResId() : 0;
        int errorImageResId = (dirtyFlags & 0x200L) != 0 && errorCallback != null ? errorCallback.getErrorImageResId() : 0;
        int errorMessageResId = (dirtyFlags & 0x8L) != 0 && errorCallback != null ? errorCallback.getErrorMessageResId() : 0;
        int errorTitleResId = (dirtyFlags & 0x20L) != 0 && errorCallback != null ? errorCallback.getErrorTitleResId() : 0;
        int emptyMessageResId = (dirtyFlags & 0x4L) != 0 && errorCallback != null ? errorCallback.getEmptyMessageResId() : 0;
        int emptyImageResId = (dirtyFlags & 0x100L) != 0 && errorCallback != null ? errorCallback.getEmptyImageResId() : 0;
        int titleResId;
        int messageResId;
        // Example: setErrorCallback with an ERROR-type callback leaves the flags at 0x1. The block
        // above raises them to 0x2a9, so the three error ids are read and copied into
        // messageResId, titleResId and imageResId, while the empty ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {
            messageResId = isError ? errorMessageResId : emptyMessageResId;
            titleResId = isError ? errorTitleResId : emptyTitleResId;
            imageResId = isError ? errorImageResId : emptyImageResId;
        } else {
            messageResId = 0;
            titleResId = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageResourceId(this.image, imageResId);
            this.title.setText(titleResId);
            this.subtitle.setText(messageResId);
            this.description.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.description.setOnClickListener(mClickListener);
        }
    }

    @Override
    public void setErrorCallback(EmptyErrorCallback errorCallback) {
        // The field is assigned before the bit is raised so the next pass reads the new callback,
        // and requestRebind schedules that pass instead of running it here.
        this.errorCallback = errorCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    // 0x1 errorCallback, 0x2 full rebind, higher bits pick the error or empty resources
    private long mDirtyFlags = 0xffffffffffffffffL;
}
