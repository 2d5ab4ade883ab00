/*
 * Shows the blocked accounts in a RecyclerView and lets the user unblock one or open a profile.
 * The view model's data resource switches between the list, the empty view and an error dialog,
 * and on success stores the users in blockUserData, which feeds the adapter. An unblock runs from
 * the dialog to viewModel.unBlockUser(position) and then to a unBlockResource success. That
 * success publishes a BlockUserEvent and writes the list back without that row, and the list
 * observer turns this into a row removal at unBlockPosition. A BlockUserEvent received on RxBus
 * sets a flag, so returning from a profile opened with request code 2211 reloads the list.
 */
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

class BlockUserFragment : NewBaseFragment() {

    /**
     * Assigned only in initView, and only when a context is available.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private var binding: FragmentBlockUserBinding by autoCleared()
    /**
     * Created in initView from the list the view model holds at that moment, and later lists
     * replace its items through the blockUserData observer.
     */
    private var adapter: BlockUserAdapter by autoCleared()
    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    /**
     * Fetched from this fragment's own viewModelStore in onViewCreated.
     */
    private lateinit var viewModel: BlockUserViewModel

    /**
     * Set by any BlockUserEvent on the bus and cleared once a 2211 return has triggered a reload,
     * so returning from a profile reloads the list only after such an event.
     */
    private var hasReturnedFromDetail = false

    /**
     * Left empty because the view model is obtained in onViewCreated instead.
     */
    override fun onBindViewModel() { }

    override fun isShowFooterBar(): Boolean = false

    companion object {
        fun newInstance(): BlockUserFragment {
            return BlockUserFragment()
        }
    }

