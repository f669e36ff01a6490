/*
 * Builds one DataStore-backed handle at construction and exposes two entry points that run suspend
 * lambdas to completion. The constructor assembles a DataStoreDelegate from the file name, two
 * Producer callbacks and a coroutine scope, creates the handle under the delegate's lock, and
 * keeps it in dataStoreRef. runCollection and loadById each wrap this instance in a suspend
 * lambda. They hand it to GeneralHelpers.runBlockingWithContext with the empty DispatchDefaults
 * context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreWrapper {

  public final Fetcher dataStoreRef;
  public static final PropertyDescriptor[] delegates;

  static {
    // Describes the "dataStore" property with no bound receiver; the constructor reads it from
    // delegates[0].
    PropertyRef dataStoreProperty =
        new PropertyRef(
            ReferenceReceivers.NONE,
            DataStoreWrapper.class,
            "dataStore",
            "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
            0);
    delegates = new PropertyDescriptor[] {dataStoreProperty};
  }

  public final ThreadLocal threadLocal;
  public final String fileName;

  public DataStoreWrapper(Context context, String datastoreName) {
    // getClass() here only forces an early NullPointerException on a null context.
    context.getClass();
    this.fileName = datastoreName;

    this.threadLocal = new ThreadLocal();

    Producer migrationsProducer = new Producer(this, 0);
    DelegateHolder producer = new DelegateHolder(migrationsProducer);
    AdCallback2 consumer = new Producer(this, 1);
    DefaultDispatcherHolder mainContext = MainDispatcherHolder.defaultDispatcher;
    AudioSessionRegistry dispatcher = AudioSessionRegistry.instance;
    ScopeContext scopeContext = MapUtils.create();
    dispatcher.getClass();
    ScopeHandle coroScope = CoroutineUtils.createScope(ContextOps.plus(dispatcher, scopeContext));


    DataStoreDelegate dataStoreFactory = new DataStoreDelegate(datastoreName, producer, consumer, coroScope);
    PropertyDescriptor delegate = DataStoreWrapper.delegates[0];
    delegate.getClass();
    DataStoreHandle value = (DataStoreHandle) dataStoreFactory.store;

    // create the store once, guarded by the delegate's lock
    if (value == null) {
      synchronized (dataStoreFactory.lock) {
        if ((DataStoreHandle) dataStoreFactory.store == null) {
          Context applicationContext = context.getApplicationContext();
          applicationContext.getClass();
          // The migration list comes from the second Producer, called with the application context
          // rather than the caller's context.
          List migrations = (List) consumer.invoke(applicationContext);
          DataStoreFileProducer producedFile = new DataStoreFileProducer(applicationContext, 0, dataStoreFactory);

          migrations.getClass();
          Object serializer = SessionHolder.defaultInstance;

          Logger3 logger = Logger3.defaultLogger;

          DispatchLambda handler = new DispatchLambda(4, producedFile);
          Migrations migrationHandler = Migrations.defaultHandler;
          SessionHolder serializerInstance = new SessionHolder(logger, migrationHandler, handler);
          List migrations2 = CollectionBase.asSingletonList(new SuspendLambdaTask(migrations, null, 6));


          DataStoreBuilder builder =
                  new DataStoreBuilder(serializerInstance, migrations2, producer, coroScope);


          value = new DataStoreHandle(builder);
          dataStoreFactory.store = new DataStoreHandle(value);
        }

        // Reread after the lock so both the building thread and a thread that lost the race get
        // the stored handle.
        value = (DataStoreHandle) dataStoreFactory.store;
        value.getClass();
      }
    }
    this.dataStoreRef = value;
  }

  public final void runCollection(AdCallback2 block) {
    SuspendLambdaTask suspendLambda =
            new SuspendLambdaTask(this, block, null, 13);

    // The returned PreferenceStore is discarded, so this method runs the lambda only for its
    // effects.
    PreferenceStore result = (PreferenceStore) GeneralHelpers.runBlockingWithContext(DispatchDefaults.instance, suspendLambda);
  }

  public final Object loadById(PurchaseKey key, Long id) {
    key.getClass();
    LoadByIdLambda lambda =
            new LoadByIdLambda(this, key, id, null);
    // The lambda captures this wrapper, the key and the id, which may be null; its result is
    // returned unchanged.
    return GeneralHelpers.runBlockingWithContext(DispatchDefaults.instance, lambda);
  }
}
