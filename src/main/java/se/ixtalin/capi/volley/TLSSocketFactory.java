package se.ixtalin.capi.volley;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.TlsVersion;

/**
 * Socket factory that delegates socket creation and then limits each SSL socket to TLS 1.1 and
 * 1.2.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * These are the only protocols enabled on the sockets this factory creates. They are also used
     * as the TLS versions of the OkHttp connection spec.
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

    public Socket createSocket(Socket socket, 
            String s, int i, boolean flag) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(socket, s, i, flag));
    }

    public Socket createSocket(String s, int i)
            throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(s, i));
    }

    public Socket createSocket(String s, int i,
            InetAddress inaddr, int j) throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(s, i, inaddr, j));
    }

    public Socket createSocket(InetAddress inaddr, int i)
            throws IOException {
        return enableTLSOnSocket(delegate.createSocket(inaddr, i));
    }

    public Socket createSocket(InetAddress inaddr, int i,
            InetAddress inaddr1, int j) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(inaddr, i, inaddr1, j));
    }

    /**
     * Sockets that are not SSLSockets are returned unchanged.
     */
    private Socket enableTLSOnSocket(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }
}
