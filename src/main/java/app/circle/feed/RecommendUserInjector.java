/*
 * Hands a ViewModelProvider.Factory to a RecommendUserFragment by assigning its vpm field. The
 * abstract class is only a static helper and keeps no state.
 */
package app.circle.feed;

import androidx.lifecycle.ViewModelProvider;
import com.dorritor.circle.architecture.ui.recommenduser.RecommendUserFragment;
import app.di.FragmentInjector;

public abstract class RecommendUserInjector implements FragmentInjector {
    public static void injectCallback(RecommendUserFragment recommendUserFragment,
                                      ViewModelProvider.Factory factory) {
        recommendUserFragment.vpm = factory;
    }
}
