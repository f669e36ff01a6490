/*
 * Runs one of many small deferred actions, chosen by an integer code, on a stored target object,
 * so a single class can serve as both a Kotlin Function0 and a Runnable. invoke() casts the target
 * to the class its case expects. It then either performs a side effect and returns Unit, or builds
 * and returns a value such as an array iterator, a NavDeepLink, a wired NavHostController, a
 * SavedStateHandle, a UUID string or a PagerNav host. run() calls invoke() and discards the
 * result, so the same instance can be posted to a Handler or an Executor. Any throwable, checked
 * ones included, leaves invoke() unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.ViewModelStore;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.audioplayer.PlayerService;
import com.fenlavex.player.cleanup.model.CleanupVideo;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The pair (type, target) is fixed at construction. A target whose class does not match what its
 * code expects fails with ClassCastException only when invoke() runs, not when the runner is
 * built.
 */
public final class ActionRunner implements Function0<Object>, Runnable {
    /**
     * Selects the case in invoke(). Codes 0 to 27 have their own case, and any other value falls
     * to the default branch.
     */
    public final int type;
    /**
     * The object the selected case acts on. Its required class depends on type: for example an
     * Object[] for 0, a FrameLayout for 1, a CleanupListScreen for 5 and 9, and a NavHostFragment
     * for 13.
     */
    public final Object target;

