package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

// Google Analytics internal class, not served: kept as recovered
/*
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
*/
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * One Runnable that dispatches on type to many unrelated jobs; target and payload are cast per
 * type, so a type paired with the wrong objects fails with ClassCastException when run.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int type;

    public final Object target;

    public Object payload;

    /**
     * Type 12 is the serial-executor worker; payload holds the task currently running, or null
     * when none is.
     */
    // library internals (R8-merged), kept as recovered: no public API (nothing constructs it)
    /*
    public MultiTaskRunnable( final SerialExecutor executor )
    {
        type = 12;

        this.target = executor;
        this.payload = null;
    }
    */

    public MultiTaskRunnable(final Object payload, final int type, final Object target ){
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    public MultiTaskRunnable(final Object target, final Object data, final int type, final boolean is_data ){
        this.type = type;
        this.target = target;
        this.payload = data;
    }

    /**
     * The third argument is only there to select this constructor; type 23 is fixed.
     */
    // library internals (R8-merged), kept as recovered: no public API (nothing constructs it)
    /*
    public MultiTaskRunnable(final ReferrerRequest target, final ReferrerService data, final ReferrerRequest is_data ){
        type = 23;
        this.target = target;
        this.payload = data;
    }
    */

    /**
     * Type 13: starts constraint tracking for the running work whose id is in payload. The work
     * spec is read under the processor lock, while the spec and job maps are written under the
     * tracker lock.
     */
    private void registerCachedItem()
    {
        // library internals (R8-merged), kept as recovered: no public API
        /*
        final ForegroundTracker item = ( ForegroundTracker ) target;
        final WorkProcessor processor = item.workManager.processor;
        final WorkRequest workRequest;
        synchronized( processor.lock )
        {
            final RunningWorker workSpec = processor.getRunningWorker( ( String ) payload );
            workRequest = workSpec != null ? workSpec.workSpec : null;
        }
        // Only work with constraints needs to be tracked.
        if( workRequest == null || Intrinsics.areEqual( WorkConstraints.NONE, workRequest.constraints ) ) return;
        synchronized( item.lock )
        {
            // The spec and its job share one key, so later lookups by id find both.
            item.workSpecs.put( Logger2.idOf( workRequest ), workRequest );
            final ConstraintJob job = ConstraintListeners.listen( item.constraintsTracker, workRequest, ( TaskDispatcher ) ( ( ViewModelProvider ) item.executor ).dispatcher, item );
            item.jobs.put( Logger2.idOf( workRequest ), job );
        }
        */
    }

    /**
     * Type 24: calls the success listener under the holder's lock, so it cannot race a listener
     * change.
     */
    private void notifySuccess()
    {
        // library internals (R8-merged), kept as recovered: no public API
        /*
        final ListenerHolder task = ( ListenerHolder ) target;
        synchronized( task.lock )
        {
            CompletionListener onSuccessListener = ( CompletionListener ) task.listener;
            onSuccessListener.onComplete( ( PendingTask ) payload );
        }
        */
    }

    /**
     * Type 26: the task in payload must have a non-null error; Checks.notNull enforces this before
     * the listener is called.
     */
    private void notifyFailure()
    {
        // library internals (R8-merged), kept as recovered: no public API
        /*
        final ListenerHolder task = ( ListenerHolder ) target;
        synchronized( task.lock )
        {
            FailureListener onFailureListener = ( FailureListener ) task.listener;
            final Exception exception = ( ( PendingTask ) payload ).getError();
            Checks.notNull( exception );
            onFailureListener.onFailure( exception );
        }
        */
    }

    /**
     * Runs queued tasks one at a time on this thread. State 4 is RUNNING and 1 is IDLE, matching
     * toString. The RUNNING claim and each poll happen under the queue lock, so only one worker
     * drains at a time.
     */
    public void drainQueue() {
        // library internals (R8-merged), kept as recovered: no public API
        /*
        // Becomes true once this worker has moved the executor to RUNNING; later passes skip the
        // claim.
        boolean iStillHaveTheThread = false;
        boolean releaseWhenRunnerIdle = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) target).queue) {
                    if (!iStillHaveTheThread) {
                        // Claim the worker; give up if another one is already running.
                        if (((SerialExecutor) target).state == 4) {
                            return;
                        }
                        ((SerialExecutor) target).runCount++;
                        ((SerialExecutor) target).state = 4;
                        iStillHaveTheThread = true;
                    }
                    // payload holds the current task so toString can report it while it runs.
                    if ((payload = (Runnable) ((SerialExecutor) target).queue.poll()) == null) {
                        // Queue is drained, go back to the IDLE state.
                        ((SerialExecutor) target).state = 1;
                        return;
                    }
                }
                // Remember interrupts so they can be restored when the worker stops.
                releaseWhenRunnerIdle |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (Exception e) {
                    // A failing task is logged and the loop goes on, so one bad task does not
                    // stall the rest of the queue.
                    SerialExecutor.log.get().log(Level.SEVERE, "Exception while executing runnable " + ( Runnable ) ( payload), e);
                } finally {
                    // Cleared even on failure, so toString never reports a finished task as
                    // running.
                    payload = null;
                }
            }
        } finally {
            // Puts back any interrupt seen during the drain once the worker stops.
            if (releaseWhenRunnerIdle) {
                Thread.currentThread().interrupt();
            }
        }
        */
    }

    @Override
    public final void run() {
        switch (type)
        {
            // Type 0: reads the result of a future that must already be done, then either reports
            // a billing override or runs the no-override path. Any failure goes to onError.
            case 0:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                OverrideCheckCallback billingManagerWrapper = (OverrideCheckCallback) target;
                Future future = (ObservableFuture) payload;
                // A failure the future exposes directly is reported without calling get().
                if (future instanceof FailureAwareFuture) {
                    Throwable throwable = ((FailureAwareFuture) future).failure();
                    if (throwable != null) {
                        billingManagerWrapper.onError(throwable);
                        return;
                    }
                }
                Object value;
                try {
                    // get() on an unfinished future would block, so this is treated as an error.
                    if (!future.isDone()) {
                        throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
                    }
                    boolean interrupted = false;
                    // get() is retried after an interrupt because the future is already done. The
                    // interrupt is restored afterwards, including when get() throws.
                    while (true) {
                        try {
                            value = future.get();
                            break;
                        } catch (InterruptedException e) {
                            interrupted = true;
                        } catch (Throwable th2) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw th2;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                } catch (ExecutionException e2) {
                    // The cause is reported, not the ExecutionException wrapper.
                    billingManagerWrapper.onError(e2.getCause());
                    return;
                } catch (Throwable th3) {
                    billingManagerWrapper.onError(th3);
                    return;
                }
                // An unboxed null here would throw NullPointerException; the value is expected to
                // be an Integer.
                Integer responseCode = (Integer) value;
                if (responseCode > 0) {
                */
                    /*
                     * Response code greater than zero is only expected when a billing
                     * override value is set.
                     */
                /*
                    final BillingOutcome billingResult = BillingOutcomes.of(
                            responseCode,
                            "Billing override value was set by a license tester."
                    );
                    ((BillingLogger)billingManagerWrapper.logger).logResult(93, billingManagerWrapper.operation, billingResult);
                    ((OutcomeConsumer) billingManagerWrapper.listener).accept(billingResult);
                } else {
                    ((Runnable) billingManagerWrapper.onNoOverride).run();
                }
                return;
                */
                break;
            }
            // Type 1: stores target into the holder in payload.
            case 1:
                // library internals (R8-merged), kept as recovered: no public API
                /*
                ((ValueHolder) payload).value = target;
                */
                return;
            // Type 2: calls the activity's stop through reflection. The newer signature with a
            // reason is preferred; the older one is the fallback when it is absent.
            case 2:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                Object activity = target;
                Object token = payload;
                try {
                    Method method = ActivityRecreatorHelper.performStopWithReason;
                    if (method != null) {
                        method.invoke(token, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreatorHelper.performStop.invoke(token, activity, Boolean.FALSE);
                    }
                } catch (RuntimeException e3) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed, and other throwables
                    // are logged.
                    if ((e3.getClass() == RuntimeException.class)
                            && (e3.getMessage() != null)
                            && (e3.getMessage().startsWith("Unable to stop"))) {
                        // Only the activity's own stop failure is rethrown.
                        throw e3;
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
                */
                break;
            }
            case 3:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                MusicLiveData musicServiceLiveData = (MusicLiveData) payload;
                Typeface mediaController = (Typeface) target;
                TypefaceReceiver musicService = (TypefaceReceiver) musicServiceLiveData.service;
                if (musicService != null) {
                    musicService.applyTypeface(mediaController);
                }
                return;
                */
                break;
            }
            case 4:
            {
                // Example: a 150 px wide view gives a 300 by 300 cover image.
                final int size = ( ( View ) payload ).getWidth() * 2;
                final CopyModalBinding binding = ( CopyModalBinding ) target;
                final ShapeableImageView albumArtView = ( ShapeableImageView ) binding.coverImage;
                albumArtView.setLayoutParams( new LinearLayout.LayoutParams( size, size ) );
                return;
            }
            case 5:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                // Type 5: delivers the loaded resource only if the request is still registered on
                // the job. The pending count drops either way, so the job can finish even after
                // cancellation.
                final ImageRequest complete = ( ImageRequest ) payload;
                complete.stateVerifier.verify();
                // Locks are taken request first, then job; other code that takes both must use the
                // same order.
                synchronized( complete.requestLock )
                {
                    final LoadJob fragment = ( LoadJob ) target;
                    synchronized( fragment )
                    {
                        final CallbackList children = fragment.callbacks;
                        // Membership is tested with a new CallbackEntry, so this relies on
                        // CallbackEntry equality rather than identity.
                        if(children.entries.contains(
                                new CallbackEntry( ( ImageRequest ) payload, Dispatchers.direct ) ) )
                        {
                            final LoadJob job = ( LoadJob ) target;
                            try {
                                ( ( ImageRequest ) payload ).onResourceReady( job.resource, 5 );
                            } catch ( Throwable t ) {
                                // Wrapped so the caller can tell a callback failure apart from
                                // other errors.
                                throw new CallbackException( t );
                            }
                        }
                        ((LoadJob)this.target).decrementPending( );
                    }
                }
                return;
                */
                break;
            }
            case 6:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final EventRaiser client = ( EventRaiser ) target;
                final ArrayList listeners = ( ArrayList ) payload;
                // The size is read once, so listeners added during firing are not fired in this
                // pass.
                final int size = listeners.size( );
                for( int i = 0; i < size; i++ )
                {
                    final QueuedEvent listener = ( QueuedEvent ) listeners.get( i );
                    if ( ( ( HttpRequest ) client.logger ).isDebugEnabled( ) )
                        ( ( HttpRequest ) client.logger ).debug(
                                null,
                                "Raising " + listener.toString( ) );
                    listener.fire( );
                }
                return;
                */
                break;
            }
            // Type 7: runs one pooled task. Under strictNetwork, network access on this thread
            // kills the process. Throwables are logged only, so the worker thread survives.
            case 7:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final ExecutorOptions priorityExec = ( ExecutorOptions ) target;
                if ( priorityExec.strictNetwork ) StrictMode.setThreadPolicy(
                        new StrictMode.ThreadPolicy.Builder( ).detectNetwork( ).penaltyDeath( ).build( ) );
                try {
                    ( ( Runnable ) payload ).run( );
                } catch ( Throwable t ) {
                    if ( Log.isLoggable( "GlideExecutor", Log.ERROR ) ) {
                        Log.e( "GlideExecutor", "Request threw uncaught throwable", t );
                    }
                }
                return;
                */
                break;
            }
            case 8:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                // Type 8: runs tasks from the bounded dispatcher in a batch, reusing this runnable
                // for each one.
                int invocations = 0;
                final BoundedDispatcher view = ( BoundedDispatcher ) target;
                final TaskDispatcher dispatcher = view.base;
                // After 16 tasks, hand the thread back if the dispatcher wants it.
                do{
                    try {
                        ( ( Runnable ) payload ).run( );
                    } catch ( Throwable t ) {
                        ExceptionHandlers.handle( DispatchDefaults.context, t );
                    }
                    final Runnable next = view.nextTask( );
                    // No more tasks means the batch ends without re-dispatching.
                    if( next == null )
                        return;
                    payload = next;
                }while( ++invocations < 0x10 || !dispatcher.needsDispatch( view ) );
                // Re-submits this runnable so the remaining tasks go on in a later slot.
                dispatcher.dispatch( view, this );
                break;
                */
                break;
            }
            // Type 9: removes a query listener from the info tree when the path starts with the
            // info key, and from the server tree otherwise, then posts the resulting events.
            case 9:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final RepoHandle repo = ((RepoTask)target).repo;
                final QueryListener view = (QueryListener) payload;
                List events;
                if (RepoKeys.INFO.equals(view.spec.path.front())) {
                    ListenerTree remoteCaching = (ListenerTree) repo.infoTree;
                    events = remoteCaching.removeListener(view.spec, view, null, false);
                } else {
                    ListenerTree localCaching = (ListenerTree) repo.serverTree;
                    events = localCaching.removeListener(view.spec, view, null, false);
                }
                repo.postEvents(events);
                break;
                */
                break;
            }
            case 10:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                ( ( ValueSink ) payload ).accept( target );
                break;
                */
                break;
            }
            case 11:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                TaskRunner content = (TaskRunner) this.payload;
                ((TaskScheduler)this.target).pending = null;
                content.run();
                break;
                */
                break;
            }
            case 12:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                try {
                    this.drainQueue( );
                } catch ( Error e ) {
                    synchronized( ( ( SerialExecutor ) target ).queue )
                    {
                        ( ( SerialExecutor ) target ).state = 1;
                    }
                    throw e;
                }
                break;
                */
                break;
            }
            case 13:
            {
                this.registerCachedItem(  );
                break;
            }
            case 14:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final SessionFuture future = ( SessionFuture ) payload;
                // A cancelled future cancels the continuation instead of resuming it with a value.
                if ( future.isCancelled( ) ) ( ( Continuation3 ) target ).cancel( null );
                else {
                    try {
                        // Lets the checked ExecutionException be caught below.
                        if ( false ) {
                            throw ( ExecutionException ) null;
                        }
                        ( ( Continuation3 ) target ).resumeWith( FutureTransforms.getDone( future ) );
                    } catch ( ExecutionException e ) {
                        final Throwable cause = e.getCause( );
                        ( ( Continuation3 ) target ).resumeWith( new ErrorWrapper( cause ) );
                    }
                }
                break;
                */
                break;
            }
            case 15:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final InterceptBridge state = ( InterceptBridge ) target;
                final MessageReceiver main = ( MessageReceiver ) state.receiver;
                final String content = ( String ) payload;
                if ( main.stopped ) break;
                main.prepare( );
                if ( main.channel != null ) {
                    main.deliver( content );
                } else {
                    String wrongContent = null;
                    boolean handled = false;
                    // Short messages of at most 6 characters that parse as integers are treated as
                    // request counts. A value of 0 or less is consumed without a request.
                    if ( ( content.length( ) <= 6 ) ) {
                        try {
                            final int value = Integer.parseInt( content );
                            if( value > 0 )
                                main.request( value );
                            handled = true;
                        } catch ( NumberFormatException ignored ) {
                        }
                    }
                    // Any other text requests one item and is then delivered as content.
                    if ( !handled ) {
                        main.request( 1 );
                        wrongContent = content;
                    }
                    if ( wrongContent != null ) main.deliver( wrongContent );
                }
                break;
                */
                break;
            }

            // Type 16: handles a connection result for a client. Code 0 is success; any other code
            // fails the connection. Nothing happens if the client has no connection entry.
            case 16:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final ConnectionStatus result = (ConnectionStatus) this.payload;
                final ConnectionHolder holder = (ConnectionHolder) this.target;
                final ApiManager manager = (ApiManager) holder.manager;
                final ApiClient client = (ApiClient) holder.client;
                final ClientConnection connection = (ClientConnection) manager.connections.get((ClientKey) holder.key);
                if (connection != null) {
                    if (result.code == 0) {
                        holder.connected = true;
                        // Clients that need no sign-in fetch the service at once with no account
                        // and empty scopes.
                        if (!client.requiresSignIn()) {
                            try {
                                Set scopes = client.requiresSignIn() ? client.scopes : Collections.emptySet();
                                ((BaseClient) client).getRemoteService(null, scopes);
                            } catch (SecurityException e2) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e2);

                                ((BaseClient) client).disconnect("Failed to get service from broker.");
                                // Code 10 is reported when the broker refuses the service.
                                connection.onConnectionFailed(new ConnectionStatus(10, null, null), null);
                                break;
                            }
                        } else if (holder.connected) {
                            AccountAccessor accountAccessor = (AccountAccessor) holder.accessor;
                            if (accountAccessor != null) {
                                Set scopes = (Set) holder.scopes;
                                ((BaseClient) client).getRemoteService(accountAccessor, scopes);
                            }
                        }
                    } else {
                        connection.onConnectionFailed(result, null);
                    }
                }
                break;
                */
                break;
            }
            // Type 17: handles the sign-in reply. Every path ends by disconnecting the sign-in
            // client.
            case 17:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final SignInHandler handler = (SignInHandler) this.target;
                final SignInResponse response = (SignInResponse) this.payload;
                final ConnectionStatus result = response.status;

                if (result.code == 0) {
                    AccountResult resolveAccountResponse = response.accountResult;
                    Checks.notNull(resolveAccountResponse);
                    ConnectionStatus connectionResult = resolveAccountResponse.status;

                    if (connectionResult.code == 0) {
                        ConnectionHolder holder = handler.holder;
                        AccountAccessor iAccountAccessor = null;
                        IBinder accountAccessorBinder = resolveAccountResponse.accessorBinder;
                        if (accountAccessorBinder != null) {
                            int i = AccessorStub.code;
                            // A local interface is used directly; otherwise a proxy is made over
                            // the binder.
                            IInterface queryLocalInterface = accountAccessorBinder.queryLocalInterface(
                                    "com.google.android.gms.common.internal.IAccountAccessor"
                            );
                            if (queryLocalInterface instanceof AccountAccessor) {
                                iAccountAccessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                iAccountAccessor = new AccessorProxy(accountAccessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                            }
                        }
                        Set requiredScopes = handler.scopes;
                        // A missing accessor or missing scopes fails the connection with code 4.
                        if (iAccountAccessor == null || requiredScopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            holder.fail(new ConnectionStatus(4, null, null));
                        } else {
                            holder.accessor = iAccountAccessor;
                            holder.scopes = requiredScopes;
                            // If the connection is not up yet, the accessor and scopes are kept on
                            // the holder for type 16 to use.
                            if (holder.connected) {
                                ApiClient client = (ApiClient) holder.client;
                                ((BaseClient) client).getRemoteService(iAccountAccessor, requiredScopes);
                            }
                        }
                    } else {
                        String description = String.valueOf(connectionResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                new Exception());
                        handler.holder.fail(connectionResult);
                    }
                } else {

                    handler.holder.fail(result);
                }
                handler.client.disconnect();
                break;
                */
                break;
            }
            // Type 18: passes the billing outcome to the purchase listener, or only logs when none
            // is set.
            case 18:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final BillingReceiver receiver = (BillingReceiver) payload;
                final BillingOutcome action = (BillingOutcome) target;
                PurchaseListener listener = (PurchaseListener) receiver.broadcasts.listener;
                if (listener != null) {
                    ((PurchaseListener) receiver.broadcasts.listener).onUpdated(action, null);
                } else {
                    BillingLog.warn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
                */
                break;
            }
            // Type 19: this must run off the main thread. When called on the main thread it
            // re-posts itself to the component's worker.
            case 19:
            {
// library internals (R8-merged), kept as recovered: no public API
/*

                final ScheduledComponent component = (ScheduledComponent) payload;
                component.ensureReady();
                if (NoopCallback.isMainThread()) {
                    component.worker().post(this);
                    break;
                }
                final DelayedAction st = (DelayedAction) target;
                // A non-zero scheduledTime marks the action as still pending; it is cleared before
                // running so it runs once.
                boolean wasLate = st.scheduledTime != 0;
                st.scheduledTime = 0L;
                if (wasLate) {
                    st.execute();
                }
                break;
*/
break;
            }
            case 20:
            {
// library internals (R8-merged), kept as recovered: no public API
/*

                final SelectorState selectorState = (SelectorState) payload;
                final CallbackTarget chosen = (CallbackTarget) target;
                final AtomicReference selector = selectorState.selection;
                chosen.register(new ReferenceCallback(15, selector), new NoopCallback(28));
                break;
*/
break;
            }

            case 21:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final WebView js = (ScriptWebView) payload;  // WebView that runs the script

                final String str = (String) target;  // The JavaScript code

                // Checks once whether evaluateJavascript can be used.
                boolean supported;
                synchronized (FileOperations.class) {
                    Boolean known = FileOperations.scriptEvaluationSupported;
                    if (known == null) {
                        try {
                            js.evaluateJavascript("(function(){})()", null);
                            known = Boolean.TRUE;
                        } catch (IllegalStateException e) {
                            known = Boolean.FALSE;
                        }
                        FileOperations.scriptEvaluationSupported = known;
                    }
                    supported = known;
                }

                if (supported) {
                    js.evaluateJavascript(str, null);
                } else {
                    // Fallback when evaluateJavascript throws IllegalStateException: runs the
                    // script as a javascript: URL.
                    js.loadUrl("javascript:" + str);
                }
                break;
                */
                break;
            }

            // Type 22: runs a continuation and chains the task it returns into the source. Its
            // success, failure and cancellation all flow back through the task.
            case 22:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final ContinuationTask task = (ContinuationTask) target;
                final ResultSource tcs = task.source;
                final PendingTask result;
                try {
                    result = (PendingTask) task.continuation.then((PendingTask) payload);
                } catch (RuntimeExecutionException e) {
                    // Exception causes are unwrapped; other causes fail with the wrapper itself.
                    if (e.getCause() instanceof Exception) {
                        tcs.fail((Exception) e.getCause());
                    } else {
                        tcs.fail((Exception) e);
                    }
                    return;
                } catch (Exception e) {
                    tcs.fail((Exception) e);
                    return;
                }

                // A continuation must not return null; doing so fails the task with
                // NullPointerException.
                if (result == null) {
                    task.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor c = ExecutorPool.DIRECT;
                    result.addSuccessListener(c, task);
                    result.addFailureListener(c, task);
                    result.addCancelListener(c, task);
                }
                break;
                */
                break;
            }

            // Type 23: asks the referrer service for install data on the worker thread. Errors are
            // only logged, and the case always ends by throwing.
            case 23:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final ReferrerRequest emitter = (ReferrerRequest) this.target;
                final MeasurementHost host = (MeasurementHost) emitter.owner.host;
                WorkerThread worker = host.worker;
                MeasurementHost.checkInitialized(worker);
                worker.checkOnThread();
                Bundle extras = new Bundle();
                extras.putString("package_name", emitter.packageName);
                final ReferrerService listener = (ReferrerService) payload;
                try {
                    BinderProxy service = (ReferrerServiceProxy) listener;
                    Parcel data = service.obtainData();
                    Parcels.write(data, extras);
                    // The transaction code is 1 and the request bundle carries only the package
                    // name.
                    Parcel reply = service.transact(1, data);
                    Bundle bundle = (Bundle) Parcels.read(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (bundle == null) {
                        MeasurementLog log = host.log;
                        MeasurementHost.checkInitialized(log);
                        log.errors.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    log.errors.logWith(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                WorkerThread worker2 = host.worker;
                MeasurementHost.checkInitialized(worker2);
                worker2.checkOnThread();
                throw new IllegalStateException("Unexpected call on client side");
                */
                break;
            }
            case 24:
            {
                this.notifySuccess( );
                break;
            }
            case 25:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final MeasurementService service = ((ServiceBinder) this.target).service;
                service.ensureStarted();
                ConditionalProperty conditional = (ConditionalProperty) this.payload;
                // A property with a null value is removed; any other value is stored. Both are
                // skipped when the app is unknown.
                if (conditional.userProperty.getValue() == null) {
                    String appId = conditional.appId;
                    Checks.notNull(appId);
                    AppRecord app = service.findApp(appId);
                    if (app != null) {
                        service.removeConditional(conditional, app);
                    }
                } else {
                    String appId = conditional.appId;
                    Checks.notNull(appId);
                    AppRecord app = service.findApp(appId);
                    if (app != null) {
                        service.storeConditional(conditional, app);
                    }
                }
                break;
                */
                break;
            }
            case 26:
            {
                notifyFailure( );
                break;
            }
            // Type 27: clears a conditional user property described by the bundle; the name must
            // be non-empty.
            case 27:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                final PropertyLogic logic = (PropertyLogic) this.target;
                logic.checkOnWorker();
                logic.ensureInitialized();
                Bundle bundle = (Bundle) this.payload;
                String str = bundle.getString("name");
                Checks.notEmpty(str);
                MeasurementHost host = (MeasurementHost) logic.host;
                if (!host.isEnabled()) {
                    MeasurementLog log = host.log;
                    MeasurementHost.checkInitialized(log);
                    log.verbose.log("Conditional property not cleared since app measurement is disabled");
                    break;
                }
                UserProperty userProperty = new UserProperty(0L, null, str, "");
                EventRecord event;
                try {
                    EventUtils utils = host.utils;
                    MeasurementHost.checkReady(utils);
                    bundle.getString("app_id");
                    event = utils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), 0L, true);
                } catch (IllegalArgumentException ignored) {
                    // An invalid expired event aborts the clear without logging.
                    return;
                }
                ConditionalProperty conditional = new ConditionalProperty(bundle.getString("app_id"), "", userProperty, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), event);
                host.services().clearConditionalProperty(conditional);
                break;
                */
                break;
            }
            case 28:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                ((PropertyLogic) this.target).setEnabled((Boolean)payload, true );
                break;
                */
                break;
            }
            // Every type not listed above lands here; it installs the event interceptor.
            default:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                PropertyLogic logic = ((AppMeasurementDynamiteService) this.target).a.properties;
                MeasurementHost.checkActive(logic);
                InterceptBridge bridge = (InterceptBridge) payload;
                logic.checkOnWorker();
                logic.ensureInitialized();
                MeasurementInterceptor current = logic.interceptor;
                // A different interceptor may be set only when none is set; setting the same one
                // again is allowed.
                if (bridge != current) {
                    Checks.checkState("EventInterceptor already set.", current == null);
                }
                logic.interceptor = bridge;
                break;
                */
                break;
            }
        }
    }

    @Override
    public String toString()
    {
        switch (type)
        {
            case 0:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                DescriptionBuilder builder = new DescriptionBuilder(MultiTaskRunnable.class.getSimpleName(), 28);
                OverrideCheckCallback callback = (OverrideCheckCallback) target;
                // Appends the callback as an unnamed value.
                ValueNode node = new ValueNode(21);
                ((ValueNode) builder.tail).next = node;
                builder.tail = node;
                node.value = callback;
                return builder.toString();
                */
                return super.toString();
            }
            case 12:
            {
                // library internals (R8-merged), kept as recovered: no public API
                /*
                String state;
                if ( payload != null )
                    state = "SequentialExecutorWorker{running=" + payload + "}";
                else
                {
                    // Any state outside 1 to 4 prints as "null".
                    String stateString = "null";
                    switch ( ( ( SerialExecutor )

                            target ).state )
                    {
                        case 1:
                            stateString = "IDLE";
                            break;
                        case 2:
                            stateString = "QUEUING";
                            break;
                        case 3:
                            stateString = "QUEUED";
                            break;
                        case 4:
                            stateString = "RUNNING";
                            break;
                    }
                    state = "SequentialExecutorWorker{state=" + stateString + "}";
                }

                return state;
                */
                return super.toString();
            }
            default:
                return super.toString();
        }
    }
}
