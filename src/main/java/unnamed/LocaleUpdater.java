/*
 * Runnable whose work depends on a mode code given at construction. Mode 0 makes a one-time move
 * of stored app locales to the platform locale service on API 33 and up, then marks locale setup
 * as done. Mode 1 starts a single background thread that runs a new instance in mode 2. Mode 2, or
 * any other code, hands the context to the ads initializer.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleUpdater implements Runnable {
  public final int mode;
  public final Context context;

  public LocaleUpdater(Context context, int i) {
    this.mode = i;
    this.context = context;
  }

  @Override
  public final void run() {
    int i = this.mode;
    Context context = this.context;
    switch (i) {
      case 0: {
          int i2 = Build.VERSION.SDK_INT;
          // Below API 33 the migration is skipped, but the flag at the end is still set.
          if (i2 >= 33) {
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // A state other than 1 (enabled) means the migration has not run yet. Enabling the
            // component at the end makes it run only once.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
              AppLocaleList commonLocales;
              lookup: {
                if (i2 >= 33) {
                  DelegateSet delegates = LocaleManagerState.activeDelegates;
                  // The first live delegate with a context supplies the locale service. Cleared
                  // weak references and delegates without a context are skipped.
                  DelegateSetIterator iterator = new DelegateSetIterator(delegates);
                  while (true) {
                    Object systemService;
                    if (iterator.hasNext()) {
                      LocaleManagerState delegate = (LocaleManagerState) ((WeakReference) iterator.next()).get();
                      if (delegate == null) {
                        continue;
                      }
                      Context delegateContext = ((DelegateImpl) delegate).context;
                      if (delegateContext == null) {
                        continue;
                      }
                      systemService = delegateContext.getSystemService("locale");
                    } else {
                      systemService = null;
                    }
                    // A delegate whose context returns no locale service ends the search with the
                    // empty list; later delegates are not tried.
                    if (systemService != null) {
                      LocaleList localeList = LocaleManagerApi.getApplicationLocales(systemService);
                      commonLocales = new AppLocaleList(new LocaleListWrapper(localeList));
                      break lookup;
                    }
                    break;
                  }
                  // This is reached when the delegates run out, or when the service lookup returns
                  // null.
                  commonLocales = AppLocaleList.EMPTY;
                } else {
                  commonLocales = LocaleManagerState.requestedLocales;
                  if (commonLocales == null) {
                    commonLocales = AppLocaleList.EMPTY;
                  }
                }
              }
              // Moves stored app locales to the platform when none are set yet
              if (commonLocales.impl.locales.isEmpty()) {
                String loadAppLocales = GeneralHelpers.loadAppLocales(context);
                Object systemService = context.getSystemService("locale");
                if (systemService != null) {
                  // The stored tags are parsed into a locale list and passed to the platform only
                  // if the service exists; otherwise the component is still enabled.
                  LocaleManagerApi.setApplicationLocales(systemService, LanguageTagUtil.forLanguageTags(loadAppLocales));
                }
              }
              // The flags value 1 keeps the app process from being killed when the component state
              // changes.
              context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
          }
          // This runs for every API level, so callers can rely on it after mode 0 finishes.
          LocaleManagerState.deps = true;
          return;
      }
      case 1: {
          LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
          // The pool has no core threads, at most one worker and zero keep-alive. The mode 2 task
          // therefore runs on a fresh background thread, which ends once the queue is empty.
          new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, queue).execute(new LocaleUpdater(context, 2));
          return;
      }
      default:
          // The arguments passed here are a new ActivityCallback of kind 2, the initializer's
          // default listener and false.
          AdsInitializer.install(context, new ActivityCallback(2), AdsInitializer.defaultListener, false);
          return;
    }
  }
}
