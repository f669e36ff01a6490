/*
 * Writes per-log-source drop statistics into a value sink as two keyed fields: the log source and
 * the dropped-event count. Both keys are built once, in the static block. Each key carries an
 * annotation map holding a ProtobufTag.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final FieldKey LOG_SOURCE_KEY;
    public static final FieldKey LOG_EVENT_DROPPED_KEY;

    static {
        // Tag 1 goes with logSource and tag 2 with logEventDropped. Swapping the numbers changes
        // which tag each field carries.
        HashMap tableColumnMap = LayoutInflater2.annotationMap(ProtoFieldAnnotation.class,new ProtobufTag(1));
        LOG_SOURCE_KEY = new FieldKey("logSource", StringUtils.unmodifiable(tableColumnMap));

        tableColumnMap = LayoutInflater2.annotationMap(ProtoFieldAnnotation.class,new ProtobufTag(2));
        LOG_EVENT_DROPPED_KEY = new FieldKey("logEventDropped", StringUtils.unmodifiable(tableColumnMap));
    }

    @Override
    public final void encode(Object logEvent, Object output) throws IOException {
        // A non-LogSourceStats event or a non-ValueSink output makes these casts throw
        // ClassCastException.
        LogSourceStats stats = (LogSourceStats)logEvent;

        ValueSink sink = (ValueSink)output;
        sink.add(LOG_SOURCE_KEY, stats.logSource);
        sink.add(LOG_EVENT_DROPPED_KEY, stats.droppedEvents);
    }
}
