/*
 * Hosts the report flow in one container, picking its first screen from intent extras and sending
 * an outcome back to the caller. onCreate registers a back callback, inflates the layout, copies
 * the extras into ReportActivityViewModel and observes four of its LiveData streams. Those streams
 * drive the progress overlay, the success flag and leaving the screen. When a target id is found,
 * AlmeRioFragment gets the type and target as arguments; otherwise ReportFragment is shown. Back
 * presses go through onBackPressed, which does nothing while transitioning and otherwise returns
 * RESULT_OK with the success flag.
 */
package com.dorritor.circle.ui.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FrameRelativeBinding
import app.extensions.findFragmentById
import app.extensions.replaceFragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.ui.report.ReportFragment
import com.dorritor.circle.architecture.ui.report.tip.AlmeRioFragment
import com.dorritor.circle.data.model.ReportType
import javax.inject.Inject

class ReportActivity: NewBaseActivity() {

    companion object {}

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ReportActivityViewModel
    private lateinit var binding: FrameRelativeBinding

    /**
     * Sent back to the caller as report_success_state; it stays false unless receiveResult
     * delivers true.
     */
    private var reportSucceeded = false

    /**
     * The flag is stored first so that the back press which follows puts it into the result
     * intent.
     */
    private fun handleSuccessResult(success: Boolean) {
        reportSucceeded = success
        onBackPressed()
    }

    private fun updateProgressVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        setProgressVisibility(visibility)
    }

    /**
     * Sets result code 3636 rather than RESULT_OK with an intent, then leaves through
     * triggerDeviceBack.
     */
    private fun finishWithResult(unit: Unit) {
        setResult(3636)
        triggerDeviceBack()
    }

    private fun navigateBack(unit: Unit) = onBackPressed()

    private fun showDefaultFragment() =
        replaceFragment(R.id.reportActivityContainer, ReportFragment.newInstance())

    private fun showTipFragment(bundle: Bundle) {
        val tipFragment = AlmeRioFragment.create().apply {
            arguments = bundle
        }
        replaceFragment(R.id.reportActivityContainer, tipFragment)
    }

    /**
     * Keeps the transitioning flag in step with the overlay, so back presses are dropped while it
     * is VISIBLE; INVISIBLE and GONE both count as not transitioning.
     */
    fun setProgressVisibility(visible: Int) {
        setTransitioning(visible == View.VISIBLE)
        binding.relativeContainer.visibility = visible
    }

    override fun onBackPressed() {
        if (isTransitioning()) {
            return
        }

        val data = Intent()
        data.putExtra("report_success_state", reportSucceeded)
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback turns itself off before calling onBackPressed, so when super.onBackPressed
        // hands the press to the dispatcher again it is not caught a second time and the default
        // finish runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                onBackPressed()
            }
        })

        binding = DataBindingUtil.setContentView<FrameRelativeBinding>(this, R.layout.activity_report)

        // The factory must already be injected here, and each observer below is tied to this
        // activity's lifecycle.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[ReportActivityViewModel::class.java]
        viewModel.receiveResult.observe(this) { handleSuccessResult(it) }
        viewModel.needShowLoading.observe(this) { updateProgressVisibility(it) }
        viewModel.noReport.observe(this) { finishWithResult(it) }
        viewModel.goBack.observe(this) { navigateBack(it) }

        // Both start at -1, which means no tip target and leads to ReportFragment.
        var reportType = -1
        var targetId = -1
        intent?.run {
            reportType = if (hasExtra("report_type_value")) getIntExtra("report_type_value", -1)
            else -1
            if (hasExtra("report_type_value")) {
                viewModel.reportTypeValue = reportType
            }
            if (hasExtra("report_outfit_id")) {
                viewModel.reportOutfitId = getIntExtra("report_outfit_id", -1)
            }
            if (hasExtra("report_comment_id")) {
                viewModel.reportCommentId = getIntExtra("report_comment_id", -1)
            }
            if (hasExtra("report_item_comment_id")) {
                viewModel.reportItemCommentTargetId = getStringExtra("report_item_comment_id")
            }
            if (hasExtra("report_user_id")) {
                viewModel.reportUserAppId = getIntExtra("report_user_id", -1)
            }

            // report_target_id only acts as the switch: for TIP_COMMENT the id is read from
            // report_comment_id instead. With TIP_COMMENT, report_target_id 5 and
            // report_comment_id 12, targetId becomes 12; without report_target_id it stays -1
            // whatever the comment id is.
            targetId = if (hasExtra("report_target_id"))
                if (reportType == ReportType.TIP_COMMENT.value)
                    getIntExtra("report_comment_id", -1)
                else
                    getIntExtra("report_target_id", -1)
            else -1
        }

        // Zero counts as a valid target; only negative values, such as the -1 default from a
        // missing extra, fall back to the default fragment.
        if (targetId > -1) {
            showTipFragment(bundleOf(
                "report_type_value" to reportType,
                "report_target_id" to targetId
            ))
        } else {
            showDefaultFragment()
        }
    }

    override fun getContainerId(): Int = R.id.reportActivityContainer

    /**
     * Looks up whichever fragment replaceFragment last put into the report container.
     */
    override fun findContentFragment(): Fragment? = findFragmentById(getContainerId())
}
