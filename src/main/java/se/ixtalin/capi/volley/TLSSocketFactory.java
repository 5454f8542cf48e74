/*
 * Wraps another SSLSocketFactory, handing cipher suite queries and every socket creation to it,
 * then limits each resulting SSLSocket to the protocols in TLS_PROTOCOLS. OkHttpUtil pairs it with
 * an SSLContext built for TLS_PROTOCOL_PREFERRED.
 */
package se.ixtalin.capi.volley;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.TlsVersion;

public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * OkHttp's javaName gives the JSSE names "TLSv1.1" and "TLSv1.2"; these are the only protocols
     * left enabled on each socket.
     */
    public static final String[] TLS_PROTOCOLS = new String[] {
            TlsVersion.TLS_1_1.javaName(),
            TlsVersion.TLS_1_2.javaName(),
    };

    public static final String TLS_PROTOCOL_PREFERRED = TlsVersion.TLS_1_2.javaName();

    private SSLSocketFactory delegate;

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an existing socket, such as one already connected through a proxy; autoClose
     * decides whether closing the TLS socket also closes that one.
     */
    public Socket createSocket(Socket socket, 
            String host, int port, boolean autoClose) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(socket, host, port, autoClose));
    }

    public Socket createSocket(String host, int port)
            throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    public Socket createSocket(String host, int port,
            InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    public Socket createSocket(InetAddress address, int port)
            throws IOException {
        return enableTLSOnSocket(delegate.createSocket(address, port));
    }

    public Socket createSocket(InetAddress address, int port,
            InetAddress localAddress, int localPort) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Non-SSL sockets pass through untouched; if the platform rejects one of the protocol names,
     * setEnabledProtocols throws IllegalArgumentException to the caller.
     */
    private Socket enableTLSOnSocket(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }
}