    /**
     * Also used as the source of every UserInteraction tracked on this screen.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "Settings-BlockedAccounts"
    }

    /**
     * Handles the 2211 profile request the same way as onComeBackForResult: it reloads only if a
     * BlockUserEvent arrived in the meantime, then calls onComeBack with a new fragment instance.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 2211){
            if (hasReturnedFromDetail){
                viewModel.getBlockUserData()
                hasReturnedFromDetail = false
            }
            onComeBack(BlockUserFragment())
        }
    }

    override fun onComeBackForResult(fragment: Fragment?, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        if(requestCode == 2211){
            if (hasReturnedFromDetail){
                viewModel.getBlockUserData()
                hasReturnedFromDetail = false
            }
            onComeBack(BlockUserFragment())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting lifecycleOwner lets LiveData bound in the layout update while the view is alive.
        binding = FragmentBlockUserBinding.inflate(inflater, container, false)!!.apply {
            lifecycleOwner = this@BlockUserFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which reads blockUserData.value!! and throws if the view model
        // holds no list yet.
        viewModel = ViewModelProvider(viewModelStore, vmp).get(BlockUserViewModel::class.java)
        analyticsHelper.track(ScreenInteraction(screenName = "Settings-BlockedAccounts"))

        initView()

        // The subscription goes to addDisposables, and the flag it sets is read only when a 2211
        // result comes back.
        addDisposables(RxBus.listen(BlockUserEvent::class.java).observeIoToMain.subscribe {
           hasReturnedFromDetail = true
        })
    }

    private fun initView () {
        // blockUserData must already hold a non-null list here, or the !! throws
        // NullPointerException.
        adapter = BlockUserAdapter(viewModel.blockUserData.value!!)
        // Without a context, no layout manager, adapter or click listener is attached, but the
        // toolbar and the observers are still set up.
        context?.let {
            layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            binding.blockedUsersList.layoutManager = layoutManager
            adapter.setOnItemClickListener(createAdapterListener())
            binding.blockedUsersList.adapter = adapter
        }

        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.track(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnReturn"))
            activity?.navigateBackForced()
        }
        // Called after the adapter is created because the blockUserData observer writes to
        // adapter.items.
        observeViewModel()

    }

    private fun createAdapterListener(): BlockUserAdapter.OnItemClickListener {
        return object : BlockUserAdapter.OnItemClickListener {
            override fun onUnblock(view: View, position: Int) {
                showUnblockDialog(position)
            }

            override fun onProfileClick(view: View, position: Int) {
                // Ignores a position captured before the list shrank, so a tap that is out of
                // range does nothing.
                if (position< viewModel.blockUserData.value!!.size){
                    analyticsHelper.track(UserInteraction(source = getCurrentScreenFirebaseName() , actionOn = "BtnProfile"))
                    val userId: Int = viewModel.blockUserData.value!![position].idAppUser
                    (parentFragment as? Navigator)?.openPostForm(2211, true, userId.toString(), false, "BlockUser-UserProfile")
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.data.observe(viewLifecycleOwner){
            it?.let { state ->
                when (state) {
                    is Success -> {
                        // An empty or null success hides the list without touching blockUserData,
                        // so the adapter keeps its previous items.
                        if (state.data.isNullOrEmpty())  {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.emptyView.setOnClickListener(null)
                            binding.blockedUsersList.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.blockedUsersList.visibility = View.VISIBLE
                            // Assigning this fires the blockUserData observer, which hands the
                            // list to the adapter.
                            viewModel.blockUserData.value = state.data
                        }
                    }
                    is Error -> {
                        // Tapping yes in the dialog leaves the screen, and the empty view is shown
                        // whether or not an activity is present.
                        activity?.let { activity ->
                            activity.showErrorDialog(state.throwable, onYesClicked = {
                                this@BlockUserFragment.activity?.navigateBackForced()
                            })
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

        // unBlockPosition chooses how the adapter is notified: -1 gives a full refresh, and an
        // index gives a single-row removal at that index.
        viewModel.blockUserData.observe(viewLifecycleOwner){
            it?.let { users ->
                if (users.isEmpty()) {
                    // A unBlockPosition of -1 keeps the current visibility when the list becomes
                    // empty; null or any other value shows the empty view.
                    if(viewModel.unBlockPosition.value == null || viewModel.unBlockPosition.value != -1) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyView.setOnClickListener(null)
                        binding.blockedUsersList.visibility = View.GONE
                    }
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.blockedUsersList.visibility = View.VISIBLE
                }
                adapter.items = users
                // When unBlockPosition is null, the !! below throws; with an index, only the
                // removed row and the rows after it are rebound, e.g. removing index 2 of 5 leaves
                // 3 items and rebinds positions 2 to 2.
                if (viewModel.unBlockPosition.value == null || viewModel.unBlockPosition.value != -1) {
                    adapter.notifyItemRemoved(viewModel.unBlockPosition.value!!)
                    // For example, with index 1 and 3 items left, this rebinds 2 rows starting at
                    // position 1, so their tap lambdas capture the shifted positions.
                    adapter.notifyItemRangeChanged(viewModel.unBlockPosition.value!!, adapter.itemCount - viewModel.unBlockPosition.value!!)
                } else {
                    // A new list reaches a full refresh only while unBlockPosition is -1.
                    adapter.notifyDataSetChanged()
                }

            } ?: run {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyView.setOnClickListener(null)
                binding.blockedUsersList.visibility = View.GONE
            }
        }

        viewModel.unBlockResource.observe(viewLifecycleOwner){
            it?.let { state ->
               when(state){
                   is Success -> {
                       // The list is only edited when it is non-empty and unBlockPosition is not
                       // -1; the !! on unBlockPosition throws if it is null.
                       if (viewModel.blockUserData.value != null &&
                           (viewModel.unBlockPosition.value == null ||
                           viewModel.unBlockPosition.value != -1) &&
                            viewModel.blockUserData.value!!.isNotEmpty()) {
                           // A copy is edited and then reassigned so that the blockUserData
                           // observers fire, and the unblocked user is the row at unBlockPosition.
                           val blockUsers = viewModel.blockUserData.value!!.toMutableList()
                           // Carries the user's idAppUser and false, on the same event type that
                           // onViewCreated listens for.
                           RxBus.publish(BlockUserEvent(blockUsers[viewModel.unBlockPosition.value!!].idAppUser, false))
                           // Removes by element rather than by index, so the first element equal
                           // to that row is the one taken out.
                           blockUsers.remove(blockUsers[viewModel.unBlockPosition.value!!])
                           // This fires the blockUserData observer, which calls notifyItemRemoved
                           // at unBlockPosition.
                           viewModel.blockUserData.value = blockUsers
                       }
                   }
                   is Error -> {
                       // The error dialog's yes action is empty, so the user stays on this screen.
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
        // A position beyond the list or an empty list triggers a refresh instead of the dialog,
        // while a null list skips this check and makes the !! below throw.
        if(viewModel.blockUserData.value != null &&
            (position >= viewModel.blockUserData.value!!.size || viewModel.blockUserData.value!!.isEmpty())){
            // the position no longer matches the list, so reload it
            viewModel.getBlockUserData()
            return
        }
        val name = viewModel.blockUserData.value!![position].userName
        context
            ?.customAlert {
                setTitle(getString(R.string.blockedUser_dialogUnblock_title, "@$name"))
                setMessage(getString(R.string.blockedUser_dialogUnblock_message))
                // Not cancelable, so the dialog is dismissed only through its Cancel or Unblock
                // button.
                setCancelable(false)
                setNeutralButton ( R.string.shared_dialog_buttonCancel) { dialog ->
                    onDialogCancel(dialog as DialogInterface)
                }
                // Unblock is the negative button and Cancel the neutral one, and only this button
                // starts the unblock.
                setNegativeButton(R.string.blockedUser_dialogUnblock_buttonUnblock) { dialog ->
                    onUnblockConfirmed( position, dialog as DialogInterface)
                }
            }
            ?.show()
    }

    /**
     * Cancel runs no action of its own.
     */
    private fun onDialogCancel(dialog: DialogInterface){

    }

    private fun onUnblockConfirmed(position: Int, dialog: DialogInterface){
        analyticsHelper.track(UserInteraction(actionOn = "BtnUnblock"))
        // Only the position is passed, and the result comes back through unBlockResource, whose
        // success handler removes the row at unBlockPosition.
        viewModel.unBlockUser(position)
    }

    private fun showError(throwable: Throwable) {
        activity?.showErrorDialog(throwable, onYesClicked = {

        })
    }

}
