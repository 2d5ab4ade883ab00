/*
 * Turns an EmptyErrorCallback into the content of the empty/error layout. The callback's type
 * picks either the error set or the empty set of title, message and image resource ids, and
 * textView3 is shown only for ERROR. setCallback stores the callback, sets bit 0x1 and requests a
 * rebind. executeBindings copies the flags, resolves the type, sets per-branch bits so only the
 * chosen branch's getters run, and writes the views. The click listener built in the constructor
 * sends taps on textView3 to _internalCallbackOnClick, which reads the callback current at tap
 * time.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCommonEmptyErrorBindingImpl extends LayoutCommonEmptyErrorBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; every slot is filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback92;

    public LayoutCommonEmptyErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCommonEmptyErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textView takes slot 3 and textView2 takes slot 2, so field names do not follow slot
        // order. Keep this pairing when the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // The listener is created before invalidateAll, so the pass triggered by bit 0x2 has a
        // non-null listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone drives both the full view update under mask 0x3 and the one-time
                // listener attachment under mask 0x2.
                mDirtyFlags = 0x2L;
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
        // Id 9 is the callback variable. Any other id returns false.
        if (9 == variableId) {
            setCallback((com.dorritor.circle.architecture.data.entities.EmptyErrorCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dorritor.circle.architecture.data.entities.EmptyErrorCallback Callback) {
        // The callback is stored before its bit is set, so the next pass reads the new value.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.data.entities.EmptyErrorCallback callback = mCallback;
        int boolean$com_dorritor_circle_architecture_data_entities_EmptyErrorCallback$Type_EmptyErrorCallback_ERROR = 0;
        int callbackEmptyMessage = 0;
        int callbackErrorImgSrc = 0;
        int callbackErrorTitle = 0;
        // This boolean is true only for ERROR; the Type value itself is held in callbackType_0.
        boolean callbackType = false;
        int callbackErrorMessage = 0;
        int callbackEmptyTitle = 0;
        com.dorritor.circle.architecture.data.entities.EmptyErrorCallback.Type callbackType_0 = null;
        int callbackEmptyImgSrc = 0;
        int callbackTypeImgSrc = 0;
        int callbackTypeMessage = 0;
        int callbackTypeTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null callback leaves the type null, so the ERROR test is false and the empty
                // branch is chosen. Its getters are still skipped by the null checks, so every
                // resource id stays 0.
                if (callback != null) {
                    // read callback.type
                    callbackType_0 = callback.getType();
                }


                // read callback.type == EmptyErrorCallback.Type.ERROR
                callbackType = (callbackType_0) == (com.dorritor.circle.architecture.data.entities.EmptyErrorCallback.Type.ERROR);
            // Records which branch was chosen. The blocks below test 0x8, 0x20 and 0x200 for
            // ERROR, and 0x4, 0x10 and 0x100 for any other type, so only the chosen branch's
            // getters are called.
            if((dirtyFlags & 0x3L) != 0) {
                if(callbackType) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read callback.type == EmptyErrorCallback.Type.ERROR ? View.VISIBLE : View.GONE
                boolean$com_dorritor_circle_architecture_data_entities_EmptyErrorCallback$Type_EmptyErrorCallback_ERROR = ((callbackType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Read only on the non-error branch. The error branch reads getMessageResId under 0x20
        // instead.
        if ((dirtyFlags & 0x10L) != 0) {

                if (callback != null) {
                    // read callback.emptyMessage
                    callbackEmptyMessage = callback.getEmptyMessageResId();
                }
        }
        // The error icon comes from getIconResId, while the empty image comes from getImageResId
        // under 0x100.
        if ((dirtyFlags & 0x200L) != 0) {

                if (callback != null) {
                    // read callback.errorImgSrc
                    callbackErrorImgSrc = callback.getIconResId();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (callback != null) {
                    // read callback.errorTitle
                    callbackErrorTitle = callback.getTitleResId();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (callback != null) {
                    // read callback.errorMessage
                    callbackErrorMessage = callback.getMessageResId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (callback != null) {
                    // read callback.emptyTitle
                    callbackEmptyTitle = callback.getEmptyTitleResId();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (callback != null) {
                    // read callback.emptyImgSrc
                    callbackEmptyImgSrc = callback.getImageResId();
                }
        }
        // For example, type ERROR takes title, message and image from getTitleResId,
        // getMessageResId and getIconResId. Any other type takes them from getEmptyTitleResId,
        // getEmptyMessageResId and getImageResId.
        if ((dirtyFlags & 0x3L) != 0) {

                // read callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorTitle : callback.emptyTitle
                callbackTypeTitle = ((callbackType) ? (callbackErrorTitle) : (callbackEmptyTitle));
                // read callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorMessage : callback.emptyMessage
                callbackTypeMessage = ((callbackType) ? (callbackErrorMessage) : (callbackEmptyMessage));
                // read callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorImgSrc : callback.emptyImgSrc
                callbackTypeImgSrc = ((callbackType) ? (callbackErrorImgSrc) : (callbackEmptyImgSrc));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // textView gets the message and textView2 the title. textView3 is VISIBLE for ERROR
            // and GONE otherwise, so it takes no space in the empty state.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSrc(this.imageView2, callbackTypeImgSrc);
            this.textView.setText(callbackTypeMessage);
            this.textView2.setText(callbackTypeTitle);
            this.textView3.setVisibility(boolean$com_dorritor_circle_architecture_data_entities_EmptyErrorCallback$Type_EmptyErrorCallback_ERROR);
        }
        // The listener object never changes, so it is attached only on a full invalidation, not on
        // every callback change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.textView3.setOnClickListener(mCallback92);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dorritor.circle.architecture.data.entities.EmptyErrorCallback callback = mCallback;



        // With no callback set, a tap does nothing. sourceId is not checked because only one
        // listener, id 1, is created.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.triggerTryAgain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
        flag 2 (0x4L): callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorTitle : callback.emptyTitle
        flag 3 (0x8L): callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorTitle : callback.emptyTitle
        flag 4 (0x10L): callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorMessage : callback.emptyMessage
        flag 5 (0x20L): callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorMessage : callback.emptyMessage
        flag 8 (0x100L): callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorImgSrc : callback.emptyImgSrc
        flag 9 (0x200L): callback.type == EmptyErrorCallback.Type.ERROR ? callback.errorImgSrc : callback.emptyImgSrc
    flag mapping end*/
}
