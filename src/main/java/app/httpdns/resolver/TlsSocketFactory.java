/*
 * Each of the five createSocket overloads hands its arguments to the wrapped factory and passes
 * the new socket through setTlsProtocols before returning it, so the protocol list is narrowed at
 * creation time, before any handshake. The two cipher-suite queries go straight to the wrapped
 * factory, so cipher choice is left to it.
 */
package app.httpdns.resolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSLSocketFactory and enables only TLSv1.2 on the SSL sockets it creates.
 */
public class TlsSocketFactory extends SSLSocketFactory {
	public final SSLSocketFactory delegate;


	/**
	 * The one-element list handed to setEnabledProtocols; if the wrapped factory's sockets do not
	 * support a listed protocol, setEnabledProtocols throws IllegalArgumentException from inside
	 * createSocket.
	 */
	public static final String[] TLS_PROTOCOLS = new String[] {"TLSv1.2"};

	public TlsSocketFactory(SSLSocketFactory factory) {
		this.delegate = factory;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over the already-connected socket s; with autoClose true, closing the
		// returned socket also closes s.
		Socket sslSocket = delegate.createSocket(s, host, port, autoClose);
		setTlsProtocols(sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		Socket sslSocket = delegate.createSocket(host, port);
		setTlsProtocols(sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
		Socket sslSocket = delegate.createSocket(host, port, localAddress, localPort);
		setTlsProtocols(sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket(InetAddress address, int port) throws IOException {
		Socket sslSocket = delegate.createSocket(address, port);
		setTlsProtocols(sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		Socket sslSocket = delegate.createSocket(address, port, localAddress, localPort);
		setTlsProtocols(sslSocket);
		return sslSocket;
	}

	/**
	 * Returns the same socket it is given; a socket that is not an SSLSocket passes through with
	 * its settings unchanged.
	 */
	public final Socket setTlsProtocols(Socket socket) {
		if (socket instanceof SSLSocket) {
			((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
		}
		return socket;
	}
}
