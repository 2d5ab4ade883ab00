/*
 * Lets the user search for a place by typing and hands the chosen result to the edit-profile
 * screen before going back. Text edits go through a debounced watcher into onSearchTextChanged,
 * which asks EditLocationViewModel to search. The view model's locations LiveData refills
 * locationItems, a list the adapter shares, and its errors LiveData opens a dialog guarded by
 * isErrorShowing. Views and observers are set up in onCreateView, and any prefilled text is
 * applied afterwards in onViewCreated. Touches on the toolbar or parent layout, list scrolling and
 * editor actions all hide the keyboard.
 */
package com.dorritor.circle.architecture.ui.user.profile.location

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentEditLocationBinding
import app.deeplink.DebouncedTextWatcher
import androidx.lifecycle.lifecycleScope
import app.deeplink.showErrorDialog
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.architecture.data.entities.LocationResponse
import app.support.KeyboardUtils
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileViewModel
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.base.BaseActivity
import javax.inject.Inject

class EditLocationFragment : NewBaseFragment() {
    companion object Factory  {
        /**
         * Stores the current location under "KEY_LOCATION", which onViewCreated reads back; an
         * empty string leaves the search box unfilled.
         */
        fun newInstance(location: String): EditLocationFragment {
            val fragment = EditLocationFragment()
            val args = Bundle().apply {
                putString("KEY_LOCATION", location)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Builds both the local EditLocationViewModel and the EditProfileViewModel taken from the
     * parent screen's store.
     */
    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    /**
     * Used as the analytics source of every UserInteraction logged here and as the
     * ScreenInteraction name.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "Profile-LocationSelect"
    }

    private lateinit var binding: FragmentEditLocationBinding
    private lateinit var viewModel: EditLocationViewModel
    private lateinit var editProfileViewModel: EditProfileViewModel
    private lateinit var locationAdapter: LocationAdapter
    /**
     * The same list instance is handed to LocationAdapter, so it is only cleared and refilled in
     * place, followed by notifyDataSetChanged, and never reassigned.
     */
    private val locationItems = mutableListOf<Location>()

    /**
     * Set when a dialog opens and cleared only in retryLoad, so further errors are ignored while
     * one dialog is up.
     */
    private var isErrorShowing = false

    override fun shouldHookBaseHideKeyboard(): Boolean {
        return true
    }

    override fun shouldHookMainHideKeyboard(): Boolean {
        return false
    }

    override fun onBindViewModel() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditLocationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment's own viewModelStore, so search state lives and dies with this
        // screen.
        viewModel = ViewModelProvider(viewModelStore, vpm).get(EditLocationViewModel::class.java)
        // Looking the fragment up by tag and using its store returns the same EditProfileViewModel
        // instance that screen holds, which is how selectLocation's result reaches it; if no such
        // fragment is found the property stays uninitialised.
        val parentFragment = parentFragmentManager.findFragmentByTag("EditProfileFragment")
        if(parentFragment != null){
            editProfileViewModel = ViewModelProvider(parentFragment.viewModelStore, vpm).get(EditProfileViewModel::class.java)
        }
        // initView must run first because the LiveData observers registered in bindListeners call
        // showLocations, which uses locationAdapter.
        initView()
        bindListeners()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.onViewPaused(binding.etProfileEditLocationSearch)
    }
    override fun onResume() {
        super.onResume()
        KeyboardUtils.onViewResumed(binding.etProfileEditLocationSearch)
    }

    private fun initView() {
        locationAdapter = LocationAdapter(
            binding.rvProfileEditLocationSearchResult.context,
            locationItems,
                ::onLocationSelected
        )

        binding.rvProfileEditLocationSearchResult.apply {
            addOnScrollListener(HideKeyboardOnScrollListener(this, this@EditLocationFragment))
            adapter = locationAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.etProfileEditLocationSearch.apply {
            // 等待视图加载完成后再弹出键盘
            if (isLaidOut && !isLayoutRequested) {
                // 视图已经完成布局，可以立即弹出键盘
                requireContext().focusAndShowKeyboard(this)
                // 将光标移动到文本末尾
                setSelection(text?.length ?: 0)
            } else {
                // 视图还未完成布局，等待布局完成后再弹出键盘
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first makes it one-shot, so later layout passes do
                        // not keep refocusing the box and moving the cursor.
                        removeOnLayoutChangeListener(this)
                        requireContext().focusAndShowKeyboard(this@apply)
                        // 将光标移动到文本末尾
                        setSelection(text?.length ?: 0)
                    }
                })
            }

            // 监听输入变化
            addTextChangedListener(object :
                    DebouncedTextWatcher(viewLifecycleOwner.lifecycleScope) {
                override fun onAfterTextChanged(s: CharSequence?) {
                    // Reads the current Editable from the binding rather than the s argument, so
                    // the search always uses the box's latest text.
                    this@EditLocationFragment.onSearchTextChanged(binding.etProfileEditLocationSearch.text)
                }
            })

            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onSearchFocusChanged(this, v, hasFocus)
            }

            // The lambda's result is returned as the listener's result: true consumes the action,
            // false leaves it to default handling.
            setOnEditorActionListener { v, actionId, event ->
                onSearchEditorAction(this, v, actionId, event)
            }
        }

