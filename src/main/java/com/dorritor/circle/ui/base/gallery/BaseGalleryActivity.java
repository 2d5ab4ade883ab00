/*
 * Hosts the gallery and upload flow in a single fragment container and replaces the default back
 * behaviour. A back press hides the top gallery fragment's dismissible view and pops one entry. It
 * then keeps popping entries tagged "tag_skip_on_back" until an untagged entry or an
 * UploadReviewFragment is reached. The skipNextBack and popping flags are set before pops and read
 * by the back-stack listener registered in onCreate. That listener decides which fragment receives
 * onReturnedFrom and onLeave and which one becomes active. Closing returns a result carrying
 * reloadData unless the flow was started from the camera. System UI visibility and permission
 * results are forwarded to the current fragment.
 */
package com.dorritor.circle.ui.base.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.source.remote.network.RxBus;
import app.dialog.DialogUtils;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.camera.BaseCameraFragment;
import com.dorritor.circle.ui.upload.confirm.ConfirmOutfitFragment;
import com.dorritor.circle.ui.upload.manualcrop.ManualCropFragment;
import com.dorritor.circle.ui.upload.outfit.UploadImageFragment;
import com.dorritor.circle.ui.upload.review.UploadReviewFragment;

@SuppressLint("Registered")
public class BaseGalleryActivity
        extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * When true, finish() sets no result of its own and exits with slide_out_right, and a back
     * press on ConfirmOutfitFragment closes the activity.
     */
    private boolean               fromCamera;
    private boolean               reloadData;
    /**
     * One-shot flag, set just before a pop that will reveal a skip-tagged entry. The back-stack
     * listener clears it and then leaves the active fragment unchanged.
     */
    private boolean               skipNextBack;
    /**
     * Never cleared in this class; once set, the skip branch of the listener stops calling
     * UploadImageFragment.onReturnedFrom.
     */
    private boolean               popping;
    /**
     * Set from the decor view's system UI callback: true only when the visibility flags are 0.
     */
    private boolean uiVisible = true;

    protected final boolean getFromCamera() {
        return this.fromCamera;
    }

    public final boolean getUiVisible() {
        return this.uiVisible;
    }

    protected final void setFromCamera(boolean z) {
        this.fromCamera = z;
    }

    public final void setReloadData(boolean z) {
        this.reloadData = z;
    }

    public final void setUiVisible(boolean z) {
        this.uiVisible = z;
    }

    public final void enterFullscreen() {
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, which lets the window extend
        // past the screen edges.
        getWindow().setFlags(512, 512);
    }

    public final void exitFullscreen() {
        getWindow().clearFlags(512);
    }

    @Override
    public void onBackPressed() {
        // The suppressed flag is one-shot: navigateBack and handleBackNavigation set it so that no
        // BackPressEvent is posted for their synthetic back, and it is reset here.
        if (isBackEventSuppressed()) {
            setBackEventSuppressed(false);
        } else {
            RxBus.INSTANCE.post(new BackPressEvent());
        }
        // finish() does not end this method, so it returns here to skip the back stack handling below.
        if (this.fromCamera && (getActiveFragment() instanceof ConfirmOutfitFragment)) {
            finish();
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // With an empty back stack the activity finishes instead.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            Fragment fragment = DialogUtils.getCurrentFragment(this, R.id.baseGalleryActivityContainer);
            boolean isGalleryFragment = fragment instanceof BaseGalleryFragment;
            BaseGalleryFragment baseGalleryFragment = isGalleryFragment ? (BaseGalleryFragment) fragment : null;
            if (baseGalleryFragment != null) {
                GalleryPanel galleryPanel = baseGalleryFragment.getUi();
                if (galleryPanel != null) {
                    View view = galleryPanel.getDismissibleView();
                    if (view != null) {
                        // 8 is View.GONE; the view is hidden before any pop happens.
                        view.setVisibility(8);
                    }
                }
            }
            // 0 is View.VISIBLE, so while a gallery fragment's blocking view is shown, the back
            // press pops nothing.
            if (!isGalleryFragment || ((BaseGalleryFragment) fragment).getUi().getBlockingView().getVisibility() != 0) {
                FragmentManager supportFragmentManager2;
                FragmentManager.BackStackEntry backStackEntryAt;
                supportFragmentManager = getSupportFragmentManager();
                int backStackEntryCount2 = supportFragmentManager.getBackStackEntryCount();
                // Index count-2 is the entry revealed once the top is popped. With 3 entries,
                // entry 1 is checked; if it carries the skip tag, the listener's run for this pop
                // takes the skip branch.
                if (backStackEntryCount2 > 1) {
                    supportFragmentManager2 = getSupportFragmentManager();
                    backStackEntryAt = supportFragmentManager2.getBackStackEntryAt(backStackEntryCount2 - 2);
                    if ("tag_skip_on_back".equals(backStackEntryAt.getName()) && !(fragment instanceof ManualCropFragment)) {
                        this.skipNextBack = true;
                    }
                }
                // The pop runs synchronously, so the listener has already run and the count
                // re-read below is current.
                getSupportFragmentManager().popBackStackImmediate();
                supportFragmentManager = getSupportFragmentManager();
                backStackEntryCount2 = supportFragmentManager.getBackStackEntryCount();
                if (!(fragment instanceof ManualCropFragment)) {
                    // Keep popping entries that are tagged to be skipped on back
                    while (backStackEntryCount2 > 0) {
                        FragmentManager.BackStackEntry backStackEntryAt2 = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount2 - 1);
                        // Each pass pops one entry and re-reads the count, so the loop ends at an
                        // untagged top entry, at an UploadReviewFragment, or at an empty stack.
                        if (!"tag_skip_on_back".equals(backStackEntryAt2.getName())) {
                            return;
                        }
                        if (!(DialogUtils.getCurrentFragment(this, R.id.baseGalleryActivityContainer) instanceof UploadReviewFragment)) {
                            Fragment currentFragment = DialogUtils.getCurrentFragment(this, R.id.baseGalleryActivityContainer);
                            if (!(currentFragment instanceof BaseGalleryFragment)) {
                                currentFragment = null;
                            }
                            BaseGalleryFragment baseGalleryFragment2 = (BaseGalleryFragment) currentFragment;
                            if (baseGalleryFragment2 != null) {
                                GalleryPanel ui = baseGalleryFragment2.getUi();
                                if (ui != null) {
                                    View view2 = ui.getDismissibleView();
                                    if (view2 != null) {
                                        view2.setVisibility(8);
                                    }
                                }
                            }
                            if (backStackEntryCount2 > 1) {
                                supportFragmentManager2 = getSupportFragmentManager();
                                backStackEntryAt = supportFragmentManager2.getBackStackEntryAt(backStackEntryCount2 - 2);
                                if ("tag_skip_on_back".equals(backStackEntryAt.getName())) {
                                    this.skipNextBack = true;
                                }
                            }
                            getSupportFragmentManager().popBackStackImmediate();
                            supportFragmentManager = getSupportFragmentManager();
                            backStackEntryCount2 = supportFragmentManager.getBackStackEntryCount();
                        } else {
                            return;
                        }
                    }
                }
            }
        } else {
            finish();
        }
    }

    public final void navigateBack() {
        // Runs the same back logic as a real back press, minus the posted BackPressEvent.
        setBackEventSuppressed(true);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Slide-up entry pairs with the slide_down exit chosen in finish() when fromCamera is
        // false.
        overridePendingTransition(R.anim.slide_up, R.anim.nothing);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // At the root, onBackToRoot runs and then the root fragment is still processed
                // below.
                if (supportFragmentManager.getBackStackEntryCount() == 0) {
                    onBackToRoot();
                }
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.baseGalleryActivityContainer);
                // Skip branch: clears the flag and only notifies an UploadImageFragment top. It
                // calls neither onLeave nor setActiveFragment, so the fragment that was active
                // before the skipped entries stays active.
                if (skipNextBack) {
                    skipNextBack = false;
                    UploadImageFragment uploadImageFragment = fragment instanceof UploadImageFragment
                            ? (UploadImageFragment) fragment : null;
                    if (uploadImageFragment != null && !popping) {
                        uploadImageFragment.onReturnedFrom(getActiveFragment());
                    }
                } else {
                    BaseFragment baseFragment = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
                    if (baseFragment != null) {
                        // The new top may be told which fragment was active. The previous active
                        // fragment gets onLeave before being replaced, so getActiveFragment must
                        // be read before setActiveFragment.
                        if (baseFragment.wantsReturnCallback()) {
                            baseFragment.onReturnedFrom(getActiveFragment());
                        }
                        Fragment activeFragment = getActiveFragment();
                        BaseFragment previousFragment = activeFragment instanceof BaseFragment
                                ? (BaseFragment) activeFragment : null;
                        if (previousFragment != null) {
                            previousFragment.onLeave();
                        }
                        setActiveFragment(baseFragment);
                    }
                }
            }
        });
        Window window = getWindow();
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int i) {
                Fragment fragment = DialogUtils.getCurrentFragment(BaseGalleryActivity.this, R.id.baseGalleryActivityContainer);
                setUiVisible(i == 0);
                BaseGalleryFragment baseGalleryFragment = fragment instanceof BaseGalleryFragment
                        ? (BaseGalleryFragment) fragment : null;
                if (baseGalleryFragment != null) {
                    // Fragments hear "visible" only when the system UI is shown and
                    // DialogUtils.canShowSystemUi also allows it.
                    baseGalleryFragment.onSystemUiVisibilityChanged(i == 0 && DialogUtils.canShowSystemUi(BaseGalleryActivity.this));
                }
                BaseCameraFragment baseCameraFragment = fragment instanceof BaseCameraFragment
                        ? (BaseCameraFragment) fragment : null;
                if (baseCameraFragment != null) {
                    baseCameraFragment.onSystemUiVisibilityChanged(i == 0 && DialogUtils.canShowSystemUi(BaseGalleryActivity.this));
                }
            }
        });
    }

    public void handleBackNavigation() {
        // From the camera, the activity returns RESULT_OK (-1) with back_to_camera true. finish()
        // adds no result of its own in this case, so this result is the one delivered.
        if (this.fromCamera) {
            Intent intent = getIntent();
            intent.putExtra("back_to_camera", true);
            setResult(-1, intent);
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_right);
            return;
        }
        // Otherwise onBackToRoot runs first, then a back press without a BackPressEvent.
        onBackToRoot();
        setBackEventSuppressed(true);
        onBackPressed();
    }

    public final void popFragment() {
        // Asynchronous pop: the listener runs later, and skipNextBack is left untouched.
        getSupportFragmentManager().popBackStack();
    }

    public final void popAllFragments() {
        // The listener's skip branch stops notifying UploadImageFragment. Even when fromCamera
        // finishes the activity, the loop below still empties the stack.
        this.popping = true;
        if (this.fromCamera) {
            finish();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (int backStackEntryCount = supportFragmentManager.getBackStackEntryCount(); backStackEntryCount > 0; backStackEntryCount--) {
            // With 3 entries, the pops at counts 3 and 2 set skipNextBack, and the pop at count 1
            // does not. Only the last change goes through the normal branch and updates the active
            // fragment.
            if (backStackEntryCount > 1) {
                this.skipNextBack = true;
            }
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public final void markPopping() {
        this.popping = true;
    }

    @Override
    public Fragment getCurrentFragment2() {
        return DialogUtils.getCurrentFragment(this, getContainerId());
    }

    @Override
    public void finish() {
        if (!this.fromCamera) {
            Intent intent = getIntent();
            // The caller reads KEY_RELOAD_DATA to learn whether to reload; -1 is RESULT_OK.
            intent.putExtra("KEY_RELOAD_DATA", this.reloadData);
            setResult(-1, intent);
        }
        super.finish();
        overridePendingTransition(R.anim.nothing, this.fromCamera ? R.anim.slide_out_right : R.anim.slide_down);
    }

    @Override
    public int getContainerId() {
        return R.id.baseGalleryActivityContainer;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        boolean empty = true;
        // An empty grantResults forwards nothing to the fragment, but super is still called.
        if (grantResults.length != 0) {
            empty = false;
        }
        if (!empty) {
            Fragment fragment = DialogUtils.getCurrentFragment(this, R.id.baseGalleryActivityContainer);
            // Each permission is judged by checkSelfPermission rather than grantResults: -1 is
            // denied and 0 is granted. Every permission in the array produces its own callback to
            // a BaseCameraFragment, so one request can notify it several times.
            for (String str : permissions) {
                if (ActivityCompat.checkSelfPermission((Context) this, str) == -1) {
                    // Only a denial with no rationale to show is forwarded: false for request
                    // 1000, true for 1002. Any other request code is ignored.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                        if (i == 1000) {
                            BaseCameraFragment baseCameraFragment = (BaseCameraFragment) (!(fragment instanceof BaseCameraFragment) ? null : fragment);
                            if (baseCameraFragment != null) {
                                baseCameraFragment.onPermissionDenied(false);
                            }
                        } else if (i == 1002 && ((BaseCameraFragment) (!(fragment instanceof BaseCameraFragment) ? null : fragment)) != null) {
                            ((BaseCameraFragment) fragment).onPermissionDenied(true);
                        }
                    }
                }
                if (ActivityCompat.checkSelfPermission((Context) this, str) == 0) {
                    // A grant forwards the request code itself, 1000 or 1002.
                    if (i == 1000) {
                        BaseCameraFragment baseCameraFragment2 = (BaseCameraFragment) (!(fragment instanceof BaseCameraFragment) ? null : fragment);
                        if (baseCameraFragment2 != null) {
                            baseCameraFragment2.onPermissionGranted(1000);
                        }
                    } else if (i == 1002 && ((BaseCameraFragment) (fragment instanceof BaseCameraFragment ? fragment : null)) != null) {
                        ((BaseCameraFragment) fragment).onPermissionGranted(1002);
                    }
                }
            }
        }
        super.onRequestPermissionsResult(i, permissions, grantResults);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
