package com.dorritor.circle.ui.user.profile.outfit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.user.profile.OutfitGridUi
import com.dorritor.circle.ui.user.profile.UserProfileFragment
import com.dorritor.circle.ui.user.profile.outfitImpressionTracker
import com.dorritor.circle.util.ImpressionTracker
import org.jetbrains.anko.AnkoContext

/**
 * The profile's first tab: the outfits the user posted. An outfit deleted from its detail screen is
 * kept in [deletedOutfit] until the profile's undo message is gone.
 */
class UserOutfitFragment : BaseFragment() {
    private val outfits = mutableListOf<Outfit>()
    private lateinit var ui: OutfitGridUi
    var deletedOutfit: Outfit? = null
        private set
    var itemTracker: ImpressionTracker<Outfit>? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = OutfitGridUi(outfits) { (parentFragment as? UserProfileFragment)?.openGalroLio(it) }
        val view = ui.createView(AnkoContext.create(requireContext(), this, false))
        itemTracker = outfitImpressionTracker(ui, outfits, "CtnUserOutfitList")
        return view
    }

    override fun onBindViewModel() = loadOutfits()

    private fun loadOutfits() {
        val userId = arguments?.getString(KEY_USER_ID) ?: return
        addDisposables(ApiClient.getInstance(requireContext()).createRenleRiaService()
            .getOutfitUploadUser(userId, PAGE_SIZE, 1)
            .observeOnUiThread()
            .subscribe({ response ->
                outfits.clear()
                outfits.addAll(response.outfits)
                ui.recyclerView.adapter?.notifyDataSetChanged()
                itemTracker?.reset()
            }, { /* the grid keeps what it showed */ }))
    }

    /** A detail screen that deleted one of these outfits sends its id back; the outfit leaves the grid. */
    fun onOutfitDeleted(resultCode: Int, data: Intent?) {
        val outfitId = data?.getIntExtra("KEY_DELETE_ID_OUTFIT", -1) ?: -1
        if (resultCode != Activity.RESULT_OK || outfitId == -1) return
        val index = outfits.indexOfFirst { it.idOutFit == outfitId }
        if (index == -1) return
        deletedOutfit = outfits.removeAt(index)
        ui.recyclerView.adapter?.notifyItemRemoved(index)
    }

    fun resetDeletedOutfit() {
        deletedOutfit = null
    }

    /** Shown again as the selected tab: an undone delete or a new post shows up. */
    fun onTabSelected() {
        loadOutfits()
        itemTracker?.start()
    }

    fun updateScreenName(screenName: String) {
        currentScreenFirebaseName = screenName
    }

    companion object {
        private const val KEY_USER_ID = "key_id_user_app"
        private const val PAGE_SIZE = 60

        fun newInstance(userIdApp: String?) = UserOutfitFragment().apply {
            arguments = Bundle().apply { putString(KEY_USER_ID, userIdApp) }
        }
    }
}
