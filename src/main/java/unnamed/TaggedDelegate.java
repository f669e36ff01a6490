package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.media3.common.ParserException;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One object that serves many callback interfaces. The kind set by the constructor selects the
 * branch only in get() and toString(); every other method casts delegate to one fixed type, so
 * calling a method whose cast does not match the delegate throws ClassCastException.
 */
public final class TaggedDelegate {
   /**
    * Tag read by get() and toString(); 9 makes get() return delegate unchanged, 16 gives the
    * NavControllerViewModel text.
    */
   public int kind;
   public Object delegate;

   public TaggedDelegate(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Only ids 6, 15 and 27 build a delegate; any other id leaves delegate null.
    */
   public TaggedDelegate(int id) {
      this.kind = id;
      switch(id) {
         // Glide pool settings, ExoPlayer tracker and RTSP header builder internals, kept as recovered: no public API
         /*
         case 6:
            this.delegate = new PoolSettings(5, 1.0F, false, 0);
            break;
         case 15:
            this.delegate = new Tracker(500L);
            break;
         case 27:
            this.delegate = new HeaderBuilder();
         */
      }
   }

   public TaggedDelegate(Context context) {
      // a library's context holder, kept as recovered: no public API
      /*
      this.kind = 10;
      ContextHolder holder = new ContextHolder(context, 2, false);
      this.delegate = holder;
      */
      this.kind = 10;
   }

   /**
    * listener.state must be an AdLoaderState, or the cast throws before any delegate is set.
    */
   public TaggedDelegate(Context context, Object listener) {
      // ads SDK context-monitor internals, kept as recovered: no public API
      /*
      this.kind = 14;
      MonitorConfig config = ((AdLoaderState) listener.state).monitorConfig;
      Collections.synchronizedSet(new HashSet<>());
      // API 29 and up get the newer monitor; older versions fall back to the legacy one with the
      // same config.
      if (Build.VERSION.SDK_INT >= 29) {
         this.delegate = new ContextMonitorApi29(context, config);
      } else {
         this.delegate = new ContextMonitorLegacy(context, config);
      }
      */
      this.kind = 14;
   }

   public TaggedDelegate(Uri source, ClipDescription clip, Uri target) {
      // androidx.core ContentInfoCompat internals, kept as recovered: no public API
      /*
      this.kind = 8;
      // API 25 and up get ContentInfoApi25; older versions wrap the same three arguments in an
      // HttpRequest.
      if (Build.VERSION.SDK_INT >= 25) {
         this.delegate = new ContentInfoApi25(source, clip, target);
      } else {
         this.delegate = new HttpRequest(source, clip, target, 20, false);
      }
      */
      this.kind = 8;
   }

   /**
    * Chains to kind 27 first so delegate is the HeaderBuilder that addHeader casts to. The Session
    * header is sent only for a non-null id.
    */
   public TaggedDelegate(String sessionId, int cseq) {
      this(27);
      this.addHeader("User-Agent", "AndroidXMedia3/1.11.0");
      this.addHeader("CSeq", String.valueOf(cseq));
      if (sessionId != null) {
         this.addHeader("Session", sessionId);
      }
   }

   public TaggedDelegate(Object presenter) {
      // a library's list helper, kept as recovered: no public API
      /*
      this.kind = 21;
      this.delegate = (ListUtils)presenter.listHelper;
      */
      this.kind = 21;
   }

   /**
    * A non-null instance gets kind 9, so get() hands it back unchanged. If fail returns instead of
    * throwing, the caller gets null.
    */
   public static TaggedDelegate wrap(Object instance) {
      if (instance != null) {
         return new TaggedDelegate(9, instance);
      }
      throw new IllegalStateException("instance cannot be null");
   }

   public int getRemainingSpace() {
      // Width left after the right padding is removed.
      RecyclerView.LayoutManager manager = (RecyclerView.LayoutManager)this.delegate;
      return manager.getWidth() - manager.getPaddingRight();
   }

   public Object createResourceLoader(Object cache) {
      // Glide resource-loader internals, kept as recovered: no public API
      /*
      return new ResourceIdLoader((Resources)this.delegate, AnyOrFileModelLoader.INSTANCE);
      */
      return null;
   }

   public View getChildAt(int index) {
      return ((RecyclerView.LayoutManager)this.delegate).getChildAt(index);
   }

   /**
    * Right edge including the child's right margin. Its layout params must be
    * BehaviorLayoutParams.
    */
   public int getDecoratedRight(View child) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
      return ((RecyclerView.LayoutManager)this.delegate).getDecoratedRight(child) + params.rightMargin;
   }

   public Object applyFunction(Object carrier, Object op) {
      // a library's mapper, kept as recovered: no public API
      /*
      return ((UnaryMapper)this.delegate).apply(op);
      */
      return null;
   }

