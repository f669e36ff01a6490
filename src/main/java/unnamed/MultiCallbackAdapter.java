package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.ui.PlayerView;
import androidx.preference.Preference;

import com.fenlavex.player.vault.VaultFileOpenActivity;
import com.fenlavex.player.vault.VaultSettingsFragment;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One adapter serves several single-method callback interfaces. Each method casts target and
 * argument to the types it expects, so pairing the wrong objects fails with ClassCastException.
 * kind picks the branch only in runTask and runCertificateCheck.
 */
public final class MultiCallbackAdapter implements /* DatabaseFunction, Runnable2, Identifiable, */
        Preference.OnPreferenceChangeListener, PlayerView.ControllerVisibilityListener /* , CallbackResolver, SuccessListener */ {
  public final int kind;

  public final Object target;

  public final Object argument;

  public MultiCallbackAdapter(Object obj, int i, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }

  /**
   * The window flag and the stored "app_secure" value change together, so the saved setting always
   * matches the current window.
   */
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    applySecureFlag(newValue);
    return true;
  }

  public void applySecureFlag(Object obj) {
    VaultSettingsFragment fragment = (VaultSettingsFragment) this.target;
    PreferenceStore vaultPrefs = (PreferenceStore) this.argument;
    boolean enabled = (Boolean) obj;

    if (enabled) {
      fragment.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
    } else {
      fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
    vaultPrefs.edit().putBoolean("app_secure", enabled).apply();
  }

  /**
   * Each cue group becomes one sample, and it is always added to parser.samples. maxTimestampUs
   * tracks the largest end time seen, with -9223372036854775807 as the "unset" marker.
   */
  // library-internal (R8-merged library callbacks), kept as recovered: no public API
  /*
  @Override
  public void accept(Object obj) {
    SubtitleSampleCollector parser = (SubtitleSampleCollector) this.target;
    AtomicLong maxTimestampUs = (AtomicLong) this.argument;
    TimedCues timedCues = (TimedCues) obj;
    long startTimeUs = timedCues.startTimeUs;
    ReadOnlyList cues = timedCues.cues;
    byte[] encoded = CueEncoding.encode(timedCues.durationUs, cues);
    TimedSample sample = new TimedSample(startTimeUs, encoded);
    parser.samples.add(sample);
    long samplePresentationTimeUs = timedCues.endTimeUs;
    if (samplePresentationTimeUs != -9223372036854775807L) {
      // The first real end time replaces the marker instead of being compared with it. For
      // example, marker, then 5000 gives 5000, then 3000 leaves 5000.
      maxTimestampUs.set(maxTimestampUs.get() == -9223372036854775807L
          ? samplePresentationTimeUs
          : Math.max(maxTimestampUs.get(), samplePresentationTimeUs));
    }
    long middlewares = parser.middlewares;
    // With a threshold set, a sample that ends before it is kept but not written. An unset end
    // time is skipped too, because the marker compares below any real time.
    if (middlewares != -9223372036854775807L && samplePresentationTimeUs < middlewares) {
      return;
    }
    parser.writeSample(sample);
  }
  */

  /**
   * Loads events for the context's own priority first, then tops up from the other priorities
   * until loadBatchSize is reached. For example, with a batch size of 100 and 70 loaded, the next
   * priority is asked for 30.
   */
  // library-internal (R8-merged library callbacks), kept as recovered: no public API
  /*
  @Override
  public Object apply(Object obj) {
    EventStore dao = (EventStore) this.target;
    Bundleable transportContext = (Bundleable) this.argument;
    SQLiteDatabase db = (SQLiteDatabase) obj;
    StoreConfig runtimeHandler = dao.config;
    List<PersistedEvent> events = dao.loadEvents(db, transportContext, runtimeHandler.loadBatchSize);
    for (Priority priority : Priority.values()) {
      if (priority != transportContext.priority) {
        int remaining = runtimeHandler.loadBatchSize - events.size();
        if (remaining <= 0) {
          break;
        }
        events.addAll(dao.loadEvents(db, transportContext.withPriority(priority), remaining));
      }
    }
    HashMap metadataMap = new HashMap();
    // With no events this builds "event_id IN ()", which SQLite accepts and which matches no rows.
    StringBuilder sb = new StringBuilder("event_id IN (");
    for (int i = 0; i < events.size(); i++) {
      sb.append(((PersistedEvent) events.get(i)).id);
      if (i < events.size() - 1) {
        sb.append(',');
      }
    }
    sb.append(')');
    Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
    try {
      while (cursor.moveToNext()) {
        long eventId = cursor.getLong(0);
        // Metadata is grouped per event id, and the HashSet drops repeated name/value pairs.
        Set pairSet = (Set) metadataMap.get(eventId);
        if (pairSet == null) {
          pairSet = new HashSet();
          metadataMap.put(eventId, pairSet);
        }
        pairSet.add(new KeyValuePair(cursor.getString(1), cursor.getString(2)));
      }
    } finally {
      // The cursor is closed even if reading a row throws.
      cursor.close();
    }
    ListIterator<PersistedEvent> iterator = events.listIterator();
    while (iterator.hasNext()) {
      PersistedEvent existingEvent = iterator.next();
      long eventId = existingEvent.id;
      if (metadataMap.containsKey(eventId)) {
        PayloadBuilder builder = existingEvent.payload.toBuilder();
        for (KeyValuePair metadata : (Set<KeyValuePair>) metadataMap.get(eventId)) {
          builder.addMetadata(metadata.key, metadata.value);
        }
        // Events are replaced in place, so order is kept. Events without metadata stay exactly as
        // loaded.
        iterator.set(new PersistedEvent(eventId, existingEvent.context, builder.build()));
      }
    }
    return events;
  }
  */

  /**
   * Kind 2 deletes the given event ids. Any other kind records each map entry's count as dropped
   * events under its key.
   */
  // library-internal (R8-merged library callbacks), kept as recovered: no public API
  /*
  @Override
  public Object runTask() {
    int i = this.kind;
    Object obj = this.argument;
    switch (i) {
      case 2:
        Iterable iterable = (Iterable) obj;
        ConsentComponent consentComponent = (ConsentComponent) this.target;
        EventStore dao = (EventStore) consentComponent.eventStore;
        // An empty id list issues no statement at all.
        if (iterable.iterator().hasNext()) {
          String deleteQuery = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(iterable));
          dao.getDatabase().compileStatement(deleteQuery).execute();
        }
        break;
      default:
        HashMap map = (HashMap) obj;
        ConsentComponent consentComponent2 = (ConsentComponent) this.target;
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry<String, Integer> mapEntry = (Map.Entry) iterator.next();
          EventStore dao2 = (EventStore) consentComponent2.clientHealthStore;
          // The Integer value is unboxed, so a null count throws NullPointerException.
          long count = mapEntry.getValue();
          String key = mapEntry.getKey();
          dao2.recordDroppedEvent(count, DropReason.INVALID_PAYLOD, key);
        }
        break;
    }
    return null;
  }
  */

  /**
   * Kind 6 runs the action on the executor and returns at once, and the result arrives through
   * callback. Any other kind checks the app's signing certificates.
   */
  // library-internal (R8-merged library callbacks), kept as recovered: no public API
  /*
  @Override
  public Object runCertificateCheck(ResponseCallback callback) {
    int i = this.kind;
    Object obj = this.argument;
    Object obj2 = this.target;
    switch (i) {
      case 6:
        Executor executor = (Executor) obj2;
        VoidAction action = (VoidAction) obj;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The cancel listener and the task share the same flag.
        FlagRunnable cancelListener = new FlagRunnable(atomicBoolean, 1);
        final ExecutorCallback voidCallback = callback.cancellationFuture;
        if (voidCallback != null) {
          voidCallback.addListener(cancelListener, DirectExecutor.INSTANCE);
        }
        executor.execute(new CompleterRunnable(atomicBoolean, callback, action, 1));
        return Unit.INSTANCE;
      default:
        Context context = (Context) obj2;
        ads_mobile_sdk.j7 appInfo = (ads_mobile_sdk.j7) obj;

        // Below Android 12 the check is skipped and an empty result is reported
        if (Build.VERSION.SDK_INT < 31) {
          callback.set("");
          return "";
        }

        try {
          String packageName = context.getPackageName();
          CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
          ArrayList<Certificate> certificates = new ArrayList<>();

          String signingCertChecksum = "";
          // The first non-empty candidate wins. The value from appInfo.K() is used when it is
          // non-empty, otherwise the built-in hex value.
          for (String certPart : new String[]{appInfo.K(), "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"}) {
            signingCertChecksum = certPart;
            if (!TextUtils.isEmpty(certPart)) break;
          }
          // The hex is decoded as lowercase base16 and must parse as an X.509 certificate, or the
          // catch below reports "".
          byte[] signatureBytes = HexCodec.BASE16.lowerCase().decode(signingCertChecksum);
          certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(signatureBytes)));

          // Builds whose type is not "user" add a second accepted certificate, taken from
          // appInfo.u() or the built-in fallback.
          if (!Build.TYPE.equals("user")) {
            String testCertChecksum = "";
            for (String testCertPart : new String[]{appInfo.u(), "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"}) {
              testCertChecksum = testCertPart;
              if (!TextUtils.isEmpty(testCertPart)) break;
            }
            byte[] testCertBytes = HexCodec.BASE16.lowerCase().decode(testCertChecksum);
            certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(testCertBytes)));
          }

          SignatureVerifier.verify(context.getPackageManager(), packageName, certificates, new CompleterCallback(callback));
        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError e) {
          callback.set("");
        }
        // The returned value is always ""; the real outcome is delivered only through callback.
        return "";
    }
  }
  */

  /**
   * Visibility 0 is View.VISIBLE. While controlsHidden is set the controls stay GONE whatever the
   * system reports. Turning visible in that state calls updateControlsVisibility.
   */
  @Override
  public void onVisibilityChanged(int visibility) {
    GalleryItemBinding itemBinding = (GalleryItemBinding) this.target;
    VaultFileOpenActivity activity = (VaultFileOpenActivity) this.argument;
    boolean isVisible = (visibility == 0);
    itemBinding.controlsView.setVisibility(activity.controlsHidden ? View.GONE : visibility);
    if (isVisible && activity.controlsHidden) {
      activity.updateControlsVisibility();
    }
  }

  // library-internal (R8-merged library callbacks), kept as recovered: no public API
  /*
  @Override
  public void onComplete(Task task) {
    ads_mobile_sdk.k33 adsMobile = (ads_mobile_sdk.k33) this.target;
    PendingTask parsed = (PendingTask) this.argument;
    synchronized (adsMobile.f) {
      adsMobile.e.remove(parsed);
    }
  }
  */
}
