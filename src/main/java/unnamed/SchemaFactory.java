/*
 * Builds and caches one MessageSchema per message class. getMessageInfo first looks the class up
 * in messageInfoCache. On a miss it asks the holder in fallbackCache for a MessageInfo, then
 * either wraps the default instance in a ReflectiveInfo when flag bit 2 is set, or parses the
 * compact info string into int and object tables for a RawMessageInfo3. Parsing reads a header of
 * counts and then one record per field, resolving field names in messageInfo.objects to reflection
 * Fields and Unsafe offsets. The result is published with putIfAbsent, so concurrent callers share
 * whichever schema was stored first.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class SchemaFactory {
    /**
     * A single shared factory; its cache is what lets repeated lookups for one class return the
     * same schema.
     */
    public static final SchemaFactory instance = new SchemaFactory();

    /**
     * Maps a message Class to its built MessageSchema; ConcurrentHashMap lets several threads read
     * and publish entries without an outer lock.
     */
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    /**
     * Its target is treated as a MultiTypeHolder that supplies the MessageInfo for classes not yet
     * cached.
     */
    public final TaggedHolder fallbackCache = new TaggedHolder(4);

    public final MessageSchema getMessageInfo(Class messageType) {
        // A hit returns at once; a miss builds a schema below, and that can happen in several
        // threads at once for the same class.
        MessageSchema schema = (MessageSchema) this.messageInfoCache.get(messageType);
        if (schema != null) {
            return schema;
        }

        Logger3 logger = Messages.logger;
        if (!MessageLite2.class.isAssignableFrom(messageType)) {
            int mode = ParserConstants.mode;
        }

        MessageInfo messageInfo = ((MultiTypeHolder) this.fallbackCache.target).getMessageFactory(messageType);
        // Bit 2 of flags picks the reflective path, which needs only the default instance and
        // skips string parsing entirely.
        boolean isProto3 = (messageInfo.flags & 2) == 2;
        if (isProto3) {
            int mode = ParserConstants.mode;
            Logger3 schemaLogger = Messages.logger;
            EnumInfo enumInfo = Defaults2.instance;
            schema = new ReflectiveInfo(schemaLogger, messageInfo.defaultInstance);
        } else {
            int mode = ParserConstants.mode;
            int defaultFlags = Flags2.DEFAULT_FLAGS;
            int flagsValue = Flags.value;
            Logger3 schemaLogger = Messages.logger;
            // enumInfo is null exactly when getSyntax() returns 2, since 2 - 1 == 1; every other
            // syntax gets Defaults2.instance.
            EnumInfo enumInfo = messageInfo.getSyntax() - 1 != 1 ? Defaults2.instance : null;
            int limit = Limits.value;
            int[] empty = RawMessageInfo3.emptyIntArray;

            if (!(messageInfo instanceof MessageInfo)) {
                ErrorLog.report();
                return null;
            }

            // Values in the info string are stored in 13-bit chunks; a character at or above
            // 0xD800 means another chunk follows.
            String info = messageInfo.info;
            int length = info.length();
            int pos;
            // The first value of the string is skipped without decoding: if its first char is
            // below 0xD800 it is one char long and pos is 1; otherwise pos ends one past the first
            // char below 0xD800.
            if (info.charAt(0) >= '\ud800') {
                int index = 1;
                while (true) {
                    pos = index + 1;
                    if (info.charAt(index) < '\ud800') {
                        break;
                    }
                    index = pos;
                }
            } else {
                pos = 1;
            }

            int cursor = pos + 1;
            // Decoding example: chars 0xE005 then 0x0002 give 0xE005 & 0x1FFF = 5, then the
            // terminator adds 2 << 13, so the value is 16389 and cursor ends after both chars.
            int fieldCount = info.charAt(pos);
            if (fieldCount >= 55296) {
                int value = fieldCount & 0x1fff;
                int shift = 13;
                int nextPos;
                char c;
                while (true) {
                    nextPos = cursor + 1;
                    c = info.charAt(cursor);
                    if (c < '\ud800') {
                        break;
                    }
                    value |= (c & 0x1fff) << shift;
                    shift += 13;
                    cursor = nextPos;
                }
                // The terminating char is ORed in unmasked at the current shift; masking with
                // 0x1FFF happens only for continuation chars.
                fieldCount = value | c << shift;
                cursor = nextPos;
            }

            int oneofCount = 0;
            int mapFieldCount;
            int checkInitializedCount;
            int objectsPosition;
            int[] intArray;
            int numEntries;
            int maxFieldNumber;
            int minFieldNumber;
            // fieldCount is used only to tell whether a header follows. With zero, every count is
            // 0 and intArray is the shared empty array, so a string with no fields must end here.
            if (fieldCount == 0) {
                intArray = RawMessageInfo3.emptyIntArray;
                minFieldNumber = 0;
                maxFieldNumber = 0;
                mapFieldCount = 0;
                checkInitializedCount = 0;
                objectsPosition = 0;
                numEntries = 0;
            } else {
                // The header values follow in a fixed order: oneof count, has-bits count, minimum
                // and maximum field number, entry count, map field count, one skipped value and
                // the check-initialized count. Reordering these reads shifts every later value.
                oneofCount = info.charAt(cursor);
                cursor++;
                if (oneofCount >= 55296) {
                    int value = oneofCount & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    oneofCount = value | c << shift;
                    cursor = nextPos;
                }

                int hasBitsCount = info.charAt(cursor);
                cursor++;
                if (hasBitsCount >= 55296) {
                    int value = hasBitsCount & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    hasBitsCount = value | c << shift;
                    cursor = nextPos;
                }

                minFieldNumber = info.charAt(cursor);
                cursor++;
                if (minFieldNumber >= 55296) {
                    int value = minFieldNumber & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    minFieldNumber = value | c << shift;
                    cursor = nextPos;
                }

                maxFieldNumber = info.charAt(cursor);
                cursor++;
                if (maxFieldNumber >= 55296) {
                    int value = maxFieldNumber & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    maxFieldNumber = value | c << shift;
                    cursor = nextPos;
                }

                numEntries = info.charAt(cursor);
                cursor++;
                if (numEntries >= 55296) {
                    int value = numEntries & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    numEntries = value | c << shift;
                    cursor = nextPos;
                }

                mapFieldCount = info.charAt(cursor);
                cursor++;
                if (mapFieldCount >= 55296) {
                    int value = mapFieldCount & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    mapFieldCount = value | c << shift;
                    cursor = nextPos;
                }

                // skip one value
                if (info.charAt(cursor++) >= '\ud800') {
                    while (info.charAt(cursor++) >= '\ud800') {
                    }
                }

                checkInitializedCount = info.charAt(cursor);
                cursor++;
                if (checkInitializedCount >= 55296) {
                    int value = checkInitializedCount & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    checkInitializedCount = value | c << shift;
                    cursor = nextPos;
                }

                // objects starts with two slots per oneof, the value field and its case field,
                // then one slot per has-bits word; per-field entries begin after them. For
                // example, 2 oneofs and 1 has-bits word put the first field name at index 5.
                objectsPosition = oneofCount + oneofCount + hasBitsCount;
                // intArray has three sections filled in the loop: check-initialized positions from
                // 0, map field positions from checkInitializedCount, and one position per oneof
                // from checkInitializedCount + mapFieldCount.
                intArray = new int[checkInitializedCount + mapFieldCount + oneofCount];
            }

            Unsafe unsafe = RawMessageInfo3.UNSAFE;
            Object[] objects = messageInfo.objects;
            Class msgClass = messageInfo.defaultInstance.getClass();
            // Start index of the third intArray section; it is also passed to the schema so the
            // schema can find that section.
            int repeatedFieldOffset = mapFieldCount + checkInitializedCount;
            // Each field record takes three ints in buffer and two slots in entryObjects, so
            // numEntries must cover every record in the string or the writes below go out of
            // bounds; bufferIndex / 3 gives the record number.
            int[] buffer = new int[numEntries * 3];
            Object[] entryObjects = new Object[numEntries + numEntries];
            int repeatedFieldIndex = repeatedFieldOffset;
            int mapFieldIndex = checkInitializedCount;
            int checkInitializedPosition = 0;
            int bufferIndex = 0;
            // Sized by oneofCount, so every oneof index read below must be less than it.
            boolean[] oneofSeen = new boolean[oneofCount];
            // Each record starts with a field number and a type-and-flags value, followed by
            // optional values that depend on the type and flags; the loop runs until the string
            // ends.
            while (cursor < length) {
                int fieldNumber = info.charAt(cursor);
                cursor++;
                if (fieldNumber >= 55296) {
                    int value = fieldNumber & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    fieldNumber = value | c << shift;
                    cursor = nextPos;
                }

                int typeAndFlags = info.charAt(cursor);
                cursor++;
                if (typeAndFlags >= 55296) {
                    int value = typeAndFlags & 0x1fff;
                    int shift = 13;
                    int nextPos;
                    char c;
                    while (true) {
                        nextPos = cursor + 1;
                        c = info.charAt(cursor);
                        if (c < '\ud800') {
                            break;
                        }
                        value |= (c & 0x1fff) << shift;
                        shift += 13;
                        cursor = nextPos;
                    }
                    typeAndFlags = value | c << shift;
                    cursor = nextPos;
                }

                // Flag 0x400 records this record's buffer position in the check-initialized
                // section, in string order.
                if ((typeAndFlags & 0x400) != 0) {
                    intArray[checkInitializedPosition] = bufferIndex;
                    checkInitializedPosition++;
                }
                // The low 8 bits are the field type. Flag 0x800 is carried as extraFlag into bit
                // 31 of the packed word, and it also changes how many objects some types consume.
                int fieldType = typeAndFlags & 0xff;
                int extraFlag = typeAndFlags & 0x800;
                int presenceOffset;
                int fieldOffset;
                int presenceShift;
                // Types 51 and above are oneof members: the record carries an extra oneof index,
                // and storage and presence both come from that oneof's pair of slots at the start
                // of objects.
                if (fieldType >= 51) {
                    int oneofIndex = info.charAt(cursor);
                    cursor++;
                    if (oneofIndex >= 55296) {
                        int value = oneofIndex & 0x1fff;
                        int shift = 13;
                        int nextPos;
                        char c;
                        while (true) {
                            nextPos = cursor + 1;
                            c = info.charAt(cursor);
                            if (c < '\ud800') {
                                break;
                            }
                            value |= (c & 0x1fff) << shift;
                            shift += 13;
                            cursor = nextPos;
                        }
                        oneofIndex = value | c << shift;
                        cursor = nextPos;
                    }

                    int oneofType = fieldType - 51;
                    // For oneof members, base types 9 and 17 always take the next per-field object
                    // into the record's second entryObjects slot. Type 12 takes one only when
                    // getSyntax() is 1 or extraFlag is set, and other types take none.
                    if (oneofType != 9 && oneofType != 17) {
                        if (oneofType == 12) {
                            if (messageInfo.getSyntax() != 1 && extraFlag == 0) {
                                extraFlag = 0;
                            } else {
                                int entry = bufferIndex / 3;
                                entryObjects[entry + entry + 1] = objects[objectsPosition];
                                objectsPosition++;
                            }
                        }
                    } else {
                        int entry = bufferIndex / 3;
                        entryObjects[entry + entry + 1] = objects[objectsPosition];
                        objectsPosition++;
                    }

                    int fieldIndex = oneofIndex + oneofIndex;
                    Object fieldObject = objects[fieldIndex];
                    Field field;
                    // A resolved Field is written back into messageInfo.objects, so later members
                    // of the same oneof reuse it. Only the first member of each oneof in this build
                    // adds an index to the oneof section.
                    if (fieldObject instanceof Field) {
                        field = (Field) fieldObject;
                    } else {
                        field = RawMessageInfo3.findField(msgClass, (String) fieldObject);
                        objects[fieldIndex] = field;
                    }
                    if (!oneofSeen[oneofIndex]) {
                        oneofSeen[oneofIndex] = true;
                        intArray[repeatedFieldIndex] = bufferIndex;
                        repeatedFieldIndex++;
                    }
                    // The value field's offset is where the member is stored; the case field's
                    // offset, found below, becomes the presence offset with shift 0.
                    fieldOffset = (int) unsafe.objectFieldOffset(field);
                    int caseIndex = fieldIndex + 1;
                    Object caseObject = objects[caseIndex];
                    Field caseField;
                    if (caseObject instanceof Field) {
                        caseField = (Field) caseObject;
                    } else {
                        caseField = RawMessageInfo3.findField(msgClass, (String) caseObject);
                        objects[caseIndex] = caseField;
                    }
                    presenceOffset = (int) unsafe.objectFieldOffset(caseField);
                    presenceShift = 0;
                } else {
                    // A non-oneof record names its field at objects[objectsPosition]. The name is
                    // resolved but not written back, unlike oneof and has-bits slots, and
                    // objectsPosition advances by the number of objects the type consumes.
                    int nextObject = objectsPosition + 1;
                    Field field = RawMessageInfo3.findField(msgClass, (String) objects[objectsPosition]);
                    // Types 9 and 17 store the field's declared Java class in the second slot and
                    // consume one object. Types 27 and 49 consume two and put the second in that
                    // slot. Types 12, 30 and 44 do the same only when getSyntax() is 1 or
                    // extraFlag is set, and otherwise consume one.
                    if (fieldType != 9 && fieldType != 17) {
                        int entry;
                        if (fieldType != 27) {
                            if (fieldType != 49) {
                                if (fieldType != 12 && fieldType != 30 && fieldType != 44) {
                                    // Type 50 records its position in the map section and puts the
                                    // next object in the first slot. With extraFlag it also puts
                                    // the object after that in the second slot, consuming three
                                    // objects instead of two.
                                    if (fieldType == 50) {
                                        int afterDefault = objectsPosition + 2;
                                        int nextMapIndex = mapFieldIndex + 1;
                                        intArray[mapFieldIndex] = bufferIndex;
                                        int mapEntry = bufferIndex / 3;
                                        Object mapDefault = objects[nextObject];
                                        int slot = mapEntry + mapEntry;
                                        entryObjects[slot] = mapDefault;
                                        if (extraFlag != 0) {
                                            slot++;
                                            entryObjects[slot] = objects[afterDefault];
                                            objectsPosition += 3;
                                            mapFieldIndex = nextMapIndex;
                                        } else {
                                            objectsPosition = afterDefault;
                                            mapFieldIndex = nextMapIndex;
                                            extraFlag = 0;
                                        }
                                    } else {
                                        // Every other non-oneof type consumes only its name.
                                        objectsPosition = nextObject;
                                    }
                                } else if (messageInfo.getSyntax() != 1 && extraFlag == 0) {
                                    objectsPosition = nextObject;
                                    extraFlag = 0;
                                } else {
                                    objectsPosition += 2;
                                    int slotEntry = bufferIndex / 3;
                                    entryObjects[slotEntry + slotEntry + 1] = objects[nextObject];
                                }
                            } else {
                                objectsPosition += 2;
                                entry = bufferIndex / 3;
                                entryObjects[entry + entry + 1] = objects[nextObject];
                            }
                        } else {
                            objectsPosition += 2;
                            entry = bufferIndex / 3;
                            entryObjects[entry + entry + 1] = objects[nextObject];
                        }
                    } else {
                        int entry = bufferIndex / 3;
                        entryObjects[entry + entry + 1] = field.getType();
                        objectsPosition = nextObject;
                    }
                    fieldOffset = (int) unsafe.objectFieldOffset(field);
                    // 1048575 is the presence offset kept when the record carries no has-bit
                    // value, with shift 0.
                    presenceOffset = 1048575;
                    // A has-bit value is read only when flag 0x1000 is set and the type is 17 or
                    // lower, so the string must contain one in exactly those cases.
                    if ((typeAndFlags & 0x1000) != 0 && fieldType <= 17) {
                        int hasBitIndex = info.charAt(cursor);
                        cursor++;
                        if (hasBitIndex >= 55296) {
                            int value = hasBitIndex & 0x1fff;
                            int shift = 13;
                            int nextPos;
                            char c;
                            while (true) {
                                nextPos = cursor + 1;
                                c = info.charAt(cursor);
                                if (c < '\ud800') {
                                    break;
                                }
                                value |= (c & 0x1fff) << shift;
                                shift += 13;
                                cursor = nextPos;
                            }
                            hasBitIndex = value | c << shift;
                            cursor = nextPos;
                        }
                        int hasBitsBase = oneofCount + oneofCount;
                        // Has-bit index n selects word n / 32 after the oneof slots and bit n %
                        // 32; for example, 37 with 1 oneof gives objects[2 + 1] and shift 5.
                        int hasBitsFieldIndex = hasBitIndex / 32 + hasBitsBase;
                        Object hasBitsObject = objects[hasBitsFieldIndex];
                        Field hasBitsField;
                        if (hasBitsObject instanceof Field) {
                            hasBitsField = (Field) hasBitsObject;
                        } else {
                            hasBitsField = RawMessageInfo3.findField(msgClass, (String) hasBitsObject);
                            objects[hasBitsFieldIndex] = hasBitsField;
                        }
                        presenceOffset = (int) unsafe.objectFieldOffset(hasBitsField);
                        presenceShift = hasBitIndex % 32;
                    } else {
                        presenceShift = 0;
                    }
                }
                // Packed record: word 0 is the field number. Word 1 holds the type from bit 20,
                // bit 28 for flag 0x100, bit 29 for 0x200, bit 31 for extraFlag, and the offset
                // below them. Word 2 holds the presence shift from bit 20 over the presence
                // offset.
                buffer[bufferIndex] = fieldNumber;
                // Example: type 9 with flag 0x100 and offset 12 gives 9 << 20 | 268435456 | 12 =
                // 277872652; offsets of 1 << 20 or more would run into the type bits.
                buffer[bufferIndex + 1] = fieldType << 20 | (((typeAndFlags & 0x100) != 0 ? 268435456 : 0)
                        | ((typeAndFlags & 0x200) != 0 ? 536870912 : 0) | (extraFlag != 0 ? Integer.MIN_VALUE : 0)) | fieldOffset;
                // Example: shift 5 over presence offset 16 gives 5 << 20 | 16 = 5242896.
                buffer[bufferIndex + 2] = presenceShift << 20 | presenceOffset;
                bufferIndex += 3;
            }

            // The schema receives the packed buffer, the per-record objects, the field number
            // range, the default instance, the position sections with their two start indices, and
            // the logger and enumInfo chosen above.
            schema = new RawMessageInfo3(buffer, entryObjects, minFieldNumber, maxFieldNumber, messageInfo.defaultInstance,
                    intArray, checkInitializedCount, repeatedFieldOffset, schemaLogger, enumInfo);
        }
        // If another thread stored a schema first, that one is returned and this build is dropped,
        // so callers for one class always share one instance.
        MessageSchema existing = (MessageSchema) this.messageInfoCache.putIfAbsent(messageType, schema);
        if (existing != null) {
            return existing;
        }
        return schema;
    }
}
