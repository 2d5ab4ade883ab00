/*
 * Shows a bottom sheet whose layout is bound to a PostSelectCardViewModel, and uses a showing flag
 * so that repeated show calls do nothing while the sheet is up. Once the view exists, it creates
 * its own ViewModel, links it to the activity's ViewModel, binds it, and dismisses itself on the
 * close event. onDismiss clears the flag so the sheet can be shown again.
 */
package com.dorritor.circle.architecture.widget.postselect

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.databinding.FragmentPostSelectCardBinding as PostSelectCardBinding
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import javax.inject.Inject

class PostSelectCardFragment : DaggerBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var cardViewModel: PostSelectCardViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    private lateinit var binding: PostSelectCardBinding

    /**
     * True from a show call or from view creation until onDismiss runs. The show overrides read
     * it, and isShow exposes it.
     */
    private var showing: Boolean = false

    val isShow: Boolean get() = showing

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PostSelectCardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        showing = false
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This ViewModel is scoped to the fragment. The next one comes from the activity's store,
        // so it is shared with the activity.
        cardViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(PostSelectCardViewModel::class.java)
        mainActivityViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(MainActivityViewModel::class.java)

        // init runs before binding, so the layout receives a ViewModel that is already linked to
        // the activity's ViewModel.
        cardViewModel.init(mainActivityViewModel)
        binding.setVm(cardViewModel)
        // Any emission of close dismisses the sheet, and onDismiss then clears showing.
        cardViewModel.close.observe(this) { dismiss() }
        showing = true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (showing) return
        showing = true
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (showing) return
        showing = true
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // When the sheet is already showing, this returns -1 instead of a back stack id and
        // commits nothing.
        if (showing) return -1
        showing = true
        return super.show(transaction, tag)
    }
}
