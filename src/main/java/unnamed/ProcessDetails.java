/*
 * Value object for one process, with equality, hashing and text form over all four fields;
 * processName must be non-null because equals and hashCode call methods on it.
 */
package unnamed;

public final class ProcessDetails extends ProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(int pid, int importance, String processName, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessInfo) {
            ProcessDetails processinfo = (ProcessDetails) ((ProcessInfo) obj);
            if (this.processName.equals(processinfo.processName) && this.pid == processinfo.pid && this.importance == processinfo.importance && this.defaultProcess == processinfo.defaultProcess) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field with the multiplier 1000003, with the boolean contributing 1231 or 1237
        // as Boolean.hashCode does, so equal objects hash alike.
        return (((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003 ^ (this.defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessDetails{processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", defaultProcess=" + this.defaultProcess + "}";
    }
}
