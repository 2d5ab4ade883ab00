/*
 * Shows a settings screen listing languages and, once the user confirms a choice, asks the
 * ViewModel to store it and then relaunches the app. onViewCreated builds the list from
 * viewModel.languages, and each item holds the ViewModel. The ViewModel's selectedLanguage events
 * open a confirmation dialog. Confirming calls putLanguage, whose loading, success and error
 * states toggle a hosting MainActivity's bottom navigation, restart the app on success or show a
 * snackbar on error.
 */
package com.dorritor.circle.architecture.ui.setting.language

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentLanguageChangeBinding
import app.deeplink.addDividerDecoration
import app.deeplink.showErrorSnackbar
import app.extensions.customAlert
import app.extensions.navigateBackForced
import logging.Logger
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.language.LanguageType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class LanguageFragment : NewBaseFragment() {

    /**
     * Assigned in onCreateView; the error observer also reads it as the anchor for the snackbar.
     */
    private var binding : FragmentLanguageChangeBinding by autoCleared()

    private var groupieAdapter: GroupAdapter<GroupieViewHolder> by autoCleared()

    private lateinit var viewModel: LanguageViewModel

    override fun getCurrentScreenFirebaseName(): String =
        "Settings-Language"

    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    companion object {

        fun newInstance(): LanguageFragment {
            return LanguageFragment()
        }
    }

    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_language_change,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment's own viewModelStore, so this instance is not shared with the
        // activity; vmp must already be injected when this line runs.
        viewModel = ViewModelProvider(viewModelStore, vmp).get(LanguageViewModel::class.java)
        // Log analytics when this screen is shown
        analyticsHelper.logEvent(ScreenInteraction("Settings-Language"))
        // Order matters: initData calls update on groupieAdapter, which only initView assigns.
        initView()
        initData()
        bindObservers()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            // [Analytics Event]
            analyticsHelper.logEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnReturn"
                )
            )
            // Navigate back
            activity?.navigateBackForced()
        }

        // One span per row, which matches the vertical LinearLayoutManager below, so each language
        // takes a full row.
        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 1 }
        binding.languageRecyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addDividerDecoration()
        }
    }

    private fun initData() {
        // Each language is wrapped together with the ViewModel itself, which gives every item a
        // way to reach it; update replaces the adapter's contents with this list.
        groupieAdapter.update(viewModel.languages.map { LanguageItem(it, viewModel) })
    }

    private fun bindObservers() {
        // ResourceObserver splits the putLanguage result into loading, success and error
        // callbacks; tying it to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.putLanguage.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onLoading() {
                    // isComplete=false shows the bottom navigation while the request runs, and
                    // both end states hide it again.
                    applyBottomNavVisibility(isComplete = false)
                }

                override fun onSuccess(data: Boolean) {
                    applyBottomNavVisibility(isComplete = true)

                    // Restart app after language change
                    restartApp()
                }

                override fun onError(error: Throwable) {
                    applyBottomNavVisibility(isComplete = true)

                    // Show error message
                    requireContext().showErrorSnackbar(error, binding.root)
                    Logger.d(error)
                }
            })

        // EventObserver hands each LanguageType from selectedLanguage to showChangeLanguageDialog.
        viewModel.selectedLanguage.observe(viewLifecycleOwner, EventObserver(::showChangeLanguageDialog))
    }

    /**
     * Display a confirmation dialog when a language is selected from the list
     * @param selectedType selected language item
     */
    private fun showChangeLanguageDialog(selectedType: LanguageType) {
        // Show information popup
        activity?.customAlert {
            setTitle(getString(R.string.languageSettings_dialogChangeLanguage_title))
            setMessage(getString(R.string.languageSettings_dialogChangeLanguage_message))
            // Not cancelable, so the back key or a tap outside cannot close it; only its two
            // buttons can.
            setCancelable(false)
            // The negative slot carries the change action: it logs the chosen language code, then
            // starts putLanguage, whose result arrives at the observer in bindObservers.
            setNegativeButton(R.string.languageSettings_dialogChangeLanguage_buttonChange) { _ ->
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = currentScreenFirebaseName,
                        actionOn = "BtnChange",
                        condition = "language=${selectedType.languageCode}"
                    )
                )
                viewModel.putLanguage(selectedType)
            }
            // The positive slot is the cancel button and only closes the dialog.
            setPositiveButton(getString(R.string.shared_dialog_buttonCancel)) { _ ->
                // Do nothing
            }
        }?.show()
    }

    private fun restartApp() {
        val uri = Uri.parse("${getString(R.string.urlSchemeApp)}://${getString(R.string.urlSchemeRestart)}")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * The flag is inverted: false shows the bottom navigation, true hides it, and the as? cast
     * makes the call do nothing when the host is not MainActivity.
     */
    private fun applyBottomNavVisibility(isComplete: Boolean) {
        if (!isComplete) {
            (activity as? MainActivity)?.setBottomNavVisibility(View.VISIBLE)
        } else {
            (activity as? MainActivity)?.setBottomNavVisibility(View.GONE)
        }
    }
}
