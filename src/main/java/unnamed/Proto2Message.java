/*
 * Protobuf-lite-style message with two int fields, one Object field and two strings. It answers
 * runtime requests through dynamicMethod, keyed by a one-based code.
 */
package unnamed;

public final class Proto2Message
    extends ProtoMessageBase {
    private static final Proto2Message DEFAULT_INSTANCE = new Proto2Message();
    private int zzd;
    private Object zzf;
    private int zze = 0;
    private String zzg = "";
    private String zzh = "";

    @Override
    public final Object dynamicMethod(int n) {
        // For example, n=6 becomes case 5 and returns the default instance. n=2 has no case, so
        // it, like n=7, hits default and throw null raises a NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 4: {
                return new Proto2MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new Proto2Message();
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    static {
        // The field initializer above runs before this block in textual order, so a non-null
        // default instance is registered.
        ProtoMessageBase.registerDefaultInstance(Proto2Message.class, DEFAULT_INSTANCE);
    }

}
