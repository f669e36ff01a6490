package ads_mobile_sdk;

import java.util.List;

/** Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (install-referrer reporting); the SDK is not rebuilt here, so nothing runs it. */
public final class ji3 {
    private static final State STATE = new State();

    public static State b() {
        return STATE;
    }

    public static Span a(wv0 name, List<Object> attributes, boolean child) {
        return new Span();
    }

    public static Requests a() {
        return new Requests();
    }

    public static final class State {
        public Object a;
    }

    public static final class Requests {
        public Request e() {
            return new Request();
        }
    }

    public static final class Request {
        public wa1 J;
    }

    public static final class Span implements java.io.Closeable {
        public void a(Throwable error) {
        }

        public void b(Throwable error) {
        }

        @Override
        public void close() {
        }
    }
}
