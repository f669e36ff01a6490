/*
 * Runs runSuspend inside a resource opened with ji3.a, after storing a u73 built from
 * getSignalConfig in field t, and turns any failure into a narrower exception type before
 * rethrowing it.
 */
package unnamed

import ads_mobile_sdk.cw0
import ads_mobile_sdk.du0
import ads_mobile_sdk.dv0
import ads_mobile_sdk.iu0
import ads_mobile_sdk.ji3
import ads_mobile_sdk.lw0
import ads_mobile_sdk.pu0
import ads_mobile_sdk.u73
import ads_mobile_sdk.wv0
import ads_mobile_sdk.zi3
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

interface CancellableRunner {
    fun getSignalConfig(): cw0
    suspend fun execute(): Any? {
        ji3.a(wv0.CUI_NAME_SIGNAL, listOf(), true).use { signalResource ->
            try {
                ji3.a().e().t = u73(getSignalConfig(), 6)
                val result = runSuspend() as SignalResult?
                if (result is pu0) {
                    zi3.a(result, false)
                }
                return result
            } catch (e: Throwable) {
                signalResource.b(e)
                // Every failure reaches b first; CancellationSignal then propagates unchanged, and
                // a is called only for errors that are not cancellations.
                if (e is CancellationSignal) throw e
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    signalResource.a(e)
                }
                // TimeoutCancellationException extends CancellationException, so this check must
                // stay ahead of the next one or timeouts would be wrapped in du0 instead of lw0.
                if (e is TimeoutCancellationException) throw lw0(e)
                if (e is CancellationException) throw du0(e)
                if (e is dv0) throw e
                throw iu0(e)
            }
        }
    }

    suspend fun runSuspend(): Any?
}
