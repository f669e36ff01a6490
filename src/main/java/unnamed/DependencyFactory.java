/*
 * Holds seven untyped slots whose roles depend on the constructor: the Context constructor fills
 * them with a tooltip view, its message TextView, window layout parameters and scratch rectangle
 * and location arrays, while the other two store providers or factories used to assemble larger
 * objects. get() treats every slot as a ValueProvider and builds a ConfigRuntime; create() reads
 * the slots as factories, a holder and a builder and builds an AppComponent. Which methods work
 * therefore depends on how the object was built, since each call casts slots to fixed types.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.play.core.hsdp.R;

public final class DependencyFactory implements ValueProvider, InstanceFactory {
    public final Object context;
    public final Object view;
    public final Object textView;
    public final Object layoutParams;
    public final Object rect;
    public final Object location;
    public final Object windowLocation;

    public DependencyFactory(Context context) {
        // The window parameters describe an application sub-panel that wraps its content, is
        // translucent and is neither focusable nor touchable, so focus and touches stay with the
        // underlying window.
        layoutParams = new WindowManager.LayoutParams();
        rect = new Rect();
        location = new int[2];
        windowLocation = new int[2];

        this.context = context;
        // The layout is inflated without a parent, and its message TextView is looked up once
        // here.
        view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        textView = (TextView) ((View) view).findViewById(R.id.message);
        ((WindowManager.LayoutParams) layoutParams).setTitle(DependencyFactory.class.getSimpleName());
        ((WindowManager.LayoutParams) layoutParams).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) layoutParams).type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        ((WindowManager.LayoutParams) layoutParams).width = WindowManager.LayoutParams.WRAP_CONTENT;
        ((WindowManager.LayoutParams) layoutParams).height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((WindowManager.LayoutParams) layoutParams).format = PixelFormat.TRANSLUCENT;
        ((WindowManager.LayoutParams) layoutParams).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) layoutParams).flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }


    public DependencyFactory(Object param0, Object param1, Object param2, Object param3, Object param4,
                             Object param5, Object param6) {
        // Stores the seven values as given, in parameter order, with no checks.
        context = param0;
        view = param1;
        textView = param2;
        layoutParams = param3;
        rect = param4;
        location = param5;
        windowLocation = param6;
    }

    public DependencyFactory(ModuleProvider gmsCoreModule9, ModuleProvider gmsCoreModule10, ModuleProvider gmsCoreModule11, ModuleProvider gmsCoreModule12, InitializationModule initializationModule3, InitializationModule initializationModule4) {
        // windowLocation is a lazy provider built from a FactoryProvider wrapping this object,
        // made before the other slots are assigned.
        windowLocation = LazyProviders.of(150, new FactoryProvider(this));
        context = gmsCoreModule9;
        view = gmsCoreModule10;
        textView = gmsCoreModule11;
        layoutParams = gmsCoreModule12;
        rect = initializationModule3;
        location = initializationModule4;
    }

    @Override
    public Object get() {
        // Each slot is read once per call in a fixed order, and the seven values go to
        // ConfigRuntime in that same order; a slot that is not a ValueProvider throws
        // ClassCastException.
        PackageInfoService packageInfoServiceProvider = (PackageInfoService) ((ValueProvider) context).get();
        AppContextService appContextServiceProvider = (AppContextService) ((ValueProvider) view).get();
        ProtoStore protoStoreProvider = (ProtoStore) ((ValueProvider) textView).get();
        SystemSignalService systemSignalServiceProvider = (SystemSignalService) ((ValueProvider) layoutParams).get();
        ClockSource clockProvider = (ClockSource) ((ValueProvider) rect).get();
        ConfigProcessorRegistry configProcessorRegistryProvider = (ConfigProcessorRegistry) ((ValueProvider) location).get();
        Settings2 testingConfigServiceProvider = (Settings2) ((ValueProvider) windowLocation).get();
        return new ConfigRuntime(packageInfoServiceProvider, appContextServiceProvider, protoStoreProvider, systemSignalServiceProvider, clockProvider, configProcessorRegistryProvider, testingConfigServiceProvider);
    }

    @Override
    public Object create() {
        // Each slot is cast to its own type: textView must be a LazyFactory, rect an
        // InstanceHolder whose stored value is used directly, and location a UriBuilderImpl passed
        // on without creating anything.
        Application application = (Application) ((InstanceFactory) context).create();
        DeviceInfo context = (DeviceInfo) ((InstanceFactory) view).create();
        DynamiteWorkflow dynamiteWorkflow = (DynamiteWorkflow) ((LazyFactory) textView).create();
        ConfigFlagReader configFlagReader = (ConfigFlagReader) ((InstanceFactory) layoutParams).create();
        ListenerExecutor clearCutListenerExecutor = (ListenerExecutor) ((InstanceHolder) rect).value;
        CustomTabsUriBuilder customTabsContentUriBuilder = (CustomTabsUriBuilder) ((InstanceFactory) windowLocation).create();
        UriBuilderImpl uriBuilderImpl = (UriBuilderImpl) location;

        return new AppComponent(application, dynamiteWorkflow, configFlagReader, clearCutListenerExecutor, uriBuilderImpl, customTabsContentUriBuilder);
    }
}
