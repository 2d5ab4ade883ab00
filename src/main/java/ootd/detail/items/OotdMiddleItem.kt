/*
 * Binds the middle stats data of an outfit detail into one list row.
 */
package ootd.detail.items

import app.databinding.StatsBinding
import com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData as OotdMiddleData
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The id is the data's hash, so items with equal data get the same id and Groupie treats them as
 * the same row.
 */
class OotdMiddleItem(private val data: OotdMiddleData) : BindableItem<StatsBinding>(
    data.hashCode().toLong()
) {


    override fun bind(viewBinding: StatsBinding, position: Int) {
        viewBinding.setStats(data)
    }

    override fun getLayout(): Int {
        return R.layout.item_ootd_middle
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OotdMiddleItem && other.data == data
    }
}