    public ActionRunner(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits inside the try so that every failure, including checked exceptions
        // from Callable.call(), reaches sneakyThrow and is rethrown as the original throwable.
        try {
            Unit unit = Unit.INSTANCE;
            // Only case 15 assigns this. It stays null when the activity does not implement
            // PagerNav, which leads case 15 to throw.
            PagerNav onboardingHost = null;
            int i = this.type;
            Object obj = this.target;
            switch (i) {
                case 0:
                    // Wraps the target array in a Kotlin iterator over its elements. A target that
                    // is not an Object[] fails the cast here.
                    return ArrayIteratorKt.iterator((Object[]) obj);
                // Hides the FrameLayout. The value 8 is View.GONE, so the view also gives up its
                // layout space rather than only turning invisible.
                case 1:
                    ((FrameLayout) obj).setVisibility(8);
                    return unit;
                // Calls the target Function0 and discards its result. Case 14 behaves the same
                // way.
                case 2:
                    ((Function0) obj).invoke();
                    return unit;
                // Unlike most side-effect cases, this one returns null rather than Unit.
                case 3:
                    ((ComponentActivity) obj).reportFullyDrawn();
                    return null;
                case 4:
                    // library-internal (an R8-merged database helper, no public API):
                    /*
                    return ((pt2) obj).c(":memory:");
                    */
                    return null;
                // Moves every selected video to the recycle bin under the "video" media type and
                // counts only the files for which recycleFile returned non-null. When nothing
                // moved, the selection, the size and the summary are left as they were. For
                // example, with 3 selected and 2 recycled, one toast is shown and the whole
                // selection is cleared.
                case 5: {
                    CleanupListScreen duplicateFragment = (CleanupListScreen) obj;
                    // The loop iterates the fragment's live selection list, so the clear() below
                    // has to come after it finishes, or the iterator would see a modified list.
                    Iterator it = duplicateFragment.getSelectedVideos().iterator();
                    int movedCount = 0;
                    while (it.hasNext()) {
                        // requireContext() throws IllegalStateException if the fragment is no
                        // longer attached, which aborts the loop part-way through.
                        if (RecycleBin.recycleFile(duplicateFragment.requireContext(), ((CleanupVideo) it.next()).getPath(), "video") != null) {
                            movedCount++;
                        }
                    }
                    if (movedCount > 0) {
                        // The trailing 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(duplicateFragment.requireContext(), R.string.item_moved_to_recycle_bin, 0).show();
                        duplicateFragment.getSelectedVideos().clear();
                        duplicateFragment.setSelectedSize(0L);
                        duplicateFragment.updateSelectionSummary();
                        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled
                        // when the fragment's lifecycle is destroyed. It starts only after the
                        // selection has been reset.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(duplicateFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigCoroutine(duplicateFragment, null, 2));
                    }
                    return unit;
                }
                case 6:
                    // library-internal (an R8-merged latch holder, no public API):
                    /*
                    ((gi1) obj).a.await();
                    */
                    return unit;
                case 7: {
                    // library-internal (androidx.sqlite FrameworkSQLiteOpenHelper's lazy OpenHelper, internal classes):
                    /*
                    ip1 helperConfig = (ip1) obj;
                    String str = helperConfig.b;
                    Context context = helperConfig.a;
                    SQLiteOpenHelper helper = (str == null || !helperConfig.d) ? new hp1(context, helperConfig.b, new ControlsPresenter(3), helperConfig.c, helperConfig.e) : new hp1(context, new File(Objects.requireNonNull(context.getNoBackupFilesDir()), str).getAbsolutePath(), new ControlsPresenter(3), helperConfig.c, helperConfig.e);
                    helper.setWriteAheadLoggingEnabled(helperConfig.g);
                    return helper;
                    */
                    return null;
                }
                case 8: {
                    // library-internal (an R8-merged state holder, no public API):
                    /*
                    t04 state = ((r72) obj).a;
                    return Boolean.valueOf(!state.j() || state.m());
                    */
                    return null;
                }
                // Works like case 5, but the media type is "audio" or "video" depending on
                // isAudioList(). On success it resets the selection with a single clearSelection()
                // call and launches no coroutine.
                case 9: {
                    CleanupListScreen largerFilesFragment = (CleanupListScreen) obj;
                    String mediaType = largerFilesFragment.isAudioList() ? "audio" : "video";
                    Iterator it = largerFilesFragment.getSelectedVideos().iterator();
                    int movedCount = 0;
                    while (it.hasNext()) {
                        if (RecycleBin.recycleFile(largerFilesFragment.requireContext(), ((CleanupVideo) it.next()).getPath(), mediaType) != null) {
                            movedCount++;
                        }
                    }
                    if (movedCount > 0) {
                        Toast.makeText(largerFilesFragment.requireContext(), R.string.item_moved_to_recycle_bin, 0).show();
                        largerFilesFragment.clearSelection();
                    }
                    return unit;
                }
                // Redraws through DispatchTask code 0 on the PlayerService that the
                // MediaPlaybackTask singleton currently holds.
                case 10: {
                    // the music widget refresh the playback task posts on its handler (obj); the
                    // merged library call below has no public class: the widget is redrawn instead
                    /*
                    ((pt2) obj).B();
                    */
                    PlayerService service = MediaPlaybackTask.getInstance().service;
                    // When the singleton holds no service, the case does nothing and still returns
                    // Unit.
                    if (service != null) {
                        new DispatchTask(0, service).run();
                    }
                    return unit;
                }
                // Returns the entry's SavedStateHandle only while its lifecycle is at CREATED or
                // later and not yet DESTROYED. An entry still at INITIALIZED, or one already
                // destroyed, throws IllegalStateException.
                case 11: {
                    NavBackStackEntry entry = (NavBackStackEntry) obj;
                    if (entry.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
                        throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    } else if (entry.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    } else {
                        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
                        CreationExtras extras = entry.getDefaultViewModelCreationExtras();
                        // These getClass() calls act only as null checks: they throw
                        // NullPointerException if the factory or the extras are null, and their
                        // results are not used.
                        factory.getClass();
                        extras.getClass();
                        // the entry's own view model (a private class of the library) holds the handle
                        return entry.getSavedStateHandle();
                    }
                }
                case 12:
                    // Builds a deep link from the target, which must be a String holding the URI
                    // pattern.
                    return new NavDeepLink((String) obj);
                // Builds a NavHostController for the target NavHostFragment in a fixed order:
                // lifecycle owner, view model store, the dialog and fragment navigators, restored
                // state, save providers, and finally the graph. Graph inflation looks up a
                // navigator for each destination type, so both navigators are added before
                // setGraph.
                case 13: {
                    NavHostFragment navHostFragment = (NavHostFragment) obj;
                    Context context = navHostFragment.getContext();
                    // getContext() is null before the fragment is attached. Failing here keeps the
                    // controller from being built on a null context.
                    if (context == null) {
                        throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                    }
                    NavHostController navController = new NavHostController(context);
                    NavController controller = navController;
                    NavigatorProvider navigatorProvider = controller.getNavigatorProvider();
                    // moves the controller's lifecycle observer from the old owner to this fragment
                    navController.setLifecycleOwner(navHostFragment);
                    ViewModelStore viewModelStore = navHostFragment.getViewModelStore();
                    // fails with "ViewModelStore should be set before setGraph call" once a graph is set
                    navController.setViewModelStore(viewModelStore);
                    navigatorProvider.addNavigator(new DialogFragmentNavigator(navHostFragment.requireContext(), Objects.requireNonNull(navHostFragment.getChildFragmentManager())));
                    // Fragment transactions target the fragment's own id. When that id is 0 or -1
                    // (View.NO_ID), the library's nav_host_fragment_container id is used instead.
                    // For example, a host created with id 0 places its destinations in
                    // nav_host_fragment_container.
                    navigatorProvider.addNavigator(new FragmentNavigator(navHostFragment.requireContext(), Objects.requireNonNull(navHostFragment.getChildFragmentManager()),
                            navHostFragment.getId() == 0 || navHostFragment.getId() == -1 ? androidx.navigation.fragment.R.id.nav_host_fragment_container : navHostFragment.getId()));
                    // Restore the controller's saved navigation state, if any
                    Bundle savedState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                    // On a first creation nothing was saved, so the whole restore block is
                    // skipped.
                    if (savedState != null) {
                        // Setting the class loader lets the Parcelables stored in the bundle
                        // unparcel with the app's own classes.
                        savedState.setClassLoader(context.getClassLoader());
                        // library-internal (NavController's private back-stack fields; restoreState below fills them):
                        /*
                        LinkedHashMap backStackStates = controller.l;
                        */
                        Bundle navigatorState;
                        // A key that is present but holds a null bundle is treated as corrupt and
                        // throws. A key that is absent simply leaves navigatorState null.
                        if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                            if (navigatorState == null) {
                                throw new IllegalStateException("android-support-nav:controller:navigatorState");
                            }
                        } else {
                            navigatorState = null;
                        }
                        /*
                        controller.d = navigatorState;
                        controller.e = savedState.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) pr0.u("android-support-nav:controller:backStack", savedState)
                                .toArray(new Bundle[0]) : null;
                        backStackStates.clear();
                        */
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            // Both keys have to be present, and either array being null throws.
                            // destIds[i] pairs with backStackIds[i] by position, and index tracks
                            // that position.
                            int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (destIds == null) {
                                throw new IllegalStateException("android-support-nav:controller:backStackDestIds");
                            }
                            List backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (backStackIds == null) {
                                throw new IllegalStateException("android-support-nav:controller:backStackIds");
                            }
                            int index = 0;
                            for (int destId : destIds) {
                                /*
                                controller.k.put(destId,
                                        !m72.b(backStackIds.get(index), "") ? (String) backStackIds.get(index)
                                        : null);
                                */
                                index++;
                            }
                        }
                        // For each listed state id, the parcelable list is read from the key
                        // prefix plus ":" plus the id. For example, id "abc" is read from
                        // "android-support-nav:controller:backStackStates:abc". Ids with no stored
                        // list are skipped.
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            ArrayList<String> stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stateIds == null) {
                                throw new IllegalStateException("android-support-nav:controller:backStackStates");
                            }
                            for (String stateId : stateIds) {
                                if (savedState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                    ArrayList states = savedState.getParcelableArrayList("android-support-nav:controller:backStackStates:"
                                            + stateId);
                                    kotlin.collections.ArrayDeque entryStates = new kotlin.collections.ArrayDeque(states.size());
                                    for (Object state : states) {
                                        /*
                                        entryStates.addLast(new g53((Bundle) state));
                                        */
                                    }
                                    /*
                                    backStackStates.put(stateId, entryStates);
                                    */
                                }
                            }
                        }
                        // Reading the flag twice, with defaults false and true, separates three
                        // cases: a stored true gives true, a stored false gives false, and a
                        // missing key gives null.
                        boolean deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        Boolean handled;
                        if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            handled = null;
                        } else {
                            handled = deepLinkHandled;
                        }
                        /*
                        navController.e = handled != null ? handled.booleanValue() : false;
                        */
                        navController.restoreState(savedState);
                    }
                    // Registers the controller's saveState under the same key that was consumed
                    // above, so the next recreation can restore it.
                    navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState", navController::saveState);
                    // The graph id comes from restored state when there is any, and stays 0
                    // otherwise.
                    BaseBundle graphState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                    int graphId = 0;
                    if (graphState != null) {
                        graphId = graphState.getInt("android-support-nav:fragment:graphId");
                    }
                    final int savedGraphId = graphId;
                    // Saves the id captured here, either the restored one or 0. When the id is 0
                    // the provider returns null, so nothing is stored.
                    navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", () -> {
                        Bundle graphIdState = new Bundle();
                        graphIdState.putInt("android-support-nav:fragment:graphId", savedGraphId);
                        return savedGraphId != 0 ? graphIdState : null;
                    });
                    androidx.navigation.NavInflater graphInflater = navController.getNavInflater();
                    // A restored graph id takes precedence over the fragment arguments and is
                    // inflated with no start arguments.
                    if (graphId != 0) {
                        controller.setGraph(graphInflater.inflate(graphId), null);
                    } else {
                        Bundle arguments = navHostFragment.getArguments();
                        int argumentGraphId;
                        if (arguments != null) {
                            argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                        } else {
                            argumentGraphId = 0;
                        }
                        Bundle startArguments = arguments != null
                                ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                        // When neither restored state nor the arguments carry a non-zero graph id,
                        // no graph is set and the controller is returned without one.
                        if (argumentGraphId != 0) {
                            controller.setGraph(graphInflater.inflate(argumentGraphId), startArguments);
                        }
                    }
                    return navController;
                }
                case 14:
                    ((Function0) obj).invoke();
                    return unit;
                // Returns the hosting activity when it implements PagerNav. getActivity() is null
                // for a detached fragment, which also fails the instanceof test, so both cases
                // throw IllegalStateException.
                case 15: {
                    Fragment pageFragment = (Fragment) obj;
                    Fragment parentFragment = pageFragment.getParentFragment();
                    FragmentActivity l = pageFragment.getActivity();
                    if (l instanceof PagerNav) {
                        onboardingHost = (PagerNav) l;
                    }
                    if (onboardingHost != null) {
                        return onboardingHost;
                    }
                    throw new IllegalStateException("Host must implement OnboardingFragment.PagerNav (either the parent fragment or the activity).");
                }
                // Unlike case 15, there is no custom message here: a detached fragment throws
                // NullPointerException at getClass(), and an activity that is not a PagerNav
                // throws ClassCastException.
                case 16: {
                    Fragment stepFragment = (Fragment) obj;
                    Fragment parentFragment = stepFragment.getParentFragment();
                    FragmentActivity l2 = stepFragment.getActivity();
                    l2.getClass();
                    return (PagerNav) l2;
                }
                case 17: {
                    // library-internal (an R8-merged lazy source, no public API):
                    /*
                    lf3 source = (lf3) obj;
                    return source.a.c(source.b);
                    */
                    return null;
                }
                case 18:
                    ((PlayerActivity) obj).u();
                    return null;
                // The target is a BackPressCallback whose owner must be a PlayerActivity. That
                // activity is finished.
                case 19:
                    ((PlayerActivity) ((BackPressCallback) obj).owner).finish();
                    return null;
                // The target is only null-checked. The result is a fresh random UUID in its
                // standard 36-character hyphenated string form, different on every call.
                case 20: {
                    obj.getClass();
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    String uuid = randomUUID.toString();
                    uuid.getClass();
                    return uuid;
                }
                // Returns the Callable's result. Any checked exception it throws leaves invoke()
                // unwrapped through sneakyThrow.
                case 21:
                    return ((Callable) obj).call();
                case 22:
                    ((Runnable) obj).run();
                    return unit;
                case 23:
                    // library-internal (an R8-merged view-model helper, no public API):
                    /*
                    return n54.c((x75) obj);
                    */
                    return null;
                case 24: {
                    // library-internal (androidx.savedstate's Recreator attach, internal classes):
                    /*
                    u54 owner = (u54) obj;
                    owner.getLifecycle().a(new au3(0, owner));
                    */
                    return unit;
                }
                // Returns the target unchanged.
                case 25:
                    return obj;
                case 26: {
                    // library-internal (an R8-merged source, no public API):
                    /*
                    e94 source = (e94) obj;
                    return xs1.m(source, source.i);
                    */
                    return null;
                }
                // Returns a new, empty ViewModelStore on every call; nothing is cached between
                // calls.
                case 27: {
                    // library-internal (androidx.navigation's NavControllerViewModel store map, internal classes):
                    /*
                    yz2 storeLookup = (yz2) obj;
                    w75 viewModelStore = (w75) storeLookup.c;
                    if (viewModelStore != null) {
                        String key = (String) storeLookup.b;
                        z75 existing = (z75) viewModelStore.a.get(key);
                        if (existing != null) {
                            return existing;
                        }
                        z75 created = new z75();
                        viewModelStore.a.put(key, created);
                        return created;
                    }
                    */
                    return new ViewModelStore();
                }
                // Any code outside 0 to 27 lands here and returns Unit without touching the
                // target.
                default:
                    // library-internal (an R8-merged callback, no public API):
                    /*
                    c91.a((be5) obj);
                    */
                    return unit;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    // Posted to a Handler or an Executor (PlaybackUpdateAction, DeferredActionTask): runs the same case.
    @Override
    public final void run() {
        // Lets the same instance be posted to a Handler or an Executor. The value from invoke() is
        // dropped, and exceptions still propagate.
        invoke();
    }

    // Rethrows checked exceptions from call() and await() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // without wrapping.
        throw (T) throwable;
    }
}
