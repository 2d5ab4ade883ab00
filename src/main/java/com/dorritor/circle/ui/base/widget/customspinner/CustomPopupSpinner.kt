package com.dorritor.circle.ui.base.widget.customspinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The anchor of the profile form's drop-down lists (gender, height); the rows are PopupSpinnerAdapter's.
 * A tap opens the rows in a popup, and the chosen row becomes currentSelection. parentHeight is the
 * height of the screen's root at first layout; parentView, when set, caps the popup at half its
 * height.
 */
class CustomPopupSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var parentHeight = 0
    var parentView: View? = null
    var currentSelection = 0
        private set
    var adapter: RecyclerView.Adapter<*>? = null

    private var popup: PopupWindow? = null
    private var onItemClick: (Int) -> Unit = {}
    private var onOpen: () -> Unit = {}
    private var onClose: () -> Unit = {}

    init {
        setOnClickListener { showPopup() }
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

    /**
     * A row was chosen: it becomes the selection, the listener hears of it and the popup closes.
     */
    fun onRowChosen(position: Int) {
        setSelection(position)
        onItemClick(position)
        dismissPopup()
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
