package ads_mobile_sdk;

import java.util.List;

import unnamed.LongWrapper;

/** Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (install-referrer reporting); the SDK is not rebuilt here, so nothing runs it. */
public final class hd2 {
    public Submitter h = new Submitter();
    public Configuration i = new Configuration();

    public static final class Submitter {
        public Object a(List<?> list, d33 payload, z1 adObject, int count, String notificationId, LongWrapper wrapper) {
            return null;
        }
    }

    public static final class Configuration {
        public void a(Object result, z1 adObject, Object extra) {
        }

        public void a(Object result) {
        }
    }
}
