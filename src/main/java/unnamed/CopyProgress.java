/*
 * Immutable progress step that a worker thread builds and posts to a progress dialog through
 * LiveData; every field is set once by the constructor.
 */
package unnamed;

/**
 * One progress step of a vault copy, move, delete, export or import, as the progress dialogs show it.
 */
public final class CopyProgress {
    public final int totalCount;
    /**
     * Items that succeeded, which may be fewer than the items counted toward percent, since failed
     * items count there too.
     */
    public final int doneCount;
    public final int percent;
    /** Optional texts (e.g. megabytes done and the total), null when not shown. */
    public final String detail;
    public final String subDetail;

    public CopyProgress(int totalCount, int doneCount, int percent, String detail, String subDetail) {
        this.totalCount = totalCount;
        this.doneCount = doneCount;
        this.percent = percent;
        this.detail = detail;
        this.subDetail = subDetail;
    }
}
