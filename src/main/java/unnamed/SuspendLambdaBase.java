/*
 * Only forwards arity and completion to SuspendLambda and adds no behavior, so subclasses supply
 * the body themselves.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the app's merged suspend-lambda classes (SuspendLambdaTask, SuspendBlock ...): the
 * Kotlin runtime's SuspendLambda, which is internal to the Kotlin standard library, so that Kotlin
 * sources can only extend it through this public Java class.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {
    /**
     * Arity is the number of parameters the lambda takes, as the Kotlin runtime expects.
     */
    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

}
