/*
 * Fragment helpers that move between screens inside a child container. They find the hosting
 * Navigator and tell the screen on top, through onMoveToNextScreen, that it is being covered. They
 * then add or replace the new fragment in a child transaction, pushing a back-stack entry when a
 * name is given. The maintenance check fetches and activates Firebase Remote Config, parses the
 * maintenance_mode JSON and publishes a MaintenanceModeEvent on RxBus. The file-level
 * mIsMaintenanceShown flag, written through setMaintenanceShown, suppresses that event while it is
 * true.
 */
package app.extensions

import com.google.android.gms.tasks.Task as PushTokenResult
import ui.common.FeatureFlags
import app.navigation2.Navigator
import com.fastretailing.renleria.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.data.model.Maintenance
import com.dorritor.circle.data.model.MaintenanceModeEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.splash.SplashFragment
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Walks up through parentFragment links, starting with this fragment itself, and returns the first
 * one that implements Navigator, or null when none in the chain does.
 */
fun Fragment.findScreenHost(): Navigator? {
  var fragment: Fragment? = this
  while (fragment != null) {
    if (fragment is Navigator) {
      return fragment
    }
    fragment = fragment.parentFragment
  }
  return null
}

/**
 * The isAdded check keeps a detached fragment from reaching its childFragmentManager.
 */
fun Fragment.findChildFragment(@IdRes container: Int): Fragment? {
  return if (isAdded) {
    childFragmentManager.findFragmentById(container)
  } else {
    null
  }
}

/**
 * The guard looks up tag among the child fragments, while the fragment itself is added under its
 * class's simple name and tag only names the back-stack entry.
 */
fun Fragment.addNavigationFragmentIfAbsent(
  @IdRes container: Int,
  fragment: BaseNavigationFragment,
  tag: String? = null,
  transit: FragmentTransaction.() -> Unit = {}
) {
  // Both casts are tried so the screen on top is told it is being covered, whichever base type it
  // has, before the add.
  if (childFragmentManager.findFragmentByTag(tag) == null) {
    (findChildFragment(container) as? BaseNavigationFragment)?.onMoveToNextScreen()
    (findChildFragment(container) as? BaseFragment)?.onMoveToNextScreen()
    // transit runs first so animations it sets apply to this add; commitAllowingStateLoss commits
    // even after state is saved, but that change can be lost when state is restored.
    childFragmentManager.beginTransaction()
        .apply(transit)
        .add(container, fragment, fragment.javaClass.simpleName)
        .apply {
          // Without a back-stack entry, Back does not remove the added screen.
          if (tag != null) {
            addToBackStack(tag)
          }
        }
        .commitAllowingStateLoss()
  }
}

fun Fragment.addChildFragmentIfAbsent(
  @IdRes container: Int,
  fragment: BaseFragment,
  tag: String?,
  transit: FragmentTransaction.() -> Unit
) {
  // The scan over back-stack names also skips the add when an entry is already recorded under tag
  // but no fragment is found by it; a null tag skips the scan.
  if (childFragmentManager.findFragmentByTag(tag) == null && (tag == null || (0 until childFragmentManager.backStackEntryCount).none { childFragmentManager.getBackStackEntryAt(it).name == tag })) {
    (findChildFragment(container) as? BaseFragment)?.onMoveToNextScreen()
    childFragmentManager.beginTransaction()
        .apply(transit)
        .add(container, fragment, fragment.javaClass.simpleName)
        .apply {
          if (tag != null) {
            addToBackStack(tag)
          }
        }
        .commitAllowingStateLoss()
  }
}

/**
 * Adds with no presence check and no transit; plain commit() throws if called after the host's
 * state is saved.
 */
fun Fragment.addChildFragment(
    @IdRes container: Int,
    fragment: BaseFragment,
    tag: String?,
) {
        (findChildFragment(container) as? BaseFragment)?.onMoveToNextScreen()
        childFragmentManager.beginTransaction()
        .add(container, fragment, fragment.javaClass.simpleName)
        .apply {
            if (tag != null) {
                addToBackStack(tag)
            }
        }
        .commit()
}

fun Fragment.addFragmentWithRequestCode(
    container: Int,
    fragment: BaseFragment,
    requestCode: Int,
    tag: String?,
    transit: FragmentTransaction.() -> Unit
) {
    // Adds only when attached to an activity; a fragment that has an activity but is not added
    // restarts the app instead, and with no activity nothing happens.
    if (isAdded && activity != null) {
        (findChildFragment(container) as? BaseFragment)?.onMoveToNextScreen()
        childFragmentManager.beginTransaction()
            .apply(transit)
            .add(container, fragment, fragment.javaClass.simpleName)
            .also {
                // also runs while the transaction is being built, so the request code is set
                // before commit.
                fragment.setRequestCode(requestCode)
            }
            .apply {
                if (tag != null) {
                    addToBackStack(tag)
                }
            }
            .commitAllowingStateLoss()
    } else if (activity != null) {
        restartApp()
    }
}

