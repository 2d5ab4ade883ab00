/*
 * Abstract base for the outfit screens, which share one list-based layout. onCreateView fetches
 * three view models from three scopes with the same factory: this fragment, its parent fragment
 * and the hosting activity. It then inflates the binding. onViewCreated wires the RecyclerView,
 * which starts with a placeholder item, and then calls the subclass hooks initView and
 * observeViewModel in that order. Scroll events go to the subclass through
 * handleContentInteraction and setToolbarVisible. viewModelFactory must be assigned before
 * onCreateView runs.
 */
package com.dorritor.circle.architecture.ui.ootd.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.ootd.OotdViewModel
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.databinding.OotdBaseFragmentBinding
import app.profile.ProfileViewModel as MainViewModel
import ootd.detail.items.OotdDetailViewModel
import app.injection.ootd.OotdPlaceHolderItem

abstract class BaseOotdFragment : NewBaseFragment() {

    var detail: OotdDetailResponse? = null

    var galroLio: OotdDetailOutfitResponse? = null

    /**
     * Must be set before onCreateView, which reads it three times; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var binding: OotdBaseFragmentBinding

    protected lateinit var viewModel: OotdDetailViewModel

    lateinit var parentViewModel: OotdViewModel

    lateinit var mainActivityViewModel: MainViewModel

    /**
     * Created once per fragment instance, so it outlives each view that onCreateView inflates.
     */
    val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    val headerSection = Section()

    val footerSection = Section()

    override fun getCurrentScreenFirebaseName(): String {
        return getFirebaseScreenName()
    }

    abstract fun getFirebaseScreenName(): String

    abstract fun observeViewModel()

    abstract fun handleContentInteraction(recyclerView: RecyclerView)

    abstract fun initView()

    abstract fun setToolbarVisible(visible: Boolean)

    /**
     * onCreateView assigns viewModel unconditionally, so a view model attached before onCreateView
     * is overwritten there.
     */
    open fun attachViewModel(viewModel: OotdDetailViewModel) {
        this.viewModel = viewModel
    }

    override fun onBindViewModel() {}

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            this.adapter = this@BaseOotdFragment.adapter
            this.layoutManager = layoutManager
            // With no item animator, adapter updates appear at once without change animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The subclass hook runs on every scroll callback, before the toolbar
                    // decision, even for small dy values.
                    handleContentInteraction(recyclerView)
                    // Toolbar stays hidden only while the first item is fully at the top
                    if (layoutManager.findFirstVisibleItemPosition() == 0)
                        // When position 0 is the first visible item, child 0 is its view; a top of
                        // -12 px means it is partly scrolled off, so the toolbar shows, while a
                        // top of 0 hides it.
                        if (recyclerView.getChildAt(0).top < 0) {
                            setToolbarVisible(true)
                        } else setToolbarVisible(false)
                    else setToolbarVisible(true)
                }
            })
        }
        // The list holds one placeholder item until a later update replaces the adapter's groups.
        adapter.update(listOf(OotdPlaceHolderItem()))
    }

    private fun setupPlaceholder() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Own scope for this screen's detail state; requireParentFragment throws
        // IllegalStateException if this fragment has no parent fragment.
        viewModel = ViewModelProvider(
            viewModelStore, viewModelFactory
        ).get(OotdDetailViewModel::class.java)

        // The parent fragment's store is shared, so sibling fragments under the same parent get
        // the same OotdViewModel instance.
        parentViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore, viewModelFactory
        ).get(OotdViewModel::class.java)

        mainActivityViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(MainViewModel::class.java)

        binding = OotdBaseFragmentBinding.inflate(
            inflater, container, false
        ).apply {
            // Binding observations follow the view lifecycle and stop when the view is destroyed,
            // not the fragment.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and layout manager are in place before the subclass hooks run, so initView
        // and observeViewModel can update the list right away.
        setupRecyclerView()
        setupPlaceholder()
        initView()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so detaching it drops the adapter's link to the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Returns 0 when there are no arguments, and also when the key is absent, because getInt
     * defaults to 0.
     */
    fun getPageType() = arguments?.getInt("KEY_PAGE_TYPE") ?: 0

    companion object
}
