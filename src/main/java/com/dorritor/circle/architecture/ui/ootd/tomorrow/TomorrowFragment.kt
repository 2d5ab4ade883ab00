/*
 * Shows the next-day outfit suggestions page. It requests day 1 detail from the view model,
 * choosing the arguments from the parent view model's place or location state. When the result
 * arrives it rebuilds a header section (weather, optional guide) and a footer section of outfit
 * rows. Tapping an outfit logs an event, keeps it in galroLio and opens a viewer with this
 * instance's request key; the viewer's result carries a swipe position that becomes a row to
 * scroll to. Parent tab and page events decide when to reload, with isDetailLoaded marking a
 * pending reload.
 */
package com.dorritor.circle.architecture.ui.ootd.tomorrow

import com.dorritor.circle.architecture.analytics.interactions.UserInteraction as ButtonTapEvent
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction as ContentLoadEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.api.ApiErrorType
import com.dorritor.circle.architecture.data.entities.response.WeathersResponse
import com.dorritor.circle.architecture.ui.ootd.OotdViewModel
import com.dorritor.circle.architecture.ui.ootd.base.BaseOotdFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Item
import app.viewmodel.RequestKeys as RequestKeyFactory
import app.viewmodel.OOTDWeather as StyleHintValue
import app.extensions.NavigationHelper.findNavigator
import com.dorritor.circle.architecture.common.EventObserver
import observer.ResultObserver
import app.injection.ootd.OotdPlaceHolderItem
import com.dorritor.circle.architecture.ui.ootd.PlaceIdData as PlaceIdSelection
import ootd.detail.items.OotdMiddleItem as OotdGuideItem
import ootd.detail.items.OotdOutfitWithoutTitleItem as OotdMoreOutfitsItem
import ootd.detail.items.OotdOutfitWithTitleItem as OotdOutfitsItem
import ootd.detail.items.OotdFirstItem as OotdWeatherItem
import com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData as GuideData
import app.weather.HeaderData as WeatherData
import app.dallanex.OotdDetailViewModel as TomorrowViewModel
import app.brariza.GetOotdDetailRequest as OotdDetailRequest
import app.deeplink.getDayOfWeekName as dayOfWeekText
import app.deeplink.showSnackbar as showCustomSnackbar
import app.deeplink.showErrorSnackbar
import app.toast2.ToastData
import app.support.ApiErrorMapper

class TomorrowFragment : BaseOotdFragment() {
    /**
     * Set only in initView; reading it earlier (from observeViewModel or either request method)
     * throws UninitializedPropertyAccessException, so initView has to run first.
     */
    private lateinit var tomorrowViewModel: TomorrowViewModel
    override fun getFirebaseScreenName(): String =
        "OOTDDetail-Tomorrow"
    /**
     * A fresh id per fragment instance. It is used both to listen for results on the parent
     * fragment and as the key handed to the outfit viewer, so each page only receives the results
     * it asked for.
     */
    private val requestKey = RequestKeyFactory.newRandomId()

    /**
     * Posts the tab line visibility for tab index 1. The scroll handling in onCreate calls this
     * after scrolling.
     */
    override fun setToolbarVisible(isVisible: Boolean) {
        parentViewModel.postTabLineVisible(OotdViewModel.TabLineVisible(1, isVisible))
    }