        // Both touch handlers return false, so the touch is still delivered to the view after the
        // keyboard is hidden.
        binding.tbProfileEditLocationToolbar.setOnTouchListener { v, event -> onContentTouch(v, event) }
        binding.clProfileEditLocationParent.setOnTouchListener { v, event -> onEmptyAreaTouch(v, event) }
    }

    private fun bindListeners() {
        binding.tvProfileEditLocationCancel.setOnClickListener { view ->
            onClearClicked(view)
        }
        viewModel.getErrors()
            .observe(viewLifecycleOwner) { throwable -> onViewModelError(throwable) }

        viewModel.getLocations()
            .observe(viewLifecycleOwner){ response -> onLocationsLoaded(response) }

        binding.tbProfileEditLocationToolbar.setNavigationOnClickListener { view ->
            onNavigationClicked(view)
        }
    }


    /**
     * 搜索框文字变化时触发
     * @param text 当前输入框的文字
     */
    private fun onSearchTextChanged(text: Editable) {
        // 当有输入时，总是显示清除按钮
        binding.tvProfileEditLocationCancel.visibility = View.VISIBLE
        
        // Only a truly empty box resets the screen; whitespace-only text such as "  " falls to the
        // else branch, starts no search and leaves the current list and the visible cancel button
        // as they are.
        if (text.toString().length == 0) {
            // 如果文字被全部删除
            binding.tvProfileEditLocationEmpty.visibility = View.VISIBLE
            binding.setHasSearchResult(false)
            binding.rvProfileEditLocationSearchResult.visibility = View.GONE
            binding.tvProfileEditLocationCancel.visibility = View.GONE
        } else {
            if (text.toString().trim().isNotEmpty()) {
                // The query is trimmed, so " Paris " is searched as "Paris".
                viewModel.searchLocation(text.toString().trim())
            }
        }
    }

    /**
     * 清空搜索框
     * @param view 对应清除按钮的view
     */
    private fun onClearClicked(view: View) {
        clearSearch()
    }

    /**
     * 清空搜索框和搜索结果
     */
    private fun clearSearch() {
        val searchText = binding.etProfileEditLocationSearch
        // Emptying the box also reaches the text watcher, which lands in the empty branch of
        // onSearchTextChanged.
        searchText.setText("")
        
        // 延迟200毫秒后重新获取焦点
        searchText.postDelayed({
            focusSearchField(searchText)
        }, 200)
        
        locationItems.clear()
        locationAdapter.notifyDataSetChanged()
        binding.tvProfileEditLocationCancel.visibility = View.GONE
        binding.rvProfileEditLocationSearchResult.visibility = View.GONE
        binding.tvProfileEditLocationEmpty.visibility = View.VISIBLE
        binding.setHasSearchResult(false)

        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnLocationSearchCancel",
            )
        )
    }

    /**
     * 聚焦搜索框并弹出键盘
     */
    private fun focusSearchField(searchText: EditText) {
        searchText.requestFocus()
        // The context is checked for null before showing the keyboard, because this runs from a
        // delayed post.
        searchText.context?.let { context ->
            context.focusAndShowKeyboard(
                searchText
            )
        }
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    private fun onViewModelError(throwable: Throwable?) {
        showError(throwable)
    }

    private fun onLocationsLoaded(response: LocationResponse) {
        showLocations(response)
    }

    private fun onLocationSelected(placeId: Location) {
        selectLocation(placeId)
    }

    private fun onSearchFocusChanged(search: EditText, view: View, hasFocus: Boolean) {
        updateClearButton(search.text.toString(), hasFocus)
    }

    private fun onSearchEditorAction(search: EditText, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A blank query returns true, consuming the action so the keyboard stays up; otherwise the
        // keyboard is hidden and false lets default handling proceed.
        if (search.text.toString().trim().isEmpty()) {
            return true
        }
        search.context.hideSoftInputFromView(binding.etProfileEditLocationSearch)
        return false
    }

    private fun onContentTouch(view: View, event: MotionEvent): Boolean {
        context?.hideSoftInputFromView(binding.etProfileEditLocationSearch)
        return false
    }

    private fun onEmptyAreaTouch(view: View, event: MotionEvent): Boolean {
        context?.hideSoftInputFromView(binding.etProfileEditLocationSearch)
        return false
    }

    /**
     * The analytics objectId joins place id and description with "&", e.g. placeId "p1" and
     * description "Paris" give "p1&Paris".
     */
    private fun selectLocation(item: Location) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnLocationSuggestion",
                objectId = item.placeId + "&" + item.description
            )
        )
        // Relies on editProfileViewModel having been set in onCreateView; the screen then closes
        // through the activity's back handling.
        editProfileViewModel.setLocation(item)
        activity?.onBackPressed()
    }

    private fun showError(throwable: Throwable?) {
        if (!isErrorShowing) {
            isErrorShowing = true
            if (throwable != null) {
                // With a null throwable no dialog opens, yet the flag is already set.
                requireContext().showErrorDialog(throwable, onYesClicked = {
                    retryLoad(throwable)
                })
            }
        }
    }

    /**
     * Runs when the dialog's yes button is pressed. An ApiException with status 403 finishes the
     * whole activity; any other error resets to the empty view with the list hidden.
     */
    private fun retryLoad(e: Throwable) {
        isErrorShowing = false
        if (e is ApiException) {
            if (e.statusCode == 403) {
                activity?.finish()
                return
            }
        }
        binding.tvProfileEditLocationEmpty.visibility = View.VISIBLE
        // True only when the box holds non-blank text, e.g. "a" gives true and "  " gives false.
        binding.setHasSearchResult(binding.etProfileEditLocationSearch.text.trim().isNotEmpty())
        binding.rvProfileEditLocationSearchResult.visibility = View.GONE
    }

    private fun showLocations(response: LocationResponse) {
        // Clearing and scrolling to the top before adding keeps a new result set from opening at
        // the previous scroll offset.
        locationItems.clear()
        binding.rvProfileEditLocationSearchResult.scrollToPosition(0)
        locationItems.addAll(response.locationList)
        locationAdapter.notifyDataSetChanged()
        // An empty response shows the empty view and hides the list; a non-empty one does the
        // reverse.
        if (locationItems.isEmpty()) {
            binding.tvProfileEditLocationEmpty.visibility = View.VISIBLE
            binding.rvProfileEditLocationSearchResult.visibility = View.GONE
            binding.setHasSearchResult(binding.etProfileEditLocationSearch.text.trim().isNotEmpty())
        } else {
            binding.tvProfileEditLocationEmpty.visibility = View.GONE
            binding.rvProfileEditLocationSearchResult.visibility = View.VISIBLE
        }
    }

    /**
     * Text in the box keeps the focus flag true even when focus leaves; with an empty box the flag
     * simply follows focus, e.g. "" and false gives false.
     */
    private fun updateClearButton(searchText: String, hasFocus: Boolean) {
        if (searchText.isNotEmpty()) {
            binding.setEditLocationSearchHasFocus(true)
        } else {
            binding.setEditLocationSearchHasFocus(hasFocus)
        }
    }

    /**
     * 搜索结果列表滚动时隐藏键盘
     * @property view 搜索结果列表
     * @property fragment 键盘操作的fragment
     */
    class HideKeyboardOnScrollListener(
        private val view: RecyclerView,
        private val fragment: EditLocationFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any non-idle state, dragging or settling, hides the keyboard, so a single fling
            // triggers it as soon as it starts.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                view.context?.let {
                    // Reaches the fragment's private binding, which is allowed because this class
                    // is nested inside the fragment.
                    it.hideSoftInputFromView(fragment.binding.etProfileEditLocationSearch)
                }
            }
        }
    }

    /**
     * Logs the return tap and then casts the host to BaseActivity, so this handler requires that
     * the fragment sits in a BaseActivity.
     */
    private fun onBackPressed() {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnReturn"
            )
        )
        (activity as BaseActivity).triggerDeviceBack()
    }

    override fun hideKeyBoard() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The default "" means a missing key behaves the same as an empty location.
            val value = it.getString("KEY_LOCATION", "")
            if (!value.isNullOrEmpty()) {
                // Shows the list ahead of results; setting the text then reaches the text watcher
                // added in initView, which starts the search for the prefilled value.
                binding.tvProfileEditLocationEmpty.visibility = View.GONE
                binding.rvProfileEditLocationSearchResult.visibility = View.VISIBLE
                binding.etProfileEditLocationSearch.setText(value)
            }
        }
        analyticsHelper.logEvent(
            ScreenInteraction(
                screenName = getCurrentScreenFirebaseName()
            )
        )
    }
}