   /**
    * Key and value are trimmed and the key normalized before the check, so keys that differ only
    * in spacing or normalization share one entry. A repeated key adds its value to the same set
    * rather than replacing it. Null key or value throws on trim.
    */
   public void addHeader(String key, String value) {
      // media3 RTSP header-builder internals, kept as recovered: no public API
      /*
      HeaderBuilder helper = (HeaderBuilder)this.delegate;
      String normalizedKey = HeaderNames.normalize(key.trim());
      String trimmedValue = value.trim();
      EntryChecks.checkEntry(normalizedKey, trimmedValue);
      ValueMap vals = (ValueMap)helper.values;
      // The value map is created lazily on the first header.
      if (vals == null) {
         vals = ValueMap.create();
         helper.values = vals;
      }

      SetBuilderBase set = (SetBuilderBase)vals.get(normalizedKey);
      if (set == null) {
         set = k32.E(4);
         vals = (ValueMap)helper.values;
         if (vals == null) {
            vals = ValueMap.create();
            helper.values = vals;
         }

         // Only reached for a key not yet present, so an existing set is never replaced.
         vals.put(normalizedKey, set);
      }

      set.add(trimmedValue);
      */
   }

   public void parseHeaders(List list) {
      for(int i = 0; i < list.size(); ++i) {
         String header = (String)list.get(i);
         /* String separator = MathUtil.SEPARATOR; */
         // Splits on the first colon plus at most one whitespace; the limit of 2 keeps later
         // colons in the value. "Session: abc:1" gives "Session" and "abc:1". Lines with no colon
         // are dropped.
         String[] parts = header.split(":\\s?", 2);
         if (parts.length == 2) {
            this.addHeader(parts[0], parts[1]);
         }
      }

   }

   public void onPermissionsResult(Object result) {
      // FragmentManager's permission-result internals, kept as recovered: no public API
      /*
      Map result2 = (Map)result;
      nn1 dataSource = (nn1)this.delegate;
      // Keys and values come from the same map, so index i in both arrays is the same permission.
      String[] permissions = (String[])result2.keySet().toArray(new String[0]);
      ArrayList results = new ArrayList(result2.values());
      int[] grantResults = new int[results.size()];
      int i = 0;

      while(true) {
         if (i < results.size()) {
            // true becomes 0 and false -1, the Android granted and denied codes.
            if (!(Boolean)results.get(i)) {
               grantResults[i] = -1;
            } else {
               grantResults[i] = 0;
            }

            ++i;
         } else {
            // Takes the oldest pending request; an empty queue or an unknown fragment is only
            // logged.
            PermissionRequestInfo request = (PermissionRequestInfo)dataSource.F.pollFirst();
            if (request == null) {
               Log.w("FragmentManager", "No permissions were requested for " + this);
            } else {
               String fragmentWho = request.who;
               Object activeFragment = dataSource.c.t(fragmentWho);
               if (activeFragment == null) {
                  Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
               }
            }

            return;
         }
      }
      */
   }

   public boolean onQueryChanged(String query) {
      // The Home tab's search: the filtering lives in SearchQueryListener (kind 7).
      return new SearchQueryListener(7, this.delegate).onQueryTextChange(query);
   }

   public Object createSnapshot() {
      // a library's request snapshot, kept as recovered: no public API
      /*
      AdLoadCallback2 outer = (AdLoadCallback2)this.delegate;
      return new DataCallback((CallbackTarget)outer.target, (HttpRequest)outer.request);
      */
      return null;
   }

   public Object getCachedTarget(int type) {
      // media3 subtitle internals, kept as recovered: no public API
      /*
      // Type 5 always gets the shared empty target and never touches delegate.
      if (type == 5) {
         return DefaultTargets.EMPTY;
      } else {
         // Delegate must be null or a CompatHelper. The helper is created on first use and stored,
         // so later calls return the same instance.
         CompatHelper target = (CompatHelper)this.delegate;
         if (target == null) {
            target = new CompatHelper(21);
            this.delegate = target;
         }

         return target;
      }
      */
      return null;
   }

   public Object get() {
      switch (this.kind) {
         case 9:
            return this.delegate;
         default:
            // Any kind but 9 needs delegate to be a ValueProvider whose value is a SessionSource;
            // a new serializer is built on each call.
            // a library's provider internals, kept as recovered: no public API
            /*
            Object source = ((ValueProvider)this.delegate).get();
            return new SessionSerializer((SessionSource)source);
            */
            return null;
      }
   }

   public void onAttachCallback(Object scene) {
   }

