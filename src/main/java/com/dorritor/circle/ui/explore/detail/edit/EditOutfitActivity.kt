/*
 * Hosts the outfit-editing flow in one container: it opens EditOutfitFragment for the outfit id
 * and source screen read from the launching intent, then stacks the manual-crop and add-tag
 * fragments on top when asked. Back presses go to the base class and the add-tag fragment first,
 * then to handleBackNavigation, which either pops past an entry named tag_skip_on_back or sets a
 * cancelled result. The outfit set from outside supplies the box sent along with each detected
 * item. On API 21 and up, two prebuilt animators fade the status bar between two colours.
 */
package com.dorritor.circle.ui.explore.detail.edit

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.DetectedOutfit
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import app.dialog.DialogUtils
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.explore.detail.tag.AddTagItemFragmentNew
import com.dorritor.circle.ui.upload.manualcrop.ManualCropFragment
import org.jetbrains.anko.setContentView

/**
 * Intent extra key for the outfit id; a missing extra yields 0.
 */
private const val KEY_OUTFIT_ID = "KEY_OUTFIT_ID"
/**
 * Intent extra key for the name of the screen that launched this activity.
 */
private const val KEY_SOURCE_SCREEN = "KEY_SOURCE_SCREEN"

class EditOutfitActivity : BaseActivity() {
    private lateinit var editOutfitUi: EditOutfitUi
    private var outfitId: Int = 0
    private var sourceScreen: String = ""
    /**
     * Set to true when back navigation pops past a tag_skip_on_back entry; read and reset by other
     * code through its getter and setter.
     */
    private var tagSkipOnBack = false
    private var outfit: DetectedOutfit? = null
    /**
     * Both animators stay null below API 21, so animateStatusBar is then a no-op.
     */
    private var darkenAnimator: ValueAnimator? = null
    private var lightenAnimator: ValueAnimator? = null

    companion object

    override fun getContainerId() = R.id.editOutfitActivityContainer

    override fun getCurrentFragment() = DialogUtils.findFragment(this, getContainerId())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editOutfitUi = EditOutfitUi()
        editOutfitUi.setContentView(this)
        outfitId = intent.getIntExtra(KEY_OUTFIT_ID, 0)
        sourceScreen = intent.getStringExtra(KEY_SOURCE_SCREEN)

        // The edit fragment is added before the animators are built, so it is in the container
        // from the first frame.
        showEditOutfitFragment()

