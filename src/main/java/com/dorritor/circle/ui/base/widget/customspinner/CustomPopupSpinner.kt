package com.dorritor.circle.ui.base.widget.customspinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A drop-down chooser: a tap opens a popup list of the values given to setData, and the chosen row
 * becomes currentSelection. parentHeight is the height of the screen's root at first layout;
 * parentView, when set, caps the popup at half its height.
 */
class CustomPopupSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var parentHeight = 0
    var parentView: View? = null
    var currentSelection = 0
        private set

    private var adapter: RecyclerView.Adapter<*>? = null
    private var popup: PopupWindow? = null
    private var onItemClick: (Int) -> Unit = {}
    private var onOpen: () -> Unit = {}
    private var onClose: () -> Unit = {}

    init {
        setOnClickListener { showPopup() }
    }

    fun <T> setData(list: List<T>, type: String, measurementSystem: Int) {
        adapter = PopupSpinnerAdapter(list, type, measurementSystem) { position ->
            setSelection(position)
            onItemClick(position)
            dismissPopup()
        }
    }

    fun setSelection(position: Int) {
        currentSelection = position
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun setOepnCloseListener(open: () -> Unit, close: () -> Unit) {
        onOpen = open
        onClose = close
    }

    fun dismissPopup() {
        popup?.dismiss()
    }

    private fun showPopup() {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CustomPopupSpinner.adapter
            scrollToPosition(currentSelection)
        }
        val height = parentView?.height?.takeIf { it > 0 }?.div(2) ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val width = if (this.width > 0) this.width else ViewGroup.LayoutParams.MATCH_PARENT
        popup = PopupWindow(list, width, height, true).apply {
            setOnDismissListener { onClose() }
            showAsDropDown(this@CustomPopupSpinner)
        }
        onOpen()
    }
}
