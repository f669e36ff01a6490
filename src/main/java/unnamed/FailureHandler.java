/*
 * A StateListener that completes its TaskSource with the token's value when the status is 3, 4 or
 * 5, and returns true in that case. Other statuses and every exception return false without
 * touching the source.
 */
package unnamed;

public final class FailureHandler implements StateListener {
    public final TaskSource taskSource;

    public FailureHandler(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final boolean onException(Exception e) {
        return false;
    }

    @Override
    public final boolean onStateReached(AuthToken token) {
        int status = token.status;
        if (status == 3 || status == 4 || status == 5) {
            this.taskSource.setResult(token.value);
            return true;
        }
        return false;
    }
}
