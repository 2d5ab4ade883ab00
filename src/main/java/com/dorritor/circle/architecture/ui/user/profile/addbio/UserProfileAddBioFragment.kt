/*
 * Hosts a bio editor whose counter shows how many of 160 characters remain. Tapping the toolbar's
 * done item sends the trimmed text to the view model. The fragment observes addBioResult and
 * passes each result to handleResult, which calls the loading, success or error handler. While
 * loading, the MainActivity host's progress overlay is shown. On success it hides the overlay,
 * asks the view model to update user info and goes back; on error it shows a dialog.
 */
package com.dorritor.circle.architecture.ui.user.profile.addbio

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.databinding.FragmentUserProfileAddBioBinding
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import app.deeplink.showErrorDialog
import com.dorritor.circle.architecture.common.Resource
import app.support.handleResult
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.ui.main.MainActivity

class UserProfileAddBioFragment : NewBaseFragment() {

    /**
     * Must be assigned before onCreateView runs, because that method builds the view model from it
     * and a lateinit read before assignment throws.
     */
    lateinit var vpm: ViewModelProvider.Factory
    lateinit var viewModel: UserProfileAddBioViewModel
    lateinit var binding: FragmentUserProfileAddBioBinding

    /**
     * Starting value of the remaining-characters counter and the number each edit is subtracted
     * from.
     */
    private val maxLength = 160

    override fun getCurrentScreenFirebaseName(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses this fragment's own viewModelStore, so the view model lives as long as this
        // fragment and is not shared with the activity.
        viewModel = ViewModelProvider(viewModelStore, vpm).get(UserProfileAddBioViewModel::class.java)
        binding = FragmentUserProfileAddBioBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        initView()
        setupListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requested again on resume, so the editor regains focus and the keyboard reappears when
        // the user returns to this screen.
        requireActivity().focusAndShowKeyboard(binding.etUserProfileAddBioContent)
    }

    override fun onBindViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().focusAndShowKeyboard(binding.etUserProfileAddBioContent)
    }

    override fun shouldHookBaseHideKeyboard(): Boolean = true

    /**
     * Empty, so in this class the keyboard is hidden only by the explicit hideSoftInputFromView
     * calls in the navigation and done handlers.
     */
    override fun hideKeyBoard() {}

    private fun initView() {
        // Shows the full 160 before anything is typed.
        binding.tvUserProfileAddBioRemainingCount.text = maxLength.toString()
    }

    private fun setupListeners() {
        binding.etUserProfileAddBioContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows how many characters are still left
            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed field text, so 12 typed characters, spaces included,
                // display 148.
                binding.tvUserProfileAddBioRemainingCount.text = (maxLength - binding.etUserProfileAddBioContent.text.length).toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.tbUserProfileAddBioToolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.tbUserProfileAddBioToolbar.inflateMenu(R.menu.done)
        binding.tbUserProfileAddBioToolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        // The !! throws if a null value is ever posted to addBioResult.
        viewModel.addBioResult.observe(viewLifecycleOwner, Observer { onResource(it!!) })
    }

    private fun onNavigationClick(view: View?) {
        activity?.hideSoftInputFromView(binding.etUserProfileAddBioContent)
        activity?.onBackPressed()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                // Leading and trailing whitespace is trimmed below, so "  hi " is sent as "hi".
                val bio = binding.etUserProfileAddBioContent.text
                activity?.hideSoftInputFromView(binding.etUserProfileAddBioContent)
                viewModel.addBio(bio.toString().trim())
            }
        }
        // Returns false for every item, including done.
        return false
    }

    private fun onResource(resource: Resource<Boolean>) =
        handleResult(resource, this::showLoading, this::onSuccess, this::onError)

    /**
     * The as? cast gives null for any other host, so no progress indicator is shown there.
     */
    private fun showLoading() {
        (activity as? MainActivity)?.setProgressVisibility(View.VISIBLE)
    }

    private fun hideLoading() {
        (activity as? MainActivity)?.setProgressVisibility(View.GONE)
    }

    private fun onSuccess(updated: Boolean) {
        hideLoading()
        // The updated flag is not read; true is always passed.
        viewModel.updateUserInfo(true)
        activity?.onBackPressed()
    }

    private fun onError(throwable: Throwable) {
        context?.showErrorDialog(throwable)
        hideLoading()
    }

    companion object Factory {
        fun newInstance(): UserProfileAddBioFragment = UserProfileAddBioFragment()
    }

}
