/*
 * Names the known origins of inbox entries: an unknown one or Android Firebase.
 */
package unnamed;

public enum InboxSource {
   UNKNOWN,
   ANDROID_FIREBASE;
}