   public void logCompressedProfile() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Codes 6, 7 and 8 log as errors with extra as the throwable, so for them extra must be a
    * Throwable or null. Every other code, including unlisted ones, logs at debug; unlisted codes
    * log an empty message. The code goes to the receiver in every case.
    */
   public void onInstallResult(int resultCode, Object extra) {
      // 1 logs as an error with the throwable, anything else as debug
      char logLevel = 0;
      String result = "";
      switch(resultCode) {
         case 1 -> {
            logLevel = 2;
            result = "RESULT_INSTALL_SUCCESS";
         }
         case 2 -> {
            logLevel = 2;
            result = "RESULT_ALREADY_INSTALLED";
         }
         case 3 -> {
            logLevel = 2;
            result = "RESULT_UNSUPPORTED_ART_VERSION";
         }
         case 4 -> {
            logLevel = 2;
            result = "RESULT_NOT_WRITABLE";
         }
         case 5 -> {
            logLevel = 2;
            result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         }
         case 6 -> {
            logLevel = 1;
            result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         }
         case 7 -> {
            logLevel = 1;
            result = "RESULT_IO_EXCEPTION";
         }
         case 8 -> {
            logLevel = 1;
            result = "RESULT_PARSE_EXCEPTION";
         }
         case 10 -> {
            logLevel = 2;
            result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         }
         case 11 -> {
            logLevel = 2;
            result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
         }
      }

      if (logLevel == 1) {
         Log.e("ProfileInstaller", result, (Throwable)extra);
      } else {
         Log.d("ProfileInstaller", result);
      }

      ((ProfileInstallReceiver)this.delegate).setResultCode(resultCode);
   }

