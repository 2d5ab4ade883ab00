package explore.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.explore.PickUpItemsParams
import app.feed.model.findOutfitGenderByValue
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.preference.usecase.GetOutfitGenders
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.PickUpItemsEntity
import com.dorritor.circle.architecture.domain.usecases.explore.GetPickUpItemsUseCase
import ui.outfit.OutfitListener
import ui.outfit.OutfitModel
import ui.outfit.VerticalItemCardModel

/**
 * Loads pick-up items for the saved gender filter. Card click handling is delegated to
 * verticalItemCardDelegate.
 */
class PickUpItemsViewModel(
  val pickUpItemsUseCase: GetPickUpItemsUseCase,
  private val preferenceStorage: PreferenceStorage,
  private val verticalItemCardDelegate: OutfitListener,
  private val outfitFilterGendersPrefUseCase: GetOutfitGenders
): ViewModel(), OutfitListener by verticalItemCardDelegate {

  var firstLoad = true

  val stateLiveData: LiveData<Resource<*>> = mediatorLiveData

  private val outfitGenderFilter: MutableLiveData<PickUpItemsParams> = MutableLiveData()
  /**
   * switchMap re-runs the use case on each new filter value and drops the previous result stream.
   */
  private val itemsLiveData = outfitGenderFilter.switchMap { pickUpItemsUseCase.execute(it).asLiveData() }
  var hasNextPage = true

  init {
    // Every result from the current item stream goes through handleResult.
    mediatorLiveData.addSource(itemsLiveData) { handleResult(it) }
  }

  /**
   * Success maps entities to cards with null fields set to 0 or empty strings. Loading is reported
   * once, and errors are always forwarded.
   */
  private fun handleResult(resource: Resource<List<PickUpItemsEntity>>) {
    if (resource is Resource.Success) {
      setItems(resource.data.map {
        VerticalItemCardModel(
            id = it.idPfItem ?: 0,
            imageUrl = it.imName.orEmpty(),
            title = it.title.orEmpty(),
            brand = it.brand.orEmpty(),
            price = it.imageUrl.orEmpty(),
            link = it.brandPageUrl.orEmpty(),
            gender = it.gender.orEmpty(),
            outfits = it.outfitEntities.map { entity ->
              OutfitModel(
                  id = entity.idOutfit,
                  imageUrl = entity.sourceImageUrl
              )
            }
        )
      })
    }

    // Only the first load is reported as loading
    if (resource is Resource.Loading && firstLoad) {
      // Cleared before publishing, so later Loading results from filter changes do not show a
      // loading state.
      firstLoad = false
      mediatorLiveData.value = Resource.loading()
    }

    if (resource is Resource.Error) {
      mediatorLiveData.value = Resource.error(resource.throwable)
    }
  }

  /**
   * Anonymous users read a fixed guest key, and signed-in users read a key given by
   * getFilterGenderUserId. Stored values must parse as Int, or toInt throws.
   */
  fun loadSavedGenderFilter() {
    val savedGenderFilter =
      if (preferenceStorage.isAnonymousUser()) {
        preferenceStorage.getStringSet("KEY_GUEST_OUTFIT_GENDERS")
      } else {
        preferenceStorage.getStringSet(preferenceStorage.getFilterGenderUserId())
      }
    val selections = savedGenderFilter.map { findOutfitGenderByValue(it.toInt()) }

    outfitGenderFilter.value = PickUpItemsParams(
        genderFilter = if (selections.contains(OutfitGender.ALL)) {
          null
        } else {
          savedGenderFilter.toList().map { it.toInt() }
        }
    )
  }
}
