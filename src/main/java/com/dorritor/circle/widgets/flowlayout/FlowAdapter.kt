/*
 * Builds the item views that a FlowLayout shows for a list of HistoryData, inflating a new view on
 * each getView call. Plain items call openResultFragment when clicked. An item whose state is 99
 * calls moreFireBase, expands the parent and then notifies the registered OnDataChangedListener.
 * contentFireBase is called with the item's position whenever its view is built while its
 * hasLogged flag is false.
 */
package com.dorritor.circle.widgets.flowlayout

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fastretailing.renleria.R

@Suppress("unused","UNCHECKED_CAST","ImplicitThis")
class FlowAdapter(
    private var mTagDataList: List<HistoryData>,
    private val maxWidth: Int, private val foreground: Int,
    private val openResultFragment: (HistoryData) -> Unit = {},
    private val moreFireBase: () -> Unit = {},
    val contentFireBase: (HistoryData) -> Unit = {}
) {

    // Must be set through setOnDataChangedListener before notifyDataChanged runs, or Kotlin throws
    // UninitializedPropertyAccessException.
    private lateinit var mOnDataChangedListener:OnDataChangedListener

    fun getCount(): Int {
        return mTagDataList.size
    }

    // Only swaps the list; the listener hears nothing until notifyDataChanged is called.
    fun setList(tagDataList: List<HistoryData>){
        this.mTagDataList = tagDataList
    }

    fun notifyDataChanged(){
        mOnDataChangedListener.onChanged()
    }

    fun getItem(position: Int): HistoryData {
        return mTagDataList[position]
    }

    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        mOnDataChangedListener = listener
    }

    private val itemState = 3

    fun getView(parent: FlowLayout, position: Int, tagDate: HistoryData): View {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item, parent, false)
        val itemText: TextView = view.findViewById(R.id.item_text)
        // hasLogged is only read here, so contentFireBase runs on every getView call for this item
        // until something else sets the flag.
        if(!tagDate.hasLogged) {
            tagDate.realPosition = position
            contentFireBase.invoke(tagDate)
        }

        itemText.text = if (tagDate.state == itemState) tagDate.userName else tagDate.textSting
        itemText.background = parent.context.getDrawable(foreground)
        itemText.maxWidth = maxWidth
        itemText.setCompoundDrawablesWithIntrinsicBounds(parent.context.resources.getDrawable(tagDate.drawableId,null),null,null,null)
        if(tagDate.state == 99) {
            itemText.compoundDrawablePadding = 0
            view.setOnClickListener {
                moreFireBase.invoke()
                parent.expand()
                notifyDataChanged()
            }
        }else{
            view.setOnClickListener {
                openResultFragment.invoke(tagDate)
            }
        }
        return view
    }

    interface OnDataChangedListener {
        fun onChanged()
    }
}
