/*
 * Binds a VideoListDataModel to a card with a thumbnail, a caption and a creator name.
 * setVideoCollection sets bit 0x1 of mDirtyFlags under the object lock and requests a rebind;
 * invalidateAll sets 0x2 instead. executeBindings takes and clears those bits. When either bit is
 * set, it reads the title, user nickname and thumbnail URL from the model and pushes them to the
 * views.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemVideoCollectionBindingImpl extends ItemVideoCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The video icon is registered by id at slot 4 rather than found through a binding tag. It
        // is the one child whose tag the constructor does not clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVideoCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the thumbnail, 2 the creator text, 3 the
        // caption text and 4 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.caption.setTag(null);
        this.creator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoCollectionImg.setTag(null);
        setRootTag(root);
        // Because of this call, the first bind pass covers every view even if setVideoCollection
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits rather than ORing. A pending 0x1 is dropped, but 0x2 alone
                // satisfies the 0x3 check, so every view still rebinds.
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
        // Only id 148 is handled, matching the id this setter reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (148 == variableId) {
            setVideoCollection((com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoCollection(@Nullable com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel VideoCollection) {
        this.mVideoCollection = VideoCollection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets a concurrent setter's bit survive into the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoCollectionCaption = null;
        com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel videoCollection = mVideoCollection;
        java.lang.String videoCollectionUserNickName = null;
        java.lang.String videoCollectionThumbnailUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The caption view shows the model's title. With a null model, all three values
                // stay null and are bound as null.
                if (videoCollection != null) {
                    // read videoCollection.title
                    videoCollectionCaption = videoCollection.getTitle();
                    // read videoCollection.userNickName
                    videoCollectionUserNickName = videoCollection.getUserNickName();
                    // read videoCollection.thumbnailUrl
                    videoCollectionThumbnailUrl = videoCollection.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, videoCollectionCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creator, videoCollectionUserNickName);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.videoCollectionImg, videoCollectionThumbnailUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(videoCollectionImg.getContext(), R.drawable.bg_image_placeholder));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoCollection
        flag 1 (0x2L): null
    flag mapping end*/
}
