/*
 * Screen for editing the user's bio with the keyboard opened on creation and on every resume. The
 * keyboard drives navigation: once it has opened in the current resume, hiding it leaves the
 * screen, so saveBio, handleAddBioSuccess and handleBackPress only hide the keyboard while it is
 * up and let the hide listener go back. A save trims non-blank text and sends it through
 * BioViewModel; success sets RESULT_OK with the activity's intent, and failure shows an error. The
 * progress stream shows MainActivity's bottom navigation while true and removes it otherwise.
 */
package com.dorritor.circle.ui.user.profile.bio

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.data.repository.ApiRepository
import app.dialog.DialogUtils
import com.dorritor.circle.util.ExploreOptionView
import com.dorritor.circle.util.applySchedulers
import com.dorritor.circle.util.setKeyboardListener
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.main.MainActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.AnkoContext

class BioFragment : BaseFragment() {

  companion object {
    fun newInstance() = BioFragment()
  }

  /**
   * Set when the keyboard opens and cleared in onPause, so a hide reported before the keyboard has
   * opened in the current resume does not close the screen.
   */
  private var isKeyboardShown: Boolean = false
  private lateinit var ui: BioUi
  private lateinit var viewModel: BioViewModel

  override fun onInit() {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = BioViewModelImpl(ApiRepository())
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    ui = BioUi()
    return ui.createView(AnkoContext.create(requireContext(), this, false))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    DialogUtils.showKeyboard(requireActivity(), ui.edtBio)
    ui.root.setKeyboardListener(object : ExploreOptionView {
      override fun onKeyboardHidden() {
        if (isKeyboardShown) {
          activity?.onBackPressed()
        }
      }

      override fun onKeyboardShown(height: Int) {
        isKeyboardShown = true
      }
    })
  }

  override fun onResume() {
    super.onResume()
    DialogUtils.showKeyboard(requireActivity(), ui.edtBio)
  }

  override fun onPause() {
    super.onPause()
    isKeyboardShown = false
  }

  override fun subscribeToViewModel() {
    addSubscriptions(viewModel
        .updateProgress()
        .applySchedulers()
        .subscribe(Consumer { handleProgressDialog(it) }, NoOpErrorConsumer))
  }

  private fun handleProgressDialog(visible: Boolean) {
    (activity as? MainActivity)?.setBottomNavVisibility(if (visible) View.VISIBLE else View.GONE)
  }

  fun handleBackPress() {
    if (isKeyboardShown) {
      DialogUtils.hideKeyboard(requireActivity(), ui.edtBio)
    } else {
      activity?.onBackPressed()
    }
  }

  fun saveBio() {
    // Blank input, such as only spaces, is not saved; the keyboard is just hidden, which closes
    // the screen if the keyboard had been shown.
    if (ui.edtBio.text.isNotBlank()) {
      addSubscriptions(viewModel.addBio(ui.edtBio.text.toString().trim())
          .applySchedulers()
          .subscribe({ handleAddBioSuccess(it) }, { handleAddBioError(it) }))
    } else {
      activity?.let { DialogUtils.hideKeyboard(it, ui.edtBio) }
    }
  }

  private fun handleAddBioSuccess(flag: Boolean) {
    setResult(Activity.RESULT_OK, requireActivity().intent)
    if (isKeyboardShown) {
      activity?.let { DialogUtils.hideKeyboard(it, ui.edtBio) }
    } else {
      activity?.onBackPressed()
    }
  }

  private fun handleAddBioError(error: Throwable) {
    activity?.let { DialogUtils.showError(it, error) }
  }

}
