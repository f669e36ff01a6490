/*
 * Coroutine helpers for concurrent flow collection, paged loading, picture-in-picture snapping and
 * callback delivery. Flow collectors share an atomic counter so that one signal completes after
 * all of them end. Page collection launches a fixed number of tasks over one page set and suspends
 * until all of them finish. Snapping polls the container size, computes a target from the parent's
 * bounds, then animates there inside a traced span.
 */
package unnamed

import ads_mobile_sdk.CallbackForwarder
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.PageCollectionTask
import ads_mobile_sdk.PagedLoader
import ads_mobile_sdk.PipContainerView
import ads_mobile_sdk.PipManager
import android.os.Bundle
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAdPosition
import java.util.concurrent.atomic.AtomicInteger

/**
 * remainingOperations must start at the number of launched collections, and the decrement sits in
 * finally so a failing or cancelled collection still counts down.
 */
private suspend inline fun collectFlowsAt(flows: Array<SourceFlow>, index: Int, remainingOperations: AtomicInteger, completionSignal: CompletionSignal) {
    try {
        flows[index].collect(IndexedUpdateCollector(completionSignal, index))
    } finally {
        // The last collection to finish completes the shared signal
        if (remainingOperations.decrementAndGet() == 0) {
            completionSignal.complete(null)
        }
    }
}

private suspend inline fun launchPageCollections(owner: PagedLoader, pages: PageSet, concurrency: Int, producer: ItemProducer) {
    val size = pages.items.size
    val tasks = ArrayList<RunningTask>()
    // Launches one task per index from 0 to concurrency-1, each given its index and the item
    // count; awaiting them all keeps this call suspended until every task ends.
    for (i in 0 until concurrency) {
        tasks.add(launchTask(owner.scope, block = PageCollectionTask(owner, i, size, pages, producer, null)))
    }

    awaitAllTasks(tasks)
}

@Suppress("DuplicatedCode")
private suspend inline fun snapPipContainer(pipContainerView: PipContainerView, pipManager: PipManager, position: PictureInPictureAdPosition) {
    var attempts = 0
    val retryInterval = 16L

    // Wait until the container has a valid size before snapping
    while (pipContainerView.isSizeUnavailable()) {
        // Polls every 16 ms; with maxAnimationAttempts of 5, the size is checked six times over
        // about 80 ms of waiting before an error is logged and nothing moves.
        if (attempts < pipManager.config.maxAnimationAttempts) {
            attempts++
            suspendFor(retryInterval)

            continue
        }

        pipManager.analyticsLogger.logError(
            "PipPresenter.applySnapTrajectory",
            IllegalStateException("PiP Container failed to obtain valid size for snapping after multiple retries."),
        )

        return
    }

    val parentView = (pipContainerView.parent as? View) ?: run {
        pipManager.analyticsLogger.logError(
            "PipPresenter.applySnapTrajectory",
            IllegalStateException("PiP Container parent is null or not a View."),
        )

        return
    }

    val containerWidth = parentView.width.toFloat()
    val containerHeight = parentView.height.toFloat()
    val pipViewWidth = pipContainerView.width.toFloat()
    val pipViewHeight = pipContainerView.height.toFloat()
    val edgePadding = pipContainerView.context.dpToPx(pipManager.config.edgePadding)

    val targetPosition =
        PipManager.getTargetPosition(
            parentView,
            position,
            containerWidth,
            containerHeight,
            pipViewWidth,
            pipViewHeight,
            edgePadding,
        )

    val newTx = targetPosition.first.toFloat()
    val newTy = targetPosition.second.toFloat()

    pipManager.eventTracer.traceSpan(
        CuiName.CUI_NAME_MOVE_PIP_AD,
        listOf("current_position:${pipContainerView.position}", "target_position:$position"),
        pipManager.traceContext,
    ) {
        pipContainerView
            .animate()
            .x(newTx)
            .y(newTy)
            .setDuration(durationInMillis(pipManager.config.animationDuration))
            .start()

        // The position is recorded right after start, before the animation ends, so it holds the
        // target rather than where the view currently sits.
        pipContainerView.position = position
    }
}

private suspend inline fun deliverCallback(forwarder: CallbackForwarder, code: Int, extras: Bundle, name: String) {
    forwarder.target.deliver(code, extras, name)
}
