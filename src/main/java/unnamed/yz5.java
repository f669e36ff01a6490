/*
 * Interface of message operations. Its methods take message objects together with a ProtoWriter, a
 * ProtoReader plus an ExtensionLookup, or a byte array range with ParseState. e and g declare
 * IOException, and h declares zzaeh.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

import java.io.IOException;

public interface yz5 {
  void a(Object message);

  void b(Object target, Object message);

  int c(px5 syntax);

  boolean d(Object message);

  void e(Object message, ProtoWriter writer) throws IOException;

  int f(MessageLite2 message);

  void g(Object message, ProtoReader reader, ExtensionLookup extensionRegistry)
          throws IOException;

  void h(Object message, byte[] data, int position, int limit, ParseState registers)
          throws zzaeh;

  boolean i(MessageLite2 first, MessageLite2 second);

  MessageLite2 zza();
}
