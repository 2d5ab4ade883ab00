/*
 * Shows the account-information settings screen: it renders the user's ID or UUID, name, account
 * type and login provider, and lets the user switch data import on or off. Setup runs in
 * onViewCreated, which obtains a screen-scoped view model and an activity-scoped profile view
 * model, wires clicks and an RxBus listener in initView, then subscribes to LiveData in
 * observeViewModel. The anonymous-user flag goes to applyUuidMode, which sets showUuid; showUser
 * reads that flag later, so which value arrives first decides whether the UUID or the registered
 * ID is shown. A data-import tap posts a request, and a successful result flips the stored status,
 * updates the switch icon, pushes the user into the shared profile view model and logs analytics.
 */
package com.dorritor.circle.architecture.ui.setting.account

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.setting.FunctionObserver
import com.dorritor.circle.data.model.UpdateChangeUserIDEvent
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.getAccountTypeByString
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.user.ecdatastatus.EcDataStatusType
import app.databinding.DetailBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.support.handleResult
import app.profile.ProfileViewModel as MainViewModel
import app.extensions.navigateBackForced
import com.dorritor.circle.architecture.common.Resource
import app.navigation2.Navigator
import app.deeplink.showErrorSnackbar

class SettingAccountInformationFragment : NewBaseFragment() {

    companion object {
        fun create(): SettingAccountInformationFragment {
            return SettingAccountInformationFragment()
        }
    }

    private lateinit var binding: DetailBinding
    /**
     * Must be assigned before onViewCreated runs, because both view model lookups read it there.
     */
    lateinit var vmp: ViewModelProvider.Factory
    private lateinit var viewModel: SettingAccountInformationViewModel
    private lateinit var mainViewModel: MainViewModel

    /**
     * Starts false, so a user that arrives before the anonymous flag is shown in registered mode.
     */
    private var showUuid = false

