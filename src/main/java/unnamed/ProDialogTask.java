package unnamed;

/**
 * Delayed tasks by kind: 12 sets up a shorts page once more after it finished loading (the page's
 * BlockingWebViewClient, an Owner).
 */
public final class ProDialogTask implements Runnable {
    /** The object a delayed task of its kind runs on. */
    public interface Owner {
        void runTask(int kind);
    }

    public final int kind;
    public final Object target;

    public ProDialogTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((Owner) target).runTask(kind);
                break;
            default:
                break;
        }
    }
}
