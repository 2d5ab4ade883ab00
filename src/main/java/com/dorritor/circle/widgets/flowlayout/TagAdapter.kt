/*
 * Builds one tag view per HistoryData item for FlowLayout and sends its clicks to callbacks the
 * caller supplies. An item whose state is 99 becomes the "more" tag: clicking it reports through
 * moreFireBase, lifts the FlowLayout row cap and makes the layout rebuild all tags. Every other
 * tag passes its item to openResultFragment. notifyDataChanged needs the listener that
 * FlowLayout.setAdapter sets. setData swaps the list without rebuilding, so a notifyDataChanged
 * must follow it.
 */
package com.dorritor.circle.widgets.flowlayout

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.history.HistoryData
import com.fastretailing.renleria.R

class TagAdapter(private var mTagDataList: List<HistoryData>,
                 private val maxWidth: Int,
                 @DrawableRes private val backgroundRes: Int,
                 private val openResultFragment: (tag: HistoryData) -> Unit,
                 private val moreFireBase: () -> Unit,
                 private val contentFireBase: (tag: HistoryData) -> Unit) {

    private val highlightType = 3

    private lateinit var mOnDataChangedListener: OnDataChangedListener

    fun createTagView(parent: FlowLayout, position: Int, tagDate: HistoryData): View {
        val tagItem: View = LayoutInflater.from(parent.context).inflate(R.layout.ci_tag_layout, parent, false)
        val tv = tagItem.findViewById<TextView>(R.id.textView)

        // An item not yet logged records its position and is reported through contentFireBase
        // while its view is built.
        if (!tagDate.hasLogged) {
            tagDate.realPosition = position

            //日志上报
            contentFireBase(tagDate)
        }

        // Items in state 3 show userName instead of textSting.
        tv.text =
                if (tagDate.state == highlightType) {
                    tagDate.userName
                } else {
                    tagDate.textSting
                }

        tv.background = parent.context.getDrawable(backgroundRes)
        tv.maxWidth = maxWidth
        tv.setCompoundDrawablesWithIntrinsicBounds(parent.context.resources.getDrawable(tagDate.drawableId, null), null, null, null)

        if (tagDate.state == 99) {
            tv.compoundDrawablePadding = 0
            // The "more" tag drops the padding beside its icon.
            tagItem.setOnClickListener { onMoreItemClick(parent, it) }
        } else {
            tagItem.setOnClickListener { onTagItemClick(tagDate, it) }
        }

        return tagItem
    }

    private fun onMoreItemClick(parent: FlowLayout, it: View) {
        moreFireBase()
        parent.expand()
        notifyDataChanged()
    }

    private fun onTagItemClick(tag: HistoryData, it: View) {
        openResultFragment(tag)
    }

    fun getItem(position: Int): HistoryData {
        return mTagDataList[position]
    }

    fun getCount(): Int {
        return mTagDataList.size
    }

    fun notifyDataChanged() {
        mOnDataChangedListener.onDataChanged()
    }


    /**
     * Replaces the list reference only; counts and items read through getCount and getItem change
     * at once, but the views do not.
     */
    fun setData(tagDataList: List<HistoryData>) {
        this.mTagDataList = tagDataList
    }

    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        this.mOnDataChangedListener = listener
    }

    interface OnDataChangedListener {
        fun onDataChanged()
    }
}
