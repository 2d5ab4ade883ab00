/*
 * Shows or hides a guest profile header from a UserLoginStatus item. The root layout is made
 * visible only for the signed-out view of the user's own profile. setItem stores the item, sets
 * bit 0x1 and requests a rebind. invalidateAll sets 0x2, and executeBindings acts when either bit
 * is set. The seven child views are mapped by id only and get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import app.profile.model.UserLoginStatus;
import app.support.BindingAdapters;

public class GuestProfileBinding extends DetailTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.guestInfo, 1);
      sViewsWithIds.put(R.id.guestBio, 2);
      sViewsWithIds.put(R.id.guestFollowerCount, 3);
      sViewsWithIds.put(R.id.guestFollower, 4);
      sViewsWithIds.put(R.id.guestFollowingCount, 5);
      sViewsWithIds.put(R.id.guestFollowing, 6);
      sViewsWithIds.put(R.id.guestButton, 7);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public GuestProfileBinding(DataBindingComponent bindingComponent,
            View root) {
      // Eight slots: the root plus the seven id-named children listed above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GuestProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (TextView) bindings[2]
          , (Button) bindings[7]
          , (TextView) bindings[4]
          , (TextView) bindings[3]
          , (TextView) bindings[6]
          , (TextView) bindings[5]
          , (TextView) bindings[1]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      switch (localFieldId) {
        default:
          return false;
      }
    }
    @Override
    public void setItem(UserLoginStatus Item) {
      // The item field is inherited, and executeBindings reads it back on the next pass.
      this.item = Item;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(83);
      super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserLoginStatus item = this.item;
        boolean itemIsSelfUser;
        // !item.isLoggedIn() && item.isSelfUser()
        boolean itemIsLoggedInToggleItemIsSelfUser = false;

        // 0x3 covers an item change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemIsSelfUser = item.isSelfUser();
            } else {
                // A null item counts as not the self user, which leads to false being passed for
                // the root's visibility.
                itemIsSelfUser = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsSelfUser) {
                    // Bit 0x8 marks the self-user branch and gates the isLoggedIn call below.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            itemIsSelfUser = false;
        }
        // !item.isLoggedIn(), only evaluated for the self user
        boolean itemIsLoggedInToggle = (dirtyFlags & 0x8L) != 0 ? !(item != null ? item.isLoggedIn() : false) : false;

        if ((dirtyFlags & 0x3L) != 0 && itemIsSelfUser) {
            itemIsLoggedInToggleItemIsSelfUser = itemIsLoggedInToggle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked cases: a self user who is not logged in passes true. A self user who is
            // logged in, another user or a null item passes false.
            BindingAdapters.bindVisibility(this.rootLayout, itemIsLoggedInToggleItemIsSelfUser, null, null);
        }
    }
}
