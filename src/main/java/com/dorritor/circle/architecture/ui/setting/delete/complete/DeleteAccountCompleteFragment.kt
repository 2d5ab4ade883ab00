/*
 * Shows the screen that follows a finished account deletion and sends the user back to the splash
 * screen once the view model emits on openSplashScreen. onCreateView inflates the layout with data
 * binding. onViewCreated then builds the view model, hands it to the layout, logs a screen event
 * and starts observing. That order matters because the binding has to exist before the view model
 * is assigned to it.
 */
package com.dorritor.circle.architecture.ui.setting.delete.complete

import analytics.TrackingManagerImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.databinding.FragmentDeleteAccountCompleteBinding
import javax.inject.Inject
import navigation.ActivityNavigator
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

class DeleteAccountCompleteFragment : NewBaseFragment() {

    override fun getCurrentScreenFirebaseName(): String =
       "Settings-DeleleCompleted"

    override fun onBindViewModel() {
        // no code
    }

    /**
     * Assigned in onCreateView, so any read before that point fails.
     */
    private var binding by autoCleared<FragmentDeleteAccountCompleteBinding>()

    private lateinit var viewModel: DeleteCompleteViewModel

    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    companion object {
        fun create(): DeleteAccountCompleteFragment {
            return DeleteAccountCompleteFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_complete, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment's own store, so it lives as long as the
        // fragment and is not shared with the host activity.
        viewModel = ViewModelProvider(this.viewModelStore, vmp)
            .get(DeleteCompleteViewModel::class.java)
        binding.viewModel = viewModel
        analyticsHelper.trackEvent(ScreenInteraction(screenName = "Settings-DeleleCompleted"))
        initLiveDataListener()
    }

    private fun initLiveDataListener() {
        viewModel.openSplashScreen.observe(viewLifecycleOwner) {
            navigateToSplash()
        }
    }

    private fun navigateToSplash() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Settings-DeleleCompleted",
                actionOn = "BtnOk"
            )
        )
        (analyticsHelper as? TrackingManagerImpl)?.setCirclePayMember("0")
        // Finishes every activity in the current task's affinity before the splash screen starts,
        // so Back cannot lead into the deleted account's screens again.
        ActivityCompat.finishAffinity(requireActivity())
        // Hands the splash activity a single extra, KEY_IGNORE_REFRESH_TOKEN set to true.
        val params = arrayOf<Pair<String, Any?>>("KEY_IGNORE_REFRESH_TOKEN" to true)
        ActivityNavigator.startActivity(requireActivity(), SplashActivity::class.java, params)
    }
}
