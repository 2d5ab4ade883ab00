/*
 * Turns a saved gender preference into a pick-up items request and publishes the results as
 * vertical item cards. loadSavedGenderFilter writes PickUpItemsParams into outfitGenderFilter.
 * switchMap then runs the use case for each new value and drops the previous source. The init
 * block routes each emitted Resource into handleResult, which sends successful results to the
 * delegated updateItems and writes loading or error states into the delegate's shared
 * verticalItemCardModelsResource. No request runs until loadSavedGenderFilter sets a value.
 */
package explore.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.explore.PickUpItemsParams
import com.dorritor.circle.architecture.data.entities.findOutfitGenderByValue
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.LoadingResource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.PickUpItemsEntity
import com.dorritor.circle.architecture.domain.usecases.explore.GetPickUpItemsUseCase
import com.dorritor.circle.architecture.widget.verticalItemcard.OutfitModel
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate

class PickUpItemsViewModel(
  val pickUpItemsUseCase: GetPickUpItemsUseCase,
  private val preferenceStorage: PreferenceStorage,
  private val verticalItemCardDelegate: VerticalItemCardViewModelDelegate,
  private val outfitFilterGendersPrefUseCase: GetOutfitFilterGendersPrefUseCase
): ViewModel(), VerticalItemCardViewModelDelegate by verticalItemCardDelegate {

  /**
   * Cleared on the first LoadingResource, so later loading states are not forwarded to observers.
   */
  var firstLoad = true

  /**
   * Same object as the delegate's resource, so values written in handleResult reach observers of
   * this property.
   */
  val stateLiveData: LiveData<Resource<List<VerticalItemCardModel>>> = verticalItemCardModelsResource

  private val outfitGenderFilter: MutableLiveData<PickUpItemsParams> = MutableLiveData()
  /**
   * asLiveData collects the use case Flow only while itemsLiveData has active observers.
   */
  private val itemsLiveData = outfitGenderFilter.switchMap { pickUpItemsUseCase(it).asLiveData() }
  var hasNextPage = true

  init {
    verticalItemCardModelsResource.addSource(itemsLiveData) { handleResult(it) }
  }

  private fun handleResult(resource: Resource<List<PickUpItemsEntity>>) {
    if (resource is SuccessResource) {
      // A null data list yields an empty card list, and null fields become 0 or empty strings, so
      // every card gets non-null values.
      updateItems(resource.data.orEmpty().map {
        VerticalItemCardModel(
            idPfItem = it.idPfItem ?: 0,
            imName = it.imName.orEmpty(),
            title = it.title.orEmpty(),
            brand = it.brand.orEmpty(),
            itemImageUrl = it.imageUrl.orEmpty(),
            brandPageUrl = it.brandPageUrl.orEmpty(),
            gender = it.gender.orEmpty(),
            outfitList = it.outfitEntities.map { entity ->
              OutfitModel(
                  idOutfit = entity.idOutfit,
                  sourceImageUrl = entity.sourceImageUrl
              )
            }
        )
      })
    }

    // Only the first load is reported as loading
    if (resource is LoadingResource && firstLoad) {
      firstLoad = false
      verticalItemCardModelsResource.value = Resource.loading()
    }

    if (resource is ErrorResource) {
      // Errors are forwarded on every load, not only the first.
      verticalItemCardModelsResource.value = Resource.error(resource.throwable)
    }
  }

  fun loadSavedGenderFilter() {
    // Anonymous users read a fixed guest key, and other users read the key that filterGenderUserId
    // returns.
    val savedGenderFilter =
      if (preferenceStorage.isAnonymousUser) {
        preferenceStorage.getStringSet("KEY_GUEST_OUTFIT_GENDERS")
      } else {
        preferenceStorage.getStringSet(preferenceStorage.filterGenderUserId)
      }
    // Every stored value must parse as an integer, otherwise toInt throws NumberFormatException.
    val selections = savedGenderFilter.map { findOutfitGenderByValue(it.toInt()) }

    // Example: a saved set {"1","2"} sends genders [1, 2], or null if either maps to
    // OutfitGender.ALL. An empty set sends an empty list, not null.
    outfitGenderFilter.value = PickUpItemsParams(
        genders = if (selections.contains(OutfitGender.ALL)) {
          null
        } else {
          savedGenderFilter.toList().map { it.toInt() }
        }
    )
  }
}
