/*
 * Fragment extensions that add, replace and look up child fragments, open a URL in a browser,
 * restart the app through its own URL scheme, and check remote config for maintenance mode. Before
 * adding, each add helper calls onMoveToNextScreen on whatever fragment currently fills the
 * container. The added fragment is tagged with its simple class name, while the tag argument names
 * the back-stack entry. The maintenance check runs from addFireBaseRemoteConfig into
 * onMaintenanceConfigFetched once the fetch completes. A file-level flag, maintenanceModeShown, is
 * shared by all fragments and set from outside through setMaintenanceModeShown; while it is true,
 * no further events are published.
 */
package com.dorritor.circle.extension

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fastretailing.renleria.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.data.model.Maintenance
import com.dorritor.circle.data.model.MaintenanceModeEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.splash.SplashFragment
import com.google.android.gms.tasks.Task
import host.FragmentHost
import com.dorritor.circle.util.SharedPrefsUtils
import android.webkit.URLUtil

/**
 * Add the specified child fragment into this fragment.
 */
inline fun Fragment.addChildFragment(
    containerViewId: Int,
    fragment: BaseFragment,
    tag: String?,
    block: FragmentTransaction.() -> Unit
) {
    // The whole add is skipped when the child manager already holds a fragment under this tag.
    if (childFragmentManager.findFragmentByTag(tag) == null) {
        val f = findChildFragmentById(containerViewId)
        when (f) {
            is BaseFragment -> f.onMoveToNextScreen()
        }
        childFragmentManager.beginTransaction().run {
            block()
            add(containerViewId, fragment, fragment.javaClass.simpleName)
            tag?.let { addToBackStack(it) }
            commit()
        }
    }
}

/**
 * Add the specified child fragment into this fragment.
 */
fun Fragment.addChildFragmentWithRequestCode(
    containerViewId: Int,
    fragment: BaseFragment,
    requestCode: Int,
    tag: String?,
    block: FragmentTransaction.() -> Unit
) {
    // The fragment is added only while it is attached. If it is detached but still has an
    // activity, the app is restarted instead, and with no activity nothing happens.
    if (isAdded && activity != null) {
        val f = findChildFragmentById(containerViewId)
        when (f) {
            is BaseFragment -> f.onMoveToNextScreen()
        }
        childFragmentManager.beginTransaction().run {
            block()
            add(containerViewId, fragment, fragment.javaClass.simpleName)
            // The request code is set before commit, so it is already on the fragment when the
            // queued transaction attaches it.
            fragment.requestCode = requestCode
            tag?.let { addToBackStack(it) }
            commit()
        }
    } else if (activity != null) {
        restartApp()
    }
}

/**
 * Add the specified child fragment into this fragment.
 * Without Back Stack
 */
inline fun Fragment.addChildFragmentWithoutBackStack(
    containerViewId: Int,
    fragment: BaseFragment,
    tag: String?
) {
    val f = findChildFragmentById(containerViewId)
    when (f) {
        is BaseFragment -> f.onMoveToNextScreen()
    }
    childFragmentManager.beginTransaction().run {
        add(containerViewId, fragment, fragment.javaClass.simpleName)
        tag?.let { addToBackStack(it) }
        // commitAllowingStateLoss lets the add go through even after the host's state has been
        // saved, at the cost of the transaction possibly being lost when that state is restored.
        commitAllowingStateLoss()
    }
}

/**
 * Publishes a maintenance event when the remote config turns maintenance mode on.
 */
fun Fragment.addFireBaseRemoteConfig() {
    // A stored true under this key skips the remote check entirely.
    if (SharedPrefsUtils.getBooleanPreference(
            requireContext(),
            "remote_config_maintenance_mode",
            false
        )
    ) {
        return
    }
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // Activating before fetching applies values from an earlier fetch, so the callback has
    // something to read even if this fetch fails.
    remoteConfig.activate()
    remoteConfig.fetch().addOnCompleteListener {
        onMaintenanceConfigFetched(remoteConfig, "maintenance_mode", this, it)
    }
}

