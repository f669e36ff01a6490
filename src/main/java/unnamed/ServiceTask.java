/*
 * Runnable whose work depends on mode: 0 completes a pending sequenced future for a controller
 * with a session result, 1 hands a session task to the controller bound to a binder, and any other
 * mode makes one upload attempt for a transport target. The five-argument constructor takes mode
 * explicitly and stores the objects in generic slots, while the four-argument one fixes mode 1.
 * Each branch casts the slots to the types it expects, so mode and arguments must match.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class ServiceTask implements Runnable {

    public final int mode;
    public final Object target;
    public final Object argument;
    public final int requestId;
    public final Object extra;

	/**
	 * target, argument and extra receive the third, fourth and fifth parameters, and requestId
	 * holds a sequence number or an upload attempt depending on mode.
	 */
	public ServiceTask(int requestId, int mode, Object mutex, Object future, Object result) {
        this.mode = mode;
        target = mutex;
        argument = future;
        this.requestId = requestId;
        extra = result;
    }

	// Variant 1: runs a task for the controller bound to the binder.
    public ServiceTask(SessionHandler handler, IBinder controllerBinder, SessionHost sessionTask, int seq) {
        mode = 1;
        target = handler;
        argument = controllerBinder;
        extra = sessionTask;
        this.requestId = seq;
    }
    @Override
    public void run() {
    	SessionHandler handler;
    	IBinder controllerBinder;
    	switch( this.mode ) {
	    	// Variant 0: completes the pending future with the given sequence number
	    	case 0:
	        handler = (SessionHandler) target;
	        controllerBinder = (IBinder) argument;
	        SessionResult result = (SessionResult) extra;
	        int seq = (int) this.requestId;
	        
	        // The calling thread is checked before the registry is read.
	        handler.registry.checkThread();
	        Controller controller = handler.registry.getController(controllerBinder);
            // An unknown binder, or a controller with no info or future manager, leaves nothing to
            // complete, and the result is dropped.
            if (controller != null) {
                ControllerInfo controllerInfo = (ControllerInfo) ((KeyedMap) handler.registry.controllerInfos).get(controller);
                FutureManager future = controllerInfo == null ? null : controllerInfo.futureManager;
                if (future != null) {
                    // Removing under the lock takes the future out of the pending map, so each
                    // sequence number is completed at most once.
                    synchronized (future.lock) {
						SequencedFuture futureToSet = (SequencedFuture) ((KeyedMap) future.pendingFutures).remove(Integer.valueOf(seq));
                        if (futureToSet != null) {
                            // Only a future whose placeholder is a SessionResult receives the
                            // result; any other type is logged, and the future stays unset though
                            // already removed.
                            if (futureToSet.placeholderResult.getClass() == SessionResult.class) {
                                futureToSet.set(result);
                            } else {
                                Logger2.warn(
                                        "SequencedFutureManager",
                                        "Type mismatch, expected "
                                                + futureToSet.placeholderResult.getClass()
                                                + ", but was "
                                                + SessionResult.class);
                            }
                        }
                    }
                }
            }
	        break;
	    	// Variant 1
		    case 1:
		        handler = (SessionHandler) target;
		        controllerBinder = (IBinder) argument;
		        SessionHost task = (SessionHost) extra;
		        
		        seq = (int) this.requestId;
		
		        controller = handler.registry.getController(controllerBinder);
		        // The task runs only while the binder still maps to a controller.
		        if (controller != null) {
		            task.handle(controller, seq);
		        }
		        break;
			// Uploads when connected, otherwise reschedules; always runs the callback at the end
			default:
				UploadCoordinator uploader = (UploadCoordinator) target;
				TransportTarget transport = (TransportTarget) argument;
				int attempt = this.requestId;
				Runnable callback = (Runnable) extra;
				GuardedStore guard = (GuardedStore) uploader.guard;
				// A SynchronizationException from either critical section schedules a retry with
				// the attempt raised by one, so attempt 2 becomes 3.
				try {
					GuardedStore eventStore = (GuardedStore) uploader.eventStore;
					Objects.requireNonNull(eventStore);
					// The store task built with code 1 runs inside the guard before the network is
					// checked.
					guard.runCriticalSection(new StoreTask(eventStore, 1));
					NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) uploader.context)
							.getSystemService("connectivity")).getActiveNetworkInfo();
					// With no active network or a disconnected one, the attempt is rescheduled
					// inside the guard instead of uploading.
					if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
						uploader.upload(transport, attempt);
					} else {
						guard.runCriticalSection(new RescheduleTask(uploader, attempt, transport));
					}
				} catch (SynchronizationException e) {
					((UploadScheduler) uploader.scheduler).schedule(transport, attempt + 1, false);
				} finally {
					// Runs on success, after a rescheduled retry, and when any exception leaves
					// the try block.
					callback.run();
				}
				break;
    	}
    }
}