    override fun getCurrentScreenFirebaseName(): String {
        return "Settings-Account"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_account_information, container, false)
        return binding.root
    }

    override fun onBindViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.trackEvent(ScreenInteraction("Settings-Account"))

        viewModel = ViewModelProvider(
            viewModelStore,
            vmp
        )[SettingAccountInformationViewModel::class.java]

        // Scoped to the activity, so the current user set here is shared with other screens of the
        // same activity.
        mainViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            vmp
        )[MainViewModel::class.java]

        initView()
        observeViewModel()
    }

    private fun initView() {

        // Keeps the displayed name in step with renames announced on the bus.
        addDisposables(RxBus.listen(UpdateChangeUserIDEvent::class.java).subscribe(::handleUpDateChangeUserID))

        // Assigning flags replaces every existing paint flag, anti-aliasing included, which is why
        // the next line turns it back on.
        binding.sizeText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.sizeText.paint.isAntiAlias = true
        binding.sizeText.setOnClickListener(::onEditClick)

        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        binding.productImage.setOnClickListener(::onDataImportClick)
    }

    private fun handleUpDateChangeUserID(it: UpdateChangeUserIDEvent) {
        binding.ratingText.text = it.userName
    }

    private fun observeViewModel() {
        /*Set ecStatus to data import button*/
        val user = mainViewModel.currentUser.value
        // A null user or status leaves the switch and its group untouched; any status other than
        // DISABLE shows the on icon.
        user?.ecStatusData?.toInt()?.let {
            binding.priceGroup.visibility = View.VISIBLE
            if (it != EcDataStatusType.DISABLE.status) {
                binding.productImage.setImageResource(R.drawable.ic_switch_on)
            } else {
                binding.productImage.setImageResource(R.drawable.ic_switch_off)
            }
        }
        with(viewModel) {
            isCurrentAnonymousUser.observe(viewLifecycleOwner, ::applyUuidMode)
            settingAccountLiveData.observe(viewLifecycleOwner, ::observeUser)
            // Wrapped so that observer equality is judged by the wrapped function rather than by
            // the adapter instance.
            importResultLiveData.observe(viewLifecycleOwner, FunctionObserver(::handleAccountState))
        }
    }

    private fun handleAccountState(resource: Resource<Boolean>) {
        handleResult(resource, ::onLoading, ::onDataImportToggled, ::showError)
    }

    /**
     * The Boolean payload is ignored; the status is flipped locally and read back from the view
     * model's user, so nothing happens if that user or its status is null.
     */
    private fun onDataImportToggled(it: Boolean) {
        hideLoading()
        viewModel.toggleEcDataStatus()

        val user = viewModel.getUser()
        user?.ecStatusData?.let { status ->
            if (status.toInt() != EcDataStatusType.DISABLE.status) {
                binding.productImage.setImageResource(R.drawable.ic_switch_on)
            } else {
                binding.productImage.setImageResource(R.drawable.ic_switch_off)
            }
            // Copies the toggled user into the activity-scoped model, so a recreated screen reads
            // the new status in observeViewModel.
            mainViewModel.setCurrentUser(user as User)
            viewModel.setDataImportEnabled(status.toInt() == EcDataStatusType.ENABLE.status)
            val screenAction = when {
                status.toInt() == EcDataStatusType.ENABLE.status -> "BtnDataImportOn"
                else -> "BtnDataImportOff"
            }
            analyticsHelper.trackEvent(UserInteraction(source = "Settings-Account", actionOn = screenAction))
        }

    }

    private fun showError(error: Throwable) {
        hideLoading()
        requireContext().showErrorSnackbar(error, binding.root)
    }

    private fun onLoading() {
        showLoading()
    }

    private fun observeAccountType(resource: Resource<Boolean>) {
        handleResult(resource, success = ::applyUuidMode, error = ::ignoreError)
    }

    /**
     * Both branches reset the account input; only the anonymous branch hides the data-import
     * group, and the registered branch does not make it visible again.
     */
    private fun applyUuidMode(it: Boolean) {
        showUuid = it
        if (showUuid) {
            binding.descriptionText.text = requireContext().getString(R.string.accountInformation_title_uuid)
            binding.careText.setTextIsSelectable(true)
            binding.detailGroup.visibility = View.GONE
            binding.materialText.text = requireContext().getString(R.string.accountInformation_accountType_guestUser)
            viewModel.resetSettingAccountInput()
            binding.priceGroup.visibility = View.GONE
        } else {
            binding.careText.setTextIsSelectable(false)
            binding.descriptionText.text = requireContext().getString(R.string.accountInformation_title_systemID)
            binding.materialText.text = requireContext().getString(R.string.accountInformation_accountType_registeredUser)
            binding.detailGroup.visibility = View.VISIBLE
            viewModel.resetSettingAccountInput()
        }
    }

    private fun ignoreError(throwable: Throwable) {
        // nop
    }

    private fun observeUser(resource: Resource<User>) {
        handleResult(resource, ::onUserLoading, ::showUser, ::showUserError)
    }

    private fun onUserLoading() {
        showLoading()
    }

    /**
     * In UUID mode only the UUID is written and setUser is not called, so the stored user is set
     * only in registered mode.
     */
    private fun showUser(user: User) {
        hideLoading()
        if (showUuid) {
            binding.careText.text = user.UUID
        } else {
            binding.sizeText.visibility = View.VISIBLE
            binding.careText.text = user.id.toString()
            binding.ratingText.text = user.userName
            viewModel.setUser(user)
        }

        // A null account type gives an empty label; a parent type not listed falls back to the
        // same text as "fr_acpf".
        binding.brandText.text = if (user.accountType == null) "" else {
            val accountEnum = getAccountTypeByString(user.accountType).accountParentType()
            when (accountEnum) {
                "twitter" -> getString(R.string.accountInformation_loginAccount_twitter)
                "instagram" -> getString(R.string.accountInformation_loginAccount_instagram)
                "PLSTJP" -> getString(R.string.accountInformation_loginAccount_plst)
                "fr_acpf" -> getString(R.string.accountInformation_loginAccount_uniqloGu)
                else -> getString(R.string.accountInformation_loginAccount_uniqloGu)
            }
        }
    }

    private fun showUserError(throwable: Throwable) {
        hideLoading()
        requireContext().showErrorSnackbar(throwable, binding.root)
    }

    /**
     * The tap does nothing, and logs no analytics, unless the parent fragment implements
     * Navigator.
     */
    private fun onEditClick(ignored: View) {
        parentFragment?.let {
            if (it is Navigator) {
                analyticsHelper.trackEvent(UserInteraction(source = "Settings-Account", actionOn = "BtnEdit"))
                it.openSettingsMenu()
            }
        }
    }

    private fun onBackClick(ignored: View) {
        analyticsHelper.trackEvent(UserInteraction(source = "Settings-Account", actionOn = "BtnReturn"))
        activity?.navigateBackForced()
    }

    /**
     * The outcome comes back through importResultLiveData to handleAccountState.
     */
    private fun onDataImportClick(ignored: View) {
        viewModel.postChangeUserDataImportRequest()
    }

    /**
     * One loading bar is shared by the user load and the import request, so whichever finishes
     * first hides it.
     */
    private fun showLoading() {
        binding.loadingBar.show()
    }

    private fun hideLoading() {
        binding.loadingBar.hide()
    }
}
