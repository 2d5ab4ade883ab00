package app.saves

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event

/**
 * ViewModel for Saves module.
 * Shared state for the tabbed saves interface.
 */
class SaveCountViewModel(
    private val preferenceStorage: RenleriaPreferences,
) : ViewModel() {

    /**
     * Selected tab position.
     */
    val tabs = MutableLiveData<Int>()

    /**
     * Selected page position.
     */
    val pages = MutableLiveData<Int>()

    /**
     * Pair of integers announced through [postPair].
     */
    private val pairs = MutableLiveData<Pair<Int, Int>>()

    /**
     * Exposed as mutable under the public name, so callers can also write pairs directly without
     * going through postPair.
     */
    val pairUpdates: MutableLiveData<Pair<Int, Int>> = pairs

    /**
     * One-shot event announced through [emitUnit].
     */
    private val units = MutableLiveData<Event<Unit>>()

    /**
     * Wrapped in Event so a value already handled is not handled again when an observer
     * re-subscribes, for example after rotation.
     */
    val unitEvents: LiveData<Event<Unit>> = units

    /**
     * Error events announced through [postError].
     */
    private val errors = MutableLiveData<Event<Throwable>>()

    val errorEvents: LiveData<Event<Throwable>> = errors

    /**
     * Visibility state of the tutorial.
     */
    var isTutorialHidden: Boolean = false

    /**
     * The setter is private and nothing in this class assigns it, so it stays false here.
     */
    var isPinned: Boolean = false
        private set

    /**
     * Announces a tab selection.
     */
    fun selectTab(tab: Int) {
        // Setting value must happen on the main thread, and observers get the latest value, so
        // rapid calls may skip intermediate tabs.
        tabs.value = tab
    }

    /**
     * Announces a page selection.
     */
    fun selectPage(page: Int) {
        pages.value = page
    }

    /**
     * Fires a one-shot [Unit] event.
     */
    fun emitUnit() {
        units.value = Event(Unit)
    }

    /**
     * Announces a pair of integers.
     */
    fun postPair(lastId: Int, count: Int) {
        // Posting the same numbers again still notifies observers, because a new Pair is set each
        // time.
        pairs.value = Pair(lastId, count)
    }

    /**
     * Announces an error.
     */
    fun postError(throwable: Throwable) {
        errors.value = Event(throwable)
    }
}
