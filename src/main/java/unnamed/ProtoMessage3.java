/*
 * Protobuf-lite style message with a single boolean flag; its static initializer creates and
 * registers the shared default instance, and dynamicMethod hands out message info, new instances,
 * builders, the default instance or a parser.
 */
package unnamed;

public final class ProtoMessage3 extends MessageLite2 {
  private static final ProtoMessage3 DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private int bitField0_;
  private boolean initialized_;

  static {
    ProtoMessage3 protoMessage3 = new ProtoMessage3();
    DEFAULT_INSTANCE = protoMessage3;
    MessageLite2.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
  }

  public static ProtoMessage3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i) {
    Parser parser;
    // Argument i maps as follows: 1 gives byte 1, 3 message info, 4 a new message, 5 a builder
    // factory, 6 the default instance, 7 the parser; anything else, 2 included, throws
    // NullPointerException through throw null.
    int ordinal = i - 1;
    if (ordinal != 0) {
      if (ordinal == 2) {
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      }
      if (ordinal != 3) {
        if (ordinal != 4) {
          if (ordinal != 5) {
            if (ordinal != 6) {
              throw null;
            }
            parser = PARSER;
            // Double-checked lazy creation; PARSER is volatile so a parser published by one thread
            // is seen fully built by others.
            if (parser == null) {
              synchronized (ProtoMessage3.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new MessageParser(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          return DEFAULT_INSTANCE;
        }
        return new ProtoBuilderFactory(DEFAULT_INSTANCE);
      }
      return new ProtoMessage3();
    }
    return (byte) 1;
  }

  public final boolean isInitialized() {
    return this.initialized_;
  }
}