   /**
    * Reads binary element content into the parser. The block ids 161 and 163 run a resumable state
    * machine: blockState 0 reads the track number, 1 the header and lace sizes, 2 means the header
    * is done and samples are being written. State lives on the parser, so a later call on the same
    * block continues where the last one stopped.
    */
   public void readBlockElement(int id, int contentSize, Object input) throws ParserException {
      // media3 MatroskaExtractor internals, kept as recovered: no public API
      /*
      MkvParser parser = (MkvParser)this.delegate;
      VarIntDecoder varIntReader = parser.varIntReader;
      SparseArray<MkvTrack> tracks = parser.tracks;
      BitReader scratch4 = parser.seekIdScratch;
      BitReader scratch1 = parser.scratch;
      if (id != 161 && id != 163) {
         switch (id) {
            case 165:
               // Additional data is only taken after the block header is parsed.
               if (parser.blockState != 2) {
                  return;
               }

               MkvTrack track = (MkvTrack)tracks.get(parser.blockTrackNumber);
               BitReader additionalData = parser.blockAdditionalData;
               // Only kept for additional id 4 on a V_VP9 track; anything else is skipped.
               if (parser.blockAdditionalId != 4 || !"V_VP9".equals(track.codecId)) {
                  input.v(contentSize);
                  return;
               }

               additionalData.reset(contentSize);
               input.readFully(additionalData.data, 0, contentSize);
               break;
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
            case 187:
            case 188:
            case 189:
            case 190:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 200:
            case 201:
            case 203:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 217:
            case 218:
            case 220:
            case 221:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
            case 230:
            case 232:
            case 233:
            case 234:
            case 235:
            case 236:
            case 237:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
            case 244:
            case 245:
            case 246:
            case 248:
            case 249:
            case 250:
            case 252:
            default:
               throw ParserException.a(null, "Unexpected id: " + id);
            case 21419:
               // The value is read right-aligned into a zeroed 4-byte buffer as big-endian. Two
               // bytes 0x12 0x34 give 0x1234. contentSize must be at most 4, or the offset goes
               // negative.
               Arrays.fill(scratch4.data, (byte)0);
               input.readFully(scratch4.data, 4 - contentSize, contentSize);
               scratch4.setPosition(0);
               parser.seekEntryId = (int)scratch4.readUnsignedInt();
               break;
            case 16877:
               parser.requireTrack(id);
               MkvTrack current = parser.currentTrack;
               int type = current.blockAdditionType;
               // Only the two listed addition types store their config bytes; others are skipped.
               if (type != 1685485123 && type != 1685480259) {
                  input.v(contentSize);
                  return;
               }

               current.dolbyVisionConfig = new byte[contentSize];
               input.readFully(current.dolbyVisionConfig, 0, contentSize);
               break;
            case 30322:
               parser.requireTrack(id);
               parser.currentTrack.projectionData = new byte[contentSize];
               input.readFully(parser.currentTrack.projectionData, 0, contentSize);
               break;
            case 25506:
               parser.requireTrack(id);
               parser.currentTrack.codecPrivate = new byte[contentSize];
               input.readFully(parser.currentTrack.codecPrivate, 0, contentSize);
               break;
            case 16981:
               parser.requireTrack(id);
               parser.currentTrack.compressionSettings = new byte[contentSize];
               input.readFully(parser.currentTrack.compressionSettings, 0, contentSize);
               break;
            case 18402:
               // The key id is read before requireTrack, so the bytes are consumed even if that
               // check throws.
               byte[] keyIdBytes = new byte[contentSize];
               input.readFully(keyIdBytes, 0, contentSize);
               parser.requireTrack(id);
               parser.currentTrack.cryptoSettings = new CryptoSettings(1, 0, 0, keyIdBytes);
         }

      } else {
         if (parser.blockState == 0) {
            // Reads a varint of at most 8 bytes. Its length is kept because later sizes subtract
            // it from contentSize.
            parser.blockTrackNumber = (int)varIntReader.readUnsignedVarInt(input, false, true, 8);
            parser.blockTrackNumberLength = varIntReader.lastLength;
            parser.blockDurationUs = -9223372036854775807L;
            parser.blockState = 1;
            scratch1.reset(0);
         }

         MkvTrack track = (MkvTrack)tracks.get(parser.blockTrackNumber);
         if (track == null) {
            // The block belongs to no known track, so the rest of it is skipped and the state goes
            // back to 0.
            input.v(contentSize - parser.blockTrackNumberLength);
            parser.blockState = 0;
         } else {
            Objects.requireNonNull(track.output);
            if (parser.blockState == 1) {
               // Scratch bytes 0 and 1 hold the timecode and byte 2 the flags.
               parser.readScratch(input, 3);
               // 0: no lacing, 1: Xiph, 2: fixed-size, 3: EBML
               int lacing = (scratch1.data[2] & 6) >> 1;
               if (lacing == 0) {
                  parser.blockSampleCount = 1;
                  int[] sizes = parser.blockSampleSizes;
                  if (sizes == null) {
                     sizes = new int[1];
                  } else if (sizes.length < 1) {
                     sizes = new int[Math.max(sizes.length * 2, 1)];
                  }

                  parser.blockSampleSizes = sizes;
                  // With no lacing, one sample takes everything after the track number and the 3
                  // header bytes.
                  sizes[0] = contentSize - parser.blockTrackNumberLength - 3;
               } else {
                  parser.readScratch(input, 4);
                  // Byte 3 holds the lace count minus one, so 1 to 256 samples.
                  int sampleCount = (scratch1.data[3] & 255) + 1;
                  parser.blockSampleCount = sampleCount;
                  int[] sizes = parser.blockSampleSizes;
                  if (sizes == null) {
                     sizes = new int[sampleCount];
                  } else if (sizes.length < sampleCount) {
                     // The array grows to at least double its size to limit reallocation; it is
                     // reused across blocks.
                     sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                  }

                  parser.blockSampleSizes = sizes;
                  if (lacing == 2) {
                     int totalSize = contentSize - parser.blockTrackNumberLength - 4;
                     int count = parser.blockSampleCount;
                     // Equal split with the remainder dropped. contentSize 100, a 1-byte track
                     // number and 4 header bytes give 95 / 5 = 19 per sample.
                     Arrays.fill(sizes, 0, count, totalSize / count);
                  } else if (lacing == 1) {
                     int sampleIndex = 0;
                     int position = 4;
                     int frameSizesSum = 0;

                     while(true) {
                        int lastIndex = parser.blockSampleCount - 1;
                        if (sampleIndex >= lastIndex) {
                           // The last size is never coded; it is whatever bytes remain after the
                           // header, the coded lace bytes and the earlier samples.
                           parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - position - frameSizesSum;
                           break;
                        }

                        parser.blockSampleSizes[sampleIndex] = 0;

                        // each size is a run of 255 bytes ended by a smaller byte
                        while(true) {
                           // Lace bytes 255, 255, 10 give a size of 520.
                           ++position;
                           parser.readScratch(input, position);
                           int curr = scratch1.data[position - 1] & 255;
                           int[] sampleSizes = parser.blockSampleSizes;
                           sampleSizes[sampleIndex] += curr;
                           if (curr != 255) {
                              frameSizesSum += sampleSizes[sampleIndex];
                              ++sampleIndex;
                              break;
                           }
                        }
                     }
                  } else {
                     if (lacing != 3) {
                        throw ParserException.a(null, "Unexpected lacing value: " + lacing);
                     }

                     int sampleIndex = 0;
                     int frameSizesSum = 0;
                     int position = 4;

                     while(true) {
                        int lastIndex = parser.blockSampleCount - 1;
                        if (sampleIndex >= lastIndex) {
                           parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - position - frameSizesSum;
                           break;
                        }

                        parser.blockSampleSizes[sampleIndex] = 0;
                        int readPosition = position + 1;
                        parser.readScratch(input, readPosition);
                        // An all-zero first byte has no length marker, so the varint length is
                        // undefined.
                        if (scratch1.data[position] == 0) {
                           throw ParserException.a(null, "No valid varint length mask found");
                        }

                        int varIntLength = 0;
                        int end;
                        long num;
                        while(true) {
                           if (varIntLength >= 8) {
                              num = 0L;
                              end = readPosition;
                              break;
                           }

                           // varIntLength counts the zero bits before the marker, that is the
                           // extra bytes after the first one.
                           int mask = 1 << 7 - varIntLength;
                           if ((scratch1.data[position] & mask) == 0) {
                              ++varIntLength;
                              continue;
                           }

                           end = readPosition + varIntLength;
                           parser.readScratch(input, end);
                           // The marker bit is cleared and the following bytes appended
                           // big-endian.
                           num = ~mask & (scratch1.data[position] & 255);
                           for(; readPosition < end; ++readPosition) {
                              num = num << 8 | scratch1.data[readPosition] & 255;
                           }

                           // sizes after the first are signed differences to the previous one
                           if (sampleIndex > 0) {
                              // A 1-byte difference has a bias of 63, so a raw 70 means +7; a
                              // 2-byte one has a bias of 8191.
                              num -= (1L << varIntLength * 7 + 6) - 1L;
                           }
                           break;
                        }

                        // Rejected here because the value is narrowed to int next.
                        if (num < -2147483648L || num > 2147483647L) {
                           throw ParserException.a(null, "EBML lacing sample size out of range.");
                        }

                        int frameSize = (int)num;
                        int[] sampleSizes = parser.blockSampleSizes;
                        if (sampleIndex != 0) {
                           frameSize += sampleSizes[sampleIndex - 1];
                        }

                        sampleSizes[sampleIndex] = frameSize;
                        frameSizesSum += frameSize;
                        ++sampleIndex;
                        position = end;
                     }
                  }
               }

               byte[] header = scratch1.data;
               // Byte 0 keeps its sign, so the timecode runs from -32768 to 32767 relative to the
               // cluster time.
               int timecode = header[0] << 8 | header[1] & 255;
               long clusterTime = parser.clusterTimecodeUs;
               parser.blockTimeUs = parser.scaleTimecodeToUs(timecode) + clusterTime;
               // Every sample of a type-1 track is flagged 1; on other tracks only id 163 with the
               // top flags bit set is.
               parser.blockFlags = track.type != 1 && (id != 163 || (scratch1.data[2] & 128) != 128) ? 0 : 1;
               parser.blockState = 2;
               parser.blockSampleIndex = 0;
            }

            // Id 163 writes and commits each sample here and resets the state for the next block.
            // The other block id only writes data, storing what was written back into the size
            // array; nothing is committed in this method.
            if (id == 163) {
               while(parser.blockSampleIndex < parser.blockSampleCount) {
                  int written = parser.writeSampleData(input, track, parser.blockSampleSizes[parser.blockSampleIndex], false);
                  long blockTime = parser.blockTimeUs;
                  // The default duration is in nanoseconds, hence / 1000. Sample 2 with 20,000,000
                  // ns lands 40,000 µs after the block time.
                  parser.commitSample(track, parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, parser.blockFlags, written, 0);
                  ++parser.blockSampleIndex;
               }

               parser.blockState = 0;
            } else {
               for(; parser.blockSampleIndex < parser.blockSampleCount; ++parser.blockSampleIndex) {
                  int[] size = parser.blockSampleSizes;
                  size[parser.blockSampleIndex] = parser.writeSampleData(input, track, size[parser.blockSampleIndex], true);
               }
            }
         }
      }
      */
   }