private fun onMaintenanceConfigFetched(
    remoteConfig: FirebaseRemoteConfig,
    keyMaintenance: String,
    fragment: Fragment,
    it: Task<*>,
) {
    // Only a successful fetch is activated; on failure, the previously activated value is parsed.
    if (it.isSuccessful) {
        remoteConfig.activate()
    }
    val maintenanceJson = remoteConfig.getString(keyMaintenance)
    try {
        val gson = Gson()
        val maintenance = gson.fromJson(maintenanceJson, Maintenance::class.java)
        // An event goes out only when maintenance is on, the flag is not yet set and the caller is
        // not the splash screen. Any parse or read failure falls into the catch, which clears the
        // flag.
        if (maintenance.maintenanceMode && !maintenanceModeShown
            && fragment !is SplashFragment
        ) {
            RxBus.publish(MaintenanceModeEvent(maintenance = maintenance))
        }
    } catch (e: Exception) {
        maintenanceModeShown = false
    }
}

/**
 * The flag is written only by setMaintenanceModeShown and by the catch above.
 */
private var maintenanceModeShown = false

fun setMaintenanceModeShown(shown: Boolean) {
    maintenanceModeShown = shown
}

/**
 * Add the specified child fragment into this fragment.
 */
fun Fragment.addNavigationChildFragment(
    containerViewId: Int,
    fragment: BaseNavigationFragment,
    tag: String? = null,
    block: FragmentTransaction.() -> Unit = {}
) {
    if (childFragmentManager.findFragmentByTag(tag) == null) {
        // The occupant is looked up a second time so that onMoveToNextScreen reaches both
        // navigation and plain base fragments in the container.
        var f = findChildFragmentById(containerViewId)
        when (f) {
            is BaseNavigationFragment -> f.onMoveToNextScreen()
        }
        f = findChildFragmentById(containerViewId)
        when (f) {
            is BaseFragment -> f.onMoveToNextScreen()
        }
        childFragmentManager.beginTransaction().run {
            block()
            add(containerViewId, fragment, fragment.javaClass.simpleName)
            tag?.let { addToBackStack(it) }
            commit()
        }
    }
}

fun FragmentTransaction.applySplashFadeAnimation() {
    // Only enter and exit are animated; popping the back stack uses no animation.
    setCustomAnimations(R.anim.splash_fade_in, R.anim.splash_fade_out, 0, 0)
}

fun FragmentTransaction.applySlideRightAnimation() {
    // The new fragment slides in on enter and slides out only when popped.
    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
}

fun Fragment.findAncestorFragment(): FragmentHost? {
    // The search starts with this fragment itself and returns the first FragmentHost up the parent
    // chain, or null at the top.
    var parent: Fragment? = this
    while (parent != null) {
        if (parent is FragmentHost) {
            return parent
        }
        parent = parent.parentFragment
    }
    return null
}

fun Fragment.findChildFragmentById(id: Int): Fragment? {
    // childFragmentManager throws when the fragment is not attached, so a detached fragment
    // returns null instead.
    if (isAdded) {
        return childFragmentManager.findFragmentById(id)
    }
    return null
}

fun Fragment.openBrowserUrl(url: String?) {
    if (url.isNullOrEmpty()) return
    // Urls without a scheme are opened over https
    val modifyUrl = if (!URLUtil.isValidUrl(url)) {
        when (url.startsWith("http") || url.startsWith("https")) {
            true -> url
            else -> "https://$url"
        }
    } else {
        url
    }
    Intent(Intent.ACTION_VIEW).let {
        it.addCategory(Intent.CATEGORY_BROWSABLE)
        it.setDataAndType(
            Uri.parse(modifyUrl),
            getString(R.string.browserType)
        )
        try {
            // When no activity can handle the intent, the call is silently dropped.
            startActivity(it)
        } catch (ex: ActivityNotFoundException) {
        }
    }
}

fun Fragment.replaceChildFragment(
    containerViewId: Int,
    fragment: BaseFragment,
    tag: String? = null,
    block: FragmentTransaction.() -> Unit = {}
) {
    childFragmentManager.beginTransaction().run {
        block()
        // Unlike the add helpers, the tag here is both the fragment tag and the back-stack name.
        replace(containerViewId, fragment, tag)
        tag?.let { addToBackStack(it) }
        commit()
    }
}

fun Fragment.restartApp() {
    // Builds "<scheme>://<page>" from string resources and opens it with a VIEW intent.
    val appScheme = getString(R.string.urlSchemeApp)
    val restartPage = getString(R.string.urlSchemeRestart)
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("$appScheme://$restartPage")
        )
    )
}
