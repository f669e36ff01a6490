package ads_mobile_sdk;

/** Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (install-referrer reporting); the SDK is not rebuilt here, so nothing runs it. */
public final class wa1 {
    public static Builder o() {
        return new Builder();
    }

    public static void f(wa1 message, int status) {
    }

    public static void g(wa1 message, long value) {
    }

    public static void c(wa1 message, long value) {
    }

    public static void b(wa1 message, boolean value) {
    }

    public static void h(wa1 message, long value) {
    }

    public static void d(wa1 message, long value) {
    }

    public void b(String value) {
    }

    public void c(String value) {
    }

    public static final class Builder extends unnamed.MessageBuilder {
        public Object b = new wa1();

        public void b() {
        }

        @Override
        public Object build() {
            return b;
        }
    }
}
