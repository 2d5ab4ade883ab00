/*
 * Loads discover hashtags for the stored region and gender filter and turns them into hashtag
 * cards. requestOutfits builds params and pushes them into filterLiveData, and switchMap runs the
 * use case for each new value. The mediator then converts the results into HashTagCardModel lists
 * submitted to the delegate, or into loading and error resources. firstLoad is shared between the
 * mediator and setFirstLoad, and it limits the loading resource to the first request until it is
 * reset. Nothing loads until requestOutfits is called.
 */
package app.discover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.discover.GetDiscoverHashTagsParams
import app.discover.GetDiscoverHashTagsUseCase
import app.feed.model.findOutfitGenderByValue
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel as OutfitCardModel2
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverHashTagsResponse
import com.dorritor.circle.ui.setting.region.RegionType

class DiscoverHashTagViewModel(
        private val getDiscoverHashTagsUseCase: GetDiscoverHashTagsUseCase,
        private val preferenceStorage: PreferenceStorage,
        private val hashTagViewModelDelegate: HashTagViewModelDelegate
) : ViewModel(), HashTagViewModelDelegate by hashTagViewModelDelegate {
    /**
     * Resolved once at construction, so a region changed in preferences later is not seen by
     * requestOutfits. It is null when the code matches no region.
     */
    private var regionType: RegionType? = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
    private var firstLoad: Boolean = true
    private var enabled: Boolean = true

    private val filterLiveData = MutableLiveData<GetDiscoverHashTagsParams>()

    /**
     * Each new params value starts a fresh use-case call. switchMap drops the previous call's
     * LiveData, so only the latest request's results reach the mediator.
     */
    private val outfitsLiveData = filterLiveData.switchMap { getDiscoverHashTagsUseCase().execute(it).asLiveData() }

    private val hashTagLiveData: LiveData<Resource<DiscoverHashTagsResponse>> =
            getMediatorLiveData<Resource<DiscoverHashTagsResponse>>().apply {
                addSource(outfitsLiveData) { result ->
                    when (result) {
                        is Success -> {
                            val hashTagsResponse = (result).data
                            // Maps every hashtag to a card holding its id, keyword, outfit count
                            // and outfits reduced to id and url, then submits the whole list at
                            // once.
                            hashTagsResponse.hashTags.map { hashTagItem ->
                                val outfitList = hashTagItem.outfits.map {
                                    OutfitCardModel2(
                                            it.outfitId,
                                            it.outfitUrl
                                    )
                                }
                                HashTagCardModel(
                                        id = hashTagItem.hashtagId,
                                        hashTag = hashTagItem.hashtagKeyWord,
                                        hitCount = hashTagItem.outfitCount,
                                        outfits = outfitList
                                )
                            }.let {
                                submitHashTags(it)
                            }
                        }
                    }

                    if (result is Loading) {
                        // Only the first Loading after firstLoad is set is forwarded; later
                        // Loading results are dropped until setFirstLoad(true) is called.
                        if (firstLoad) {
                            firstLoad = false
                            getMediatorLiveData<Resource<DiscoverHashTagsResponse>>().o(Resource.loading())
                        }
                    }

                    // Errors are forwarded every time with their throwable. A Success posts no
                    // resource here, and its data goes out only through submitHashTags.
                    if (result is Error) {
                        getMediatorLiveData<Resource<DiscoverHashTagsResponse>>().o(Resource.error(result.throwable))
                    }
                }
            }


    fun getHashTagLiveData(): LiveData<Resource<DiscoverHashTagsResponse>> {
        return hashTagLiveData
    }

    fun getDiscoverHashTagsUseCase(): GetDiscoverHashTagsUseCase {
        return getDiscoverHashTagsUseCase
    }

    fun requestOutfits() {
        // Anonymous users read a fixed guest key, while signed-in users read the key given by
        // filterGenderUserId.
        val key = if (preferenceStorage.isAnonymousUser) "KEY_GUEST_OUTFIT_GENDERS" else preferenceStorage.filterGenderUserId
        // The stored gender values are read once and used for both lists
        val genderValues = preferenceStorage.getStringSet(key)
        val listGender = getFilterGenderListFromPreference(genderValues)
        val listUserId = getFilterUserIdListFromPreference(genderValues)
        // An unknown region falls back to an empty code instead of failing.
        val regionCode = regionType?.regionCode() ?: ""
        // Every stored value must parse as an Int, or requestOutfits throws. For example, the set
        // {"1","2"} gives user ids [1, 2]; if either value maps to OutfitGender.ALL, null is sent
        // instead of the list.
        filterLiveData.setValue(GetDiscoverHashTagsParams(
                listOf(regionCode),
                if (listGender.contains(OutfitGender.ALL)) null else listUserId,
        ))
    }

    private fun getFilterGenderListFromPreference(genderValues: Iterable<String>): List<OutfitGender> {
        return genderValues.map { findOutfitGenderByValue(it.toInt()) }
    }

    private fun getFilterUserIdListFromPreference(genderValues: Iterable<String>): List<Int> {
        return genderValues.toList().map { it.toInt() }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    fun setEnabled(value: Boolean) {
        this.enabled = value
    }
}
