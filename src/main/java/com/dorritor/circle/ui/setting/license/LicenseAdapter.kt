/*
 * RecyclerView adapter that shows a header row followed by one row per library license. Position 0
 * always gets the header view type and a LicenseTitleUi view. Every later position gets a
 * LicenseItemUi row bound to the license one index earlier, so list indices are shifted by one
 * throughout.
 */
package com.dorritor.circle.ui.setting.license

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.LibraryLicense
import license.ui.LicenseItemUi
import license.ui.LicenseTitleUi
import org.jetbrains.anko.AnkoContext

class LicenseAdapter(
    private val licenses: List<LibraryLicense>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val VIEW_HEADER = 0
        const val VIEW_ITEM = 1
    }

    // one extra row for the header at position 0
    override fun getItemCount(): Int = licenses.size + 1

    /**
     * Only the type matters to onCreateViewHolder, which builds an item row for VIEW_ITEM and a
     * header for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_HEADER
            else -> VIEW_ITEM
        }
    }

    /**
     * The safe cast skips header holders, which have nothing to bind. An item at position 3 binds
     * licenses[2]. With an empty list only the header row exists, so the index never reaches -1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LicenseItemViewHolder)?.bind(licenses[position - 1])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ITEM) {
            val ui = LicenseItemUi()
            val view = ui.createView(AnkoContext.create(parent.context))
            LicenseItemViewHolder(ui, view)
        } else {
            val headerUi = LicenseTitleUi()
            val view = headerUi.createView(AnkoContext.create(parent.context))
            HeaderViewHolder(headerUi, view)
        }
    }

    inner class LicenseItemViewHolder(
        private val itemUi: LicenseItemUi,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(license: LibraryLicense) {
            with(itemUi) {
                tvLicenseContent.text = license.name
                tvLicenseHolder.text = license.holder

                // licenseContent codes 1, 2 and 3 pick the Apache, Glide and MIT strings; any
                // other code, such as 0 or 4, falls through to the Google font string.
                tvNameLibrary.text = when(license.licenseContent) {
                    LicenseType.APACHE.type -> itemView.context.getString(R.string.license_apache)
                    LicenseType.GLIDE.type -> itemView.context.getString(R.string.license_glide)
                    LicenseType.MIT.type -> itemView.context.getString(R.string.license_mit)
                    else -> itemView.context.getString(R.string.license_google_font)
                }
            }
        }
    }

    inner class HeaderViewHolder(
        private val headerUi: LicenseTitleUi,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    enum class LicenseType(val type: Int) {
        APACHE(1),
        GLIDE(2),
        MIT(3)
    }
}
