/*
 * Shows today's outfit-of-the-day detail page as a Groupie list built from two sections.
 * headerSection holds the weather row and an optional guide row, and footerSection holds one or
 * two rows per outfit theme. observeViewModel drives the page: tab and page events trigger
 * requests through reloadOotd, and the detail result rebuilds both sections. A tap on an outfit
 * opens the outfit detail screen under requestKey. Its result comes back to the listener set in
 * onCreate, which scrolls the list to the swiped outfit's row. handleContentInteraction logs each
 * visible theme's outfits once.
 */
package com.dorritor.circle.architecture.ui.ootd.today

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.getDayOfWeekName
import app.deeplink.showApiErrorMessage as showApiError
import app.deeplink.showErrorSnackbar
import app.extensions.findScreenHost
import app.injection.ootd.OotdPlaceHolderItem
import com.dorritor.circle.architecture.ui.ootd.PlaceIdData as PlaceIdSelection
import app.dallanex.OotdDetailViewModel
import app.brariza.GetOotdDetailRequest as OotdDetailRequest
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.ApiErrorMapper
import app.toast2.ToastData
import app.viewmodel.OOTDWeather as OotdWeather
import app.viewmodel.RequestKeys
import app.weather.HeaderData
import com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData as OotdMiddleData
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.api.ApiErrorType
import com.dorritor.circle.architecture.data.entities.response.WeathersResponse
import com.dorritor.circle.architecture.ui.ootd.OotdViewModel
import com.dorritor.circle.architecture.ui.ootd.base.BaseOotdFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Item
import java.net.HttpURLConnection
import ootd.detail.items.OotdFirstItem
import ootd.detail.items.OotdMiddleItem
import ootd.detail.items.OotdOutfitWithTitleItem
import ootd.detail.items.OotdOutfitWithoutTitleItem

class TodayFragment : BaseOotdFragment() {

    companion object {
        /**
         * Stores the page type in the arguments bundle, so the value is still there when the
         * framework recreates the fragment.
         */
        fun newInstance(pageType: Int) = TodayFragment().apply {
            val bundle = Bundle()
            bundle.putInt("KEY_PAGE_TYPE", pageType)
            arguments = bundle
        }
    }

    /**
     * lateinit: observeViewModel, fetchOotd and reloadOotd all dereference it, so initView must
     * run before any of them.
     */
    private lateinit var todayViewModel: OotdDetailViewModel

    override fun getFirebaseScreenName(): String {
        return "OOTDDetail-Today"
    }

    override fun initView() {
        // The provider uses this fragment's own viewModelStore, so each TodayFragment instance
        // gets its own OotdDetailViewModel.
        todayViewModel =
            ViewModelProvider(this.viewModelStore, viewModelFactory).get(OotdDetailViewModel::class.java)
        attachViewModel(todayViewModel)
    }

    // Key for results returned from the outfit detail screen
    private val requestKey = RequestKeys.newRandomId()

