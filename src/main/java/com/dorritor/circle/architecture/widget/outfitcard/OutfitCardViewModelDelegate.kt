/*
 * Contract for a view model that drives outfit cards: a cached card list published as a Resource
 * through MediatorLiveData, Event streams for navigation, sign-in and star errors, and calls for
 * login checks and starring.
 */
package com.dorritor.circle.architecture.widget.outfitcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.share.OutfitStarInfo
import kotlinx.coroutines.flow.Flow

interface OutfitCardViewModelDelegate {
   val outfitCardModelsResource: MediatorLiveData<Resource<List<OutfitCardModel>>>
   val cacheOutfitCards:List<OutfitCardModel>
   fun addAllOutfitCardModels(outfitCardModels:List<OutfitCardModel>)
   fun updateCachedOutfitCardModel(outfitCardModel:OutfitCardModel)
   val navigateToGalroLio:LiveData<Event<OutfitCardPayload>>
   fun navigate2GalroLio(outfitCardPayload: OutfitCardPayload)
   /**
    * Shares its name with the overload below, and Kotlin tells the property and the function apart
    * by call syntax.
    */
   val navigate2GalroLio:LiveData<Event<OutfitCardModel>>
   fun navigate2GalroLio(outfitCardModel: OutfitCardModel)
   fun updateOutfitCardModels(outfitCardModels:List<OutfitCardModel>)

   suspend fun isUserLogin(): Resource<Boolean>
   val navigate2SignInAction: LiveData<Event<Unit>>
   fun navigate2SignIn()
   /**
    * Callers must collect the returned Flow to receive the response.
    */
   fun increaseOutfitStar(outfitId:Int):Flow<Resource<PostOutfitStarResponse>>
   fun updateOutfitStarState(outfitStarInfo: OutfitStarInfo)

   fun updateStarSuccessAction(isSuccess: Boolean)
   val saveStarError:LiveData<Event<Throwable>>
   fun saveStarError(throwable: Throwable)
}
