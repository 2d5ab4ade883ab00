package com.dorritor.circle.ui.user.profile.favorite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.data.model.FavoriteData
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.user.profile.OutfitGridUi
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.ui.user.profile.UserProfileFragment
import com.dorritor.circle.ui.user.profile.outfitImpressionTracker
import com.dorritor.circle.util.ImpressionTracker
import org.jetbrains.anko.AnkoContext

/**
 * The profile's second tab: the outfits the user favourited. A favourite whose outfit was deleted
 * from its detail screen is kept in [deletedFavorite] until the profile's undo message is gone.
 */
class FavoriteFragment : BaseFragment() {
    private val favorites = mutableListOf<FavoriteData>()
    var ui: OutfitGridUi? = null
        private set
    var deletedFavorite: FavoriteData? = null
        private set
    var itemTracker: ImpressionTracker<Outfit>? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val outfits = object : AbstractList<Outfit>() {
            override val size get() = favorites.size
            override fun get(index: Int) = favorites[index].favoriteOutfit
        }
        val grid = OutfitGridUi(outfits) { (parentFragment as? UserProfileFragment)?.openGalroLio(it, currentScreenFirebaseName ?: "") }
        ui = grid
        val view = grid.createView(AnkoContext.create(requireContext(), this, false))
        itemTracker = outfitImpressionTracker(grid, outfits, "CtnFavoriteOutfitList")
        return view
    }

    override fun onBindViewModel() = loadFavorites()

    private fun loadFavorites() {
        val userId = arguments?.getString(KEY_USER_ID) ?: return
        addDisposables(ApiClient.getInstance(requireContext()).createRenleRiaService()
            .getUserFavorite(userId, 1, PAGE_SIZE)
            .observeOnUiThread()
            .subscribe({ response ->
                favorites.clear()
                favorites.addAll(response.result)
                ui?.recyclerView?.adapter?.notifyDataSetChanged()
                itemTracker?.reset()
            }, { /* the grid keeps what it showed */ }))
    }

    /** A detail screen that deleted one of these outfits sends its id back; the favourite leaves the grid. */
    fun onOutfitDeleted(resultCode: Int, data: Intent?) {
        val outfitId = data?.getIntExtra("KEY_DELETE_ID_OUTFIT", -1) ?: -1
        if (resultCode != Activity.RESULT_OK || outfitId == -1) return
        val index = favorites.indexOfFirst { it.favoriteOutfit.idOutFit == outfitId }
        if (index == -1) return
        deletedFavorite = favorites.removeAt(index)
        ui?.recyclerView?.adapter?.notifyItemRemoved(index)
    }

    /** Back from a favourite's detail screen, where it may have been unfavourited: the list is read again. */
    fun onGalroLioResult(data: Intent?) = loadFavorites()

    fun resetDeletedOutfit() {
        deletedFavorite = null
    }

    fun stopScroll() {
        ui?.recyclerView?.stopScroll()
    }

    fun onTabSelected() {
        loadFavorites()
        itemTracker?.start()
    }

    fun updateScreenName(screenName: String) {
        currentScreenFirebaseName = screenName
    }

    companion object {
        private const val KEY_USER_ID = "key_id_user_app"
        private const val PAGE_SIZE = 60

        fun newInstance(userIdApp: String?) = FavoriteFragment().apply {
            arguments = Bundle().apply { putString(KEY_USER_ID, userIdApp) }
        }
    }
}
