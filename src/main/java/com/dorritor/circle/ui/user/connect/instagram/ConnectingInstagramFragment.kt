/*
 * Exchanges an Instagram authorization code for a connection and reports the outcome to the
 * hosting activity. newInstance stores the code in the arguments. onCreateView builds the Anko UI
 * and a fresh view model, and onViewCreated starts the connection call with that code. The
 * subscription made in onBindViewModel delivers either a response or an error to one of the two
 * handlers, and each handler closes the activity. The subscription reads viewModel, so it relies
 * on onCreateView having assigned it. When the host is an InstagramOutfitActivity, it is also told
 * the connection state before it finishes.
 */
package com.dorritor.circle.ui.user.connect.instagram

import com.dorritor.circle.ui.user.connect.instagram.ConnectingInstagramViewModel
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import org.jetbrains.anko.AnkoContext
import app.extensions.observeIoToMain
import app.deeplink.showErrorDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitActivity

class ConnectingInstagramFragment : NewBaseFragment() {

    /**
     * Assigned in onCreateView; returned as the fragment's view through createView.
     */
    private lateinit var ui: ConnectingInstagramFragmentUI
    /**
     * Built by hand in onCreateView rather than from a provider, so a recreated view gets a new
     * instance and a new UserRepository.
     */
    private lateinit var viewModel: ConnectingInstagramViewModel

    companion object {
        /**
         * The code goes under the key "CODE", the same key onViewCreated reads; renaming one side
         * alone makes connectInstagram receive an empty string.
         */
        fun newInstance(code: String): ConnectingInstagramFragment {
            return ConnectingInstagramFragment().apply {
                arguments = Bundle().apply {
                    putString("CODE", code)
                }
            }
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "OutfitUpload-ImportIGConnecting"
    }

    override fun onBindViewModel() {
        // The subscription goes to addDisposables, so its lifetime follows the base fragment's
        // disposable handling rather than this class.
        addDisposables(
                viewModel.instagramConnectingObservable
                        .observeIoToMain
                        .subscribe(
                                ::handleConnectInstagramCompleted,
                                ::handleConnectInstagramError
                        )
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        ui = ConnectingInstagramFragmentUI()
        viewModel = ConnectingInstagramViewModel(UserRepository())
        // The screen view is tracked on every view creation, using the same name
        // getCurrentScreenFirebaseName returns.
        analyticsHelper.track(
                ScreenInteraction(currentScreenFirebaseName)
        )
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // put code from argument
        if (arguments != null) {
            // Only a null arguments bundle skips the call; a bundle without "CODE" still calls
            // connectInstagram with an empty string.
            viewModel.connectInstagram(arguments?.getString("CODE").orEmpty())
        }
    }

    private fun handleConnectInstagramCompleted(response: InstagramConnectionResponse) {
        // When status is true, only an InstagramOutfitActivity host is marked connected, given
        // RESULT_OK with IS_CONNECTED true, and finished; any other host stays open. When status
        // is false, the host is finished with no result set.
        if (response.status) {
            (activity as? InstagramOutfitActivity)?.let { activity ->
                activity.setInstagramConnected(true)
                val intent = Intent().apply {
                    putExtra("IS_CONNECTED", true)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        } else {
            (activity as? InstagramOutfitActivity)?.setInstagramConnected(false)
            activity?.finish()
        }
    }

    private fun handleConnectInstagramError(throwable: Throwable) {
        (activity as? InstagramOutfitActivity)?.setInstagramConnected(false)
        // The host is closed only after the user confirms the dialog. The result code is RESULT_OK
        // even here, so callers must read IS_CONNECTED (false) rather than rely on the result
        // code.
        requireContext().showErrorDialog(
                throwable = throwable,
                onYesClicked = {
                    val intent = Intent().apply {
                        putExtra("IS_CONNECTED", false)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
        )
    }

}
