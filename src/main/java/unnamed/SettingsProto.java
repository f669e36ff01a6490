/*
 * Message type whose one shared default instance is registered with GeneratedMessage when the
 * class loads. dispatch answers the base class's numbered requests with that instance, a fresh
 * instance, or descriptor objects.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage {
    private int flags;
    private OptionalField subMessage;
    private ObjectField optionalMessage;

    private static final SettingsProto defaultInstance = new SettingsProto();

    static {
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int methodToInvoke) {
        // Request numbers start at one, so the switch subtracts one first; any number without a
        // case throws a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", ""};
                return new ProtoInfo(defaultInstance, "", objects);
            }
            case 3:
                return new SettingsProto();
            case 4:
                return new ProtoDefault(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
