/*
 * Runs a full request and a thumbnail request together under one shared lock, and tracks a state
 * code for each; besides the codes below, 5 marks a failed request. The full request alone drives
 * isRunning, isComplete, isCleared and the calls to the parent, while the thumbnail is cleared
 * once the full request succeeds. Both child fields must be assigned before begin, clear, pause or
 * isAnySet, because these methods dereference them.
 */
package unnamed;

// States: 1 running, 2 paused, 3 cleared, 4 complete.
public final class ThumbnailRequestCoordinator implements TreeNode, Request {
    /**
     * Every state read and write, except in isEquivalent, happens while holding this object.
     */
    public final Object requestLock;
    public final TreeNode parent;
    /**
     * Volatile so that isEquivalent can read both children without the lock.
     */
    public volatile SingleRequest full;
    public volatile Request thumb;
    public int fullState;
    public int thumbState;
    /**
     * True only while begin runs. clear resets it, so if anything called during thumb.begin()
     * clears this coordinator on the same thread, the full request is not begun.
     */
    public boolean isBeginning;

    public ThumbnailRequestCoordinator(Object obj, TreeNode treeNode) {
        // Both children start as cleared.
        this.fullState = 3;
        this.thumbState = 3;
        this.requestLock = obj;
        this.parent = treeNode;
    }

    @Override
    public final boolean isAnySet() {
        boolean result;
        synchronized (this.requestLock) {
            // Asks the thumbnail first, then the full request.
            result = this.thumb.isAnySet() || this.full.isAnySet();
        }
        return result;
    }

    @Override
    public final boolean isEquivalent(Request other) {
        // Equivalent only to another coordinator whose full and thumb requests are each
        // equivalent, where null matches only null.
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator coordinator = (ThumbnailRequestCoordinator) other;
            SingleRequest full = this.full;
            if (full != null ? full.isEquivalent(coordinator.full) : coordinator.full == null) {
                Request thumb = this.thumb;
                Request otherThumb = coordinator.thumb;
                if (thumb != null ? !thumb.isEquivalent(otherThumb) : otherThumb != null) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.requestLock) {
            // A full failure is recorded and reported to the parent; a thumbnail failure is only
            // recorded.
            if (request.equals(this.full)) {
                this.fullState = 5;
                TreeNode treeNode = this.parent;
                if (treeNode != null) {
                    treeNode.onRequestFailed(this);
                }
            } else {
                this.thumbState = 5;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.requestLock) {
            // The states are reset before the children are cleared.
            this.isBeginning = false;
            this.fullState = 3;
            this.thumbState = 3;
            this.thumb.clear();
            this.full.clear();
        }
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.requestLock) {
            // Any request other than the thumbnail is treated as the full request.
            if (!request.equals(this.thumb)) {
                this.fullState = 4;
                TreeNode treeNode = this.parent;
                if (treeNode != null) {
                    treeNode.onRequestSuccess(this);
                }
                // Once the full request has succeeded, a thumbnail that Strings.isComplete does
                // not accept is cleared.
                if (!Strings.isComplete(this.thumbState)) {
                    this.thumb.clear();
                }
            } else {
                this.thumbState = 4;
            }
        }
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean result;
        synchronized (this.requestLock) {
            TreeNode treeNode = this.parent;
            // Only the full request may report being cleared, only while it is not paused (2), and
            // only if the parent agrees.
            result = (treeNode == null || treeNode.canNotifyCleared(this)) && request.equals(this.full) && this.fullState != 2;
        }
        return result;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean result;
        synchronized (this.requestLock) {
            TreeNode treeNode = this.parent;
            // Only the full request may report status, and only while neither child reports
            // isAnySet; that call takes the same lock again, which Java allows.
            result = (treeNode == null || treeNode.canNotifyStatusChanged(this)) && request.equals(this.full) && !isAnySet();
        }
        return result;
    }

    @Override
    public final boolean canSetResource(Request request) {
        boolean result;
        synchronized (this.requestLock) {
            TreeNode treeNode = this.parent;
            // The full request may always set its resource if the parent allows. The thumbnail may
            // do so only until the full request is complete (4).
            result = (treeNode == null || treeNode.canSetResource(this)) && (request.equals(this.full) || this.fullState != 4);
        }
        return result;
    }

    @Override
    public final TreeNode getRoot() {
        TreeNode root;
        synchronized (this.requestLock) {
            TreeNode treeNode = this.parent;
            // Walks up the parent chain; the top coordinator returns itself.
            root = treeNode != null ? treeNode.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean isCleared() {
        synchronized (this.requestLock) {
            // Cleared describes the full request only.
            return this.fullState == 3;
        }
    }

    @Override
    public final void begin() {
        synchronized (this.requestLock) {
            try {
                this.isBeginning = true;
                // The thumbnail starts only if the full request has not completed and the
                // thumbnail is not already running.
                if (this.fullState != 4 && this.thumbState != 1) {
                    this.thumbState = 1;
                    this.thumb.begin();
                }
                // Checked again because the thumbnail's begin may have cleared this coordinator.
                if (this.isBeginning && this.fullState != 1) {
                    this.fullState = 1;
                    this.full.begin();
                }
            } finally {
                // Reset in finally so the flag stays false even if a child's begin throws.
                this.isBeginning = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.requestLock) {
            // Running, like complete below, describes the full request only.
            result = this.fullState == 1;
        }
        return result;
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        synchronized (this.requestLock) {
            result = this.fullState == 4;
        }
        return result;
    }

    @Override
    public final void pause() {
        synchronized (this.requestLock) {
            // Each child is paused and marked 2 unless Strings.isComplete accepts its state.
            if (!Strings.isComplete(this.thumbState)) {
                this.thumbState = 2;
                this.thumb.pause();
            }
            if (!Strings.isComplete(this.fullState)) {
                this.fullState = 2;
                this.full.pause();
            }
        }
    }
}