        if (Build.VERSION.SDK_INT >= 21) {
            val darkColor = ContextCompat.getColor(this, R.color.colorTransparentBlack40)
            val lightColor = ContextCompat.getColor(this, R.color.colorPrimary)
            // ArgbEvaluator blends each colour channel, so the status bar fades from the primary
            // colour to the dark colour over 300 ms.
            darkenAnimator = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    lightColor,
                    darkColor
            ).apply {
                duration = 300
                addUpdateListener { animator -> window.statusBarColor = animator.animatedValue as Int }
            }
            // Reverse fade from the dark colour back to the primary colour, over a shorter 200 ms.
            lightenAnimator = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    darkColor,
                    lightColor
            ).apply {
                duration = 200
                addUpdateListener { animator -> window.statusBarColor = animator.animatedValue as Int }
            }
        }
    }

    private fun showEditOutfitFragment() {
        // Resize mode lets the layout shrink above the keyboard while editing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        DialogUtils.addFragment(
                this,
                getContainerId(),
                EditOutfitFragment.newInstance(outfitId, sourceScreen)
        )
    }

    fun showManualCropFragment(sourceImage: ImageInfo) {
        // Both tag names are tag_skip_on_back, the same name handleBackNavigation looks for in
        // back stack entries.
        DialogUtils.pushFragment(
                this,
                getContainerId(),
                ManualCropFragment.newInstance(
                        sourceImage.originalUrl,
                        true,
                        "GalroLio-Edit",
                        0,
                        0,
                        isEditMode = false
                ),
                EditOutfitActivityTransactionApplier2,
                removeTagName = "tag_skip_on_back",
                pushTagName = "tag_skip_on_back"
        )
    }

    fun showAddTagItemFragment() {
        // Adjust-nothing keeps the add-tag layout fixed when the keyboard opens; the fallback back
        // branch below restores resize mode.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        DialogUtils.addFragment(
                this,
                getContainerId(),
                AddTagItemFragmentNew.newInstance(),
                EditOutfitActivityTransactionApplier1,
                "javaClass"
        )
    }

    override fun onBackPressed() {
        when {
            // A true result from consumeBackPress ends handling here, before any fragment check.
            consumeBackPress() -> return
            DialogUtils.findFragment(this, getContainerId()) is AddTagItemFragmentNew && !isBackPressDisabled() -> {
                EventBus.post(BackPressEvent())
                val addTagItemFragment = (
                        DialogUtils.findFragment(this, getContainerId()) as AddTagItemFragmentNew)
                // When the fragment reports its bottom sheet visible, the press goes to
                // openBottomSheet and no back navigation happens.
                if (addTagItemFragment.isBottomSheetVisible) {
                    addTagItemFragment.openBottomSheet()
                } else {
                    handleBackNavigation()
                }
            }
            else -> {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                handleBackNavigation()
            }
        }
    }

    private fun handleBackNavigation() {
        val fragmentsCount: Int = supportFragmentManager.backStackEntryCount
        if (fragmentsCount > 1) {
            // The entry below the top one is checked: with 3 entries, index 1 is examined.
            if (supportFragmentManager.getBackStackEntryAt(fragmentsCount - 2)
                            .name == "tag_skip_on_back") {
                val tagName = supportFragmentManager
                        .getBackStackEntryAt(fragmentsCount - 2)
                        .name
                val fragment: ManualCropFragment? =
                        (supportFragmentManager.findFragmentByTag(tagName))
                                as? ManualCropFragment
                // The flag is raised before popping so code that runs during the pop can read it.
                tagSkipOnBack = true
                // popBackStackImmediate removes the top entry, then super.onBackPressed below pops
                // the tagged entry as well, so both leave in one press.
                supportFragmentManager.popBackStackImmediate()
            } else {
                // The cancelled result and slide-down exit animation are set up in case
                // super.onBackPressed finishes the activity.
                setResult(Activity.RESULT_CANCELED,
                        intent)
                overridePendingTransition(R.anim.nothing, R.anim.slide_down)
            }
        } else {
            setResult(Activity.RESULT_CANCELED,
                    intent)
            overridePendingTransition(R.anim.nothing,
                    R.anim.slide_down)
        }
        super.onBackPressed()
    }

    fun getOutfit(): DetectedOutfit? = outfit

    fun setOutfit(outfit: DetectedOutfit?) {
        this.outfit = outfit
    }

    fun addDetectedItem(detectItem: DetectItem) {
        // toMutableList copies the box, so the outfit's own list is not handed on.
        var box = outfit?.box?.toMutableList()
        if (box == null) {
            // With no outfit or no box, a zero box of four values is used instead.
            box = arrayListOf<Int>(0, 0, 0, 0)
        }
        (getCurrentFragment() as? EditOutfitFragment)
                ?.onItemsDetected(detectItem, box)
    }

    fun isTagSkipOnBack(): Boolean = tagSkipOnBack

    fun setTagSkipOnBack(tagSkipOnBack: Boolean) {
        this.tagSkipOnBack = tagSkipOnBack
    }

    fun setLayoutVisibility(visibility: Int) {
        // The visibility change is reported to onContentVisibilityChanged before the root layout
        // is updated, and only View.VISIBLE counts as visible.
        onContentVisibilityChanged(visibility == View.VISIBLE)
        editOutfitUi
                .rootLayout
                ?.visibility = visibility
    }

    fun animateStatusBar(darkMode: Boolean) {
        // true picks the darkening animator and false the lightening one.
        val animator = if (darkMode) darkenAnimator else lightenAnimator
        animator?.start()
    }
}
