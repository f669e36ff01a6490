/*
 * An async step that takes a FutureSource and chains an InitCallback of kind 2 onto its future,
 * running the callback on the immediate executor.
 */
package unnamed;

public final class SingleItemMapper implements AsyncTransform {

    @Override
    public final SessionFuture apply(Object input) {
        FutureSource source = (FutureSource) input;
        return FutureTransforms.transformAsync(source.getFuture(), new InitCallback(2, source), ImmediateExecutor.INSTANCE);
    }
}
