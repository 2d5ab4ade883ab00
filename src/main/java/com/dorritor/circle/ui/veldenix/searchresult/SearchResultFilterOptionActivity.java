/*
 * Hosts the search-result filter screen. onCreate reads an optional selected gender and screen
 * name from the launching Intent, sets the Anko-built layout, then puts a
 * SearchResultFilterFragment built from those two values into the container. The same container id
 * is used by getFragmentContainerId, getCurrentFragment and showFilterFragment, so all three must
 * stay in sync.
 */
package com.dorritor.circle.ui.veldenix.searchresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fastretailing.renleria.R;
import com.dorritor.circle.extensions.ActivityExtensions;
import com.dorritor.circle.ui.base.BaseActivity;

public final class SearchResultFilterOptionActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Stays -1 when the Intent has no gender extra.
     */
    private int selectedGender = -1;
    private String screenName = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.searchResultFilterOptionContainer;
    }

    @Override
    public Fragment getCurrentFragment() {
        // Looks up whichever fragment currently sits in the container.
        return ActivityExtensions.findFragment(this, R.id.searchResultFilterOptionContainer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        if (it != null) {
            if (it.hasExtra("KEY_SELECTED_GENDER")) {
                selectedGender = it.getIntExtra("KEY_SELECTED_GENDER", -1);
            }
            if (it.hasExtra("KEY_SCREEN_NAME")) {
                String stringExtra = it.getStringExtra("KEY_SCREEN_NAME");
                // Throws if the extra is present but null, so screenName is never null.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "it.getStringExtra(KEY_SCREEN_NAME)");
                screenName = stringExtra;
            }
        }
        // The layout is set before the fragment is shown, since the fragment is placed into its
        // container by id.
        org.jetbrains.anko.AnkoContextKt.setContentView((org.jetbrains.anko.AnkoComponent) new SearchResultFilterOptionUI(), (Activity) this);
        showFilterFragment();
    }

    private void showFilterFragment() {
        // mask 12 leaves the last two optional arguments at their defaults
        ActivityExtensions.showFragment(this, R.id.searchResultFilterOptionContainer,
                SearchResultFilterFragment.factory.newInstance(this.selectedGender, this.screenName), null, false, 12, null);
    }
}
