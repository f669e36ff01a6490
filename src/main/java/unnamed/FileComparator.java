/*
 * One Comparator class whose ordering is picked by the kind passed to the constructor, so each
 * instance is a different sort rule chosen by the switch in compare. The kinds cover natural
 * order, array and index differences, string suffixes, view elevation, prefetch priority, dates,
 * and fields of music, album, file and map entries. Descending kinds swap the two arguments rather
 * than negating a result. The compareValues calls follow Kotlin's rule that null sorts before any
 * non-null value.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.model.Album;
import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.cleanup.model.CleanupVideo;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileComparator implements Comparator {
   /**
    * Shared instance of kind 0, which orders by the elements' own compareTo.
    */
   public static final FileComparator BY_SIZE = new FileComparator(0);

   public FileComparator(int kind) {
      this.kind = kind;
   }

   public final int kind;


   @Override
   public final int compare(Object first, Object second) {
      int result;
      // Any kind outside 0 to 28 falls through to the default branch, which compares KeyedEntry
      // keys.
      switch(this.kind) {
         case 0: {
            Comparable firstValue = (Comparable)first;
            Comparable secondValue = (Comparable)second;
            result = firstValue.compareTo(secondValue);
            return result;
         }
         case 1:
            int[] firstPair = (int[])first;
            int[] secondPair = (int[])second;
            // Raw difference of the first elements, so only its sign matters to callers; e.g.
            // first elements 3 and 7 give -4.
            result = firstPair[0] - secondPair[0];
            return result;
         case 2:
            NodeName firstName = (NodeName)first;
            NodeName secondName = (NodeName)second;
            result = firstName.compareWith(secondName);
            return result;
         case 3: {
            String firstText = (String)first;
            String secondText = (String)second;
            // These calls make a null string fail with NullPointerException before any comparison.
            firstText.getClass();
            secondText.getClass();
            // Only indices from 4 up to the shorter length are compared. If all of those match,
            // the shorter string sorts first: "abcdXY" against "abcdXYZ" gives -1, while "abcd1"
            // against "wxyz1" gives 0.
            int len = Math.min(firstText.length(), secondText.length());
            // characters before index 4 are not compared
            int position = 4;

            int order;
            while(true) {
               char firstChar;
               char secondChar;
               if(position >= len) {
                  len = firstText.length();
                  int length2 = secondText.length();
                  if(len == length2) {
                     order = 0;
                  } else if(len < length2) {
                     order = -1;
                  } else {
                     order = 1;
                  }
                  break;
               }

               firstChar = firstText.charAt(position);
               secondChar = secondText.charAt(position);
               if(firstChar == secondChar) {
                  ++position;
               } else {
                  // The result is squashed to -1 or 1, so callers get only the sign of the first
                  // differing character.
                  result = Intrinsics.compare(firstChar, secondChar);
                  if(result < 0) {
                     order = -1;
                  } else {
                     order = 1;
                  }
                  break;
               }
            }

            return order;
         }
         case 4: {
            View firstView = (View)first;
            View secondView = (View)second;
            WeakHashMap viewMap = null;
            // Higher Z sorts first, giving descending elevation; equal Z values give 0 and keep
            // their relative order in a stable sort.
            float elevation1 = ViewCompat.getZ(firstView);
            float elevation2 = ViewCompat.getZ(secondView);
            int order;
            if(elevation1 > elevation2) {
               order = -1;
            } else if(elevation1 < elevation2) {
               order = 1;
            } else {
               order = 0;
            }

            return order;
         }
         case 5:
            // Arguments are swapped so the newest date comes first; kind 6 below is the ascending
            // counterpart.
            result = ComparisonsKt.compareValues(((CleanupVideo)second).getDate(), ((CleanupVideo)first).getDate());
            return result;
         case 6:
            result = ComparisonsKt.compareValues(((CleanupVideo)first).getDate(), ((CleanupVideo)second).getDate());
            return result;
         case 7: {
            PrefetchTask firstTask = (PrefetchTask)first;
            PrefetchTask secondTask = (PrefetchTask)second;
            RecyclerView firstRecycler = firstTask.view;
            // Tasks that have a RecyclerView sort before tasks without one, whatever their other
            // fields.
            if((firstRecycler == null) != (secondTask.view == null)) {
               if(firstRecycler == null) {
                  return 1;
               }

               return -1;
            }

            // When both tasks are immediate or both are not, higher viewVelocity wins, then the
            // smaller distanceToItem; e.g. velocities 5 and 9 give 4, putting the 9 first.
            // Otherwise the immediate task sorts first.
            boolean immediate = firstTask.immediate;
            if(immediate == secondTask.immediate) {
               result = secondTask.viewVelocity - firstTask.viewVelocity;
               if(result != 0) {
                  return result;
               }

               result = firstTask.distanceToItem - secondTask.distanceToItem;
               if(result != 0) {
                  return result;
               }

               return 0;
            }

            if(!immediate) {
               return 1;
            }

            return -1;
         }
         case 8:
            // Descending by sortKey, through swapped arguments.
            result = ComparisonsKt.compareValues(((SortableEntry)second).sortKey, ((SortableEntry)first).sortKey);
            return result;
         case 9:
            // Newest timestamp first.
            result = ComparisonsKt.compareValues(((NotificationItem)second).timestamp, ((NotificationItem)first).timestamp);
            return result;
         case 10:
            // Kinds 10 and 11 behave the same as kind 0.
            Comparable left = (Comparable)first;
            Comparable right = (Comparable)second;
            result = left.compareTo(right);
            return result;
         case 11:
            left = (Comparable)first;
            right = (Comparable)second;
            result = left.compareTo(right);
            return result;
         case 12: {
            // Uses the display name when the song visual setting equals "1", else the title. The
            // setting is read once for each side.
            String name = Intrinsics.areEqual(SettingsStore.getInstance().getSongVisual(), "1") ? ((Music)first).getDisplayName() : ((Music)first).getTitle();

            String title = Intrinsics.areEqual(SettingsStore.getInstance().getSongVisual(), "1") ? ((Music)second).getDisplayName() : ((Music)second).getTitle();

            result = ComparisonsKt.compareValues(name, title);
            return result;
         }
         case 13:
            // Kinds 13 to 15 sort ascending by display name, date added and duration. Kinds 16 to
            // 18 sort by the same fields, descending, through swapped arguments.
            result = ComparisonsKt.compareValues(((Music)first).getDisplayName(), ((Music)second).getDisplayName());
            return result;
         case 14:
            result = ComparisonsKt.compareValues(((Music)first).getDateAdded(), ((Music)second).getDateAdded());
            return result;
         case 15:
            result = ComparisonsKt.compareValues(((Music)first).getDuration(), ((Music)second).getDuration());
            return result;
         case 16:
            result = ComparisonsKt.compareValues(((Music)second).getDisplayName(), ((Music)first).getDisplayName());
            return result;
         case 17:
            result = ComparisonsKt.compareValues(((Music)second).getDateAdded(), ((Music)first).getDateAdded());
            return result;
         case 18:
            result = ComparisonsKt.compareValues(((Music)second).getDuration(), ((Music)first).getDuration());
            return result;
         case 19:
            // Kinds 19 and 20 repeat kind 13, and kinds 21 and 22 repeat kind 14.
            result = ComparisonsKt.compareValues(((Music)first).getDisplayName(), ((Music)second).getDisplayName());
            return result;
         case 20:
            result = ComparisonsKt.compareValues(((Music)first).getDisplayName(), ((Music)second).getDisplayName());
            return result;
         case 21:
            result = ComparisonsKt.compareValues(((Music)first).getDateAdded(), ((Music)second).getDateAdded());
            return result;
         case 22:
            result = ComparisonsKt.compareValues(((Music)first).getDateAdded(), ((Music)second).getDateAdded());
            return result;
         case 23:
            // Most recently modified file first.
            result = ComparisonsKt.compareValues(((File)second).lastModified(), ((File)first).lastModified());
            return result;
         case 24:
            // Ascending by track number here, and ascending by album year in kind 25.
            result = ComparisonsKt.compareValues(((Music)first).getTrack(), ((Music)second).getTrack());
            return result;
         case 25:
            result = ComparisonsKt.compareValues(((Album)first).getYear(), ((Album)second).getYear());
            return result;
         case 26:
            IndexedEntry firstEntry = (IndexedEntry)first;
            IndexedEntry secondEntry = (IndexedEntry)second;
            // Index difference; e.g. indices 2 and 5 give -3.
            result = firstEntry.index - secondEntry.index;
            return result;
         case 27:
            // Kinds 27 and 28 both order map entries by ascending Integer key; a key of another
            // type fails the cast with ClassCastException.
            result = ComparisonsKt.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            return result;
         case 28:
            result = ComparisonsKt.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            return result;
         default:
            result = ComparisonsKt.compareValues(((KeyedEntry)first).key, ((KeyedEntry)second).key);
            return result;
      }
   }
}