    /**
     * Builds the day 1 request from the parent view model state, checked in this order: a stored
     * place selection wins, then the no-location case, then the has-location case. If exactly one
     * of the two location names is empty, no branch matches and nothing is requested. The snackbar
     * retry actions call this.
     */
    private fun requestOotdList() {
        when {
            parentViewModel.ootdRequest != null -> {
                // A stored request that is not a PlaceIdSelection falls through to the else branch
                // and sends nothing.
                val request = parentViewModel.ootdRequest
                when (request) {
                    is PlaceIdSelection -> {
                        tomorrowViewModel.requestDetail(
                            OotdDetailRequest(
                                day = 1,
                                gender = parentViewModel.items,
                                placeId = request.placeId
                            )
                        )
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

            parentViewModel.currentLocationName.isEmpty() && parentViewModel.locationSettingName.isEmpty() -> {
                // No location
                tomorrowViewModel.requestDetail(
                    OotdDetailRequest(
                        day = 1,
                        gender = parentViewModel.items
                    )
                )
            }

            // currentLocationName is sent as latitude and locationSettingName as longitude.
            parentViewModel.currentLocationName.isNotEmpty() && parentViewModel.locationSettingName.isNotEmpty() -> {
                //has location
                tomorrowViewModel.requestDetail(
                    OotdDetailRequest(
                        day = 1,
                        gender = parentViewModel.items,
                        latitude = parentViewModel.currentLocationName,
                        longitude = parentViewModel.locationSettingName
                    )
                )
            }
        }
    }

    /**
     * For every state it makes the same choice as requestOotdList. isNotLocationSelected also
     * requires ootdRequest to be null, so a place selection is never skipped in favour of the
     * no-location request. The tab and page observers call this.
     */
    private fun reloadOotdList() {
        val isNotLocationSelected = parentViewModel.currentLocationName.isEmpty() &&
            parentViewModel.locationSettingName.isEmpty() &&
            parentViewModel.ootdRequest == null
        val isLocationSelected = parentViewModel.ootdRequest != null
        val isLocationSetting = parentViewModel.currentLocationName.isNotEmpty() &&
            parentViewModel.locationSettingName.isNotEmpty()

        when {
            isNotLocationSelected -> {
                tomorrowViewModel.requestDetail(
                    OotdDetailRequest(
                        day = 1,
                        gender = parentViewModel.items
                    )
                )
            }
            isLocationSelected -> {
                when (val request = parentViewModel.ootdRequest) {
                    is PlaceIdSelection -> {
                        tomorrowViewModel.requestDetail(
                            OotdDetailRequest(
                                day = 1,
                                gender = parentViewModel.items,
                                placeId = request.placeId
                            )
                        )
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
            isLocationSetting -> {
                //has location
                tomorrowViewModel.requestDetail(
                    OotdDetailRequest(
                        day = 1,
                        gender = parentViewModel.items,
                        latitude = parentViewModel.currentLocationName,
                        longitude = parentViewModel.locationSettingName
                    )
                )
            }
        }
    }

    /**
     * Logs a content-load event for each outfit in the visible outfit-list rows. The scan walks
     * the RecyclerView's attached children and maps each one to an adapter position, which is
     * compared against the header count and the combined header plus footer count.
     */
    override fun handleContentInteraction(recyclerView: RecyclerView) {
        // This is the total row count, because the adapter holds the header section followed by
        // the footer section.
        val lastPosition = headerSection.itemCount + footerSection.itemCount
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child: View = recyclerView.getChildAt(i)
            val adapterPosition = recyclerView.getChildAdapterPosition(child)
            // Rows past the last footer row, or a child not yet bound, end the scan; rows below it
            // are not checked.
            if (adapterPosition < 0 || adapterPosition >= lastPosition) break
            // Header rows (weather, guide) are not outfit lists and are skipped. Subtracting the
            // header count gives the index inside footerSection.
            if (adapterPosition < headerSection.itemCount) continue
            val item: Item<*> = footerSection.getItem(adapterPosition - headerSection.itemCount)
            if (item is OotdOutfitsItem) {
                // The hasLogged check sits inside the loop and the flag is set only at the last
                // index, so one pass logs every outfit of the row. For three outfits, indices 0, 1
                // and 2 are all logged, the flag turns true at index 2, and later scrolls log
                // nothing for that row.
                for (index in item.data.outfits.indices) {
                    // Log once time only
                    if (item.data.hasLogged.not() && child.bottom <= ApiErrorMapper.screenHeight()) {
                        if (index == item.data.outfits.size - 1) {
                            item.data.hasLogged = true
                        }
                        analyticsHelper.logEvent(
                            ContentLoadEvent(
                                source = currentScreenFirebaseName,
                                actionOn = "CtnOutfitsList",
                                objectType = ObjectType.OUTFIT.type,
                                objectName = item.data.outfits[index].idOutfit,
                                attributionToken = "theme=${item.data.outfits[index].theme}",
                                actionPosition = adapterPosition
                            )
                        )
                    }
                }
            }
        }
    }

    override fun initView() {
        // Scoped to this fragment's own viewModelStore, so each page instance has its own
        // TomorrowViewModel.
        val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory)
        tomorrowViewModel = viewModelProvider[TomorrowViewModel::class.java]
        attachViewModel(tomorrowViewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the parent fragment under this instance's requestKey. If parentFragment is
        // null, no listener is registered and viewer results are ignored.
        parentFragment?.setFragmentResultListener(requestKey) { _, bundle ->
            val swipePosition = bundle.getInt("swipe_position")
            // The swipe position from the result picks the outfit now shown in the detail screen;
            // an empty galroLio leaves it null and no theme will match.
            galroLio = galroLio?.outfits?.get(swipePosition)
            detail?.ootd?.let { ootdList ->
                // Count the list rows in front of the selected outfit
                var position = 0
                for (ootd in ootdList) {
                    if (ootd.theme != galroLio?.theme) {
                        position += if (ootd.outfits.size > 3) 2 else 1
                        continue
                    }
                    ootd.outfits.forEachIndexed { index, outfit ->
                        if (galroLio?.idOutfit == outfit.idOutfit) {
                            position += if (index > 2) 2 else 1
                        }
                    }
                    // Only the first theme whose theme value matches is examined. If no theme
                    // matches, every theme's rows are added.
                    break
                }
                val nextPosition = position + 1
                // When the next row would be at or past the end of the list, it scrolls to the
                // last item instead.
                if (nextPosition >= headerSection.itemCount + footerSection.itemCount) {
                    (binding.recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                        manager.scrollToPositionWithOffset(manager.itemCount - 1, 0)
                        // Posted so the toolbar change runs after the scroll request has been
                        // handled by the RecyclerView.
                        binding.recyclerView.post { setToolbarVisible(true) }
                    }
                } else {
                    (binding.recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                        val previousPosition = position - 1
                        // If the row before the computed position is a titled outfit row, the
                        // scroll goes one row further down; otherwise it goes to position itself.
                        if (previousPosition < footerSection.itemCount &&
                            footerSection.getItem(previousPosition) is OotdOutfitsItem
                        ) {
                            manager.scrollToPositionWithOffset(nextPosition, 0)
                        } else {
                            manager.scrollToPositionWithOffset(position, 0)
                        }
                        binding.recyclerView.post { setToolbarVisible(true) }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the listener registered in onCreate under the same key. It is done before
        // super.onDestroy while parentFragment is still reachable.
        parentFragment?.clearFragmentResultListener(requestKey)
        super.onDestroy()
    }

    override fun observeViewModel() {
        // EventObserver delivers each outfit tap once.
        tomorrowViewModel.getOutfitData().observe(viewLifecycleOwner, EventObserver<OotdDetailOutfitResponse> { outfitResponse ->
            analyticsHelper.logEvent(
                ButtonTapEvent(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnOutfit",
                    objectType = ObjectType.OUTFIT.type,
                    objectId = outfitResponse.idOutfit,
                    attributionToken = "theme=${outfitResponse.theme}"
                )
            )
            // Kept so that a later viewer result in the onCreate listener can pick the swiped
            // outfit and locate its row.
            galroLio = outfitResponse
            // The id list comes from the theme's outfits, each converted to OutfitCardModel and
            // then reduced back to its integer outfitId. requestKey lets the viewer's result reach
            // this page's listener, and the fragment's hashCode is passed along as well.
            findNavigator(this@TomorrowFragment)?.openGalroLioWithAnimation(
                1000,
                outfitResponse.idOutfit.toInt(),
                outfitResponse.outfits.map { mOutfit ->
                    OutfitCardModel(
                        outfitId = mOutfit.idOutfit.toInt(),
                        imageUrl = mOutfit.sourceImageUrl,
                        nickname = null,
                        caption = null
                    )
                }.map { it.outfitId },
                requestKey,
                false, -1, "OOTD_OUTFIT_ITEM_TAG", null,
                this.hashCode()
            )
        })

        // When this page becomes the selected tab, it reloads. When another tab is selected,
        // isDetailLoaded is set so the next page event for this page triggers a reload.
        parentViewModel.tabPositionEvent.observe(viewLifecycleOwner) {
            if (it.position == getPageType()) {
                reloadOotdList()
            } else {
                tomorrowViewModel.isDetailLoaded = true
            }
        }

        parentViewModel.pageEvent.observe(viewLifecycleOwner) {
            if (it == getPageType()) {
                // The flag is cleared before reloading, so repeated page events cause at most one
                // reload until a tab change or a load error sets it again.
                if (tomorrowViewModel.isDetailLoaded) {
                    tomorrowViewModel.isDetailLoaded = false
                    reloadOotdList()
                }
            }
        }

        tomorrowViewModel.getDetailResult().observe(viewLifecycleOwner, object : ResultObserver<OotdDetailResponse>() {
            // Rebuilds the whole list: the adapter is cleared, the header section is added first
            // and the footer section last. Both handleContentInteraction and the scroll arithmetic
            // in onCreate rely on this order.
            override fun onSuccess(data: OotdDetailResponse) {
                detail = data
                adapter.clear()
                adapter.add(headerSection)
                // Sends the location name and the location tooltip to the parent view model, then
                // the weather summary and ootdFlag to the activity view model.
                parentViewModel.postTooltipFlag(data.location.name)
                parentViewModel.postTabCount(data.location.tooltip)
                mainActivityViewModel.setStyleValue(
                    StyleHintValue(
                        weather = WeathersResponse(
                            iconURL = data.weather.weatherTelop.icon_url,
                            maxTemperature = data.weather.temperature.max,
                            minTemperature = data.weather.temperature.min,
                            unit = data.weather.temperature.unit,
                        ),
                        ootdFlag = data.ootdFlag
                    )
                )

                val headerItems = mutableListOf<Item<*>>()
                headerItems.add(
                    OotdWeatherItem(
                        WeatherData(
                            image = data.weather.weatherTelop.icon_url,
                            date = "${String.format(resources.getString(R.string.shared_datetime_monthDay), data.month, data.dataOfMonth)} ${context?.let { it1 -> it1.dayOfWeekText(data.dataOfWeek) }}",
                            updateDate = String.format(
                                resources.getString(R.string.ootd_weather_updateTime),
                                data.updateDate
                            ),
                            highest = data.weather.temperature.max.toString(),
                            lowest = data.weather.temperature.min.toString(),
                            weather = data.weather.weatherTelop.text,
                            rainfallRainfallRai = data.weather.probabilityPrecipitation,
                            humidityHumidity = data.weather.humidity,
                            wind = data.weather.wind,
                            unit = data.weather.temperature.unit,
                        )
                    )
                )
                // The guide row is added only when there are guidelines or tip text, so the header
                // holds either one or two rows.
                if (data.tips.guidelines.isNotEmpty() || data.tips.text.isNotEmpty()) {
                    headerItems.add(
                        OotdGuideItem(
                            GuideData(
                                resources.getString(R.string.ootd_outfitGuide_title),
                                data.tips.guidelines,
                                data.tips.text
                            )
                        )
                    )
                }

                headerSection.update(headerItems)

                val adapterItems = mutableListOf<Item<*>>()

                // Themes with more than three outfits get a titled row plus a second row with
                // showTitle = false. Other themes get only the titled row. The row counting in
                // onCreate follows this same rule.
                data.ootd.forEach {
                    if (it.outfits.size > 3) {
                        adapterItems.add(
                            OotdOutfitsItem(
                                baseViewModel = tomorrowViewModel,
                                data = it
                            )
                        )
                        adapterItems.add(
                            OotdMoreOutfitsItem(
                                baseViewModel = tomorrowViewModel,
                                data = it, showTitle = false
                            )
                        )
                    } else {
                        adapterItems.add(
                            OotdOutfitsItem(
                                baseViewModel = tomorrowViewModel,
                                data = it
                            )
                        )
                    }
                }
                footerSection.update(adapterItems)
                adapter.add(footerSection)
            }

            override fun onError(throwable: Throwable) {
                // Setting the flag makes the next page event for this page retry the load.
                super.onError(throwable)
                // Set isDetailLoaded = true, when failed to request API
                tomorrowViewModel.isDetailLoaded = true
                lifecycleScope.launch {
                    // An ApiException with a status code is routed by that code. Any other
                    // throwable, or a null status code, gets the generic connection-error snackbar
                    // with a retry action.
                    if (throwable is ApiException && throwable.statusCode != null) {
                        // A 401, the forbidden code, the maintenance code, and any code
                        // ApiErrorMapper cannot map all get showErrorSnackbar, without a retry.
                        // Only mapped codes and non-API errors offer "try again".
                        if (throwable.statusCode == 401 ||
                            throwable.statusCode == ApiErrorType.HTTP_FORBIDDEN.httpStatusCode
                        ) {
                            context?.let {
                                it.showErrorSnackbar(
                                    throwable,
                                    binding.root
                                )
                            }
                        } else if (throwable.statusCode == ApiErrorType.MAINTENANCE_MODE.httpStatusCode) {
                            context?.let {
                                it.showErrorSnackbar(
                                    throwable,
                                    binding.root
                                )
                            }
                        } else if (ApiErrorMapper.findErrorType(throwable.statusCode) != null) {
                            // The message is the mapped type's wording resource, or the
                            // exception's messageError when that type has no wording, or an empty
                            // string when both are missing.
                            requireContext().showCustomSnackbar(
                                binding.root,
                                toastData = ToastData(
                                    messageText = ApiErrorMapper.findErrorType(throwable.statusCode)?.wordingRes?.let {
                                        getString(
                                            it
                                        )
                                    } ?: throwable.messageError.orEmpty(),
                                    actionRes = R.string.shared_connectionError_buttonTryAgain,
                                    hasAction = true,
                                    false
                                ),
                                action = {
                                    requestOotdList()
                                }
                            )
                        } else {
                            context?.let {
                                it.showErrorSnackbar(
                                    throwable,
                                    binding.root
                                )
                            }
                        }
                    } else {
                        requireContext().showCustomSnackbar(
                            binding.root,
                            toastData = ToastData(
                                messageText = getString(R.string.shared_connectionError_message),
                                actionRes = R.string.shared_connectionError_buttonTryAgain,
                                hasAction = true,
                                false
                            ),
                            action = {
                                requestOotdList()
                            }
                        )
                    }
                }
            }

            // While a request is running, the adapter content is replaced by a single placeholder
            // row. onSuccess clears this placeholder before adding the sections.
            override fun onLoading() {
                super.onLoading()
                adapter.clear()
                adapter.update(listOf(OotdPlaceHolderItem()))
            }
        })
    }

    companion object {
        /**
         * Stores the page type under "KEY_PAGE_TYPE" in the arguments. The observers compare
         * incoming tab and page events against getPageType().
         */
        fun newInstance(pageType: Int): TomorrowFragment {
            val args = Bundle()
            val fragment = TomorrowFragment()
            args.putInt("KEY_PAGE_TYPE", pageType)
            fragment.arguments = args
            return fragment
        }
    }
}