   /**
    * The entry is marked dismissed before it is detached. Its job is cancelled only if detach
    * returns it; an unknown id does nothing.
    */
   public void dismissItem(String id) {
      // a notification store's internals, kept as recovered: no public API
      /*
      tn4 extracted = (tn4)((StoreProvider)this.delegate).registry;
      NotificationRegistry notificationCenter = (NotificationRegistry)extracted.getValue();
      NotificationEntry current = (NotificationEntry)notificationCenter.entries.find(id);
      if (current != null) {
         current.dismissed = true;
         NotificationEntry extra = (NotificationEntry)notificationCenter.entries.detach(id);
         if (extra != null) {
            extra.job.cancel();
         }
      }
      */
   }

   public int getDecoratedLeft(View child) {
      // Left edge minus the left margin, matching getDecoratedRight.
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
      return ((RecyclerView.LayoutManager)this.delegate).getDecoratedLeft(child) - params.leftMargin;
   }

   public void setBassStrength(int s) {
      // s = 19 gives 1000 and s = 10 gives 526. The result is narrowed to short, which holds it
      // only up to s = 622.
      FileOperations.cachedDataType = (short)((int)((float)s * 52.63158F));

      // Any failure from the effect is printed and swallowed; the cached value is already updated
      // by then.
      try {
         // waits for AudioEffectsScreen: no screen holds a BassBoost (EqualizerFragment has the Equalizer only) and nothing calls setBassStrength; sharedHelper = FileOperations.settings (EqualizerSettings.bassLevel)
         /*
         AudioEffectsScreen player = (AudioEffectsScreen)this.delegate;
         if (player.bassBoost != null) {
            player.bassBoost.setStrength(FileOperations.cachedDataType);
         }

         if (FileOperations.sharedHelper != null) {
            FileOperations.sharedHelper.bassLevel = FileOperations.cachedDataType;
         }
         */
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void onComplete(Object task) {
      // Remote Config fetch completion (Task and Continuation internals), kept as recovered: no public API
      /*
      if (task.j()) {
         Log.d("RemoteConfig", "Fetch successful");
      } else {
         Log.e("RemoteConfig", "Fetch failed: " + task.g());
      }

      ((Continuation3)this.delegate).resumeWith(wz4.a);
      */
   }

   public void onSuccess() {
      // a library's result holder, kept as recovered: no public API
      /*
      ((ResultHolder)this.delegate).setResult(null);
      */
   }

   /**
    * Integer elements. Many cases call requireTrack, requireChapter or requireCues first, so a
    * value outside its parent element is rejected before any field is written.
    */
   public void parseIntElement(int id, long value) throws ParserException {
      // media3 MatroskaExtractor internals, kept as recovered: no public API
      /*
      MkvParser parser = (MkvParser)this.delegate;
      switch (id) {
         case 131:
            int trackType = (int)value;
            if (trackType == 1) {
               parser.requireTrack(id);
               parser.currentTrack.type = 2;
            } else if (trackType != 2) {
               if (trackType != 17) {
                  if (trackType != 33) {
                     parser.requireTrack(id);
                     parser.currentTrack.type = -1;
                  } else {
                     parser.requireTrack(id);
                     parser.currentTrack.type = 5;
                  }
               } else {
                  parser.requireTrack(id);
                  parser.currentTrack.type = 3;
               }
            } else {
               parser.requireTrack(id);
               parser.currentTrack.type = 1;
            }
            break;
         case 136:
            parser.requireTrack(id);
            parser.currentTrack.flagDefault = value == 1L;
            break;
         case 137:
            parser.requireChapter(id).trackNumber = value;
            break;
         case 145:
            parser.requireChapter(id).startTime = value;
            break;
         case 146:
            parser.requireChapter(id).endTime = value;
            break;
         case 152:
            parser.requireChapter(id).hidden = value == 1L;
            break;
         case 155:
            parser.blockDurationUs = parser.scaleTimecodeToUs(value);
            break;
         case 159:
            parser.requireTrack(id);
            parser.currentTrack.channelCount = (int)value;
            break;
         case 176:
            parser.requireTrack(id);
            parser.currentTrack.width = (int)value;
            break;
         case 179:
            // Cue elements are ignored once the seek map has been sent.
            if (!parser.sentSeekMap) {
               parser.requireCues(id);
               parser.cueTimeUs = parser.scaleTimecodeToUs(value);
            }
            break;
         case 186:
            parser.requireTrack(id);
            parser.currentTrack.height = (int)value;
            break;
         case 215:
            parser.requireTrack(id);
            parser.currentTrack.number = (int)value;
            break;
         case 231:
            parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
            break;
         case 238:
            parser.blockAdditionalId = (int)value;
            break;
         case 240:
            if (!parser.sentSeekMap) {
               parser.requireCues(id);
               // -1 is set when a cue point starts, so only the first position in a cue point is
               // kept.
               if (parser.cueRelativePosition == -1L) {
                  parser.cueRelativePosition = value;
               }
            }
            break;
         case 241:
            if (!parser.sentSeekMap) {
               parser.requireCues(id);
               if (parser.cueClusterPosition == -1L) {
                  parser.cueClusterPosition = value;
               }
            }
            break;
         case 247:
            if (!parser.sentSeekMap) {
               parser.requireCues(id);
               parser.cueTrack = (int)value;
            }
            break;
         case 251:
            parser.blockHasReferenceBlock = true;
            break;
         case 16871:
            parser.requireTrack(id);
            parser.currentTrack.blockAdditionType = (int)value;
            break;
         case 16980:
            // Each of the following checks rejects the file outright for any other value.
            if (value != 3L) {
               throw ParserException.a(null, "ContentCompAlgo " + value + " not supported");
            }
            break;
         case 21998:
            parser.requireTrack(id);
            parser.currentTrack.maxBlockAdditionId = (int)value;
            break;
         case 17029:
            if (value < 1L || value > 2L) {
               throw ParserException.a(null, "DocTypeReadVersion " + value + " not supported");
            }
            break;
         case 17143:
            if (value != 1L) {
               throw ParserException.a(null, "EBMLReadVersion " + value + " not supported");
            }
            break;
         case 18401:
            if (value != 5L) {
               throw ParserException.a(null, "ContentEncAlgo " + value + " not supported");
            }
            break;
         case 18408:
            if (value != 1L) {
               throw ParserException.a(null, "AESSettingsCipherMode " + value + " not supported");
            }
            break;
         case 20529:
            if (value != 0L) {
               throw ParserException.a(null, "ContentEncodingOrder " + value + " not supported");
            }
            break;
         case 20530:
            if (value != 1L) {
               throw ParserException.a(null, "ContentEncodingScope " + value + " not supported");
            }
            break;
         case 21420:
            // Stored relative to the segment content start, so a Segment element must have been
            // seen first.
            parser.seekEntryPosition = value + parser.segmentContentPosition;
            break;
         case 21432:
            int spatialStereoMode = (int)value;
            parser.requireTrack(id);
            // Values other than 0, 1, 3 and 15 leave stereoMode at its default.
            if (spatialStereoMode == 0) {
               parser.currentTrack.stereoMode = 0;
            } else if (spatialStereoMode == 1) {
               parser.currentTrack.stereoMode = 2;
            } else if (spatialStereoMode == 3) {
               parser.currentTrack.stereoMode = 1;
            } else if (spatialStereoMode == 15) {
               parser.currentTrack.stereoMode = 3;
            }
            break;
         case 21680:
            parser.requireTrack(id);
            parser.currentTrack.displayWidth = (int)value;
            break;
         case 21682:
            parser.requireTrack(id);
            parser.currentTrack.displayUnit = (int)value;
            break;
         case 21690:
            parser.requireTrack(id);
            parser.currentTrack.displayHeight = (int)value;
            break;
         case 21930:
            parser.requireTrack(id);
            parser.currentTrack.flagForced = value == 1L;
            break;
         case 21938:
            int bitsValue = (int)value;
            parser.requireTrack(id);
            parser.currentTrack.bitsPerChannel = bitsValue;
            break;
         case 22186:
            parser.requireTrack(id);
            parser.currentTrack.codecDelayNs = value;
            break;
         case 22203:
            parser.requireTrack(id);
            parser.currentTrack.seekPreRollNs = value;
            break;
         case 25188:
            parser.requireTrack(id);
            parser.currentTrack.audioBitDepth = (int)value;
            break;
         case 29636:
            parser.requireChapter(id).uid = value;
            break;
         case 29637:
            parser.requireTrack(id);
            parser.currentTrack.uid = value;
            break;
         case 30114:
            parser.blockDiscardPadding = value;
            break;
         case 30321:
            int projection = (int)value;
            parser.requireTrack(id);
            // Only 0 to 3 are copied; any other value keeps the default -1.
            if (projection == 0) {
               parser.currentTrack.projectionType = 0;
            } else if (projection == 1) {
               parser.currentTrack.projectionType = 1;
            } else if (projection == 2) {
               parser.currentTrack.projectionType = 2;
            } else if (projection == 3) {
               parser.currentTrack.projectionType = 3;
            }
            break;
         case 2352003:
            parser.requireTrack(id);
            parser.currentTrack.defaultSampleDurationNs = (int)value;
            break;
         case 2807729:
            parser.timecodeScale = value;
            break;
         default:
            switch(id) {
               case 21945:
                  int colorRange = (int)value;
                  parser.requireTrack(id);
                  // 1 and 2 swap; any other value leaves the range unset.
                  if (colorRange == 1) {
                     parser.currentTrack.colorRange = 2;
                  } else if (colorRange == 2) {
                     parser.currentTrack.colorRange = 1;
                  }
                  break;
               case 21946:
                  int colorTransfer = (int)value;
                  parser.requireTrack(id);
                  int transfer = ColorMapper.toColorTransfer(colorTransfer);
                  // -1 from the mapper means unknown, and the current value is kept.
                  if (transfer != -1) {
                     parser.currentTrack.colorTransfer = transfer;
                  }
                  break;
               case 21947:
                  int colorSpace = (int)value;
                  parser.requireTrack(id);
                  int primaries = ColorMapper.toColorSpace(colorSpace);
                  if (primaries != -1) {
                     parser.currentTrack.colorSpace = primaries;
                  }
                  break;
               case 21948:
                  parser.requireTrack(id);
                  parser.currentTrack.maxContentLuminance = (int)value;
                  break;
               case 21949:
                  parser.requireTrack(id);
                  parser.currentTrack.maxFrameAverageLuminance = (int)value;
                  break;
            }
      }
      */
   }

   public void remove(int position) {
      RecyclerView recyclerView = (RecyclerView) delegate;
      View childAt = recyclerView.getChildAt(position);
      if (childAt != null) {
         // RecyclerView.dispatchChildDetached is package-private: kept as recovered, no public API
         /* recyclerView.u(childAt); */
         childAt.clearAnimation();
      }

      recyclerView.removeViewAt(position);
   }

   /**
    * Master element starts: each case resets the state its children fill in. The parser output
    * must already exist.
    */
   public void parseSegmentElement(int id, long offset, long contentSize) throws ParserException {
      // media3 MatroskaExtractor internals, kept as recovered: no public API
      /*
      MkvParser parser = (MkvParser)this.delegate;
      Objects.requireNonNull(parser.output);
      switch (id) {
         case 128:
            parser.requireChapter(id).title = null;
            parser.requireChapter(id).language = null;
            break;
         case 160:
            parser.blockHasReferenceBlock = false;
            parser.blockDiscardPadding = 0L;
            break;
         case 174:
            // -1 marks a field as not given. Luminance defaults to 1000 and 200, and audio to 1
            // channel at 8000 Hz, until child elements override them.
            MkvTrack track = new MkvTrack();
            track.width = -1;
            track.height = -1;
            track.bitsPerChannel = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0F;
            track.primaryRChromaticityY = -1.0F;
            track.primaryGChromaticityX = -1.0F;
            track.primaryGChromaticityY = -1.0F;
            track.primaryBChromaticityX = -1.0F;
            track.primaryBChromaticityY = -1.0F;
            track.whitePointChromaticityX = -1.0F;
            track.whitePointChromaticityY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.pcmEncoding = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.hasColorInfo = false;
            track.flagDefault = true;
            track.language = "eng";
            parser.currentTrack = track;

            // Copied from the doc type, so the doc type must be read before any track starts.
            track.isWebm = parser.isWebm;
            break;
         case 187:
            if (!parser.sentSeekMap) {
               parser.requireCues(id);
               parser.cueTimeUs = -9223372036854775807L;
            }
            break;
         case 19899:
            // -1 marks both seek entry fields as not yet read.
            parser.seekEntryId = -1;
            parser.seekEntryPosition = -1L;
            break;
         case 20533:
            parser.requireTrack(id);
            parser.currentTrack.hasContentEncryption = true;
            break;
         case 182:
            ChapterEntry chapter = new ChapterEntry();
            // Start and end stay at the unset time until child elements give them.
            chapter.startTime = -9223372036854775807L;
            chapter.endTime = -9223372036854775807L;
            parser.currentChapter = chapter;
            break;
         case 183:
            if (!parser.sentSeekMap) {
               parser.requireCues(id);
               // These -1 values let 240 and 241 keep only the first position of each cue point.
               parser.cueTrack = -1;
               parser.cueClusterPosition = -1L;
               parser.cueRelativePosition = -1L;
            }
            break;
         case 408125543:
            long segmentOffset = parser.segmentContentPosition;
            // A second Segment at the same offset is accepted; one at a different offset is
            // rejected.
            if (segmentOffset != -1L && segmentOffset != offset) {
               throw ParserException.a(null, "Multiple Segment elements not supported");
            }

            parser.segmentContentPosition = offset;
            parser.segmentContentSize = contentSize;
            break;
         case 475249515:
            if (!parser.sentSeekMap) {
               parser.seekForCues = true;
            }
            break;
         case 524531317:
            long pendingPosition = parser.pendingSeekPosition;
            // A pending seek that was not handled yet is marked as requested.
            if (pendingPosition != -1L && !parser.seekHandled) {
               parser.seekPositionRequested = true;
            }

            // The seek map is sent only once. When cues are enabled and their position is known,
            // it is deferred; otherwise a duration-only map goes out now.
            if (!parser.sentSeekMap) {
               if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1L) {
                  parser.seekForCuesPending = true;
               } else {
                  parser.output.seekMap(new DurationOnlySeekMap(parser.durationUs));
                  parser.sentSeekMap = true;
               }
            }
      }
      */
   }

   public void parseStringElement(int id, String value) throws ParserException {
      // media3 MatroskaExtractor internals, kept as recovered: no public API
      /*
      MkvParser parser = (MkvParser)this.delegate;
      switch (id) {
         case 133:
            parser.requireChapter(id).title = value;
            break;
         case 134:
            parser.requireTrack(id);
            MkvTrack track = parser.currentTrack;
            track.codecId = value;
            break;
         case 17026:
            // Only these two doc types are accepted; the result sets isWebm for tracks created
            // later.
            if (!"webm".equals(value) && !"matroska".equals(value)) {
               throw ParserException.a(null, "DocType " + value + " not supported");
            }

            parser.isWebm = value.equals("webm");
            break;
         case 17276:
            parser.requireChapter(id).language = value;
            break;
         case 21358:
            parser.requireTrack(id);
            parser.currentTrack.name = value;
            break;
         case 2274716:
            parser.requireTrack(id);
            parser.currentTrack.language = value;
      }
      */
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 16:
            return "NavControllerViewModel(provider=" + this.delegate + ")";
         default:
            return super.toString();
      }
   }

   public int getItemCount() {
      return ((RecyclerView.LayoutManager)this.delegate).getPaddingLeft();
   }

   public void scheduleTransition(Object scene, Object info, Object from, Object to) {
      // androidx.transition internals, kept as recovered: no public API
      /*
      RepoHandle repo = (RepoHandle)this.delegate;
      // Posted, not run inline, so the transition starts later; only scene and the target are
      // passed on.
      repo.post(new DeferredAction(2, this, scene, to));
      */
   }

   public Object lookupService(String key) {
      // a library's service lookup, kept as recovered: no public API
      /*
      return ((ThreadPool)this.delegate).lookup(key, null);
      */
      return null;
   }
}
