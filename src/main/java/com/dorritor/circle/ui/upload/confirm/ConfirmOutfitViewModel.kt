/*
 * Turns the detected object boxes of one image into cropped thumbnails and tag items.
 * getListImageDetect first sizes a 0.75 width/height crop for each box to build ImageDetect cells,
 * takes their largest selfRatio, and requests the image bitmap at that ratio. On the computation
 * scheduler it then crops each box from the bitmap, scales the crop's coordinates by the ratio,
 * and writes the result back into each DetectObject. It publishes a diff against the previously
 * stored list and then the new items.
 */
package com.dorritor.circle.ui.upload.confirm

import android.graphics.Point
import android.graphics.Rect

import androidx.recyclerview.widget.DiffUtil

import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.data.model.DetectObject
import com.dorritor.circle.data.model.ImageDetect
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.ui.base.Diff

import io.reactivex.subjects.PublishSubject

import io.reactivex.schedulers.Schedulers

class ConfirmOutfitViewModel(
  private val localRepository: LocalDataSource,
  private val detectObjects: MutableList<DetectObject>,
  private val uri: String
) {

  /**
   * A PublishSubject sends only to current subscribers, so observers must subscribe before
   * getListImageDetect emits or they miss the result.
   */
  val itemsSubject: PublishSubject<MutableList<ItemData>> = PublishSubject.create()
  val diffSubject: PublishSubject<DiffUtil.DiffResult> = PublishSubject.create()
  /**
   * Holds the list from the last emission and serves as the old side of the next diff.
   */
  private val imageDetects = mutableListOf<ImageDetect>()

  /**
   * Returns 0 for an empty list.
   */
  private fun getMaxSelfRatio(imageDetects: MutableList<ImageDetect>): Float {
    var maxSelfRatio = 0f

    imageDetects.forEach {
      maxSelfRatio = maxOf(maxSelfRatio, it.selfRatio)
    }
    return maxSelfRatio
  }

  /**
   * Integer division truncates, so 1081 / 2 gives 540.
   */
  private fun divide(a: Int, b: Int) = a / b

  private fun updateConfirmDiff(imageDetects: MutableList<ImageDetect>): DiffUtil.DiffResult {
    // The diff has to run before the stored list is replaced, because it compares the old contents
    // with the new ones.
    val diff = Diff(this.imageDetects, imageDetects)
        .withAreItemsTheSame { oldItem: ImageDetect, newItem: ImageDetect ->
          oldItem.bitmap == newItem.bitmap
        }
        .calculateDiff()
    this.imageDetects.clear()
    this.imageDetects.addAll(imageDetects)

    return diff
  }

  fun getListImageDetect(imageWidth: Int) {
    val listImageDetect = mutableListOf<ImageDetect>()
    val listItem = mutableListOf<ItemData>()
    val cellSize = divide(imageWidth, 2)
    (0 until detectObjects.size).forEach { index ->
      val box = detectObjects[index].box
      // Indices 0 and 2 are x and 1 and 3 are y, and min/max puts reversed corners in order.
      val rectLeft = minOf(box[0], box[2])
      val rectTop = minOf(box[1], box[3])
      var rectWidth =
          Math.abs(maxOf(box[0], box[2]) - maxOf(rectLeft, 0)).toDouble()
      var rectHeight =
          Math.abs(maxOf(box[1], box[3]) - maxOf(rectTop, 0)).toDouble()
      // The longer side always shrinks: for box [10,20,110,220] the width is 100 and the height
      // 200, the ratio 0.5 is below 0.75, so the height becomes 133.3.
      val ratio = rectWidth / rectHeight

      if (ratio > 0.75) {
        rectWidth = rectHeight * 0.75
      } else if (ratio < 0.75) {
        rectHeight = rectWidth / 0.75
      }

      listImageDetect.add(
          ImageDetect.createRect(
              cellSize, rectWidth.toInt(), rectHeight.toInt()
          )
      )
    }

    // Bitmap-space edges are divided by this value and crop coordinates are multiplied by it.
    val maxSelfRatio = getMaxSelfRatio(listImageDetect)

    localRepository.getImageBitmap(uri, maxSelfRatio)
        .observeOn(Schedulers.computation())
        .subscribe({ bitmap ->
          (0 until detectObjects.size).forEach { index ->
            val box = detectObjects[index].box
            val rectLeft = minOf(box[0], box[2])
            val rectTop = minOf(box[1], box[3])

            // This caps the box edge at the bitmap size in box units: a bitmap 1000 wide with a
            // ratio of 2 caps the right edge at 500.
            val maxValueWidth = (bitmap.width / maxSelfRatio).toInt()
            val minWidth = minOf(maxOf(box[0], box[2]), maxValueWidth)
            val maxWidth = maxOf(rectLeft, 0)
            var rectWidth = Math.abs(minWidth - maxWidth).toDouble()

            val maxValueHeight = (bitmap.height / maxSelfRatio).toInt()
            val minHeight = minOf(maxOf(box[1], box[3]), maxValueHeight)
            val maxHeight = maxOf(rectTop, 0)
            var rectHeight = Math.abs(minHeight - maxHeight).toDouble()

            val ratio = rectWidth / rectHeight

            val axisX: Double
            val axisY: Double

            // Crop to a 0.75 width/height ratio, centered along the trimmed side
            if (ratio > 0.75) {
              // This trims width evenly from both sides: at width 200 and height 200 the new width
              // is 150 and axisX is maxWidth + 25.
              axisX = maxWidth + (rectWidth - 0.75 * rectHeight).div(2)
              axisY = maxHeight.toDouble()

              rectWidth = 0.75 * rectHeight
            } else if (ratio < 0.75) {
              axisY = maxHeight + (rectHeight - rectWidth / 0.75).div(2)
              axisX = maxWidth.toDouble()

              rectHeight = rectWidth / 0.75
            } else {
              axisX = maxWidth.toDouble()
              axisY = maxHeight.toDouble()
            }

            listImageDetect[index].createBitmap(
                bitmap,
                axisX.toInt(), axisY.toInt(), rectWidth.toInt(), rectHeight.toInt(), 1f
            )

            // With a ratio of 2, axisX 25 becomes left 50, and the right edge adds the scaled
            // width after a separate truncation.
            val left = (axisX * maxSelfRatio).toInt()
            val top = (axisY * maxSelfRatio).toInt()
            val right = left + (rectWidth * maxSelfRatio).toInt()
            val bottom = top + (rectHeight * maxSelfRatio).toInt()
            val rect = Rect(left, top, right, bottom)
            listItem.add(
                ItemData(
                    rect,
                    Point(left, top),
                    Point(bitmap.width, bitmap.height),
                    listImageDetect[index].bitmap,
                    detectObject = detectObjects[index]
                )
            )

            // This overwrites the caller's objects, so a later call starts from these scaled
            // boxes.
            detectObjects[index].box = listOf(left, top, right, bottom)
            detectObjects[index].imageDetect = listImageDetect[index]
          }

          // The diff is emitted before the items, and the call also swaps in the new list as the
          // baseline.
          diffSubject.onNext(updateConfirmDiff(listImageDetect))
          itemsSubject.onNext(listItem)
        },
            {

            })
  }

  companion object
}
