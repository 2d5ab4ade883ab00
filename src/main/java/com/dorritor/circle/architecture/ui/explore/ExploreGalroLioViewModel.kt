package com.dorritor.circle.architecture.ui.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.usecases.outfit.DeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.PostOutfitStarUseCase
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads one outfit of the detail screen and runs its star and delete actions.
 */
class ExploreGalroLioViewModel(
    private val outfitRepository: OutfitRepository,
    private val postOutfitStarUseCase: PostOutfitStarUseCase,
    private val deleteOutfitUseCase: DeleteOutfitUseCase
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val outfitSource = MutableLiveData<Resource<GalroLio>>()
    val outfit: LiveData<Resource<GalroLio>> = outfitSource

    private val starSource = MutableLiveData<Resource<PostOutfitStarResponse>>()
    val starResult: LiveData<Resource<PostOutfitStarResponse>> = starSource

    private val deleteSource = MutableLiveData<Resource<OutfitDeleteResponse>>()
    val deleteResult: LiveData<Resource<OutfitDeleteResponse>> = deleteSource

    fun loadOutfit(outfitId: Int) {
        outfitSource.value = Resource.loading()
        disposables.add(outfitRepository.getGalroLio(outfitId).subscribeOn(Schedulers.io())
            .subscribe({ outfitSource.postValue(Resource.success(it)) }, { outfitSource.postValue(Resource.error(it)) }))
    }

    fun starOutfit(outfitId: Int) = postOutfitStarUseCase.executeWithResult(outfitId, starSource)

    fun deleteOutfit(outfitId: Int) = deleteOutfitUseCase.executeWithResult(outfitId, deleteSource)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
