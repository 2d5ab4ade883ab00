package com.dorritor.circle.architecture.deeplink

/**
 * Adds home-tab switching to the base routing contract.
 */
interface HomeRouter : BaseRouter {
    fun switchTabInHome(position: Int)
    fun popAllFragmentAndChangeToSubTab(position: Int, subPosition: Int)
}
