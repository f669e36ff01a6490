/*
 * Parses one message of the template's type from an InputStream. It fills a mutable copy of the
 * template through the schema that SchemaFactory finds for its class, makes it immutable, then
 * requires a final tag of 0 and an initialized result. Errors leave as zzaeh: IO and runtime
 * errors are unwrapped to a zzaeh cause when they carry one, IO errors are wrapped otherwise, and
 * zzafy is converted through its a() method.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class MessageParser implements StreamParser {
    public final MessageLite2 message;

    static {
        ExtensionTable registry = ExtensionTable.instance;
        int initialValue = ParserConstants.initialValue;
    }

    public MessageParser(MessageLite2 instance) {
        this.message = instance;
    }

    public final MessageLite2 parseFrom(InputStream inputStream, ExtensionTable extensionTable) throws zzaeh {
        InputReader reader = InputReader.create(inputStream, 4096);
        int defaultSize = MessageLite2.defaultSize;
        MessageLite2 parsed = this.message.createMutable();
        try {
            MessageSchema schema = SchemaFactory.instance.schemaFor(parsed.getClass());
            InputBuffer buffer = (InputBuffer) reader.buffer;
            // Reuses the reader's existing InputBuffer when it has one, and otherwise wraps the
            // reader in a new one.
            schema.mergeFrom(parsed, buffer == null ? new InputBuffer(reader) : buffer, extensionTable);
            schema.makeImmutable(parsed);
        } catch (zzaeh e) {
            if (e.a) {
                throw new zzaeh(e.getMessage(), e);
            }
            throw e;
        } catch (zzafy e3) {
            throw e3.a();
        } catch (IOException e2) {
            if (e2.getCause() instanceof zzaeh) {
                throw ((zzaeh) e2.getCause());
            }
            throw new zzaeh(e2.getMessage(), e2);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof zzaeh) {
                throw ((zzaeh) e4.getCause());
            }
            throw e4;
        }
        reader.checkLastTag(0);
        if (!MessageLite2.isInitialized(parsed, true)) {
            throw new zzafy().a();
        }
        return parsed;
    }
}
