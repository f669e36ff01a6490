package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.cleanup.duplicate.DuplicateFragment;
import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment;
import com.fenlavex.player.cleanup.model.CleanupVideo;
import com.fenlavex.player.onboarding.OnboardingActivity;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ActionRunner implements pp1 {
    public final int type;
    public final Object target;

    public ActionRunner(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            wz4 unit = wz4.a;
            OnboardingActivity onboardingHost = null;
            int i = this.type;
            Object obj = this.target;
            switch (i) {
                case 0:
                    return new g0((Object[]) obj);
                case 1:
                    ((FrameLayout) obj).setVisibility(8);
                    return unit;
                case 2:
                    ((ih) obj).invoke();
                    return unit;
                case 3:
                    ((FinishableActivity) obj).reportFullyDrawn();
                    return null;
                case 4:
                    return ((pt2) obj).c(":memory:");
                case 5: {
                    DuplicateFragment duplicateFragment = (DuplicateFragment) obj;
                    Iterator it = duplicateFragment.selectedVideos.iterator();
                    int movedCount = 0;
                    while (it.hasNext()) {
                        if (RecycleBin.moveToRecycleBin(duplicateFragment.Z(), ((CleanupVideo) it.next()).getPath(), "video") != null) {
                            movedCount++;
                        }
                    }
                    if (movedCount > 0) {
                        Toast.makeText(duplicateFragment.Z(), R.string.item_moved_to_recycle_bin, 0).show();
                        duplicateFragment.selectedVideos.clear();
                        duplicateFragment.selectedSize = 0L;
                        duplicateFragment.updateSelectionViews();
                        CoroutineLauncher.j(mh5.p(duplicateFragment), null, null, new RemoteConfigCoroutine(duplicateFragment, null, 2), 3);
                    }
                    return unit;
                }
                case 6:
                    ((gi1) obj).a.await();
                    return unit;
                case 7: {
                    ip1 helperConfig = (ip1) obj;
                    String str = helperConfig.b;
                    Context context = helperConfig.a;
                    SQLiteOpenHelper helper = (str == null || !helperConfig.d) ? new hp1(context, helperConfig.b, new ControlsPresenter(3), helperConfig.c, helperConfig.e) : new hp1(context, new File(Objects.requireNonNull(context.getNoBackupFilesDir()), str).getAbsolutePath(), new ControlsPresenter(3), helperConfig.c, helperConfig.e);
                    helper.setWriteAheadLoggingEnabled(helperConfig.g);
                    return helper;
                }
                case 8: {
                    t04 state = ((r72) obj).a;
                    return Boolean.valueOf(!state.j() || state.m());
                }
                case 9: {
                    LargerFilesFragment largerFilesFragment = (LargerFilesFragment) obj;
                    String mediaType = largerFilesFragment.isAudio ? "audio" : "video";
                    Iterator it = largerFilesFragment.selectedFiles.iterator();
                    int movedCount = 0;
                    while (it.hasNext()) {
                        if (RecycleBin.moveToRecycleBin(largerFilesFragment.Z(), ((CleanupVideo) it.next()).getPath(), mediaType) != null) {
                            movedCount++;
                        }
                    }
                    if (movedCount > 0) {
                        Toast.makeText(largerFilesFragment.Z(), R.string.item_moved_to_recycle_bin, 0).show();
                        largerFilesFragment.refreshFiles();
                    }
                    return unit;
                }
                case 10:
                    ((pt2) obj).B();
                    return unit;
                case 11: {
                    f53 entry = (f53) obj;
                    if (!entry.i) {
                        i9.p("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                        return null;
                    } else if (entry.k.h == LifecycleState.DESTROYED) {
                        i9.p("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        return null;
                    } else {
                        t75 factory = (t75) entry.l.getValue();
                        ViewModelOwner extras = ViewModelUtils.o(entry);
                        factory.getClass();
                        extras.getClass();
                        jp3 viewModelProvider = new jp3(entry.getViewModelStore(), factory, extras);
                        m80 modelClass = dw3.a(v54.class);
                        String name = modelClass.b();
                        if (name != null) {
                            return ((v54) viewModelProvider.l(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).b;
                        }
                        i9.h("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                }
                case 12:
                    return new q53((String) obj, null, null);
                case 13: {
                    NavHostFragment navHostFragment = (NavHostFragment) obj;
                    Context context = navHostFragment.o();
                    if (context == null) {
                        i9.p("NavController cannot be created before the fragment is attached");
                        return null;
                    }
                    y53 navController = new y53(context);
                    m53 controller = navController.b;
                    sn1 lifecycleObserver = controller.q;
                    f73 navigatorProvider = controller.r;
                    zg2 currentOwner = controller.m;
                    if (navHostFragment != currentOwner) {
                        if (currentOwner != null) {
                            qg2 lifecycle = currentOwner.getLifecycle();
                            if (lifecycle != null) {
                                lifecycle.b(lifecycleObserver);
                            }
                        }
                        controller.m = navHostFragment;
                        navHostFragment.S.a(lifecycleObserver);
                    }
                    w75 viewModelStore = navHostFragment.getViewModelStore();
                    if (controller.n == null) {
                        if (!controller.f.isEmpty()) {
                            i9.p("ViewModelStore should be set before setGraph call");
                            return null;
                        }
                        controller.n = new x11(16, new yz2(viewModelStore));
                    }
                    navigatorProvider.a(new zy0(navHostFragment.Z(), Objects.requireNonNull(navHostFragment.m())));
                    navigatorProvider.a(new vn1(navHostFragment.Z(), Objects.requireNonNull(navHostFragment.m()),
                            navHostFragment.z == 0 || navHostFragment.z == -1 ? R.id.nav_host_fragment_container : navHostFragment.z));
                    // Restore the controller's saved navigation state, if any
                    Bundle savedState = navHostFragment.X.b.a("android-support-nav:fragment:navControllerState");
                    if (savedState != null) {
                        savedState.setClassLoader(context.getClassLoader());
                        LinkedHashMap backStackStates = controller.l;
                        Bundle navigatorState;
                        if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                            if (navigatorState == null) {
                                xs1.q("android-support-nav:controller:navigatorState");
                                throw null;
                            }
                        } else {
                            navigatorState = null;
                        }
                        controller.d = navigatorState;
                        controller.e = savedState.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) pr0.u("android-support-nav:controller:backStack", savedState)
                                .toArray(new Bundle[0]) : null;
                        backStackStates.clear();
                        if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (destIds == null) {
                                xs1.q("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            List backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (backStackIds == null) {
                                xs1.q("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                            int index = 0;
                            for (int destId : destIds) {
                                controller.k.put(destId,
                                        !m72.b(backStackIds.get(index), "") ? (String) backStackIds.get(index)
                                        : null);
                                index++;
                            }
                        }
                        if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                            ArrayList<String> stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stateIds == null) {
                                xs1.q("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                            for (String stateId : stateIds) {
                                if (savedState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                    ArrayList states = pr0.u("android-support-nav:controller:backStackStates:"
                                            + stateId, savedState);
                                    yh entryStates = new yh(states.size());
                                    for (Object state : states) {
                                        entryStates.addLast(new g53((Bundle) state));
                                    }
                                    backStackStates.put(stateId, entryStates);
                                }
                            }
                        }
                        boolean deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        Boolean handled;
                        if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            handled = null;
                        } else {
                            handled = deepLinkHandled;
                        }
                        navController.e = handled != null ? handled.booleanValue() : false;
                    }
                    navHostFragment.X.b.b("android-support-nav:fragment:navControllerState", new oc0(3, navController));
                    BaseBundle graphState = navHostFragment.X.b.a("android-support-nav:fragment:graphId");
                    if (graphState != null) {
                        navHostFragment.g0 = graphState.getInt("android-support-nav:fragment:graphId");
                    }
                    navHostFragment.X.b.b("android-support-nav:fragment:graphId", new oc0(4, navHostFragment));
                    int graphId = navHostFragment.g0;
                    tn4 graphInflater = navController.h;
                    if (graphId != 0) {
                        controller.q(((a63) graphInflater.getValue()).b(graphId), null);
                    } else {
                        Bundle arguments = navHostFragment.g;
                        int argumentGraphId;
                        if (arguments != null) {
                            argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                        } else {
                            argumentGraphId = 0;
                        }
                        Bundle startArguments = arguments != null
                                ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                        if (argumentGraphId != 0) {
                            controller.q(((a63) graphInflater.getValue()).b(argumentGraphId), startArguments);
                        }
                    }
                    return navController;
                }
                case 14:
                    ((pp1) obj).invoke();
                    return unit;
                case 15: {
                    OnboardingPageFragment pageFragment = (OnboardingPageFragment) obj;
                    qm1 parentFragment = pageFragment.y;
                    BaseActivity l = pageFragment.l();
                    if (l instanceof OnboardingActivity) {
                        onboardingHost = (OnboardingActivity) l;
                    }
                    if (onboardingHost != null) {
                        return onboardingHost;
                    }
                    i9.p("Host must implement OnboardingFragment.PagerNav (either the parent fragment or the activity).");
                    return null;
                }
                case 16: {
                    OnboardingStepFragment stepFragment = (OnboardingStepFragment) obj;
                    qm1 parentFragment = stepFragment.y;
                    BaseActivity l2 = stepFragment.l();
                    l2.getClass();
                    return (OnboardingActivity) l2;
                }
                case 17: {
                    lf3 source = (lf3) obj;
                    return source.a.c(source.b);
                }
                case 18:
                    ((PlayerActivity) obj).u();
                    return null;
                case 19:
                    ((PlayerActivity) ((BackPressCallback) obj).Z).finish();
                    return null;
                case 20: {
                    ((l25) obj).getClass();
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    String uuid = randomUUID.toString();
                    uuid.getClass();
                    return uuid;
                }
                case 21:
                    return ((Callable) obj).call();
                case 22:
                    ((Runnable) obj).run();
                    return unit;
                case 23:
                    return n54.c((x75) obj);
                case 24: {
                    u54 owner = (u54) obj;
                    owner.getLifecycle().a(new au3(0, owner));
                    return unit;
                }
                case 25:
                    return obj;
                case 26: {
                    e94 source = (e94) obj;
                    return xs1.m(source, source.i);
                }
                case 27: {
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
                    return new z75();
                }
                default:
                    c91.a((be5) obj);
                    return unit;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from call() and await() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
