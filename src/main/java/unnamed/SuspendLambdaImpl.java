/*
 * One coroutine lambda class carries ten bodies, chosen by classId: 0 to 8 each pick their own
 * body, and every other value picks the last. create makes a fresh instance with the same body and
 * stores the first argument as receiver. invoke builds such an instance and runs invokeSuspend on
 * it at once. invokeSuspend first passes the resume value to CoroutineUtils.throwOnFailure and
 * then runs the chosen body on the receiver. The bodies test a remote-config result, log a fetch
 * error, set a flag on a settings object, update a message through its builder, or wrap the
 * receiver in a new object.
 */
package unnamed;

import ads_mobile_sdk.ah;
import ads_mobile_sdk.by2;
import ads_mobile_sdk.cq0;
import ads_mobile_sdk.ed1;
import ads_mobile_sdk.gh1;
import ads_mobile_sdk.iy0;
import ads_mobile_sdk.tx0;
import ads_mobile_sdk.ty2;
import ads_mobile_sdk.xh1;
import android.util.Log;

public final class SuspendLambdaImpl extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Fixed per instance and read by create, invoke and invokeSuspend alike, so one value selects
     * the same body in all three.
     */
    public final int classId;
    /**
     * Set right after construction by create or invoke; invokeSuspend casts it to the type its
     * case expects, so a receiver of the wrong type fails there with ClassCastException.
     */
    public Object receiver;

    public SuspendLambdaImpl(int i, Continuation continuation, int i2) {
        // The first argument goes to SuspendLambdaBase; create and invoke always pass 2, matching
        // the two parameters of invoke.
        super(i, continuation);
        this.classId = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case copies this instance's id into the new one; an id outside 0 to 8 becomes 9,
        // which still reaches the same default body in invoke and invokeSuspend.
        switch (this.classId) {
            case 0:
                SuspendLambdaImpl suspendLambdaImpl = new SuspendLambdaImpl(2, continuation, 0);
                suspendLambdaImpl.receiver = obj;
                return suspendLambdaImpl;
            case 1:
                SuspendLambdaImpl suspendLambdaImpl2 = new SuspendLambdaImpl(2, continuation, 1);
                suspendLambdaImpl2.receiver = obj;
                return suspendLambdaImpl2;
            case 2:
                SuspendLambdaImpl suspendLambdaImpl3 = new SuspendLambdaImpl(2, continuation, 2);
                suspendLambdaImpl3.receiver = obj;
                return suspendLambdaImpl3;
            case 3:
                SuspendLambdaImpl suspendLambdaImpl4 = new SuspendLambdaImpl(2, continuation, 3);
                suspendLambdaImpl4.receiver = obj;
                return suspendLambdaImpl4;
            case 4:
                SuspendLambdaImpl suspendLambdaImpl5 = new SuspendLambdaImpl(2, continuation, 4);
                suspendLambdaImpl5.receiver = obj;
                return suspendLambdaImpl5;
            case 5:
                SuspendLambdaImpl suspendLambdaImpl6 = new SuspendLambdaImpl(2, continuation, 5);
                suspendLambdaImpl6.receiver = obj;
                return suspendLambdaImpl6;
            case 6:
                SuspendLambdaImpl suspendLambdaImpl7 = new SuspendLambdaImpl(2, continuation, 6);
                suspendLambdaImpl7.receiver = obj;
                return suspendLambdaImpl7;
            case 7:
                SuspendLambdaImpl suspendLambdaImpl8 = new SuspendLambdaImpl(2, continuation, 7);
                suspendLambdaImpl8.receiver = obj;
                return suspendLambdaImpl8;
            case 8:
                SuspendLambdaImpl suspendLambdaImpl9 = new SuspendLambdaImpl(2, continuation, 8);
                suspendLambdaImpl9.receiver = obj;
                return suspendLambdaImpl9;
            default:
                SuspendLambdaImpl suspendLambdaImpl10 = new SuspendLambdaImpl(2, continuation, 9);
                suspendLambdaImpl10.receiver = obj;
                return suspendLambdaImpl10;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0, 3, 4, 5, 6 and 8 return the body's result, while 1, 2, 7 and the default
        // discard it and return Unit.
        switch (this.classId) {
            case 0:
                // Returns the Boolean produced by the body rather than Unit.
                return ((SuspendLambdaImpl) create((RemoteConfigResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                SuspendLambdaImpl suspendLambdaImpl = (SuspendLambdaImpl) create((String) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendLambdaImpl.invokeSuspend(unit);
                return unit;
            case 2:
                // Cases 2 to 8 build the instance inline instead of calling create; the result is
                // the same, but the receiver is cast to its expected type here, before the body
                // runs.
                SuspendLambdaImpl suspendLambdaImpl2 = new SuspendLambdaImpl(2, (Continuation) obj2, 2);
                suspendLambdaImpl2.receiver = (tx0) obj;
                suspendLambdaImpl2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                SuspendLambdaImpl suspendLambdaImpl3 = new SuspendLambdaImpl(2, (Continuation) obj2, 3);
                suspendLambdaImpl3.receiver = (cq0) obj;
                return suspendLambdaImpl3.invokeSuspend(Unit.INSTANCE);
            case 4:
                SuspendLambdaImpl suspendLambdaImpl4 = new SuspendLambdaImpl(2, (Continuation) obj2, 4);
                suspendLambdaImpl4.receiver = (gh1) obj;
                return suspendLambdaImpl4.invokeSuspend(Unit.INSTANCE);
            case 5:
                SuspendLambdaImpl suspendLambdaImpl5 = new SuspendLambdaImpl(2, (Continuation) obj2, 5);
                suspendLambdaImpl5.receiver = (EventSource) obj;
                return suspendLambdaImpl5.invokeSuspend(Unit.INSTANCE);
            case 6:
                SuspendLambdaImpl suspendLambdaImpl6 = new SuspendLambdaImpl(2, (Continuation) obj2, 6);
                suspendLambdaImpl6.receiver = (ed1) obj;
                return suspendLambdaImpl6.invokeSuspend(Unit.INSTANCE);
            case 7:
                SuspendLambdaImpl suspendLambdaImpl7 = new SuspendLambdaImpl(2, (Continuation) obj2, 7);
                suspendLambdaImpl7.receiver = (tx0) obj;
                suspendLambdaImpl7.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                SuspendLambdaImpl suspendLambdaImpl8 = new SuspendLambdaImpl(2, (Continuation) obj2, 8);
                suspendLambdaImpl8.receiver = (gh1) obj;
                return suspendLambdaImpl8.invokeSuspend(Unit.INSTANCE);
            default:
                // Any id above 8 lands here, and create maps it to 9, so the default body of
                // invokeSuspend runs.
                SuspendLambdaImpl suspendLambdaImpl9 = (SuspendLambdaImpl) create((tx0) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                suspendLambdaImpl9.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        switch (this.classId) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                // True for any result that is not a RemoteConfigFailure, including null, because
                // instanceof is false for null.
                if (!(((RemoteConfigResult) this.receiver) instanceof RemoteConfigFailure)) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                String str2 = (String) this.receiver;
                // Only logs at error level; a null message is appended as the text null.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + str2);
                return Unit.INSTANCE;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                tx0 settingsHolder = (tx0) this.receiver;
                iy0 settings = settingsHolder.b();
                // Cases 2 and 7 run this same body: fetch the object from tx0.b() and store TRUE
                // through its delegate n, passing the entry at index 2 of iy0.w.
                settings.n.setValue(settings, iy0.w[2], Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                CoroutineUtils.throwOnFailure(obj);
                MessageBuilderBase messageBuilderBase = (MessageBuilderBase) ((cq0) this.receiver).n();
                // Read from the builder's message before ensureMessageMutable; if cq0.c returns 4,
                // cq0.h later receives 5.
                int i = cq0.c((cq0) messageBuilderBase.message) + 1;
                messageBuilderBase.ensureMessageMutable();
                // The message is fetched again after ensureMessageMutable rather than reusing the
                // reference read above.
                cq0 extraFieldsMessage = (cq0) messageBuilderBase.message;
                // ORs the bit 2 into the value from cq0.b and writes it back with cq0.f; the other
                // bits are kept.
                cq0.f(extraFieldsMessage, 2 | cq0.b(extraFieldsMessage));
                cq0.h(extraFieldsMessage, i);
                // Returns the built message, not Unit, so invoke hands it back to the caller.
                return (cq0) messageBuilderBase.build();
            case 4:
                CoroutineUtils.throwOnFailure(obj);
                // Cases 4, 5, 6 and 8 only wrap the receiver in a newly constructed object and
                // return it.
                gh1 dataSource = (gh1) this.receiver;
                return new ty2(dataSource);
            case 5:
                CoroutineUtils.throwOnFailure(obj);
                EventSource eventSource = (EventSource) this.receiver;
                return new xh1(eventSource);
            case 6:
                CoroutineUtils.throwOnFailure(obj);
                ed1 configSource = (ed1) this.receiver;
                return new ah(configSource);
            case 7:
                CoroutineUtils.throwOnFailure(obj);
                tx0 settingsHolder2 = (tx0) this.receiver;
                iy0 settings2 = settingsHolder2.b();
                settings2.n.setValue(settings2, iy0.w[2], Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                CoroutineUtils.throwOnFailure(obj);
                gh1 dataSource2 = (gh1) this.receiver;
                return new by2(dataSource2);
            default:
                CoroutineUtils.throwOnFailure(obj);
                ((tx0) this.receiver).n.set(true);
                return Unit.INSTANCE;
        }
    }
}
