/*
 * Edit text that passes each text change to a listener and reports the latest text as a submitted
 * query when the keyboard sends search, done or Enter.
 */
package com.dorritor.circle.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchInputView  @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =0
) : ClearableEditText(context, attrs, defStyleAttr), TextView.OnEditorActionListener {

    private var onQueryTextChangedListener: ((query:String)->Unit)? = null
    private var onQueryTextSubmitListener: ((query:String)->Unit)? = null
    /**
     * Last text seen by onTextChanged; this value is what gets submitted.
     */
    private var query = ""

    init {
        setOnEditorActionListener(this)
    }

    fun setOnQueryTextChangedListener(onQueryTextChangedListener:(query:String)->Unit){
        this.onQueryTextChangedListener = onQueryTextChangedListener
    }

    fun setOnQueryTextSubmitListener(onQueryTextSubmitListener:(query:String)->Unit){
        this.onQueryTextSubmitListener = onQueryTextSubmitListener
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)
                || ((event != null) && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Enter arrives as a down event and an up event; only the down submits, so one press
            // fires once, while IME actions that come with no event submit directly.
            if ((event == null) || (event.action == KeyEvent.ACTION_DOWN)) {
                onQueryTextSubmitListener?.invoke(query)
            }
            // The matching up event also returns true, so it is consumed without a second submit.
            return true
        }
        return false
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        onQueryTextChangedListener?.invoke(s.toString())
        // Updated only after the change listener has run.
        query = s.toString()
    }
}
