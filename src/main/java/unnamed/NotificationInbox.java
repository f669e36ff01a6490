/*
 * Keeps a list of notification items as Gson JSON under one SharedPreferences key, and supports
 * adding, removing, marking read, updating a field and pruning expired items. Every mutating
 * method takes the shared lock, loads the whole list with loadItems, changes it in memory and
 * writes it back with saveItems. This keeps read-modify-write cycles in this process from
 * interleaving. New items go to the front and are shown through InboxNotifier, while removed and
 * expired items are cancelled through it. Retention settings live in a separate preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.URLUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationInbox {
   /**
    * One Gson instance serves both parsing in loadItems and writing in saveItems.
    */
   public static final Gson gson = new Gson();
   /**
    * Monitor for every read-modify-write of the stored list. loadItems takes it again from inside
    * the holders, which works because Java monitors are reentrant.
    */
   public static final Object lock = new Object();

   /**
    * When groupKey is non-blank and an existing item has that groupKey or that id, the stored item
    * is returned and nothing is added. Otherwise a new item is built with blank optional strings
    * stored as null, inserted at index 0, committed synchronously and shown.
    */
   public static final NotificationItem addNotification(
      Context context,
      String title,
      String body,
      String displayTitle,
      String category,
      String link,
      String imageUrl,
      boolean readable,
      boolean isMessage,
      String groupKey,
      long timestamp,
      String senderName,
      String actionUrl,
      String extraData,
      String senderPackage
   ) {
      synchronized (lock) {
         if (groupKey != null && !StringsKt.isBlank(groupKey)) {
            Iterable existing = (Iterable) loadItems(context);
            // The isEmpty test only skips the loop for an empty collection; any other iterable is
            // walked as is.
            if (!(existing instanceof Collection) || !((Collection) existing).isEmpty()) {
               for (NotificationItem item : (Iterable<NotificationItem>) existing) {
                  if (!Intrinsics.areEqual(item.groupKey, groupKey) && !item.id.equals(groupKey)) {
                     continue;
                  }

                  // A hit in the outer loop triggers a fresh load and a search for the first
                  // matching item in stored order, which is what gets returned.
                  Object match = null;
                  for (Object candidate : loadItems(context)) {
                     NotificationItem candidateItem = (NotificationItem) candidate;
                     if (Intrinsics.areEqual(candidateItem.groupKey, groupKey) || candidateItem.id.equals(groupKey)) {
                        match = candidate;
                        break;
                     }
                  }
                  return (NotificationItem) match;
               }
            }
         }

         List items = loadItems(context);
         String imageUrlStripped;
         // The image URL candidate is imageUrl if non-blank, else link if non-blank, else null.
         // Example: imageUrl "  " with a non-blank link yields the link.
         if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            imageUrlStripped = imageUrl;
         } else {
            imageUrlStripped = null;
         }

         if (imageUrlStripped == null) {
            if (link != null && !StringsKt.isBlank(link)) {
               imageUrlStripped = link;
            } else {
               imageUrlStripped = null;
            }
         }

         String resolvedUrl;
         // A non-blank displayTitle wins; otherwise the image URL candidate is used, which may be
         // null.
         if (displayTitle != null && !StringsKt.isBlank(displayTitle)) {
            resolvedUrl = displayTitle;
         } else {
            resolvedUrl = imageUrlStripped;
         }

         String resolvedTitle;
         // A blank title is replaced by a file name guessed from the image URL candidate, or by
         // "Notification" when there is no candidate or the guess is null.
         if (!StringsKt.isBlank(title)) {
            resolvedTitle = title;
         } else {
            resolvedTitle = null;
         }

         if (resolvedTitle == null) {
            if (imageUrlStripped != null) {
               resolvedTitle = URLUtil.guessFileName(imageUrlStripped, null, null);
            } else {
               resolvedTitle = null;
            }

            if (resolvedTitle == null) {
               resolvedTitle = "Notification";
            }
         }

         // A fresh random UUID becomes the id that removeNotification, markRead and
         // updateNotificationField later match on.
         String itemId = UUID.randomUUID().toString();
         // These optional strings are turned to null when blank, whereas body and category pass
         // through unchanged.
         if (link == null || StringsKt.isBlank(link)) {
            link = null;
         }

         if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            imageUrl = null;
         }

         if (groupKey == null || StringsKt.isBlank(groupKey)) {
            groupKey = null;
         }

         if (senderName == null || StringsKt.isBlank(senderName)) {
            senderName = null;
         }

         if (actionUrl == null || StringsKt.isBlank(actionUrl)) {
            actionUrl = null;
         }

         if (extraData == null || StringsKt.isBlank(extraData)) {
            extraData = null;
         }

         if (senderPackage == null || StringsKt.isBlank(senderPackage)) {
            senderPackage = null;
         }

         NotificationItem newItem = new NotificationItem(
            itemId, resolvedTitle, body, resolvedUrl, category, link, imageUrl, readable, groupKey, timestamp, isMessage, senderName, actionUrl, extraData, senderPackage
         );
         // Index 0 always holds the newest addition.
         items.add(0, newItem);
         // true selects commit(), so the JSON is written before the item is shown and returned.
         saveItems(context, items, true);
         InboxNotifier.show(context.getApplicationContext(), newItem);
         return newItem;
      }
   }

   /**
    * Forwards to addNotification, applying two bits of the mask. Bit 16 passes null in place of
    * subtitle, and bit 1024 replaces timestamp with the current time. Example: mask 1040 does
    * both, while mask 0 passes every argument through unchanged.
    */
   public static NotificationItem addNotificationWithTimestamp(
      Context context,
      String title,
      String content,
      String icon,
      String subtitle,
      String summary,
      String iconLink,
      boolean action,
      boolean enabled,
      String groupKey,
      long timestamp,
      String type,
      String additionalData,
      String color,
      String category,
      int bypassCache
   ) {
      return addNotification(
         context,
         title,
         content,
         icon,
         (bypassCache & 16) != 0 ? null : subtitle,
         summary,
         iconLink,
         action,
         enabled,
         groupKey,
         (bypassCache & 1024) != 0 ? System.currentTimeMillis() : timestamp,
         type,
         additionalData,
         color,
         category
      );
   }

   public static void pruneExpired(Context context) {
      // Pruning runs only when both retention_enabled and auto_delete are true; each defaults to
      // true when unset.
      if (context.getSharedPreferences("notification_inbox_settings", 0).getBoolean("retention_enabled", true)) {
         if (context.getSharedPreferences("notification_inbox_settings", 0).getBoolean("auto_delete", true)) {
            synchronized (lock) {
               long now = System.currentTimeMillis();
               List notifications = loadItems(context);
               List keep = (List)(new ArrayList());
               List delete = (List)(new ArrayList());

               for (NotificationItem notification : (Iterable<NotificationItem>) notifications) {
                  long createdAt = notification.timestamp;
                  // Read again for each item, defaulting to 30; values below 1 are clamped to 1
                  // day.
                  int retentionDays = context.getSharedPreferences("notification_inbox_settings", 0).getInt("retention_days", 30);
                  if (retentionDays < 1) {
                     retentionDays = 1;
                  }

                  // An item is expired once createdAt plus the retention reaches now. Example:
                  // with 30 days (2,592,000,000 ms), an item stamped exactly that long ago is
                  // deleted.
                  if (createdAt + TimeUnit.DAYS.toMillis((long) retentionDays) <= now) {
                     delete.add(notification);
                  } else {
                     keep.add(notification);
                  }
               }

               // Nothing is written and nothing is cancelled when no item expired.
               if (delete.isEmpty()) {
                  return;
               } else {
                  // Survivors are saved with apply(), then each expired item is cancelled by id.
                  saveItems(context, keep, false);

                  for (NotificationItem notification : (Iterable<NotificationItem>) delete) {
                     InboxNotifier.cancel(context, notification.id);
                  }
               }
            }
         }
      }
   }

   public static final void removeNotification(Context context, String notificationId) {
      synchronized (lock) {
         List notifications = loadItems(context);
         // Removes every item with that id. Storage and InboxNotifier are touched only when
         // something was actually removed.
         if (notifications.removeIf(item -> ((NotificationItem) item).id.equals(notificationId))) {
            saveItems(context, notifications, false);
            InboxNotifier.cancel(context, notificationId);
            return;
         }
      }
   }

   /**
    * Always returns a mutable list. Missing or blank JSON, a null parse result, or any throwable
    * during parsing all give a new empty ArrayList; the throwable is wrapped as a Kotlin Result
    * failure and then detected.
    */
   public static List loadItems(Context context) {
      synchronized (lock) {
         String json = context.getSharedPreferences("fcm_notification_inbox", 0).getString("items", null);
         if (json == null || StringsKt.isBlank(json)) {
            return new ArrayList<>();
         }

         Object parsed;
         try {
            // The anonymous TypeToken subclass captures the generic element type, so Gson builds
            // NotificationItem objects.
            Type type = new TypeToken<List<NotificationItem>>() {}.getType();
            parsed = (List) gson.fromJson(json, type);
            if (parsed == null) {
               parsed = new ArrayList<>();
            }
         } catch (Throwable error) {
            parsed = ResultKt.createFailure(error);
         }

         return parsed instanceof Result.Failure ? new ArrayList<>() : (List) parsed;
      }
   }

   public static final void markRead(Context context, String id) {
      synchronized (lock) {
         List items = loadItems(context);
         // Linear search for the first item with this id; index becomes -1 when none matches.
         Iterator iterator = items.iterator();
         int index = 0;
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }

            if (((NotificationItem) iterator.next()).id.equals(id)) {
               break;
            }

            index++;
         }

         if (index < 0) {
            return;
         }

         // An item whose read flag is already set is left untouched, and no write happens.
         if (((NotificationItem) items.get(index)).read) {
            return;
         }

         // Puts the copyWith result in the same position and saves it with apply().
         items.set(index, NotificationItem.copyWith((NotificationItem) items.get(index), null, 31743));
         saveItems(context, items, false);
      }
   }

   /**
    * true uses commit(), which blocks until the write finishes; false uses apply(), which queues
    * it. The method takes no lock itself, and every caller here already holds lock.
    */
   public static final void saveItems(Context context, List items, boolean sync) {
      SharedPreferences.Editor editor = context.getSharedPreferences("fcm_notification_inbox", 0)
         .edit()
         .putString("items", gson.toJson(items));
      if (sync) {
         editor.commit();
      } else {
         editor.apply();
      }
   }

   /**
    * Uses the same lookup as markRead, but always rewrites the found item with a copy built from
    * value.
    */
   public static final void updateNotificationField(Context context, String id, String value) {
      synchronized (lock) {
         List items = loadItems(context);
         Iterator iterator = items.iterator();
         int index = 0;
         while (true) {
            if (!iterator.hasNext()) {
               index = -1;
               break;
            }

            if (((NotificationItem) iterator.next()).id.equals(id)) {
               break;
            }

            index++;
         }

         if (index < 0) {
            return;
         }

         items.set(index, NotificationItem.copyWith((NotificationItem) items.get(index), value, 32759));
         saveItems(context, items, false);
      }
   }
}
