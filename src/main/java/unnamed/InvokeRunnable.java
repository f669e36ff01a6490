/*
 * Runnable that calls a stored Kotlin Function0, so a function can be posted wherever a Runnable
 * is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 listener;
    public final int kind;

    public InvokeRunnable(int i, Function0 changeListener) {
        this.kind = i;
        this.listener = changeListener;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 changeListener = this.listener;
        // Every kind, unexpected values included, reaches the same invoke call, so kind does not
        // change what run does.
        switch (i) {
            case 0:
                changeListener.invoke();
                return;
            case 1:
                changeListener.invoke();
                return;
            default:
                changeListener.invoke();
                return;
        }
    }
}
