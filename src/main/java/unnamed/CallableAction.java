/*
 * A Function0 that bundles one of several deferred UI or WorkManager actions into a kind code and
 * three untyped slots, which invoke casts and runs. Kinds 0 to 2 delete music for an
 * AllMusicFragment. From API 30 they start a MediaStore delete request through the fragment's
 * intent-sender launcher. Below that they delete directly and call removeMusic. Kind 1 also copies
 * the item into the RecycleBin first. Kinds 3 to 8 forward to navigation, HomeFragment, a network
 * callback or the converter fragments. Any other kind records WorkManager progress inside a
 * database transaction.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkProgressUpdater;

import com.fenlavex.player.recyclebin.RecycleBinItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.fenlavex.player.audioplayer.model.Music;
import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.VideoConverterFragment;
import com.fenlavex.player.home.HomeFragment;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class CallableAction implements Function0 {
    /**
     * Picks the branch in invoke; 0 to 8 have their own cases, and every other value runs the
     * progress update.
     */
    public final int kind;
    /**
     * The slots are cast per kind only when invoke runs, so a wrong type shows up then as
     * ClassCastException, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke() {
        // Counted only by the kind 0 path for older Android versions.
        int deletedCount = 0;
        Unit unit = Unit.INSTANCE;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (this.kind) {
            case 0:
                final AllMusicFragment allMusicFragment2 = (AllMusicFragment) first;
                final ArrayList<Uri> uris = (ArrayList<Uri>) second;
                List toDelete = uris;
                List l = (List) third;
                // MediaStore.createDeleteRequest exists from API 30; it returns a PendingIntent
                // whose sender asks the user to confirm the deletion.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        // With 1500 uris, the user sees a toast and only the first 1000 go into
                        // the request; the other 500 stay as they are.
                        if (uris.size() > 1000) {
                            Toast.makeText(allMusicFragment2.requireContext(), "Only the first 1000 items can be deleted at once", 0).show();
                            toDelete = CollectionsKt.take(toDelete, 1000);
                        }
                        final IntentSender intentSender = MediaStore.createDeleteRequest(allMusicFragment2.requireActivity().getContentResolver(), (Collection) toDelete).getIntentSender();
                        // getClass() serves as a null check: a null sender throws
                        // NullPointerException, which the catch below turns into a toast.
                        intentSender.getClass();
                        final IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                        final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher = allMusicFragment2.activityLauncher;
                        // The launcher is a lateinit property; if it is unset, the thrown
                        // exception is a RuntimeException and is caught at the catch below.
                        if (intentSenderLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("intentSenderLauncher");
                            throw null;
                        }
                        // The user's answer arrives through the launcher's result callback, so
                        // removeMusic is not called on this path.
                        intentSenderLauncher.launch(request, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(allMusicFragment2.requireContext(), "Failed to create delete request", 0).show();
                    }
                } else {
                    // The older path deletes by the file paths of the Music list in the third
                    // slot, not by the uris. A failure on one file is logged and the loop goes on.
                    for (final Music music : (List<Music>) l) {
                        final File file = new File(music.getRelativePath());
                        try {
                            if (file.exists() && file.delete()) {
                                ++deletedCount;
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // removeMusic runs once if at least one file went, for example when 3 of 5 are
                    // deleted, and is skipped when none were.
                    if (deletedCount > 0) {
                        allMusicFragment2.removeMusic(true);
                    }
                }
                return unit;
            case 1:
                final AllMusicFragment recycleFragment = (AllMusicFragment) first;
                final Music musicToDelete = (Music) second;
                final Uri uriToDelete = (Uri) third;
                // Stored before the request so the launcher's result handling can tell which item
                // was meant; each failure path below resets it to null.
                recycleFragment.musicToDelete = musicToDelete;
                if (Build.VERSION.SDK_INT >= 30) {
                    // The item is first copied into the recycle bin; a null result means nothing
                    // was copied, so the deletion is abandoned.
                    final RecycleBinItem queryAndCopy = RecycleBin.queryAndCopy(recycleFragment.requireContext(), uriToDelete, "audio");
                    if (queryAndCopy != null) {
                        try {
                            // The copy is marked pending while the user decides; if building or
                            // launching the request fails, clearPending drops that mark.
                            RecycleBin.setPending(CollectionsKt.listOf(queryAndCopy));
                            final IntentSender intentSender2 = MediaStore.createDeleteRequest(recycleFragment.requireActivity().getContentResolver(), (Collection) CollectionsKt.listOf(uriToDelete)).getIntentSender();
                            intentSender2.getClass();
                            final IntentSenderRequest request2 = new IntentSenderRequest.Builder(intentSender2).build();
                            final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher2 = recycleFragment.activityLauncher;
                            if (intentSenderLauncher2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("intentSenderLauncher");
                                throw null;
                            }
                            intentSenderLauncher2.launch(request2, null);
                        } catch (Exception e3) {
                            RecycleBin.clearPending();
                            recycleFragment.musicToDelete = null;
                            e3.printStackTrace();
                            Toast.makeText(recycleFragment.requireContext(), R.string.cant_delete, 0).show();
                        }
                    } else {
                        recycleFragment.musicToDelete = null;
                        Toast.makeText(recycleFragment.requireContext(), R.string.cant_delete, 0).show();
                    }
                }
                else {
                    // Before API 30 the item is moved into the recycle bin straight away, with no
                    // user prompt.
                    if (RecycleBin.recycleUri(recycleFragment.requireContext(), uriToDelete, "audio") != null) {
                        recycleFragment.removeMusic(false);
                        Toast.makeText(recycleFragment.requireContext(), R.string.item_moved_to_recycle_bin, 0).show();
                    }
                    else {
                        Toast.makeText(recycleFragment.requireContext(), R.string.cant_delete, 0).show();
                    }
                }
                return unit;
            case 2:
                final MusicItemHolder holder = (MusicItemHolder) first;
                final Music musicToDelete2 = (Music) second;
                final Uri uriToDelete2 = (Uri) third;
                // The fragment is reached through the view holder's parent, so the holder must
                // still be attached to that adapter.
                final AllMusicFragment ownerFragment = holder.parent.fragment;
                ownerFragment.musicToDelete = musicToDelete2;
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        final IntentSender intentSender3 = MediaStore.createDeleteRequest(
                                ownerFragment.requireActivity().getContentResolver(), (Collection) CollectionsKt.listOf(uriToDelete2)).getIntentSender();
                        intentSender3.getClass();
                        final IntentSenderRequest request3 = new IntentSenderRequest.Builder(intentSender3).build();
                        final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher3 = ownerFragment.activityLauncher;
                        if (intentSenderLauncher3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("intentSenderLauncher");
                            throw null;
                        }
                        intentSenderLauncher3.launch(request3, null);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(ownerFragment.requireContext(), "Failed to create delete request", 0).show();
                    }
                }
                else {
                    try {
                        // On API 29 and below, the resolver delete is tried first, and removeMusic
                        // follows only if it does not throw.
                        ownerFragment.requireActivity().getContentResolver().delete(uriToDelete2, null, null);
                        ownerFragment.removeMusic(true);
                    }
                    catch (SecurityException ex2) {
                        // This branch only runs below API 30, so here API 29 is meant. There the
                        // resolver throws RecoverableSecurityException for media the app does not
                        // own, and its user action is launched through the same launcher to ask
                        // for consent.
                        if (Build.VERSION.SDK_INT >= 29) {
                            RecoverableSecurityException ex3;
                            if (ex2 instanceof RecoverableSecurityException) {
                                ex3 = (RecoverableSecurityException) ex2;
                            }
                            else {
                                ex3 = null;
                            }
                            if (ex3 != null) {
                                final IntentSender intentSender4 = ex3.getUserAction().getActionIntent().getIntentSender();
                                intentSender4.getClass();
                                final IntentSenderRequest request4 = new IntentSenderRequest.Builder(intentSender4).build();
                                final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher4 = ownerFragment.activityLauncher;
                                if (intentSenderLauncher4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("intentSenderLauncher");
                                    throw null;
                                }
                                intentSenderLauncher4.launch(request4, null);
                            }
                            else {
                                Toast.makeText(ownerFragment.requireContext(), "Couldn't delete music", 0).show();
                            }
                        }
                        else {
                            // On API 28 and below there is no recoverable path, so the item's file
                            // is deleted by path instead.
                            final File file2 = new File(musicToDelete2.getRelativePath());
                            if (file2.exists() && file2.delete()) {
                                ownerFragment.removeMusic(true);
                            }
                            else {
                                Toast.makeText(ownerFragment.requireContext(), "Couldn't delete music", 0).show();
                            }
                        }
                    }
                }
                return unit;
            case 3:
                // Built by the FragmentNavigator constructor below; it runs when the fragment's
                // view model is cleared.
                final NavBackStackEntry backStackEntry = (NavBackStackEntry) first;
                final Fragment fragment2 = (Fragment) second;
                final NavigatorState state = (NavigatorState) third;
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + fragment2 + " viewmodel being cleared");
                }
                // Lets the navigator state finish the pending transition for this entry even
                // though the fragment went away.
                state.markTransitionComplete(backStackEntry);
                return unit;
            case 4:
                ((HomeFragment) first).deleteFiles((ArrayList) second, (ArrayList) third);
                return unit;
            case 5:
                ((HomeFragment) first).deleteFiles((ArrayList) second, (List) third);
                return unit;
            case 6:
                final Ref.BooleanRef gestureState = (Ref.BooleanRef) first;
                final ConnectivityManager cm = (ConnectivityManager) second;
                final ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) third;
                // The callback is unregistered only while the shared flag is true; when it is
                // false, invoking this does nothing.
                if (gestureState.element) {
                    Logger.get().debug(Logger.tagWithPrefix("NetworkRequestConstraintController"), "NetworkRequestConstraintController unregister callback");
                    cm.unregisterNetworkCallback(callback);
                }
                return unit;
            case 7:
                ((Mp3ConverterFragment) first).startConversion((Uri) second, (String) third);
                return unit;
            case 8:
                ((VideoConverterFragment) first).startConversion((Uri) second, (String) third);
                return unit;
            default:
                final WorkProgressUpdater updater = (WorkProgressUpdater) first;
                final UUID uuid = (UUID) second;
                final Data data = (Data) third;
                // getClass() throws NullPointerException here if no updater was supplied.
                updater.getClass();
                final String id = uuid.toString();
                final Logger logger = Logger.get();
                final String tag = Logger.tagWithPrefix("WorkProgressUpdater");
                logger.debug(tag, "Updating progress for " + uuid + " (" + data + ")");
                // WorkProgressUpdater keeps its database in a package-private field: read by reflection.
                final WorkDatabase database;
                try {
                    final java.lang.reflect.Field databaseField = WorkProgressUpdater.class.getDeclaredField("mWorkDatabase");
                    databaseField.setAccessible(true);
                    database = (WorkDatabase) databaseField.get(updater);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                // The lookup and the insert share one transaction, so progress is written only if
                // the work's state read in the same transaction is RUNNING.
                database.beginTransaction();
                try {
                    final WorkSpec workSpec = database.workSpecDao().getWorkSpec(id);
                    // Throwing here lands in the catch below, which logs it, ends the transaction
                    // and rethrows.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        final WorkProgress value = new WorkProgress(id, data);
                        final WorkProgressDao progressDao = database.workProgressDao();
                        progressDao.insert(value);
                    }
                    else {
                        Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state.");
                    }
                    // The transaction is also marked successful when the work is not running; only
                    // the warning is produced then.
                    database.setTransactionSuccessful();
                }
                catch (final Throwable t) {
                    try {
                        Logger.get().error(tag, "Error updating Worker progress", t);
                        throw t;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                // Reached only on success; the failing path ends the transaction in its finally,
                // so endTransaction runs once either way.
                database.endTransaction();
                // Unlike the other kinds, this one returns null instead of Unit.
                return null;
        }
    }
    
    /**
     * General constructor; the meaning of each slot depends on kind, as read in invoke.
     */
    public CallableAction(final int kind, final Object o, final Object o2, final Object o3) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }
    
    /**
     * The FragmentNavigator argument is not stored; only the entry, fragment and state are kept,
     * and the kind is fixed at 3.
     */
    public CallableAction(final FragmentNavigator lifecycleAction2Parameter, final NavBackStackEntry lifecycleOwnerRefParameter, final Fragment baseFragmentParameter, final NavigatorState navigationStateParameter) {
        this.kind = 3;
        this.first = lifecycleOwnerRefParameter;
        this.second = baseFragmentParameter;
        this.third = navigationStateParameter;
    }
}
