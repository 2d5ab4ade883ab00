/*
 * Delivers a ViewModelProvider.Factory to an EditProfileCameraRollFragment by assigning its
 * viewModelFactory field. The abstract class has no state and exposes only this static step.
 */
package app.gallery2;

import androidx.lifecycle.ViewModelProvider;
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollFragment;
import app.di.FragmentInjector;

public abstract class EditProfileCameraRollInjector implements FragmentInjector {
    public static void injectCallback(EditProfileCameraRollFragment editProfileCameraRollFragment,
                                      ViewModelProvider.Factory factory) {
        editProfileCameraRollFragment.viewModelFactory = factory;
    }
}
