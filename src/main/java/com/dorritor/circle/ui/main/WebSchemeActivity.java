/*
 * Hosts either CouponFragment or WebSchemeFragment in one container, chosen by the KEY_COUPON
 * intent extra, and keeps the KEY_URL_WEB extra for the fragment to read through getUrl. onCreate
 * reads the extras before showInitialFragment, and the fragment's view setup depends on getUrl. A
 * back press goes first to handleBackPressed, then to the CouponFragment's WebView history, and
 * otherwise finishes with RESULT_OK. setLayoutVisibility lets the fragment switch the loading
 * state.
 */
package com.dorritor.circle.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;

import com.fastretailing.renleria.R;
import app.dialog.DialogUtils;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;

import org.jetbrains.anko.AnkoContextKt;

public final class WebSchemeActivity extends BaseActivity {

    public static final Companion Companion = new Companion();
    /**
     * Stays false when the intent is null or has no KEY_COUPON extra, and WebSchemeFragment is
     * then shown.
     */
    private boolean couponMode;
    private WebSchemeLayout layout;
    private String url;

    private final void showInitialFragment() {
        BaseFragment newInstance;
        int containerId = getContainerId();
        if (this.couponMode) {
            newInstance = CouponFragment.Companion.newInstance();
        } else {
            newInstance = WebSchemeFragment.Companion.newInstance();
        }
        DialogUtils.replaceFragment(this, containerId, newInstance, null, false, 12, null);
    }

    @Override
    public int getContainerId() {
        return R.id.webSchemeActivityContainer;
    }

    @Override
    public Fragment getContainerFragment() {
        return DialogUtils.findFragment(this, getContainerId());
    }

    @Override
    public void onBackPressed() {
        // When the CouponFragment can go back, resetAndGoBack also clears its link flags.
        // Otherwise, including when WebSchemeFragment is shown, setResult(-1) (RESULT_OK) is set
        // before the activity finishes.
        if (!handleBackPressed()) {
            Fragment containerFragment = getContainerFragment();
            if (!(containerFragment instanceof CouponFragment)) {
                containerFragment = null;
            }
            CouponFragment couponFragment = (CouponFragment) containerFragment;
            if (couponFragment == null || !couponFragment.canGoBack2()) {
                setResult(-1);
                super.onBackPressed();
                return;
            }
            couponFragment.resetAndGoBack();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            this.url = intent.getStringExtra("KEY_URL_WEB");
            this.couponMode = intent.getBooleanExtra("KEY_COUPON", false);
        }
        this.layout = new WebSchemeLayout();
        WebSchemeLayout webSchemeLayout = this.layout;
        if (webSchemeLayout != null) {
            AnkoContextKt.setContentView(webSchemeLayout, this);
        }
        showInitialFragment();
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * A value of 0 (VISIBLE) means loading: setLoading(true) is called and the root is shown,
     * while 8 (GONE) clears loading and hides the root. Before onCreate builds the layout, only
     * the loading state changes.
     */
    public final void setLayoutVisibility(int i) {
        setLoading(i == 0);
        WebSchemeLayout webSchemeLayout = this.layout;
        if (webSchemeLayout != null) {
            RelativeLayout root = webSchemeLayout.getRoot();
            if (root != null) {
                root.setVisibility(i);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
