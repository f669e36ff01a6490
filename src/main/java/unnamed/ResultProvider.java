package unnamed;

public interface ResultProvider {
    SessionFuture create();
}
