/*
 * Adapts a Play services task success listener to a Kotlin function. The task's result is passed
 * on unchanged, whatever the kind.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Kind 15: a task's success handed to a function (the inbox sync). */
public final class ChainedCallback implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 function;

    public ChainedCallback(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
