/*
 * Collects upstream into collector, then runs transform on a ScopeHolder and releases it; an
 * upstream failure goes to ViewBindings.handleFailure and is rethrown, so transform is skipped.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class TransformedFlow(
    @JvmField val upstream: uj1,
    @JvmField val transform: ViewBindingInflater,
) : uj1 {
    override suspend fun collect(collector: wj1) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            ViewBindings.handleFailure(FailureFlow(e), transform, e)
            throw e
        }
        val holder = ScopeHolder(collector, coroutineContext)
        try {
            transform(holder, null)
        } finally {
            holder.releaseIntercepted()
        }
    }
}
