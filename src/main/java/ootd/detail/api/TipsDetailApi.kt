package ootd.detail.api

import com.dorritor.circle.architecture.data.api.RenleRiaService

/**
 * Thin pass-through over RenleRiaService; each call returns the service's result unchanged.
 */
class TipsDetailApi(private val api: RenleRiaService) {

    fun getTipsDetail(tipsId: Int) = api.getTipsDetail(tipsId)

    fun getGalroLioTagged(outfitId: Int) = api.getGalroLioTagged(outfitId)

    fun deleteTipsDetail(tipsId: Int) = api.deleteTipsDetail(tipsId)

}
