/*
 * Single-method callback through which callers hand a Fragment over to be launched.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;

public interface FragmentLauncher {

	void launchFragment(Fragment fragment);
}
