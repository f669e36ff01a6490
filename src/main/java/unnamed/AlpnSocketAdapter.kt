/*
 * Reads the ALPN protocol negotiated on a Bouncy Castle SSLSocket, and sets the offered protocols
 * only when c allows it.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

/** Socket adapter that uses the Bouncy Castle JSSE APIs. */
class yy : rf4 {
  override fun a() = wy.d

  override fun b(socket: SSLSocket): String? {
    val bcSocket = socket as BCSSLSocket
    val protocol = bcSocket.applicationProtocol
    // A missing and an empty protocol both come back as null, so callers handle one "none" case.
    return if (protocol == null || protocol == "") null else protocol
  }

  override fun c(socket: SSLSocket) = false

  override fun d(socket: SSLSocket, hostname: String?, protocols: List<String>) {
    if (c(socket)) {
      val bcSocket = socket as BCSSLSocket
      val bcParameters = bcSocket.parameters
      // Protocols pass through wf1.i before being written as an array.
      val protocolStrings = wf1.i(protocols).toTypedArray<String>()
      bcParameters.setApplicationProtocols(protocolStrings)
      bcSocket.parameters = bcParameters
    }
  }

  companion object {
    @JvmField
    val a = xy()
  }
}