/**
 * Shared by every fragment that calls checkMaintenanceMode; only setMaintenanceShown sets it true,
 * and a parse failure resets it to false.
 */
private var mIsMaintenanceShown: Boolean = false

fun Fragment.checkMaintenanceMode() {
    // requireContext throws if the fragment is detached; a true flag skips the whole check.
    if (FeatureFlags.getBoolean(requireContext(), "remote_config_maintenance_mode", false)) return
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // Activating before fetching applies values fetched on an earlier run; the fetch result is
    // handled asynchronously in the listener.
    mFirebaseRemoteConfig.activate()
    mFirebaseRemoteConfig.fetch()
            .addOnCompleteListener { task ->
                handleMaintenanceResponse(
                    mFirebaseRemoteConfig,
                    "maintenance_mode",
                    this,
                    task
                )
            }
}

/**
 * task is the fetch Task; a successful fetch is activated so the new values are read, while a
 * failed one falls back to whatever is already active.
 */
private fun handleMaintenanceResponse(
    mFirebaseRemoteConfig: FirebaseRemoteConfig,
    key: String,
    fragment: Fragment,
    task: PushTokenResult<*>
) {
    if (task.isSuccessful()) {
        mFirebaseRemoteConfig.activate()
    }
    val maintenanceRemoteConfig: String = mFirebaseRemoteConfig.getString(key)
    // JSON that fails to parse lands in the catch.
    try {
        val maintenance = Gson().fromJson(maintenanceRemoteConfig, Maintenance::class.java)
        // Publishes only when maintenance is on, the shared flag is false and the caller is not
        // SplashFragment; this function never sets the flag to true itself.
        if (maintenance.maintenanceMode && !mIsMaintenanceShown && fragment !is SplashFragment) {
            RxBus.publish(
                MaintenanceModeEvent(
                    maintenance = maintenance
                )
            )
        }
    } catch (e: Exception) {
        mIsMaintenanceShown = false
    }
}

/**
 * Here tag is both the fragment's tag and the back-stack name; replace removes the fragments
 * already in container.
 */
fun Fragment.replaceChildFragment(
  @IdRes container: Int,
  fragment: BaseFragment,
  tag: String? = null,
  transit: FragmentTransaction.() -> Unit = {}
) {
  childFragmentManager.beginTransaction()
      .apply(transit)
      .replace(container, fragment, tag)
      .apply {
        if (tag != null) {
          addToBackStack(tag)
        }
      }
      .commitAllowingStateLoss()
}

/**
 * Fades on enter and exit; 0 gives no animation when popping.
 */
fun FragmentTransaction.applyFadeTransition() {
  setCustomAnimations(
      R.anim.splash_fade_in,
      R.anim.splash_fade_out,
      0,
      0
  )
}

/**
 * Slides in on enter and out on pop; 0 leaves the screen underneath still.
 */
fun FragmentTransaction.applySlideRightTransition() {
  setCustomAnimations(
      R.anim.slide_in_right,
      0,
      0,
      R.anim.slide_out_right
  )
}

/**
 * Open the URL in a browser
 */
fun Fragment.openUrl(urlString: String?) {
    if (urlString == null || urlString.isEmpty()) {
        return
    }
    val urlStringCheckCase: String =
        if (!urlString.isValidUri() && !urlString.startsWith("http") && !urlString.startsWith("https")) {
            "https://$urlString"
        } else {
            urlString
        }
    // setDataAndType sets the URI and the MIME type from a string resource together, since setting
    // either alone clears the other.
    val intent = Intent(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        setDataAndType(Uri.parse(urlStringCheckCase), getString(R.string.browserType))
    }
    // With no app able to handle the intent, the exception is swallowed and nothing opens.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        return
    }
}

fun setMaintenanceShown(isShown: Boolean) {
    mIsMaintenanceShown = isShown
}

/**
 * Restart the app through its restart URL scheme
 */
fun Fragment.restartApp() {
    // Builds "<app scheme>://<restart scheme>" from string resources and fires ACTION_VIEW.
    val urlAppScheme: String = this.getString(R.string.urlSchemeApp)
    val urlRestartScheme: String = this.getString(R.string.urlSchemeRestart)
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse( "$urlAppScheme://$urlRestartScheme")))
}

/**
 * How a tab container ([host]) puts screens into its [container]: each screen is added over the
 * current one (which is told through onMoveToNextScreen) and goes on the back stack under its
 * back-stack name, so Back returns to the screen below.
 */
object NavigationHelper {
    /**
     * The screen host ([Navigator]) that [fragment] sits in, as [findScreenHost] finds it.
     */
    fun getNavigator(fragment: Fragment): Navigator? = fragment.findScreenHost()

    fun navigator(fragment: Fragment): Navigator? = getNavigator(fragment)

    fun findNavigator(fragment: Fragment): Navigator? = getNavigator(fragment)

    fun currentFragment(host: Fragment, @IdRes container: Int): Fragment? = host.findChildFragment(container)

