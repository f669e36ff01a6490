/*
 * Wraps one of two suspending calls in a hand-written coroutine state machine; the kind field
 * picks which call runs. Each constructor stores its three arguments in first, second and third,
 * and invokeSuspend casts them back to their types for that kind. The invoke method builds a fresh
 * copy through create and runs it from label 0. The copy then moves from label 0 to 1 when the
 * call starts, and from 1 to the final result when it resumes.
 */
package unnamed

import org.chromium.net.CronetEngine

// Kind 0 runs the callback work in the given context; kind 1 delegates to the Cronet-based call.
class DuplicateVideoFinderTask private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flagA: Boolean,
    val flagB: Boolean,
    completion: Continuation<Any?>?,
) : ContinuationImplBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The step reached so far: 0 means the call has not started, and 1 means it was started and
     * the next resume carries its result.
     */
    var label = 0

    /**
     * Kind 1. The Cronet engine is kept in third, after the two ads_mobile_sdk objects.
     */
    constructor(
        first: ads_mobile_sdk.w20,
        second: ads_mobile_sdk.y11,
        engine: CronetEngine,
        flagA: Boolean,
        flagB: Boolean,
        completion: Continuation<Any?>?,
    ) : this(1, first, second, engine, flagA, flagB, completion)

    /**
     * Kind 0. The callback is kept in third and the repository in second, which is the reverse of
     * the parameter order. invokeSuspend depends on this slot layout.
     */
    constructor(
        context: CoroutineContext,
        repository: AdRepository,
        flagA: Boolean,
        flagB: Boolean,
        callback: AdCallback2,
        completion: Continuation<Any?>?,
    ) : this(0, context, repository, callback, flagA, flagB, completion)

    /**
     * Ignores value and copies every stored field into a new instance with label 0. This way each
     * invoke starts from a clean state instead of reusing one that already advanced.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<*> = when (kind) {
        0 -> DuplicateVideoFinderTask(
            0, first, second, third, flagA, flagB,
            completion as Continuation<Any?>,
        )
        else -> DuplicateVideoFinderTask(
            1, first, second, third, flagA, flagB,
            completion as Continuation<Any?>,
        )
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Any?>
    ): Any? = (create(p1, p2) as DuplicateVideoFinderTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                if (label == 0) {
                    CoroutineUtils.throwOnFailure(result)
                    label = 1
                    // Whatever runWithContext returns is handed straight back. If it resumes this
                    // continuation later, invokeSuspend runs again with label 1 and returns the
                    // resumed result.
                    return BlockingRunner.runWithContext(
                        first as CoroutineContext,
                        EncodeCallback(
                            null,
                            third as AdCallback2,
                            second as AdRepository,
                            flagA,
                            flagB,
                        ),
                        this,
                    )
                }
                // Any label other than 1 at this point means the object was resumed without first
                // passing through label 0.
                if (label != 1) {
                    Errors.invalidState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A failed result from the resumed call is rethrown here rather than returned as a
                // value.
                CoroutineUtils.throwOnFailure(result)
                return result
            }
            else -> {
                if (label == 0) {
                    CoroutineUtils.throwOnFailure(result)
                    label = 1
                    // Hands this object to w20.a as the continuation, so w20.a's result or
                    // suspension flows back through the label 1 branch below.
                    return (first as ads_mobile_sdk.w20).a(
                        second as ads_mobile_sdk.y11,
                        third as CronetEngine,
                        flagA,
                        flagB,
                        this,
                    )
                }
                if (label != 1) {
                    Errors.invalidState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineUtils.throwOnFailure(result)
                return result
            }
        }
    }
}
