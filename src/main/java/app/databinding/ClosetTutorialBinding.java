/*
 * Binds a closet header layout with a tutorial overlay to three variables: following, self and a
 * closet view model. Each setter stores its value, ORs a bit into dirtyFlags (1 following, 2 self,
 * 4 view model) and requests a rebind, and invalidateAll sets bit 8. executeBindings takes and
 * clears the bits under the lock, attaches five click listeners on bit 8, and toggles visibility
 * on bit 1 or 8. Clicks arrive in _internalCallbackOnClick by handler id and call the view model
 * stored at that moment, so bits 2 and 4 only mark the binding dirty and update no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import closet.viewmodel.MyClosetViewModel;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.user.profile.info.closet.AutoRemoveLayout;
import app.support.BindingAdapters;

public class ClosetTutorialBinding extends UserProfileTitleItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 7 to 11 for views found by id; slots 0 to 6 are the tagged
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener closeClickListener;
    /**
     * Pending-change bits guarded by this binding's monitor; zero means the views already reflect
     * the variables.
     */
    private long dirtyFlags;
    private final View.OnClickListener deselectAllClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener showClickListener;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tutorial, 8);
        sViewsWithIds.put(R.id.tutorial_tip_triangle, 9);
        sViewsWithIds.put(R.id.tutorial_msg, 10);
        sViewsWithIds.put(R.id.closeTutorial, 11);
    }

    public ClosetTutorialBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 12-slot array, one entry for each index used by the id table and the
        // layout tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ClosetTutorialBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow slot order, so every index here must agree with the id table and the
        // layout; a slot holding another view type fails with ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[6], (TextView) bindings[2], (LinearLayout) bindings[11], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (TextView) bindings[3], (AutoRemoveLayout) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[8], (TextView) bindings[10], (ImageView) bindings[9]);
        // -1 marks every bit dirty only until invalidateAll at the end of the constructor narrows
        // it to bit 8.
        dirtyFlags = -1L;
        titleView.setTag(null);
        subtitleView.setTag(null);
        avatarView.setTag(null);
        contentLayout.setTag(null);
        nameView.setTag(null);
        headerLayout.setTag(null);
        countView.setTag(null);
        setRootTag(view);
        // Handler ids pair with the switch cases below: 5 close on the title, 1 deselect on the
        // subtitle, 4 select on the avatar, 2 share on the name, 3 save on the count.
        closeClickListener = new ClickHandler(this, 5);
        saveClickListener = new ClickHandler(this, 3);
        deselectAllClickListener = new ClickHandler(this, 1);
        showClickListener = new ClickHandler(this, 4);
        shareClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit reports pending work, including bit 2 or 4, which change no view when
            // executeBindings runs.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and it drives both the listener branch and the visibility branch
            // of the next executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int propertyId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        MyClosetViewModel viewModel;
        switch (i) {
            case 1:
                // The field is read when the click happens, so a later setProfile takes effect
                // without a rebind; a null view model makes the click do nothing.
                viewModel = profile;
                if (viewModel != null)
                    viewModel.onSelectionClick(false);
                break;
            case 2:
                viewModel = profile;
                if (viewModel != null)
                    viewModel.onShareClick();
                break;
            case 3:
                // isSelf is passed on still boxed, so the view model may receive null.
                Boolean self = isSelf;
                viewModel = profile;
                if (viewModel != null)
                    viewModel.onSaveClick(self);
                break;
            case 4:
                viewModel = profile;
                if (viewModel != null)
                    viewModel.onSelectionClick(true);
                break;
            case 5:
                viewModel = profile;
                if (viewModel != null)
                    viewModel.onCloseClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean following = isFollowing;
        boolean gone;
        boolean headerGone;
        // Bit 1 (following) or bit 8 (full refresh) recompute visibility; otherwise both locals
        // stay false and the branch that uses them is skipped, since it tests the same mask.
        if ((l & 9L) != 0L) {
            // safeUnbox turns a null following into false. Example: following true gives gone true
            // for title and avatar and headerGone false for the header; null or false gives the
            // reverse.
            gone = ViewDataBinding.safeUnbox(following);
            headerGone = ViewDataBinding.safeUnbox(!gone);
        } else {
            gone = false;
            headerGone = false;
        }
        // The listeners are final objects, so they need attaching only on a full refresh.
        if ((8L & l) != 0L) {
            titleView.setOnClickListener(closeClickListener);
            subtitleView.setOnClickListener(deselectAllClickListener);
            avatarView.setOnClickListener(showClickListener);
            nameView.setOnClickListener(shareClickListener);
            countView.setOnClickListener(saveClickListener);
        }
        if ((9L & l) != 0L) {
            BindingAdapters.setGone(titleView, gone);
            BindingAdapters.setGone(avatarView, gone);
            BindingAdapters.setGone(headerLayout, headerGone);
        }
    }

    @Override
    public void setFollowing(Boolean following) {
        isFollowing = following;
        synchronized (this) {
            // ORing keeps bits already pending, so earlier changes are not lost before
            // executeBindings runs.
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setProfile(MyClosetViewModel viewModel) {
        profile = viewModel;
        synchronized (this) {
            // Bit 4 is not tested in executeBindings; the new view model is reached only through
            // click handling.
            dirtyFlags = 4L | dirtyFlags;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setSelf(Boolean self) {
        isSelf = self;
        synchronized (this) {
            // Bit 2 likewise changes no view; isSelf is read when the save handler fires.
            dirtyFlags = 2L | dirtyFlags;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
}
