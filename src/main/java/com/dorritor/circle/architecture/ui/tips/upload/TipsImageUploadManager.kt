/*
 * Uploads a batch of images concurrently and reports once, when every upload has ended. Callers
 * set a coroutine scope and a listener through the chained setters, then call executeUploadTask;
 * without a scope nothing is launched and the listener never fires. Each file's use-case flow is
 * collected on the IO dispatcher, but its results are handled on the main thread. A success or
 * error records a wrapper and counts pendingCount down; at zero the listener gets all wrappers and
 * whether any failed.
 */
package com.dorritor.circle.architecture.ui.tips.upload

import androidx.lifecycle.LifecycleCoroutineScope
import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadParams
import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadResponseWrapper
import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.ui.tips.upload.TipsImageUploadService

class TipsImageUploadManager(
    val imageUploadUseCase: ImageUploadUseCase
) : TipsImageUploadService {

    private var lifecycleScope: LifecycleCoroutineScope? = null
    private var uploadListener: UpLoadImageListener? = null
    /**
     * Jobs from every launch, kept so cancelUpload can stop them; a cancelled upload never counts
     * down, so completion is not reported for that batch.
     */
    private val uploadJobs = mutableListOf<Job>()
    private var selectedFiles = listOf<ImageUploadParams>()
    private var pendingCount = 0
    /**
     * Retries left; startUploads puts it back to 3, and each retry then leaves it one lower.
     */
    private var retryLimit = 3

    private val failedFiles = mutableListOf<ImageUploadParams>()
    private val uploadResults = mutableListOf<ImageUploadResponseWrapper>()

    override fun executeUploadTask(files: List<ImageUploadParams>): TipsImageUploadService {
        this.selectedFiles = files
        // An empty list leaves the count at zero and launches nothing, so no completion is
        // reported.
        this.pendingCount = files.size
        startUploads()
        return this
    }

    override fun setLifecycleScope(lifecycleCoroutineScope: LifecycleCoroutineScope): TipsImageUploadService {
        this.lifecycleScope = lifecycleCoroutineScope
        return this
    }

    override fun setUpLoadImageListener(upLoadImageListener: UpLoadImageListener): TipsImageUploadService {
        this.uploadListener = upLoadImageListener
        return this
    }

    private fun addFailedFile(file: ImageUploadParams) {
        failedFiles.add(file)
    }

    private fun decrementPending() {
        pendingCount--
        if (pendingCount == 0) {
            uploadListener?.uploadImageComplete(
                hasFailedUpload = failedFiles.isNotEmpty(),
                imageUploadResponseList = uploadResults
            )
        }
    }

    private fun resetUploadState() {
        retryLimit = 3
        failedFiles.clear()
        uploadResults.clear()
    }

    private fun startUploads() {
        if (selectedFiles.isNotEmpty()) {
            resetUploadState()
            selectedFiles.forEach { file ->
                lifecycleScope?.launch(Dispatchers.IO) {
                    imageUploadUseCase.observe(file).collect { resource ->
                        withContext(Dispatchers.Main) {
                            // Only success and error count down; any other resource is ignored.
                            when (resource) {
                                is Success -> {
                                    uploadResults.add(
                                        ImageUploadResponseWrapper(
                                            uploadIndex = file.currentIndex,
                                            isSuccess = true,
                                            uploadResponse = resource.data
                                        )
                                    )
                                    decrementPending()
                                }
                                is Error -> {
                                    uploadResults.add(
                                        ImageUploadResponseWrapper(
                                            uploadIndex = file.currentIndex,
                                            isSuccess = false,
                                            throwable = resource.throwable
                                        )
                                    )
                                    addFailedFile(file)
                                    decrementPending()
                                }
                                else -> Unit
                            }
                        }
                    }
                }?.let { uploadJobs.add(it) }
            }
        }
    }

    override fun cancelUpload() {
        uploadJobs.forEach { it.cancel() }
        uploadJobs.clear()
    }

    /** Sends the files that failed once more, at most [retryLimit] times. */
    override fun retryUploadFailImages() {
        if (failedFiles.isEmpty() || retryLimit <= 0) return
        // Read before startUploads, whose reset puts retryLimit back to 3; starting from 3 this
        // gives 2, so at most three retries run before the early return.
        val limit = retryLimit - 1
        val retry = failedFiles.toList()
        // Successes are copied now because startUploads clears uploadResults; they go back at the
        // front, so the next completion lists earlier successes followed by the retried files' new
        // results.
        val done = uploadResults.filter { it.isSuccess }
        selectedFiles = retry
        pendingCount = retry.size
        startUploads()
        uploadResults.addAll(0, done)
        retryLimit = limit
    }
}
