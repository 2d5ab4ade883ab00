package com.dorritor.circle.architecture.ui.setting.blockuser

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.FragmentBlockUserBinding
import app.extensions.customAlert
import app.extensions.navigateBackForced
import app.extensions.observeIoToMain
import app.deeplink.showErrorDialog
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import javax.inject.Inject
import app.presentation.blockusers.BlockUserViewModel

class BlockUserFragment : NewBaseFragment() {

    private lateinit var layoutManager: LinearLayoutManager
    private var binding: FragmentBlockUserBinding by autoCleared()
    private var adapter: BlockUserAdapter by autoCleared()
    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    private lateinit var viewModel: BlockUserViewModel

    private var hasReturnedFromDetail = false

    override fun onBindViewModel() { }

    override fun isShowFooterBar(): Boolean = false

    companion object {
        fun newInstance(): BlockUserFragment {
            return BlockUserFragment()
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "Settings-BlockedAccounts"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2211 is the one passed to openPostForm when a profile is opened, so only a
        // return from that profile screen is handled here.
        if(requestCode == 2211){
            // The flag is set by a BlockUserEvent while the profile was open; the list reloads
            // only if that happened, and the flag is cleared so later returns don't reload again.
            if (hasReturnedFromDetail){
                viewModel.refresh()
                hasReturnedFromDetail = false
            }
            onComeBack(BlockUserFragment())
        }
    }

    override fun onComeBackForResult(fragment: Fragment?, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        if(requestCode == 2211){
            if (hasReturnedFromDetail){
                viewModel.refresh()
                hasReturnedFromDetail = false
            }
            onComeBack(BlockUserFragment())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBlockUserBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@BlockUserFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, vmp).get(BlockUserViewModel::class.java)
        analyticsHelper.sendInteraction(ScreenInteraction(screenName = "Settings-BlockedAccounts"))

        initView()

        // Any BlockUserEvent on the bus sets the flag, including the one this screen publishes
        // after its own unblock.
        RxBus.listen(BlockUserEvent::class.java).observeIoToMain().subscribe {
           hasReturnedFromDetail = true
        }
    }

    private fun initView () {
        // users must already hold a non-null list when the view is built, or the !! throws; the
        // adapter starts from that list and is updated through items later.
        adapter = BlockUserAdapter(viewModel.users.value!!)
        context?.let {
            layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            binding.blockedUsersList.layoutManager = layoutManager
            adapter.setOnItemClickListener(createAdapterListener())
            binding.blockedUsersList.adapter = adapter
        }

        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.sendInteraction(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnReturn"))
            activity?.navigateBackForced()
        }
        observeViewModel()

    }

    private fun createAdapterListener(): BlockUserAdapter.OnItemClickListener {
        return object : BlockUserAdapter.OnItemClickListener {
            override fun onUnblock(view: View, position: Int) {
                showUnblockDialog(position)
            }

            override fun onProfileClick(view: View, position: Int) {
                // The tapped position can be stale after a removal, so it is checked against the
                // current list before indexing.
                if (position< viewModel.users.value!!.size){
                    analyticsHelper.sendInteraction(UserInteraction(source = getCurrentScreenFirebaseName() , actionOn = "BtnProfile"))
                    val userId: Int = viewModel.users.value!![position].idUserApp
                    (parentFragment as? Navigator)?.openPostForm(2211, true, userId.toString(), false, "BlockUser-UserProfile")
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner){
            it?.let { state ->
                when (state) {
                    is Success -> {
                        // An empty success result leaves users unchanged, so only the empty view
                        // is shown and the old list is not pushed to the adapter.
                        if (state.data.isEmpty())  {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.emptyView.setOnClickListener(null)
                            binding.blockedUsersList.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.blockedUsersList.visibility = View.VISIBLE
                            viewModel.users.value = state.data
                        }
                    }
                    is Error -> {
                        activity?.let { activity ->
                            activity.showErrorDialog(state.throwable) {
                                this@BlockUserFragment.activity?.navigateBackForced()
                            }
                        }
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyView.setOnClickListener(null)
                        binding.blockedUsersList.visibility = View.GONE
                    }
                    is Loading -> {
                        //do nothing
                    }
                }
            }
        }

        viewModel.users.observe(viewLifecycleOwner){
            it?.let { users ->
                if (users.isEmpty()) {
                    // A selectedPosition of -1 keeps the current visibility when the list becomes
                    // empty; null or any other value shows the empty view.
                    if(viewModel.selectedPosition.value == null || viewModel.selectedPosition.value != -1) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyView.setOnClickListener(null)
                        binding.blockedUsersList.visibility = View.GONE
                    }
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.blockedUsersList.visibility = View.VISIBLE
                }
                adapter.items = users
                // When selectedPosition is null, the !! below throws; with an index, only the
                // removed row and the rows after it are rebound, e.g. removing index 2 of 5 leaves
                // 3 items and rebinds positions 2 to 2.
                if (viewModel.selectedPosition.value == null || viewModel.selectedPosition.value != -1) {
                    adapter.notifyItemRemoved(viewModel.selectedPosition.value!!)
                    adapter.notifyItemRangeChanged(viewModel.selectedPosition.value!!, adapter.itemCount - viewModel.selectedPosition.value!!)
                } else {
                    adapter.notifyDataSetChanged()
                }

            } ?: run {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyView.setOnClickListener(null)
                binding.blockedUsersList.visibility = View.GONE
            }
        }

        viewModel.unblockResult.observe(viewLifecycleOwner){
            it?.let { state ->
               when(state){
                   is Success -> {
                       // The list is only edited when it is non-empty and selectedPosition is not
                       // -1; the !! on selectedPosition throws if it is null.
                       if (viewModel.users.value != null &&
                           (viewModel.selectedPosition.value == null ||
                           viewModel.selectedPosition.value != -1) &&
                            viewModel.users.value!!.isNotEmpty()) {
                           val blockUsers = viewModel.users.value!!.toMutableList()
                           // The unblocked user's id is published before removal, while the index
                           // still points at that user.
                           RxBus.publish(BlockUserEvent(blockUsers[viewModel.selectedPosition.value!!].idUserApp, false))
                           // The list is copied and reassigned rather than edited in place, so the
                           // users observer fires and runs the removal animation.
                           blockUsers.remove(blockUsers[viewModel.selectedPosition.value!!])
                           viewModel.users.value = blockUsers
                       }
                   }
                   is Error -> {
                       showError(state.throwable)
                   }
                   is Loading -> {
                       //do nothing
                   }
               }
            }

        }
    }

    private fun showUnblockDialog(position: Int) {
        // A position at or past the list end means the rows and the list no longer agree, so the
        // list is reloaded instead of opening the dialog.
        if(viewModel.users.value != null &&
            (position >= viewModel.users.value!!.size || viewModel.users.value!!.isEmpty())){
            // the position no longer matches the list, so reload it
            viewModel.refresh()
            return
        }
        val name = viewModel.users.value!![position].userName
        context
            ?.customAlert {
                setTitle(getString(R.string.blockedUser_dialogUnblock_title, "@$name"))
                setMessage(getString(R.string.blockedUser_dialogUnblock_message))
                // The dialog can only be closed by one of its two buttons.
                setCancelable(false)
                setNeutralButton ( R.string.shared_dialog_buttonCancel) { dialog ->
                    onDialogCancel(dialog)
                }
                // The negative button carries the unblock action; the position is captured when
                // the dialog opens, not when it is confirmed.
                setNegativeButton(R.string.blockedUser_dialogUnblock_buttonUnblock) { dialog ->
                    onUnblockConfirmed( position, dialog)
                }
            }
            ?.show()
    }

    private fun onDialogCancel(dialog: DialogInterface){

    }

    private fun onUnblockConfirmed(position: Int, dialog: DialogInterface){
        analyticsHelper.sendInteraction(UserInteraction(actionOn = "BtnUnblock"))
        viewModel.unblock(position)
    }

    private fun showError(throwable: Throwable) {
        activity?.showErrorDialog(throwable) {

        }
    }

}
