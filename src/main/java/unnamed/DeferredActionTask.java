package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.fenlavex.player.cleanup.duplicate.DuplicateFragment;
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.permission.AllowAccessActivity;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Runs one deferred action, selected by actionType, on the target and payload objects.
public final class DeferredActionTask implements Function0 {
    /**
     * Selects which branch invoke() runs; each value fixes the runtime types that target and
     * payload are cast to, so a mismatch fails with ClassCastException.
     */
    public final int actionType;
    public final Object target;
    public final Object payload;

    /**
     * The boolean is not read; this form always builds action 15, trimming registry's observers up
     * to ref.
     */
    public DeferredActionTask(NavigatorState registry, NavBackStackEntry ref, boolean ignored) {
        this.actionType = 15;
        this.target = registry;
        this.payload = ref;
    }

    public DeferredActionTask(Object target, int actionType, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The default branch handles every value not listed here, so any unknown actionType is
        // treated as the network-callback unregister.
        Object object = this.target;
        switch (this.actionType) {
            case 0:
                ((Function1)object).invoke((InterstitialAd)this.payload);
                break;
            case 1:
                ((Function1)object).invoke((LoadAdError)this.payload);
                break;
            case 2:
                ((Function1)object).invoke((NativeAd)this.payload);
                break;
            case 3:
                ((Function1)object).invoke((RewardedAd)this.payload);
                break;
            case 4:
                ArrayList uris = (ArrayList) object;
                AllMusicFragment fragment = (AllMusicFragment) this.payload;
                // On Android 11 and later, files are copied into the recycle bin first and then
                // removed through a system delete request the user must confirm.
                if (Build.VERSION.SDK_INT >= 30) {
                    ArrayList<RecycleBinItem> contents = new ArrayList<>();
                    ArrayList<Uri> copiedUris = new ArrayList<>();
                    Iterator iterator = uris.iterator();

                    while (iterator.hasNext()) {
                        Uri uri = (Uri) iterator.next();
                        Gson gson = RecycleBin.gson;
                        Context requireContext = fragment.requireContext();
                        RecycleBinItem item = RecycleBin.queryAndCopy(requireContext, uri, "audio");
                        if (item != null) {
                            contents.add(item);
                            copiedUris.add(uri);
                        }
                    }

                    // The pending list is cleared again if building or launching the request
                    // throws, so a failed request leaves no stale entries behind.
                    if (!contents.isEmpty()) {
                        try {
                            Gson gson2 = RecycleBin.gson;
                            RecycleBin.setPending(contents);

                            ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                            // Only the URIs whose items were copied into the recycle bin are
                            // deleted.
                            IntentSender intentSender = MediaStore.createDeleteRequest(contentResolver, copiedUris).getIntentSender();
                            intentSender.getClass();
                            final IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(intentSender).build();

                            ActivityResultLauncher<IntentSenderRequest> launcher = fragment.activityLauncher;
                            if (launcher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("intentSenderLauncher");
                                throw null;
                            }
                            launcher.launch(intentSenderRequest, null);

                        } catch (Exception e) {
                            Gson gson3 = RecycleBin.gson;
                            RecycleBin.clearPending();
                            e.printStackTrace();
                            Toast.makeText(fragment.requireContext(), R.string.cant_delete, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.cant_delete, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Before Android 11 each file is moved directly, and the list refreshes only
                    // when at least one move succeeded.
                    int movedCount = 0;
                    Iterator iterator = uris.iterator();

                    while (iterator.hasNext()) {
                        Uri uri = (Uri) iterator.next();
                        Gson gson = RecycleBin.gson;
                        Context requireContext = fragment.requireContext();
                        if (RecycleBin.recycleUri(requireContext, uri, "audio") != null) {
                            movedCount++;
                        }
                    }

                    if (movedCount > 0) {
                        Toast.makeText(fragment.requireContext(), R.string.item_moved_to_recycle_bin, Toast.LENGTH_SHORT).show();
                        fragment.removeMusic(false);
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.cant_delete, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 5:
                FrameLayout frameLayout = (FrameLayout) object;
                Function0 callback0 = (Function0) this.payload;
                frameLayout.setVisibility(8);
                callback0.invoke();
                break;
            case 6: {
                AdView adView = (AdView) object;
                Function0 listener = (Function0) this.payload;
                // Exceptions from destroy are swallowed so the listener still runs.
                try {
                    adView.destroy();
                } catch (Exception ignored) {
                }
                listener.invoke();
                break;
            }
            case 7: {
                // androidx.work ConstraintController/ConstraintTracker internals (private tracker, lock, listeners), kept as recovered: no public API
                /*
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) object;
                Subscriber subscriber = (Subscriber) this.payload;
                Subscriptions subscriptions = subscriptionHolder.subscriptions;
                synchronized (subscriptions.lock) {
                    // Tracking stops only when this call removed the last subscriber; removing an
                    // absent subscriber changes nothing.
                    if (subscriptions.subscribers.remove(subscriber) && subscriptions.subscribers.isEmpty()) {
                        subscriptions.stopTracking();
                    }
                }
                */
            }
            break;
            case 8: {
                WorkManagerImpl taskContext = (WorkManagerImpl) object;
                UUID workId = (UUID) this.payload;
                WorkDatabase adRepository = taskContext.getWorkDatabase();
                adRepository.getClass();
                TaskRunnable taskRunnable = new TaskRunnable(taskContext, 14, workId);
                adRepository.runInTransaction(new ActionRunner(22, taskRunnable));
                // Scheduling runs right after the runnable is queued and does not wait for it to
                // finish.
                Schedulers.schedule(taskContext.getConfiguration(), taskContext.getWorkDatabase(), taskContext.getSchedulers());
                break;
            }
            case 9: {
                androidx.fragment.app.Fragment fragment2 = (androidx.fragment.app.Fragment) object;
                ArrayList uris2 = (ArrayList) this.payload;

                List uris2ToDelete = uris2;
                if (Build.VERSION.SDK_INT >= 30) {
                    try {

                        // At most 1000 URIs go into one delete request; the user is told the rest
                        // are skipped.
                        if (uris2.size() > 1000) {
                            Toast.makeText(fragment2.requireContext(), "Only the first 1000 items can be deleted at once", Toast.LENGTH_SHORT).show();
                            uris2ToDelete = CollectionsKt.take(uris2ToDelete, 1000);
                        }


                        PendingIntent deleteRequest = MediaStore.createDeleteRequest(fragment2.requireContext().getContentResolver(), (Collection) uris2ToDelete);

                        deleteRequest.getClass();

                        // Request code 45 identifies this delete result in the fragment's result
                        // handler.
                        fragment2.startIntentSenderForResult(deleteRequest.getIntentSender(), 45, null, 0, 0, 0, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(fragment2.requireContext(), "Failed to create delete request", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(fragment2);
                    // Before Android 11 the deletion runs in a coroutine bound to the fragment's
                    // lifecycle.
                    BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(uris2ToDelete, fragment2, null, 9));

                }
                break;
            }
            case 10: {
                HomeFragment fragment3 = (HomeFragment) object;
                List list3 = (ArrayList) this.payload;

                fragment3.deleteVideos(list3);
                break;
            }
            case 11: {
                HomeFragment fragment4 = (HomeFragment) object;
                List list4 = (List) this.payload;

                fragment4.deleteVideos(list4);
                break;
            }
            case 12: {
                // Maps every alternative JSON name of the descriptor's elements to the element index.
                // kotlinx.serialization.json internals (JsonNamesMap, JsonException), kept as recovered: no public API
                /*
                SerialDescriptor descriptor = (SerialDescriptor) object;
                JsonConfig json = (JsonConfig) this.payload;
                Map<String, Integer> result = new LinkedHashMap<>();
                JsonNamesMapper.validate(json, descriptor);
                int elementsCount = descriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable elements = (Iterable) descriptor.getElementAnnotations(i);
                    List collector = new ArrayList<>();
                    Iterator iterator = elements.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof JsonNamesAnnotation) {
                            collector.add(item);
                        }
                    }
                    // A name list is used only when the element carries exactly one
                    // JsonNamesAnnotation; zero or several are ignored.
                    JsonNamesAnnotation jsonNames = (JsonNamesAnnotation) (collector.size() == 1 ? collector.get(0) : null);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String message = ObjectUtils.areEqual(descriptor.getKind(), BoundedPool.PRIVATE_POOL) ? "enum value" : "property";
                                // A name already claimed by an earlier element is a hard error
                                // rather than an overwrite, so lookups stay unambiguous.
                                if (result.containsKey(name)) {
                                    throw new JsonException("The suggested name '" + name + "' for " + message + " " + descriptor.getElementName(i) + " is already one of the names for " + message + " " + descriptor.getElementName(((Number) MapUtils.getValue(result, name)).intValue()) + " in " + descriptor);
                                } else {
                                    result.put(name, i);
                                }
                            }
                        }
                    }
                }
                // An empty result is replaced by the shared empty map.
                return result.isEmpty() ? EmptyMaps.EMPTY : result;
                */
                return null;
            }
            case 13: {
                androidx.fragment.app.Fragment fragment5 = (androidx.fragment.app.Fragment) object;
                ArrayList uris3 = (ArrayList) this.payload;

                List uris3ToDelete = uris3;
                if (Build.VERSION.SDK_INT >= 30) {
                    try {

                        if (uris3.size() > 1000) {
                            Toast.makeText(fragment5.requireContext(), "Only the first 1000 items can be deleted at once", Toast.LENGTH_SHORT).show();
                            uris3ToDelete = CollectionsKt.take(uris3ToDelete, 1000);
                        }


                        PendingIntent deleteRequest2 = MediaStore.createDeleteRequest(fragment5.requireContext().getContentResolver(), (Collection) uris3ToDelete);

                        deleteRequest2.getClass();

                        // Request code 42 tells this result apart from the duplicates screen's
                        // request code 45.
                        fragment5.startIntentSenderForResult(deleteRequest2.getIntentSender(), 42, null, 0, 0, 0, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(fragment5.requireContext(), "Failed to create delete request", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment5), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(uris3ToDelete, fragment5, null, 14));

                }
                break;
            }
            case 14: {
                // media3 notification internals (the provider's private builder), kept as recovered: no public API
                /*
                AdCallback2 callback = (AdCallback2) object;
                NotificationHolder holder = (NotificationHolder) this.payload;
                NotificationBuilder notificationBuilder = holder.mNotificationBuilder;

                if (notificationBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNotificationBuilder");
                    throw null;
                }
                Notification notification = notificationBuilder.build();
                notification.getClass();

                callback.invoke(notification);
                */
                break;
            }
            case 15: {
                // Keeps only the observers that come before ref.
                // androidx.navigation NavigatorState internals (its private back-stack flow), kept as recovered: no public API
                /*
                ObserverRegistry registry = (ObserverRegistry) object;
                LifecycleOwnerRef ref = (LifecycleOwnerRef) this.payload;
                // If ref is not present, every observer is kept.
                synchronized (registry.lock) {
                    ObserverList observers = registry.observers;
                    Iterable elements = (Iterable) observers.getValue();
                    List matchingItems = new ArrayList();
                    for (Object item : elements) {
                        LifecycleOwnerRef observer = (LifecycleOwnerRef) item;
                        if (ObjectUtils.areEqual(observer, ref)) {
                            break;
                        }
                        matchingItems.add(item);
                    }
                    // The trimmed list is stored only if the observer value is currently null.
                    observers.compareAndSet(null, matchingItems);
                }
                */
                break;
            }
            case 16: {
                Activity activity = (Activity) object;
                Activity starter = (Activity) this.payload;
                starter.startActivity(new Intent(activity, AllowAccessActivity.class));
                // The intent is built from activity before this null check.
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            default: {
                // androidx.work NetworkRequestConstraintController shared-callback internals (newer than work-runtime 2.9.1), kept as recovered: no public API
                /*
                DetailsCallback callback2 = (DetailsCallback) object;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.payload;
                // The shared network callback is unregistered, and its cached state reset, only
                // once the last registered callback is removed.
                synchronized (NetworkCallbackRegistry.lock) {
                    Map map = NetworkCallbackRegistry.callbacks;
                    map.remove(callback2);
                    if (map.isEmpty()) {
                        LogManager.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.sharedCallback);
                        NetworkCallbackRegistry.lastCapabilities = null;
                        NetworkCallbackRegistry.lastNetwork = null;
                        NetworkCallbackRegistry.registered = false;
                    }
                }
                */
            }
        }
        return Unit.INSTANCE;
    }
}
