/*
 * A Parcelable holding a version code, an Account, a session id and a GoogleSignInAccount.
 * writeToParcel begins an object header, writes each value under field ids 1 to 4, then closes the
 * header with the position returned at its start. Reading goes through CREATOR, a ParcelCreator of
 * variant 4, which must expect the same ids.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountInfo extends ParcelableBase {
   public static final Parcelable.Creator<SignInAccountInfo> CREATOR = new ParcelCreator(4);
   public final Account account;
   public final GoogleSignInAccount signInAccount;
   public final int sessionId;
   public final int versionCode;

   public SignInAccountInfo(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
      this.versionCode = versionCode;
      this.account = account;
      this.sessionId = sessionId;
      this.signInAccount = signInAccount;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = PreferenceUtils.beginObjectHeader(20293, parcel);
      // Int fields get an explicit header (id, size 4) before the raw writeInt. Parcelable fields
      // pass their id to writeParcelable instead.
      PreferenceUtils.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.versionCode);
      PreferenceUtils.writeParcelable(parcel, 2, this.account, flags);
      PreferenceUtils.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.sessionId);
      PreferenceUtils.writeParcelable(parcel, 4, this.signInAccount, flags);
      PreferenceUtils.finishObjectHeader(headerPosition, parcel);
   }
}
