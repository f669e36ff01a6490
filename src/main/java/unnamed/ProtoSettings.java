/*
 * Registers one shared default instance with bt6 at class load. f(int) dispatches on i minus 1: 0
 * returns byte 1, 2 returns a ProtoInfo built from empty strings, 3 a new instance, 4 a vf6 over
 * the default, and 5 the default itself. Any other value throws NullPointerException through throw
 * null.
 */
package unnamed;

public final class ProtoSettings extends bt6 {

    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField0_;
    private oi6 config_;

    static {
        bt6.l(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                ProtoSettings proto3Data = DEFAULT_INSTANCE;
                return new ProtoInfo(proto3Data, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new vf6(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
