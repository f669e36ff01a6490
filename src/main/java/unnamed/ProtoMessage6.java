/*
 * Keeps one default instance, built in the static initializer and passed with the class to bt6.l.
 * f maps codes 1, 3, 4, 5 and 6 to the byte 1, a pu6 over the default, a new instance, a vf6 and
 * the default; any other code throws NullPointerException.
 */
package unnamed;

public final class ProtoMessage6 extends bt6 {
  private int bitField0_;
  private boolean hasLanguage_;

  // Dispatches on the runtime's operation code.
  @Override
  public final Object f(int method) {
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
          };
          String info = "";
          return new pu6(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoMessage6();
      }
      case 4: {
        return new vf6(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    throw null;
  }


  private static final ProtoMessage6 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProtoMessage6();
    bt6.l(
      ProtoMessage6.class, DEFAULT_INSTANCE);
  }
}
