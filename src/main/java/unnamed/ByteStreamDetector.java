/*
 * Runs bytes through a classifier and a statistical model to track a detection state; reset sets
 * that state to 1. feed classifies each byte: category 1 or 2 ends the pass with state 3 or 2, and
 * category 0 updates the model over the classifier's window. The last byte fed is carried in
 * buffer[0], so a byte pair can span two calls. getConfidence reports the model's confidence.
 */
package unnamed;

import java.util.Arrays;

public final class ByteStreamDetector extends BaseCodec {
    public static final CodecSpec DEFAULT_SPEC = new CodecSpec(new DelegateHolder(CodecSpec.CLASS_TABLE), 4, new DelegateHolder(CodecSpec.STATE_TABLE), CodecSpec.CHAR_LENGTHS, CodecName.DETECTOR_NAME);

    public byte[] buffer;
    public ByteClassifier classifier;
    public ModelState model;
    public int state;

    @Override
    public final String getName() {
        return CodecName.DETECTOR_NAME;
    }

    @Override
    public final float getConfidence() {
        return model.confidence();
    }

    /**
     * Feeds the first {@code length} bytes and returns the resulting state.
     */
    @Override
    public final int feed(int length, byte[] bytes) {
        final byte[] buffer = this.buffer;
        final ByteClassifier classifier = this.classifier;
        final RingBuffer model = this.model;

        // Bytes past length are ignored, even when the array is longer.
        for (int pos = 0; pos < length; pos++) {
            final int category = classifier.classify(bytes[pos]);
            if (category == 1) {
                state = 3;
                break;
            }

            if (category == 2) {
                state = 2;
                break;
            }

            if (category == 0) {
                final int window = classifier.window;
                if (pos == 0) {
                    // The previous call's last byte is kept in buffer[0]
                    buffer[1] = bytes[0];
                    model.update(0, buffer, window);
                } else {
                    // Later positions pass pos - 1, so each update starts at the byte before the
                    // current one, just as the buffer case starts at the carried byte.
                    model.update(pos - 1, bytes, window);
                }
            }
        }
        // length must be at least 1, because bytes[length - 1] is read. The last byte of the range
        // is stored even when the loop stopped early.
        buffer[0] = bytes[length - 1];

        if (state == 1) {
            // Only state 1 can be promoted here. Example: model.count 1025 with confidence 0.96
            // gives state 2, while count 1024 leaves state 1 whatever the confidence.
            if (model.count > 1024 && model.confidence() > 0.95f) {
                state = 2;
            }
        }

        return state;
    }

    @Override
    public final void reset() {
        classifier.position = 0;
        // State 1 is the only state that the confidence check at the end of feed acts on.
        state = 1;
        model.clear();
        Arrays.fill(buffer, (byte) 0);
    }
}
