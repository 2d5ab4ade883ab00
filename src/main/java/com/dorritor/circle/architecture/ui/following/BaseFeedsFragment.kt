/*
 * Base of the feed screens: it puts one linear RecyclerView on a FeedAdapter, reads the signed-in
 * user from the stored preferences and adds the subclass's paging listener before the base class
 * binds the view model. Binding asks the subclass to load the feed and then the recommended users,
 * and the first screen event is sent at start only when the subclass asks for it. Events go out
 * through UBT with getType as their source, and outFitLoading keeps the subclass's loading state
 * and the progress bar in step.
 */
package com.dorritor.circle.architecture.ui.following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import javax.inject.Inject

/**
 * Base of the feed screens: one list with an empty view and a footer, paging through
 * [lastItemViewedDetector], a loading indicator, and UI events named after [getType].
 */
abstract class BaseFeedsFragment<VM : ViewModel> : NewBaseFragment() {

    /**
     * Read in onViewCreated, so injection has to be done before the view is created.
     */
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    abstract val viewModel: VM

    /** Views of the feed layout. */
    class FeedsViews(val root: View) {
        /**
         * Both ids must be in fragment_base_feeds.
         */
        val ultimateRv: RecyclerView = root.findViewById(R.id.ultimateRv)
        val pbFeedLoading: ProgressBar = root.findViewById(R.id.pbFeedLoading)
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    protected lateinit var mBinding: FeedsViews
    /**
     * Made with the fragment, so it keeps its rows across view recreation until refreshFeed clears
     * them.
     */
    protected val feedAdapter = FeedAdapter()
    protected var empty: View? = null
    protected var end: View? = null
    protected var userId: String? = null
    protected var currentUserId: String? = null
    protected var currentOutfitId: String? = null
    /**
     * Starts at -1, which is no list position.
     */
    protected var currentOutfitPosition: Int = -1

    abstract fun queryRecommendUser()
    abstract fun queryToLoad()
    abstract fun isLoading(isLoading: Boolean)
    /**
     * Gets the stored user id, or an empty string when none is stored.
     */
    abstract fun lastItemViewedDetector(userID: String): RecyclerView.OnScrollListener
    abstract fun getType(): String
    abstract fun shouldSendDataOnStart(): Boolean
    abstract fun handleNoOutFit(isLoadingMore: Boolean)
    abstract fun setEmpty(drawableID: Int, messageContentID: Int, messageButtonTextID: Int, type: String?)
    abstract fun getFullUISequence()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FeedsViews(inflater.inflate(R.layout.fragment_base_feeds, container, false))
        mBinding.ultimateRv.layoutManager = LinearLayoutManager(context)
        mBinding.ultimateRv.adapter = feedAdapter
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userId = preferenceStorage.userId
        FrameworkSession.ME.STYLE_ID = preferenceStorage.userId
        // Inflated against the list for its layout params, but not attached to it here.
        end = layoutInflater.inflate(R.layout.item_feed_end, mBinding.ultimateRv, false)
        // Added before super binds the view model, so paging is listened for before the first
        // load.
        mBinding.ultimateRv.addOnScrollListener(lastItemViewedDetector(userId.orEmpty()))
        // The base class binds the view model here, through onBindViewModel.
        super.onViewCreated(view, savedInstanceState)
        if (shouldSendDataOnStart()) getFullUISequence()
    }

    /**
     * Feed first, then recommended users.
     */
    override fun onBindViewModel() {
        queryToLoad()
        queryRecommendUser()
    }

    /** Empties the list before the feed is reloaded from its first page. */
    open fun refreshFeed() {
        // Footers go too, so the end view has to be added again after a reload.
        feedAdapter.clearFeed()
    }

    fun outFitLoading(show: Boolean) {
        isLoading(show)
        mBinding.pbFeedLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Sends a UI event on [name] from this screen; further [conditions] are joined with "&". */
    fun UBT(name: String, vararg conditions: String) {
        // Extra conditions are joined, e.g. UBT("like", "a", "b") sends "a&b"; with none the
        // condition is null.
        analyticsHelper.trackEvent(
            UserInteraction(
                source = getType(),
                actionOn = name,
                condition = conditions.takeIf { it.isNotEmpty() }?.joinToString("&")
            )
        )
    }

    /**
     * A new sender on each call.
     */
    fun UBT(): Ubt = Ubt()

    /** Event sender that can also report the screen itself. */
    inner class Ubt {
        fun UBT(name: String) = this@BaseFeedsFragment.UBT(name)

        fun setFullUISequence() = analyticsHelper.trackEvent(ScreenInteraction(getType()))
    }

    protected fun View.visible() {
        visibility = View.VISIBLE
    }

    protected fun View.gone() {
        visibility = View.GONE
    }
}
