package ads_mobile_sdk;

import android.os.RemoteException;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (install-referrer reporting); the SDK is not rebuilt here, so nothing runs it. */
public final class fb1 {
    public Object g;
    public Client h = new Client();
    public Listener f = new Listener();
    public CoroutineScope d;

    public static final class Client {
        public Connection b;
    }

    public static final class Connection {
        public int a;
        public Object d;
        public Object e;

        public Details a() throws RemoteException {
            return new Details();
        }
    }

    public static final class Details {
        public Object a;
    }

    public static final class Listener {
        public void a(xn event) {
        }
    }
}
