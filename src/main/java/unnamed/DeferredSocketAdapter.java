/*
 * Wraps a CryptoProvider and builds the real SocketHandle lazily, on the first socket the provider
 * matches, then forwards protocol reads and socket setup to it. Until a match happens,
 * getSelectedProtocol returns null and configureSocket does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DeferredSocketAdapter implements SocketHandle
{
	public final CryptoProvider selector;
	/**
	 * Set once by getDelegate and reused for every later socket.
	 */
	public SocketHandle delegate;

	public DeferredSocketAdapter(CryptoProvider selector)
	{
		this.selector = selector;
	}

	@Override
	public final boolean isSupported()
	{
		return true;
	}

	@Override
	public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException
	{
		SocketHandle delegate = getDelegate(sslSocket);
		return delegate == null ? null : delegate.getSelectedProtocol(sslSocket);
	}

	@Override
	public final boolean matchesSocket(SSLSocket sslSocket)
	{
		return selector.matchesSocket(sslSocket);
	}

	@Override
	public final void configureSocket(SSLSocket sslSocket, String peerHostname, List protocols) throws IOException, NoSuchMethodException
	{
		SocketHandle delegate = getDelegate(sslSocket);

		if (delegate != null)
		{
			delegate.configureSocket(sslSocket, peerHostname, protocols);
		}
	}

	/**
	 * Synchronized so that concurrent first calls create only one delegate. Once set, the delegate
	 * is returned without checking the socket again.
	 */
	public final synchronized SocketHandle getDelegate(SSLSocket sslSocket) throws NoSuchMethodException
	{
		if (delegate == null && selector.matchesSocket(sslSocket))
		{
			delegate = selector.createAdapter(sslSocket);
		}

		return delegate;
	}
}
