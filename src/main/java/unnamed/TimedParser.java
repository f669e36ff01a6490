/*
 * Decodes one binary command section per buffer into an EntryList with at most one command. The
 * bytes are read twice: bitReader takes a 33-bit timestamp, a 12-bit length and an 8-bit type from
 * the header, and scratch, starting 14 bytes in, parses the body chosen by that type. A
 * TimestampAdjuster kept across calls converts the times of types 5 and 6 and is rebuilt when the
 * input offset no longer equals its base time. Types other than 0, 4, 5, 6 and 255 produce an
 * empty list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimedParser extends MetadataDecoderBase {

    /**
     * Reused on every decode call and reset over each new buffer.
     */
    public final ParsableByteArray scratch;

    /**
     * A bit buffer we extract the timestamps from
     */
    public final BitReader bitReader;

    /**
     * Handles and adjusts the timestamps
     */
    public TimestampAdjuster timestampAdjuster;

    /**
     * The adjuster stays null until the first decode creates it.
     */
    public TimedParser() {
        scratch = new ParsableByteArray();
        bitReader = new BitReader();
    }

    @Override
    public final EntryList decode(MetadataInput input, ByteBuffer buffer) {
        ParsableByteArray scratch = this.scratch;
        BitReader bitReader = this.bitReader;
        TimestampAdjuster adj = this.timestampAdjuster;
        // A new adjuster is needed when none exists or the offset has changed
        boolean needsNewAdjuster = true;
        if (adj != null) {
            long baseTimeUs;
            synchronized (adj) {
                baseTimeUs = adj.baseTimeUs;
            }
            // The base time is read under the adjuster's own lock.
            needsNewAdjuster = input.offsetUs != baseTimeUs;
        }
        if (needsNewAdjuster) {
            // The new adjuster starts from input.timeUs, and its offset becomes timeUs minus
            // offsetUs, e.g. 5000 and 2000 give 3000.
            adj = new TimestampAdjuster(input.timeUs);
            this.timestampAdjuster = adj;
            adj.setOffset(input.timeUs - input.offsetUs);
        }

        byte[] data = buffer.array();
        int size = buffer.limit();

        // Both readers cover the same bytes up to the limit but keep separate positions.
        scratch.reset(size, data);
        bitReader.reset(size, data);

        bitReader.skipBits(39);
        // One high bit over 32 low bits forms a 33-bit value; masking stops a negative int from
        // sign-extending, so bits 1 and 0 give 4294967296.
        long playbackTimestamp = ((long) bitReader.readBits(1)) << 32 | (bitReader.readBits(32) & 0xFFFFFFFFL);
        bitReader.skipBits(20);
        int packetLength = bitReader.readBits(12);
        // 39+1+32+20+12+8 bits make 112 bits, exactly the 14 bytes scratch skips next.
        int b = bitReader.readBits(8);

        scratch.skipBytes(14);
        CommandEntry supportableEntryData = null;
        switch (b) {
            case 0:
                supportableEntryData = new EmptyCommand();
                break;
            // Type 255 reads a 4-byte value, then copies packetLength minus 4 bytes; a length
            // under 4 gives a negative array size, which throws.
            case 255:
                long ptsUs = scratch.readUnsignedInt();
                int descriptorLength = packetLength - 4;
                byte[] payload = new byte[descriptorLength];
                scratch.readBytes(0, payload, descriptorLength);
                supportableEntryData = new TimeCommand(0, ptsUs, playbackTimestamp);
                break;
            case 5:
                TimestampAdjuster adjuster = this.timestampAdjuster;
                long dts;
                {
                    // This value, one above Long.MIN_VALUE, remains when no time is read.
                    dts = -9223372036854775807L;
                    scratch.readUnsignedInt();
                    int header = scratch.readUnsignedByte();
                    // With the header's top bit set, the rest of the body is not read and the
                    // component list stays empty.
                    boolean splicingImmediate = (header & 0x80) != 0;
                    List<AppContainer> entryArray = Collections.emptyList();
                    if (!splicingImmediate) {
                        int flag = scratch.readUnsignedByte();
                        boolean originalPresent = (flag & 0x40) != 0;
                        boolean componentPresent = (flag & 0x20) != 0;
                        boolean breakPresent = (flag & 0x10) != 0;
                        // A time is read only when flag 0x40 is set and 0x10 is clear.
                        if (originalPresent && !breakPresent) {
                            dts = TimeCommand.readTime(playbackTimestamp, scratch);
                        }
                        // With 0x40 clear, a count byte follows, and each component takes one byte
                        // plus a time unless 0x10 is set; every time goes through the adjuster.
                        if (!originalPresent) {
                            int componentCount = scratch.readUnsignedByte();
                            List<AppContainer> components = new ArrayList<>(componentCount);
                            for (int i = 0; i < componentCount; i++) {
                                scratch.readUnsignedByte();
                                long componentSpliceTimePtsUs = !breakPresent ? TimeCommand.readTime(playbackTimestamp, scratch) : -9223372036854775807L;
                                adjuster.adjust(componentSpliceTimePtsUs);
                                components.add(new AppContainer(25));
                            }
                            entryArray = components;
                        }
                        // Flag 0x20 adds five bytes, and four trailing bytes always close the
                        // body.
                        if (componentPresent) {
                            scratch.readUnsignedByte();
                            scratch.readUnsignedInt();
                        }
                        scratch.readUnsignedShort();
                        scratch.readUnsignedByte();
                        scratch.readUnsignedByte();
                    }
                    // The command keeps both the raw time and its adjusted form.
                    long spliceTimePtsUs = adjuster.adjust(dts);
                    supportableEntryData = new TimeCommand(dts, spliceTimePtsUs, entryArray);
                }
                break;
            // Type 4 consumes a count of events and their fields but returns an EmptyCommand.
            case 4:
                int spliceCount = scratch.readUnsignedByte();
                List<EventEntry> spliceInserts = new ArrayList<>(spliceCount);
                for (int i = 0; i < spliceCount; i++) {
                    scratch.readUnsignedInt();
                    // A set top bit cancels the event, so only its 4-byte id and this byte are
                    // consumed.
                    boolean spliceEventCancelIndicator = (scratch.readUnsignedByte() & 0x80) != 0;
                    List<ComponentEntry> components = new ArrayList<>();
                    if (!spliceEventCancelIndicator) {
                        int flags = scratch.readUnsignedByte();
                        boolean programSpliceFlag = (flags & 0x40) != 0;
                        boolean spliceImmediateFlag = (flags & 0x20) != 0;
                        // Flag 0x40 means one 4-byte value; otherwise a count of components
                        // follows, each five bytes, then 0x20 adds five more and four trailing
                        // bytes close the event.
                        if (programSpliceFlag) {
                            scratch.readUnsignedInt();
                        }
                        if (!programSpliceFlag) {
                            int componentSpliceList = scratch.readUnsignedByte();
                            components = new ArrayList<>(componentSpliceList);
                            for (int j = 0; j < componentSpliceList; j++) {
                                scratch.readUnsignedByte();
                                scratch.readUnsignedInt();
                                ComponentEntry c = new ComponentEntry(25);
                                components.add(c);
                            }
                        }
                        if (spliceImmediateFlag) {
                            scratch.readUnsignedByte();
                            scratch.readUnsignedInt();
                        }
                        scratch.readUnsignedShort();
                        scratch.readUnsignedByte();
                        scratch.readUnsignedByte();
                    }
                    EventEntry event = new EventEntry(25);
                    Collections.unmodifiableList(components);
                    spliceInserts.add(event);
                }
                supportableEntryData = new EmptyCommand();
                Collections.unmodifiableList(spliceInserts);
                break;
            case 6:
                TimestampAdjuster adjuster3 = this.timestampAdjuster;
                // Type 6 reads one time and stores both it and its adjusted value.
                long timeUs = TimeCommand.readTime(playbackTimestamp, scratch);
                long adjustedTimeUs = adjuster3.adjust(timeUs);
                supportableEntryData = new TimeCommand(2, timeUs, adjustedTimeUs);
                break;
        }
        // An unhandled type leaves the command null, giving an empty list instead of null.
        if (supportableEntryData == null) {
            MetadataItem[] empty = new MetadataItem[0];
            return new EntryList(empty);
        }
        MetadataItem[] entries = new MetadataItem[]{supportableEntryData};
        return new EntryList(entries);
    }
}