    /**
     * The result listener goes through the parent fragment under the per-instance requestKey, so
     * only results addressed to this page arrive here, and onDestroy removes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // update outfit detail
        parentFragment?.let {
            it.setFragmentResultListener(requestKey) { _, bundle ->
                val position = bundle.getInt("swipe_position")
                // "swipe_position" is an index into the outfits of the theme last opened. galroLio
                // becomes that outfit, and its theme and idOutfit then locate the target row.
                val newDetail = galroLio?.outfits?.get(position)
                galroLio = newDetail
                detail?.let { item ->
                    item.ootd?.let { listItem ->
                        var scrollPosition = 0
                        val listItemSize = listItem.size
                        // The row index is rebuilt with the same layout rule that onSuccess uses:
                        // a theme with more than 3 outfits takes two rows, otherwise one. Inside
                        // the matching theme, an outfit at index 3 or later counts as being in the
                        // second row. If no outfit id matches, that theme adds nothing.
                        for (index in 0 until listItemSize) {
                            if (listItem[index].theme != galroLio?.theme) {
                                scrollPosition += if (listItem[index].outfits.size > 3) 2 else 1
                            } else {
                                listItem[index].outfits.forEachIndexed { i, item -> if (galroLio?.idOutfit == item.idOutfit) scrollPosition += if (i > 2) 2 else 1 }
                                break
                            }
                        }
                        // The +1 adds one header row. Example: theme A has 2 outfits (+1), then
                        // the matching theme B has the outfit at index 1 (+1), plus 1, which gives
                        // 3. With two header rows, footer item 3 - 2 = 1 is B's titled row, so the
                        // list scrolls to adapter row 3.
                        scrollPosition += 1

                        // A computed position at or past the end of both sections is clamped to the
                        // last adapter row.
                        if (scrollPosition >= (headerSection.itemCount + footerSection.itemCount)) {
                            val scrollLayoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                            scrollLayoutManager?.apply {
                                scrollToPositionWithOffset(itemCount - 1, 0)
                                // Posted to the RecyclerView's queue, so the toolbar update runs
                                // after the scroll request rather than inside it.
                                binding.recyclerView.post {
                                    setToolbarVisible(true)
                                }
                            }
                        } else {
                            val scrollLayoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                            scrollLayoutManager?.apply {
                                // The footer index scrollPosition - 2 assumes two header rows. A
                                // titled row keeps scrollPosition, and any other row scrolls one
                                // row earlier.
                                if (scrollPosition - 2 < footerSection.itemCount && footerSection.getItem(scrollPosition - 2) is OotdOutfitWithTitleItem) {
                                    scrollToPositionWithOffset(scrollPosition, 0)
                                } else {
                                    scrollToPositionWithOffset(scrollPosition - 1, 0)
                                }
                                binding.recyclerView.post {
                                    setToolbarVisible(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the listener registered in onCreate. Without this it would stay on the parent
        // after this fragment is gone.
        parentFragment?.clearFragmentResultListener(requestKey)
        super.onDestroy()
    }

    override fun setToolbarVisible(visible: Boolean) {
        // Visibility goes out through the parent view model as a TabLineVisible value rather than
        // by changing views here.
        parentViewModel.postTabLineVisible(
            OotdViewModel.TabLineVisible(
                0,
                visible
            )
        )
    }

    override fun observeViewModel() {
        // On an outfit tap, the tapped object becomes galroLio so that a later swipe result can
        // index into its outfits. The detail screen receives the ids of all its outfits, converted
        // to Int, plus requestKey so its result is delivered to the onCreate listener. The
        // OutfitCardModel mapping is reduced straight back to the id list.
        todayViewModel.getOutfitData().observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnOutfit",
                    objectType = ObjectType.OUTFIT.type,
                    objectId = it.idOutfit,
                    attributionToken = "theme=${it.theme}"
                )
            )
            // update outfit detail
            galroLio = it
            // navigate to outfit detail screen
            findScreenHost()?.openGalroLioWithAnimation(
                1000,
                it.idOutfit.toInt(),
                it.outfits.map { outfit ->
                    OutfitCardModel(
                        outfitId = outfit.idOutfit.toInt(),
                        imageUrl = outfit.sourceImageUrl,
                        nickname = null,
                        caption = null
                    )
                }.map { it.outfitId },
                requestKey,
                false, -1, "OOTD_OUTFIT_ITEM_TAG", null,
                hashCode()
            )
        })
        // A tab event for this page reloads at once. For any other page, the event only sets
        // isDetailLoaded, which arms the pageEvent observer below to reload when this page is
        // shown.
        parentViewModel.tabPositionEvent.observe(viewLifecycleOwner) { refreshData ->
            if (refreshData.position == getPageType()) {
                reloadOotd()
            }
            else {
                todayViewModel.isDetailLoaded = true
            }
        }

        parentViewModel.pageEvent.observe(viewLifecycleOwner) {
            if (it != null && it == getPageType()) {
                // The flag is cleared before reloading, so repeated page events for the same page
                // trigger only one request until something sets it again.
                if (todayViewModel.isDetailLoaded) {
                    todayViewModel.isDetailLoaded = false
                    reloadOotd()
                }
            }
        }

        todayViewModel.getDetailResult().observe(viewLifecycleOwner, object : ResourceObserver<OotdDetailResponse>() {
            override fun onSuccess(data: OotdDetailResponse) {
                // Saving detail is what the swipe-result listener later reads. The adapter is
                // emptied and headerSection re-added before the sections are filled, and
                // footerSection is added last, so the rows always run header first, then footer.
                detail = data
                adapter.clear()
                adapter.add(headerSection)
                // Update tab
                parentViewModel.postTooltipFlag(data.location.name)
                parentViewModel.postTabCount(data.location.tooltip)
                // Update weather icon
                val weatherResponse = WeathersResponse(
                    data.weather.weatherTelop.icon_url,
                    data.weather.temperature.max,
                    data.weather.temperature.min,
                    data.weather.temperature.unit
                )
                // refreshData = true is sent with the weather and ootdFlag in the main activity's
                // style value.
                mainActivityViewModel.setStyleValue(
                    OotdWeather(
                        weatherResponse,
                        ootdFlag = data.ootdFlag,
                        refreshData = true
                    )
                    )
                // Top section
                val topItems = mutableListOf<Item<*>>()
                // The date line is the month/day format string filled with month and dataOfMonth,
                // then a space and the day-of-week name for dataOfWeek.
                val firstHeaderData = HeaderData(
                    data.weather.weatherTelop.icon_url,
                    resources.getString(R.string.shared_datetime_monthDay).format(data.month, data.dataOfMonth) + " " + context?.let { it.getDayOfWeekName(data.dataOfWeek) },
                    resources.getString(R.string.ootd_weather_updateTime).format(data.updateDate),
                    data.weather.temperature.max.toString(),
                    data.weather.temperature.min.toString(),
                    data.weather.weatherTelop.text,
                    data.weather.probabilityPrecipitation,
                    data.weather.humidity,
                    data.weather.wind,
                    data.weather.temperature.unit
                )
                topItems.add(OotdFirstItem(firstHeaderData))
                // The guide row is added only when there are guidelines or tip text, so the header
                // holds one or two rows.
                if (data.tips.guidelines.isNotEmpty() || data.tips.text.isNotEmpty()) {
                    val middleHeaderData = OotdMiddleData(resources.getString(R.string.ootd_outfitGuide_title), data.tips.guidelines, data.tips.text)
                    topItems.add(OotdMiddleItem(middleHeaderData))
                }

                headerSection.update(topItems)

                // Main content
                val items = mutableListOf<Item<*>>()

                // A theme with more than 3 outfits produces a titled row followed by an untitled
                // row built from the same theme (passed with false). Any other theme produces only
                // a titled row. Example: themes with 5, 2 and 4 outfits give 2 + 1 + 2 = 5 footer
                // rows.
                data.ootd.forEach { listItem ->
                    if (listItem.outfits.size > 3) {
                        items.add(OotdOutfitWithTitleItem(todayViewModel, listItem))
                        items.add(OotdOutfitWithoutTitleItem(todayViewModel,listItem, false))
                    }
                    else
                        items.add(OotdOutfitWithTitleItem(todayViewModel, listItem))
                }

                footerSection.update(items)

                adapter.add(footerSection)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                // Setting isDetailLoaded after a failure lets the next pageEvent for this page
                // retry the request.
                todayViewModel.isDetailLoaded = true
                lifecycleScope.launch {
                    when {
                        t is ApiException && t.statusCode != null -> {
                            val statusCode = t.statusCode
                            val errorType = ApiErrorMapper.getErrorType(statusCode)
                            when {
                                // 401, the forbidden and maintenance codes, and any status with no
                                // mapped error type go to the generic API error display. Every
                                // other mapped status shows a snackbar with a retry action.
                                statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                                        || statusCode == ApiErrorType.HTTP_FORBIDDEN.httpStatusCode
                                        || statusCode == ApiErrorType.MAINTENANCE_MODE.httpStatusCode
                                        || errorType == null
                                -> {
                                    context?.let {
                                        it.showApiError(t, binding.root)
                                    }
                                }
                                else -> {
                                    // Message precedence: the mapped type's string resource, then
                                    // the exception's messageError, then an empty string.
                                    val errorMessage = errorType.wordingRes?.let {
                                        getString(it)
                                    } ?: t.messageError.orEmpty()
                                    requireContext().showErrorSnackbar(binding.root, toastData = ToastData(errorMessage, R.string.shared_connectionError_buttonTryAgain, true, false), onRetry = { fetchOotd() })
                                }
                            }
                        }
                        else -> {
                            // Any failure that is not an ApiException with a status code gets the
                            // generic connection-error message. Retry calls fetchOotd with the
                            // current parent state.
                            requireContext().showErrorSnackbar(binding.root, toastData = ToastData(getString(R.string.shared_connectionError_message), R.string.shared_connectionError_buttonTryAgain, true, false), onRetry = { fetchOotd() })
                        }
                    }
                }

            }

            override fun onLoading() {
                super.onLoading()

                adapter.clear()
                // While loading, the whole list is replaced by a single placeholder row. onSuccess
                // clears it again before re-adding the sections.
                adapter.update(listOf(OotdPlaceHolderItem()))
            }

        })
    }

    private fun fetchOotd() {
        // A pending ootdRequest takes precedence. Only a place-id selection becomes a request, and
        // any other request type sends nothing. Without a pending request, the location names
        // decide the call: both empty sends a request with no location, both set sends them as
        // latitude and longitude, and exactly one set sends nothing.
        parentViewModel.ootdRequest?.let { request ->
            when (request) {
                is PlaceIdSelection -> todayViewModel.requestDetail(OotdDetailRequest(0, gender = parentViewModel.items, placeId = request.placeId))
                else -> {}
            }
        } ?: run {
            // no location data
            if (parentViewModel.currentLocationName.isEmpty() && parentViewModel.locationSettingName.isEmpty()) {
                todayViewModel.requestDetail(
                    OotdDetailRequest(
                        0,
                        gender = parentViewModel.items
                    )
                )
            }
            // location data available
            else if (parentViewModel.currentLocationName.isNotEmpty() && parentViewModel.locationSettingName.isNotEmpty()) {
                todayViewModel.requestDetail(
                    OotdDetailRequest(
                        0,
                        gender = parentViewModel.items,
                        latitude = parentViewModel.currentLocationName,
                        longitude = parentViewModel.locationSettingName
                    ))
            }
        }
    }

    private fun reloadOotd() {
        // reloadOotd makes the same choice as fetchOotd as a single when expression. The first
        // branch also requires that no request is pending, so a pending place-id request wins even
        // when both names are empty.
        when {
            parentViewModel.currentLocationName.isEmpty()
                    && parentViewModel.locationSettingName.isEmpty()
                    && parentViewModel.ootdRequest == null -> {
                todayViewModel.requestDetail(OotdDetailRequest(0, gender = parentViewModel.items))
            }

            parentViewModel.ootdRequest != null -> {
                when (val request = parentViewModel.ootdRequest) {
                    is PlaceIdSelection -> todayViewModel.requestDetail(OotdDetailRequest(0, gender = parentViewModel.items, placeId = request.placeId))
                    else -> {}
                }
            }

            parentViewModel.currentLocationName.isNotEmpty()
                    && parentViewModel.locationSettingName.isNotEmpty()-> {
                todayViewModel.requestDetail(OotdDetailRequest(0, gender = parentViewModel.items, latitude = parentViewModel.currentLocationName, longitude = parentViewModel.locationSettingName))
            }
        }
    }

    override fun handleContentInteraction(recyclerView: RecyclerView) {
        // The header and footer row counts together are the adapter positions this method treats
        // as content rows.
        val rowCount = headerSection.itemCount + footerSection.itemCount

        // Log outfits of the visible theme rows.
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            val childPosition = recyclerView.getChildAdapterPosition(child)
            // Only children whose adapter position falls within the header and footer rows are
            // checked, header rows are skipped, and the loop stops at the first child outside.
            if (childPosition in 0..(rowCount - 1)) {
                // Header rows carry nothing to log, and footer positions are shifted by the header
                // count to index footerSection.
                if (childPosition < headerSection.itemCount) continue
                val item = footerSection.getItem(childPosition - headerSection.itemCount)
                // Only titled rows are logged. Their data holds the theme's full outfit list, so
                // the untitled second row of a large theme adds no separate events.
                if (item is OotdOutfitWithTitleItem) {
                    val data = item.data
                    for (j in data.outfits.indices) {
                        if (!data.hasLogged) {
                            // A row is logged only once its bottom edge is within the screen
                            // height. A row that is only partly visible logs nothing and stays
                            // unflagged, so a later scroll can log it.
                            if (child.bottom <= ApiErrorMapper.getScreenHeight()) {
                                // hasLogged is set on the last outfit of the pass. Example: a
                                // fully visible theme with 5 outfits logs 5 events with j = 0 to
                                // 4, and every later call skips it.
                                if (j == data.outfits.size - 1) {
                                    data.hasLogged = true
                                }

                                analyticsHelper.logEvent(
                                    ContentInteraction(
                                        source = currentScreenFirebaseName,
                                        actionOn = "CtnOutfitsList",
                                        objectType = ObjectType.OUTFIT.type,
                                        objectName = data.outfits[j].idOutfit,
                                        attributionToken = "theme=${data.outfits[j].theme}",
                                        actionPosition = childPosition
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                break
            }
        }
    }
}
