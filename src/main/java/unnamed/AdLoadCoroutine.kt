/*
 * Runs ad-loading steps as suspend helpers. One helper wraps a block so that its flag reaches both
 * the runner and the body. The other applies any setup first, then chooses between an unload and a
 * batch load based on the reported state.
 */
package unnamed

import ads_mobile_sdk.ActionsHandler
import ads_mobile_sdk.AdSource
import ads_mobile_sdk.FormatAttributeState
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest

private suspend fun runInTransaction(runner: TransactionRunner, block: TransactionBlock, flag: Boolean): Any? {
    return runner.execute(flag, TransactionBody(null, block, runner, flag))
}

/**
 * Applies the optional setup, then unloads or batch-loads the ad unit depending on its state.
 */
private suspend inline fun loadAd(adSource: AdSource, actionsHandler: ActionsHandler, isIncludeApi4Dot: Boolean) {
    val request: BaseRequest = actionsHandler.request
    val loadContext = actionsHandler.loadContext
    val currentAdClient = actionsHandler.currentAdClient

    val setup = adSource.config.setup
    if (setup != null) {
        currentAdClient.applySetup(setup, request.adUnitId, loadContext)
    }

    val oldState = currentAdClient.isDestroyed(request.adUnitId, loadContext)
    // Without the flag, every state except INVALID unloads; with it, only HAS_WATERFALL
    // batch-loads and any other state does nothing.
    if (!isIncludeApi4Dot) {
        if (oldState != FormatAttributeState.INVALID) {
            currentAdClient.unload(request.adUnitId, loadContext)
        }
    } else if (oldState == FormatAttributeState.HAS_WATERFALL) {
        currentAdClient.batchLoad(request.adUnitId, loadContext)
    }
}