    fun findCurrentFragment(host: Fragment, @IdRes container: Int): Fragment? = currentFragment(host, container)

    /**
     * Returns silently when host is not added; plain commit() throws after state is saved.
     */
    fun addFragment(
        host: Fragment,
        @IdRes container: Int,
        fragment: Fragment,
        backStack: String?,
        transit: (FragmentTransaction) -> Unit = {}
    ) {
        if (!host.isAdded) return
        // A top fragment of neither base type is covered without notice.
        when (val current = host.findChildFragment(container)) {
            is BaseFragment -> current.onMoveToNextScreen()
            is BaseNavigationFragment -> current.onMoveToNextScreen()
        }
        host.childFragmentManager.beginTransaction()
            .apply(transit)
            .add(container, fragment, fragment.javaClass.simpleName)
            .apply { if (backStack != null) addToBackStack(backStack) }
            .commit()
    }

    fun navigateTo(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?, transit: (FragmentTransaction) -> Unit = {}) =
        addFragment(host, container, fragment, backStack, transit)

    fun showFragment(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?, transit: (FragmentTransaction) -> Unit = {}) =
        addFragment(host, container, fragment, backStack, transit)

    fun addFragmentOnTop(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?, transit: (FragmentTransaction) -> Unit = {}) =
        addFragment(host, container, fragment, backStack, transit)

    /**
     * Like [addFragment]; a [BaseFragment] keeps [requestCode] to send its result back under.
     */
    fun addFragmentForResult(
        host: Fragment,
        @IdRes container: Int,
        fragment: Fragment,
        requestCode: Int,
        backStack: String?,
        transit: (FragmentTransaction) -> Unit = {}
    ) {
        (fragment as? BaseFragment)?.setRequestCode(requestCode)
        // The request code is set before adding; a fragment that is not a BaseFragment gets none.
        addFragment(host, container, fragment, backStack, transit)
    }

    fun navigateForResult(host: Fragment, @IdRes container: Int, fragment: Fragment, requestCode: Int, backStack: String?, transit: (FragmentTransaction) -> Unit = {}) =
        addFragmentForResult(host, container, fragment, requestCode, backStack, transit)

    fun showFragmentForResult(host: Fragment, @IdRes container: Int, fragment: Fragment, requestCode: Int, backStack: String?, transit: (FragmentTransaction) -> Unit = {}) =
        addFragmentForResult(host, container, fragment, requestCode, backStack, transit)

    /**
     * Puts [fragment] in [container] in place of whatever is there, without a back-stack entry.
     */
    fun replaceFragment(host: Fragment, @IdRes container: Int, fragment: Fragment) {
        // Unlike addFragment, this has no isAdded check and no transit.
        host.childFragmentManager.beginTransaction()
            .replace(container, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * The slide a screen pushed on the back stack comes in and leaves with.
     */
    fun applyTransition(transaction: FragmentTransaction) = transaction.applySlideRightTransition()

    /**
     * These pop nothing; each only applies the slide animation to transaction.
     */
    fun popBackStack(transaction: FragmentTransaction) = applyTransition(transaction)

    fun popBackStackEntry(transaction: FragmentTransaction) = applyTransition(transaction)

    fun popBackStackEntryInclusive(transaction: FragmentTransaction) = applyTransition(transaction)

    fun popBackStackImmediate(transaction: FragmentTransaction) = applyTransition(transaction)

    fun applySearchTransition(transaction: FragmentTransaction) = applyTransition(transaction)

    fun showFragmentWithAnimation(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?, transit: (FragmentTransaction) -> Unit = {}) =
        addFragment(host, container, fragment, backStack, transit)

    fun navigateWithoutCallback(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?) =
        addFragment(host, container, fragment, backStack)

    fun addFragmentWithBackStack(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?) =
        addFragment(host, container, fragment, backStack)

    fun addFragmentToBackStack(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?) =
        addFragment(host, container, fragment, backStack)

    /** Adds [fragment] unless a screen of the same class is already on top of [container]. */
    fun showFragmentOnce(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?) {
        // The fragment found is the one most recently added to container; an empty container
        // yields null, so the add goes ahead.
        if (host.childFragmentManager.findFragmentById(container)?.javaClass != fragment.javaClass) {
            addFragment(host, container, fragment, backStack)
        }
    }

    /** Like [navigateTo], but [fragment] replaces the screen on top instead of covering it. */
    fun navigateReplacing(host: Fragment, @IdRes container: Int, fragment: Fragment, backStack: String?, transit: (FragmentTransaction) -> Unit = {}) {
        // The back-stack entry lets Back restore the replaced screen.
        if (!host.isAdded) return
        host.childFragmentManager.beginTransaction()
            .apply(transit)
            .replace(container, fragment, fragment.javaClass.simpleName)
            .apply { if (backStack != null) addToBackStack(backStack) }
            .commit()
    }

    fun openUrl(host: Fragment, url: String?) = host.openUrl(url)
}
