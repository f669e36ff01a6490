/*
 * Encodes a map entry as a key field and a value field on a protobuf-style encoder context, or
 * fails with an EncodingException naming the value's class when the kind has no encoder.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class EncoderSelector implements ValueEncoder {
   // 1 encodes a map entry, any other value has no encoder
   public final int kind;

   public EncoderSelector(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch (this.kind) {
         case 0:
            // The value must be non-null, since its class name builds the message.
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         case 1:
            // Kind 1 expects a Map.Entry value and an EncoderContext context; anything else fails
            // these casts with ClassCastException.
            Map.Entry entry = (Map.Entry) value;
            EncoderContext encoderContext = (EncoderContext) context;
            encoderContext.add(ProtoDataContext.MAP_KEY, entry.getKey());
            encoderContext.add(ProtoDataContext.MAP_VALUE, entry.getValue());
            return;
         default:
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      }
   }
}
