/*
 * Protocol-buffer lite message holding a flags field and five integer fields with preset defaults.
 * Its static default instance is registered with the base class when the class loads. The base
 * class calls dispatch with a method code to get initialization state, schema info, new instances,
 * a builder, the default instance or a shared parser.
 */
package unnamed;

public final class ProtoConfig extends MessageLite2 {
  /**
   * The field is volatile so the double-checked creation below publishes the parser to other
   * threads.
   */
  private static volatile Parser parser;
  private static final ProtoConfig defaultInstance = new ProtoConfig();

  private int flags;

  private int firstDelay = 14;

  private int secondDelay = 11;

  private int thirdDelay = 60;

  private int fourthDelay = 13;

  private int fifthDelay = 11;

  static {
    MessageLite2.registerDefaultInstance(ProtoConfig.class, defaultInstance);
  }

  @Override
  public final Object dispatch(int messageLiteMethodToInvoke) {
    // The codes are shifted down by one. Code 2, and any code outside 1, 3 to 7, falls to the
    // default branch.
    switch (messageLiteMethodToInvoke - 1) {
      // The fixed byte value 1 is returned for code 1.
      case 0:
          return (byte) 1;
      case 2:
          Object[] objArr = {"", "", "", "", "", ""};
          return new MessageSchemaInfo(defaultInstance, "", objArr);
      case 3:
          return new ProtoConfig();
      case 4:
          return new ProtoConfigBuilder(defaultInstance);
      case 5:
          return defaultInstance;
      case 6:
          // The parser is created lazily under the class lock and shared by all callers
          // afterwards.
          Parser parser2 = parser;
          if (parser2 == null) {
            synchronized (ProtoConfig.class) {
              Parser parser3 = parser;
              if (parser3 == null) {
                parser3 = new MessageParser(defaultInstance);
                parser = parser3;
              }
              parser2 = parser3;
            }
            return parser2;
          }
          return parser2;
      default:
          // Throwing null raises a NullPointerException.
          throw null;
    }
  }
}
