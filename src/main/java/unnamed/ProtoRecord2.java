/*
 * Message type with private flags, nested record and timestamp fields, whose f method dispatches
 * on method minus one. Codes 0 to 5 return, in turn, the byte 1, a throw, message info built over
 * the default instance with a three-element string array, a new instance, a
 * DefaultInstanceWrapper, and the default itself. The static block registers the default with
 * bt6.l.
 */
package unnamed;

public final class ProtoRecord2 extends bt6 {
   private static final ProtoRecord2 DEFAULT_INSTANCE = new ProtoRecord2();
   private int flags;
   private NestedProtoRecord nested;
   private long timestamp;

   @Override
   public final Object f(int method) {
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoRecord2();
      case 4:
         return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   static {
      bt6.l(ProtoRecord2.class, DEFAULT_INSTANCE);
   }
}
