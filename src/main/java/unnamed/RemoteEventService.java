/*
 * Binder interface for a remote event service. Most calls name the target app with an AppParcel
 * and pass properties, attributes, events, options or bundles for it. Some methods return lists or
 * a status directly, while requestWithCallback and fetchWithBundle report results through callback
 * objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteEventService extends IInterface {
  void syncApp(AppParcel app);

  void resetApp(AppParcel app);

  void setProperty(PropertyParcel property, AppParcel app);

  /**
   * The boolean's meaning is set by the implementation; the shown signature only passes it through
   * with the three strings.
   */
  List queryByName(String first, String second, String third, boolean flag);

  void requestWithCallback(AppParcel app, RequestParcel request, ResultCallback callback);

  StatusParcel getStatus(AppParcel app);

  void applyBundle(Bundle bundle, AppParcel app);

  void fetchWithBundle(AppParcel app, Bundle bundle, BundleCallback callback);

  void registerApp(AppParcel app);

  void recordEntry(long time, String first, String second, String third);

  void logEvent(EventParcel event, AppParcel app);

  void applyOptions(AppParcel app, OptionsParcel options);

  /**
   * The result is the event encoded as a byte array for the given name.
   */
  byte[] encodeEvent(String name, EventParcel event);

  List queryByOrigin(String first, String second, String third);

  List queryForApp(String first, String second, AppParcel app);

  void setAttribute(AttributeParcel attribute, AppParcel app);

  void refreshApp(AppParcel app);

  List queryAttributes(String first, String second, boolean flag, AppParcel app);

  String getIdentifier(AppParcel app);

  void notifyApp(AppParcel app);

  void prepareApp(AppParcel app);

  void startApp(AppParcel app);
}
