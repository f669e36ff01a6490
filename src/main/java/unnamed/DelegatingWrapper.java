/*
 * Groups static helpers with a small abstract base that reports lifecycle events and reads
 * responses. The helpers build JSON encode and decode errors around a shortened view of the input,
 * read ad fields out of a parsed JSON config, pick a class discriminator, claim a reusable
 * continuation from a dispatched task with volatile and compare-and-swap access, check feature
 * support by SDK level, and decode metadata data atoms from a BitReader into text, comment and
 * picture entries. The static sharedBuffer is handed to every KeyRequest built by fromSet.
 * Instances carry only a kind code, which decides whether toString delegates.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;

import sun.misc.Unsafe;

public abstract class DelegatingWrapper implements StateListener, ResponseReader {
   public static final String[] INTERPOLATOR_TYPES = new String[]{"standard", "accelerate", "decelerate", "linear"};
   public static final SharedPool sharedPool = new SharedPool(11);
   public static final SharedBuffer sharedBuffer = new SharedBuffer(1);
   /**
    * Kind code fixed at construction; only 6 makes toString use the delegate.
    */
   public final int kind;

   public DelegatingWrapper(int kind) {
      this.kind = kind;
   }

   /**
    * Passes -1 as the position, so for output of 200 characters or more the message ends with only
    * the last 60 characters.
    */
   public static final JsonEncodingException unexpectedFloatError(Number value, String output) {
      return new JsonEncodingException("Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + truncateInput(output, -1));
   }

   public static final JsonDecodingException unexpectedTokenError(int offset, CharSequence input, String message) {
      String errorMessage = (new StringBuilder(message)).append("\nJSON input: ").append(truncateInput(input, offset)).toString();
      // A negative offset leaves out the position prefix; the same offset also chooses the window
      // that truncateInput shows.
      String positionedError = offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + errorMessage : errorMessage;
      return new JsonDecodingException(positionedError);
   }

   public static ads_mobile_sdk.k61 createAdFromJson(AdUnitConfig jsonConfig, ItemCallback2 callback) {
      // Extract ad_html
      JsonNode htmlElement = jsonConfig.get("ad_html");
      String adHtml = (htmlElement != null) ? htmlElement.getAsString() : null;

      // Extract ad_base_url
      JsonNode baseUrlElement = jsonConfig.get("ad_base_url");
      String adBaseUrl = (baseUrlElement != null) ? baseUrlElement.getAsString() : null;

      // Extract ad_json object
      JsonNode adJsonElement = jsonConfig.get("ad_json");
      AdUnitConfig adJsonObject = (adJsonElement != null) ? adJsonElement.getAsObject() : null;

      // Extract ad_mid from the first ad
      JsonNode adsJsonElement = jsonConfig.get("ad_json");
      PageSet adsArray = ads_mobile_sdk.rm.e(
          (adsJsonElement != null) ? adsJsonElement.getAsObject() : null, "ads"
      );
      // adMid stays null when ad_json, its ads array or that array's first element is missing.
      AdUnitConfig firstAd = (adsArray != null) ? ads_mobile_sdk.rm.a(adsArray, 0) : null;
      String adMid = (firstAd != null) ? ads_mobile_sdk.rm.a(firstAd, "ad_mid", "") : null;

      // True when the first ad of the first slot has a non-empty ad_mid
      boolean isCompletionAd = false;
      // The slot path is walked level by level and leaves isCompletionAd false at the first
      // missing level.
      JsonNode slotsJsonElement = jsonConfig.get("ad_json");
      if (slotsJsonElement != null) {
         PageSet slotsArray = ads_mobile_sdk.rm.e(slotsJsonElement.getAsObject(), "slots");
         if (slotsArray != null) {
            AdUnitConfig firstSlot = ads_mobile_sdk.rm.a(slotsArray, 0);
            if (firstSlot != null) {
               PageSet slotAdsArray = ads_mobile_sdk.rm.e(firstSlot, "ads");
               if (slotAdsArray != null) {
                  AdUnitConfig firstSlotAd = ads_mobile_sdk.rm.a(slotAdsArray, 0);
                  if (firstSlotAd != null) {
                     String completionAdMid = ads_mobile_sdk.rm.a(firstSlotAd, "ad_mid", "");
                     isCompletionAd = !StringUtils2.isEmpty(completionAdMid);
                  }
               }
            }
         }
      }

      ads_mobile_sdk.k61 ad = new ads_mobile_sdk.k61(adHtml, callback, adBaseUrl, adJsonObject, adMid, isCompletionAd);

      return ad;
   }

   /**
    * Scans the descriptor's annotations in order and returns the value of the first
    * DiscriminatorAnnotation; with none, the JSON configuration's classDiscriminator is used.
    */
   public static final String getDiscriminator(JsonFormat json, TypeDescriptor descriptor) {
      Iterator iterator = ((List<Annotation>) descriptor.getAnnotations()).iterator();

      Annotation annotation;
      do {
         if (!iterator.hasNext()) {
            return (String)json.configuration.classDiscriminator;
         }

         annotation = (Annotation)iterator.next();
      } while(!(annotation instanceof DiscriminatorAnnotation));

      return ((DiscriminatorAnnotation)annotation).discriminator();
   }

   public static final long currentThreadId() {
      return Thread.currentThread().getId();
   }

   /**
    * Reuses the Continuation3 parked in a DispatchedTask when it can be claimed and is not
    * cancelled; otherwise returns a fresh Continuation3, built with 1 for a plain continuation and
    * with 2 for a dispatched task.
    */
   public static final Continuation3 claimContinuation(ContinuationBase continuation) {
      if (!(continuation instanceof DispatchedTask)) {
         return new Continuation3(1, continuation);
      }
      DispatchedTask task = (DispatchedTask) continuation;
      long stateOffset = DispatchedTask.STATE_OFFSET;
      Unsafe unsafe;
      Continuation3 result;
      Continuation3 claimed;
      claimLoop: while (true) {
         unsafe = UnsafeHolder.UNSAFE;
         Object state = unsafe.getObjectVolatile(task, stateOffset);
         result = null;
         Marker claimedMarker = DispatchedTasks.CLAIMED;
         // An empty state is replaced by CLAIMED with no continuation taken, so a new one built
         // with 2 is returned below.
         if (state == null) {
            unsafe.putObjectVolatile(task, stateOffset, claimedMarker);
            claimed = null;
            break;
         }
         if (state instanceof Continuation3) {
            // Try to take over the pending continuation; retry while the state is unchanged
            do {
               unsafe = UnsafeHolder.UNSAFE;
               if (unsafe.compareAndSwapObject(task, DispatchedTask.STATE_OFFSET, state, claimedMarker)) {
                  claimed = (Continuation3) state;
                  break claimLoop;
               }
            } while (unsafe.getObjectVolatile(task, stateOffset) == state);
            continue;
         }
         if (state != claimedMarker && !(state instanceof Throwable)) {
            Errors.illegalState(state, "Inconsistent state ");
            return null;
         }
      }
      if (claimed != null) {
         long claimedStateOffset = Continuation3.STATE_OFFSET;
         Object claimedState = unsafe.getObjectVolatile(claimed, claimedStateOffset);
         // A claimed continuation whose completed state carries a cancel cause is detached and not
         // reused, so the caller gets a fresh one.
         if (claimedState instanceof CompletedState && ((CompletedState) claimedState).cancelCause != null) {
            claimed.detach();
         } else {
            // Resets the decision field and marks the state ACTIVE before handing the continuation
            // back, so it carries no decision or state left from its earlier use.
            unsafe.putIntVolatile(claimed, Continuation3.DECISION_OFFSET, 536870911);
            unsafe.putObjectVolatile(claimed, claimedStateOffset, StateMarkers.ACTIVE);
            result = claimed;
         }
         if (result != null) {
            return result;
         }
      }
      return new Continuation3(2, continuation);
   }

   public static final void trailingCommaError(JsonScanner lexer, String message) {
      lexer.fail(lexer.position - 1, "Trailing comma before the end of JSON ".concat(message), "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
      throw null;
   }

   /**
    * Features 7 and 8 are supported on any SDK level, 26 and 27 need SDK 31 or later, 30 needs SDK
    * 33 or later, and every other value is unsupported.
    */
   public static boolean isFeatureSupported(int feature) {
      if (feature != 8 && feature != 7) {
         int sdkInt = Build.VERSION.SDK_INT;
         return sdkInt >= 31 && (feature == 26 || feature == 27) ? true : sdkInt >= 33 && feature == 30;
      } else {
         return true;
      }
   }

   /**
    * Keeps error messages short: input under 200 characters is returned whole; with a position, 30
    * characters either side are shown with ..... marking each cut end; at -1 only the last 60
    * characters follow a ..... prefix.
    */
   public static final CharSequence truncateInput(CharSequence input, int currentPosition) {
      if (input.length() < 200) {
         return input;
      } else if (currentPosition != -1) {
         // For length 500 and position 100 this takes characters 70 to 130 with ..... on both
         // sides; for position 10 start is -20, so no prefix is added and start clamps to 0.
         int start = currentPosition - 30;
         int end = currentPosition + 30;
         String prefix = start <= 0 ? "" : ".....";
         String suffix = end >= input.length() ? "" : ".....";
         StringBuilder builder = new StringBuilder(prefix);
         if (start < 0) {
            start = 0;
         }

         int clampedEnd;
         if (end > input.length()) {
            clampedEnd = input.length();
         } else {
            clampedEnd = end;
         }

         return builder.append(input.subSequence(start, clampedEnd).toString()).append(suffix).toString();
      } else {
         int start = input.length() - 60;
         // For length 250 the result is ..... followed by characters 190 to 250.
         return start <= 0 ? input : "....." + input.subSequence(start, input.length()).toString();
      }
   }

   /**
    * Reads one data atom laid out as size, type, flags and four skipped bytes, then the picture
    * payload; only 13 (JPEG) and 14 (PNG) in the flags are accepted.
    */
   public static PictureEntry parseCoverArt(BitReader data) {
      int atomSize = data.readInt();
      // 1684108385 is the 'data' atom type
      if (data.readInt() == 1684108385) {
         int typeFlags = data.readInt();
         byte[] sharedBytes = MediaUtil.SHARED_BYTES;
         // The mask keeps the low 24 bits, dropping the top byte of the flags word.
         int format = typeFlags & 0xffffff;
         String mimeType = format == 13 ? "image/jpeg" : (format == 14 ? "image/png" : null);
         if (mimeType == null) {
            LayoutInflater2.logValue(format, "Unrecognized cover art flags: ", "MetadataUtil");
            return null;
         } else {
            data.skipBytes(4);
            // The size, type, flags and skipped fields take 16 bytes, so an atom size of 1016
            // leaves a 1000-byte picture; a size under 16 is rejected.
            int pictureDataSize = atomSize - 16;
            if (pictureDataSize < 0) {
               Logger2.warn("MetadataUtil", "Failed to parse cover art attribute");
               return null;
            }
            byte[] pictureData = new byte[pictureDataSize];
            data.readBytes(0, pictureData, pictureDataSize);
            return new PictureEntry(mimeType, (String)null, 3, pictureData);
         }
      } else {
         Logger2.warn("MetadataUtil", "Failed to parse cover art attribute");
         return null;
      }
   }

   /**
    * Needs the data type and a size of at least 22, enough for the 8 bytes read, 10 skipped and
    * two unsigned shorts; an index of 0 fails, and a count of 0 leaves out the /count part, so
    * index 3 with count 12 ends in /12.
    */
   public static TextEntry parseIndexCount(int atomType, BitReader data, String attributeName) {
      int atomHeaderPosition = data.readInt();
      if (data.readInt() == 1684108385 && atomHeaderPosition >= 22) {
         data.skipBytes(10);
         int index = data.readUnsignedShort();
         if (index > 0) {
            String value = StringFormat.join(index, "");
            int count = data.readUnsignedShort();
            if (count > 0) {
               value = (new StringBuilder(value)).append("/").append(count).toString();
            }

            return new TextEntry(attributeName, (String)null, FrozenList.of(value));
         }
      }

      Logger2.warn("MetadataUtil", "Failed to parse index/count attribute: ".concat(AtomTypeNames.nameOf(atomType)));
      return null;
   }

   /**
    * The payload length, atom size minus the 16 header bytes, picks the width: 1, 2 or 3 bytes are
    * read unsigned, and 4 only when the top bit is clear so the value fits a non-negative int;
    * size 18 thus reads an unsigned short, and any other length or a wrong type yields -1.
    */
   public static int parseIntAtom(BitReader data) {
      int atomSize = data.readInt();
      if (data.readInt() == 1684108385) {
         data.skipBytes(8);
         int value = atomSize - 16;
         if (value == 1) {
            return data.readUnsignedByte();
         }

         if (value == 2) {
            return data.readUnsignedShort();
         }

         if (value == 3) {
            return data.readUnsignedInt24();
         }

         if (value == 4 && (data.peekUnsignedByte() & 128) == 0) {
            return data.readUnsignedIntToInt();
         }
      }

      Logger2.warn("MetadataUtil", "Failed to parse data atom to int");
      return -1;
   }

   public static FrameEntry parseUint8Attribute(int atomType, String attributeName, BitReader data, boolean isTextInformationFrame, boolean isBoolean) {
      int value = parseIntAtom(data);
      // Math.min keeps a failed -1 at -1, so boolean attributes still fail, while any positive
      // value becomes 1.
      if (isBoolean) {
         value = Math.min(1, value);
      }

      if (value >= 0) {
         // Text information frames get a TextEntry; otherwise a CommentEntry with language und is
         // built.
         return (FrameEntry)(isTextInformationFrame ? new TextEntry(attributeName, (String)null, FrozenList.of(Integer.toString(value))) : new CommentEntry("und", attributeName, Integer.toString(value)));
      } else {
         Logger2.warn("MetadataUtil", "Failed to parse uint8 attribute: ".concat(AtomTypeNames.nameOf(atomType)));
         return null;
      }
   }

   /**
    * Reads a string of atom size minus 16 bytes after the same 16-byte header; a negative length
    * or a non-data type logs and returns null.
    */
   public static TextEntry parseTextAttribute(int atomType, BitReader data, String attributeName) {
      int atomSize = data.readInt();
      if (data.readInt() == 1684108385) {
         data.skipBytes(8);
         int value = atomSize - 16;
         if (value < 0) {
            Logger2.warn("MetadataUtil", "Failed to parse text attribute: ".concat(AtomTypeNames.nameOf(atomType)));
            return null;
         }
         String valueString = data.readString(value);
         return new TextEntry(attributeName, (String)null, FrozenList.of(valueString));
      } else {
         Logger2.warn("MetadataUtil", "Failed to parse text attribute: ".concat(AtomTypeNames.nameOf(atomType)));
         return null;
      }
   }

   public static final void putStringList(Bundle bundle, String key, List value) {
      Collection values = (Collection)value;
      ArrayList list;
      // An ArrayList is passed on as is and any other collection is copied into a new ArrayList,
      // since putStringArrayList takes an ArrayList.
      if (values instanceof ArrayList) {
         list = (ArrayList)values;
      } else {
         list = new ArrayList(values);
      }

      bundle.putStringArrayList(key, list);
   }

   /**
    * Starts from currentMetadata or an empty list, appends each KeyedEntry of formatMetadata, then
    * merges every extra list in order; the builder's metadata is set only when the result has
    * entries, so an empty result leaves it untouched.
    */
   public static void applyMetadata(int mode, MetadataList formatMetadata, FormatBuilder formatBuilder, MetadataList currentMetadata, MetadataList... additionalMetadata) {
      if (currentMetadata == null) {
         currentMetadata = new MetadataList();
      }

      if (formatMetadata != null) {
         ListBuilder builder = FrozenList.builder();
         MetadataEntry[] entries = formatMetadata.entries;
         int count = entries.length;

         for (int index = 0; index < count; ++index) {
            MetadataEntry m = entries[index];
            // Only KeyedEntry instances and their subclasses are kept; other entry types are
            // dropped.
            if (KeyedEntry.class.isAssignableFrom(m.getClass())) {
               builder.add((MetadataEntry) KeyedEntry.class.cast(m));
            }
         }

         ListCursor cursor = builder.build().listIterator(0);
         while (cursor.hasNext()) {
            KeyedEntry entry = (KeyedEntry) cursor.next();
            // The capture frame rate entry is only kept in mode 2
            if (entry.key.equals("com.android.capture.fps") && mode != 2) {
               continue;
            }
            currentMetadata = currentMetadata.append(entry);
         }
      }

      for (MetadataList extra : additionalMetadata) {
         currentMetadata = currentMetadata.merge(extra);
      }

      if (currentMetadata.entries.length > 0) {
         formatBuilder.metadata = currentMetadata;
      }

   }

   public static final void unexpectedFloatOrThrow(JsonScanner lexer, Number value) {
      JsonScanner.failWithHint(lexer, "Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
      throw null;
   }

   /**
    * Each key ends up in one map only: repeating keys in repeatedValues and others in
    * singleValues, each put first removing the key from the other map; every request gets the
    * static sharedBuffer.
    */
   public static KeyRequest fromSet(Set keys) {
      KeyRequest request = new KeyRequest();
      request.buffer = sharedBuffer;

      for (Object element : keys) {
         RequestKey key = (RequestKey) element;
         requireNonNull(key, "key");
         if (key.repeating) {
            if (!key.repeating) {
               Checks.fail("key must be repeating");
               return null;
            }

            request.singleValues.remove(key);
            request.repeatedValues.put(key, KeyRequest.REPEATED);
         } else {
            request.repeatedValues.remove(key);
            request.singleValues.put(key, KeyRequest.SINGLE);
         }
      }

      return request;
   }

   /**
    * Reports through ErrorLogger instead of throwing, so execution continues after a null
    * reference.
    */
   public static void requireNonNull(Object reference, String nullMessage) {
      if (reference == null) {
         ErrorLogger.report(nullMessage.concat(" must not be null"));
      }

   }

   public static final InputStream openStream(ReadRequest request) {
      // With no transforms and no monitors the list holds only the source, so the source itself is
      // returned.
      SourceStream source = request.opener.open(request.uri);
      ArrayList streamList = new ArrayList();
      streamList.add(source);
      ArrayList transforms = request.transforms;
      if (!transforms.isEmpty()) {
         int defaultMode = WrappedStream.DEFAULT_MODE;
         ArrayList wrappers = new ArrayList();
         Iterator transformIterator = transforms.iterator();

         if (transformIterator.hasNext()) {
            throw StringUtils.unexpectedElement(transformIterator);
         }

         WrappedStream wrapped;
         if (!wrappers.isEmpty()) {
            wrapped = new WrappedStream(source, wrappers);
         } else {
            wrapped = null;
         }

         if (wrapped != null) {
            streamList.add(wrapped);
         }
      }

      Iterator monitorIterator = request.monitors.iterator();
      if (monitorIterator.hasNext()) {
         Object monitor = monitorIterator.next();
         if (monitor == null) {
            InputStream stream = (InputStream)ViewBindings.last(streamList);
            throw null;
         }

         Unsupported.fail();
         return null;
      } else {
         // The outermost stream was added last
         Collections.reverse(streamList);
         return (InputStream)streamList.get(0);
      }
   }

   @Override
   public void onEnable() {
   }

   /**
    * Supplies the wrapped object; within this class only toString calls it, and only for kind 6.
    */
   public abstract Object delegate();

   @Override
   public void onRelease() {
   }

   @Override
   public String toString() {
      // Kind 6 prints the delegate's toString; every other kind uses Object's default.
      switch (this.kind) {
         case 6:
            return this.delegate().toString();
         default:
            return super.toString();
      }
   }
}
