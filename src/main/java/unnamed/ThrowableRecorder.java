/*
 * Links a Throwable to the names, extras and trace id of the spans open when it is first recorded,
 * in weak maps whose entries go away with the throwable. loggedThrowables keeps a cause chain from
 * being processed twice. throwableInfoMap lets a wrapping exception reuse its cause's info.
 * Otherwise the span chain from SpanTracker is captured.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class ThrowableRecorder {

    public static final WeakHashMap<Throwable, ThrowableInfo> throwableInfoMap =
            new WeakHashMap<>();

    public static final WeakHashMap<Throwable, Boolean> loggedThrowables =
            new WeakHashMap<>();

    public static void recordThrowable(Throwable throwable) {
        // If we already logged this Throwable then skip logging it again.
        synchronized (loggedThrowables) {
            Throwable current = throwable;
            // current ends non-null only if this throwable or one of its causes was seen before,
            // and the throwable itself is marked either way, so a second call for it returns
            // early.
            while (current != null && !loggedThrowables.containsKey(current)) {
                current = current.getCause();
            }
            loggedThrowables.put(throwable, current != null);

            if (current != null) {
                // Some Throwable of this exception chain was already logged.
                return;
            }
        }

        Throwable ancestor;
        synchronized (throwableInfoMap) {
            ancestor = throwable;
            // Finds the nearest throwable in the cause chain that already has info, so a wrapper
            // shares that ThrowableInfo instance.
            while (ancestor != null && !throwableInfoMap.containsKey(ancestor)) {
                ancestor = ancestor.getCause();
            }

            if (ancestor != null) {
                // Reuse the information recorded for a Throwable further up the cause chain.
                throwableInfoMap.put(throwable, throwableInfoMap.get(ancestor));
            }
        }
        if (ancestor != null) {
            new RecordResult(15);
            return;
        }

        Span startedSpan = SpanTracker.get().currentSpan;
        // With no started span, nothing is stored for this throwable.
        if (startedSpan == null) {
            return;
        }

        // Build a list of started spans.
        List<Span> spans = new ArrayList<>();
        // The list runs from the innermost span out to the root, so traceId comes from the
        // innermost span. The reversed loop then records root first, e.g. root, child and leaf
        // give labels [root, child, leaf].
        Span current = startedSpan;
        while (current != null) {
            spans.add(current);
            current = current.parent;
        }

        // Get the information about all the spans.
        UUID traceId = spans.get(0).traceId;
        ListBuilder extraBuilder = StringUtils3.builder(spans.size());
        ListBuilder labelBuilder = StringUtils3.builder(spans.size());
        for (Span span : (List<Span>) SdkKeys.reversed(spans)) {
            labelBuilder.add(span.name);
            extraBuilder.add(span.extras());
        }

        // The map is locked again only for the final put, so span collection runs without holding
        // it.
        synchronized (throwableInfoMap) {
            ValueList labels = labelBuilder.build();
            if (labels == null) {
                throw new NullPointerException("Null spansNames");
            }
            ValueList extras = extraBuilder.build();
            if (extras == null) {
                throw new NullPointerException("Null extras");
            }
            throwableInfoMap.put(throwable, new ThrowableInfo(labels, extras, traceId));
        }
    }
}
