/*
 * Suspension state for VideoCheckJobService.doWork. It keeps the resumed result, the label and a
 * start time across suspensions, and invokeSuspend re-enters doWork with itself.
 */
package unnamed;

import com.fenlavex.player.receiver.VideoCheckJobService;

public final class VideoCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VideoCheckJobService service;
    public Object getResult;
    public int getLabel;
    public long startTime;

    public VideoCheckContinuation(VideoCheckJobService service, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.getResult = result;
        // Setting the sign bit marks the label so doWork can tell a resumption from a fresh call.
        this.getLabel |= Integer.MIN_VALUE;
        return service.doWork(this);
    }
}
