package zk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation2.Navigator
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.main.MainActivity

/**
 * A main-screen tab: its screens stack up in the child view [containerId], the root screen first,
 * and it opens the screens a deep link or a child asks for.
 */
abstract class MainTabFragment : NewBaseFragment(), Navigator {
    abstract fun getContainerId(): Int

    val containerId: Int
        @JvmName("tabContainerId") get() = getContainerId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen on top of the tab's stack says whether the tab bar shows under it.
        childFragmentManager.addOnBackStackChangedListener {
            val top = getChildFragment(containerId) as? BaseFragment ?: return@addOnBackStackChangedListener
            (activity as? MainActivity)?.setFooterBarVisibility(if (top.isShowFooterBar) View.VISIBLE else View.GONE)
        }
    }

    fun getChildFragment(id: Int): Fragment? = childFragmentManager.findFragmentById(id)

    fun findChildFragmentById(id: Int): Fragment? = getChildFragment(id)

    /** Pops every screen pushed on the tab's stack, back to its root screen. */
    fun popToRoot() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack(
                childFragmentManager.getBackStackEntryAt(0).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }
}
