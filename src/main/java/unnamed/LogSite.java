/*
 * Base for a log-site key that names a class, method, line and optional file, and prints them in a
 * fixed form from toString.
 */
package unnamed;

public abstract class LogSite implements LogSiteKey {
    public static final InvalidLogSite NO_SITE_KEY = new InvalidLogSite();

    public abstract String className();

    public abstract int lineNumber();

    public abstract String methodName();

    /**
     * Defaults to null, so toString omits filePath unless a subclass returns one.
     */
    public String filePath() {
        return null;
    }

    public abstract String fileName();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogSite{ class=");
        sb.append(className());
        sb.append(", method=");
        sb.append(methodName());
        sb.append(", line=");
        sb.append(lineNumber());
        if (fileName() != null) {
            sb.append(", file=");
            sb.append(fileName());
        }
        if (filePath() != null) {
            sb.append(", filePath=");
            sb.append(filePath());
        }
        sb.append(" }");
        return sb.toString();
    }
}
