/*
 * Message type with no fields whose f method dispatches on method minus one: 0 returns the byte 1,
 * 2 returns message info for the shared default instance, 3 a new instance, 4 a builder over the
 * default, and 5 the default itself. The static block hands the default instance to bt6.l when the
 * class loads.
 */
package unnamed;

public final class DefaultProtoRecord extends bt6 {
   private static final DefaultProtoRecord DEFAULT_INSTANCE = new DefaultProtoRecord();

   @Override
   public final Object f(int method) {
      Object newInstance;
      switch(method - 1) {
      case 0:
         newInstance = (byte) 1;
         return newInstance;
      case 1:
      default:
         throw null;
      case 2:
         newInstance = new RawMessageInfo2(DEFAULT_INSTANCE, "", null);
         return newInstance;
      case 3:
         newInstance = new DefaultProtoRecord();
         break;
      case 4:
         newInstance = new DefaultProtoBuilder(DEFAULT_INSTANCE);
         break;
      case 5:
         newInstance = DEFAULT_INSTANCE;
      }

      return newInstance;
   }

   static {
      bt6.l(DefaultProtoRecord.class, DEFAULT_INSTANCE);
   }
}
