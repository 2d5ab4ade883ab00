/*
 * Sends the region code of getCurrentRegionType with the deletion and leaves the scope address,
 * initView and handleAuthScopeData to subclasses.
 */
package com.dorritor.circle.ui.setting.delete.uqus

import com.dorritor.circle.ui.setting.delete.base.DeleteBaseHybridFragment
import com.dorritor.circle.ui.setting.region.RegionType

/**
 * US brand-account deletion: the region comes from getCurrentRegionType.
 */
abstract class DeleteLoginUqUsBaseWebViewFragment : DeleteBaseHybridFragment() {
    abstract fun getCurrentRegionType(): RegionType

    override fun getRegionType(): RegionType = getCurrentRegionType()
}
