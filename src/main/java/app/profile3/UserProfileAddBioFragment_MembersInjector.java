/*
 * Injects a ViewModelProvider.Factory into the add-bio fragment by assigning it directly to the
 * fragment's viewModelFactory field; nothing is validated or cached.
 */
package app.profile3;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioFragment;

import app.di.FragmentInjector;

public abstract class UserProfileAddBioFragment_MembersInjector implements FragmentInjector {
  public static void injectViewModelFactory(UserProfileAddBioFragment userProfileAddBioFragment, ViewModelProvider.Factory factory) {
    userProfileAddBioFragment.viewModelFactory = factory;
  }
}
