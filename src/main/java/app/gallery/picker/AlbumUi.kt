/*
 * Builds one album row in code with Anko: a fixed-size RelativeLayout holding a cover ImageView
 * and, below it, a single-line name TextView. createView stores both views in albumImage and
 * albumName so AlbumAdapter can fill them when it binds a row. These lateinit fields can be read
 * only after createView has run.
 */
package app.gallery.picker

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.extensions.applyKarlaRegularTypeface
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

class AlbumUi : AnkoComponent<ViewGroup> {
    lateinit var albumImage: ImageView
    lateinit var albumName: TextView

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        with(ui) {
            relativeLayout {
                // The row size comes from dimension resources, so all album rows are the same
                // size.
                layoutParams = RelativeLayout.LayoutParams(
                    dimen(R.dimen.editProfileBottomTabLayoutItemWidth),
                    dimen(R.dimen.editProfileBottomTabLayoutHeight)
                )
                // Each row pads itself by half the decoration on every side, so two neighbouring
                // rows together leave one full decoration between them.
                padding = dimen(R.dimen.albumDialogItemDecoration) / 2

                albumImage = imageView {
                    // The id is what the text view's BELOW rule refers to, so the name sits under
                    // the cover.
                    id = R.id.editProfileGalleryBottomTabLayoutItem
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams {
                    width = matchParent
                    height = dimen(R.dimen.editProfileBottomTabLayoutItemHeight)
                }

                albumName = textView {
                    textSizeDimen = R.dimen.editProfileBottomItemTextSize
                    this.applyKarlaRegularTypeface()
                    setTextColor(resources.getColorStateList(R.color.selector_color_text_tab))
                    ellipsize = TextUtils.TruncateAt.END
                    // With singleLine and end ellipsizing, a long album name is cut short with a
                    // trailing ellipsis instead of wrapping.
                    singleLine = true
                }.lparams {
                    width = matchParent
                    // The text takes whatever height the image leaves in the row, for example a
                    // 100 px row with an 80 px image leaves 20 px.
                    height = dimen(R.dimen.editProfileBottomTabLayoutHeight) -
                        dimen(R.dimen.editProfileBottomTabLayoutItemHeight)
                    addRule(RelativeLayout.BELOW, R.id.editProfileGalleryBottomTabLayoutItem)
                    topMargin = dimen(R.dimen.editProfileBottomTopMargin)
                }
            }
        }
        return ui.view
    }
}
