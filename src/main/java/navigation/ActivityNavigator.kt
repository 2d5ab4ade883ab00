/*
 * Turns a target activity class and (key, value) extras into an Intent through Anko's
 * createIntent, then sometimes starts it with startActivity or startActivityForResult. Every
 * method ends in one of the two createIntent overloads, so extras are put into the intent the same
 * way whatever entry point a caller uses.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

/** Builds and starts activity intents whose extras are given as (key, value) pairs. */
object ActivityNavigator {
    @JvmStatic
    fun createIntent(context: Context, clazz: Class<*>, vararg extras: Pair<String, Any?>): Intent =
        AnkoInternals.createIntent(context, clazz, extras)

    /**
     * A vararg parameter compiles to the same array type, so JvmName keeps this overload's JVM
     * signature apart from the vararg one; Java calls it as createIntentWithExtras.
     */
    @JvmStatic
    @JvmName("createIntentWithExtras")
    fun createIntent(context: Context, clazz: Class<*>, extras: Array<out Pair<String, Any?>>): Intent =
        AnkoInternals.createIntent(context, clazz, extras)

    @JvmStatic
    fun newIntent(context: Context, clazz: Class<*>, vararg extras: Pair<String, Any?>): Intent =
        createIntent(context, clazz, extras)

    @JvmStatic
    fun navigate(activity: Activity, clazz: Class<*>, extras: Array<out Pair<String, Any?>>): Intent =
        createIntent(activity, clazz, extras)

    /**
     * Calls the vararg createIntent with no pairs, so the started intent carries no extras.
     */
    @JvmStatic
    fun navigate(activity: Activity, clazz: Class<*>, requestCode: Int) =
        activity.startActivityForResult(createIntent(activity, clazz), requestCode)

    /**
     * The empty-array default lets Kotlin callers omit extras; without JvmOverloads, Java sees
     * only the four-argument form.
     */
    @JvmStatic
    fun navigateForResult(
        activity: Activity,
        clazz: Class<*>,
        requestCode: Int,
        extras: Array<out Pair<String, Any?>> = emptyArray()
    ) = activity.startActivityForResult(createIntent(activity, clazz, extras), requestCode)

    /**
     * Passes the vararg pairs on as the array navigateForResult takes.
     */
    @JvmStatic
    fun startActivityForResult(activity: Activity, clazz: Class<*>, requestCode: Int, vararg extras: Pair<String, Any?>) =
        navigateForResult(activity, clazz, requestCode, extras)

    @JvmStatic
    fun startActivity(context: Context, clazz: Class<*>, extras: Array<out Pair<String, Any?>>) =
        context.startActivity(createIntent(context, clazz, extras))

    @JvmStatic
    fun start(context: Context, clazz: Class<*>, extras: Array<out Pair<String, Any?>>) = startActivity(context, clazz, extras)
}
