/*
 * Wraps the platform's default HTTPS socket factory and passes every created socket through
 * noSslV3(), which drops "SSLv3" from that socket's enabled protocols. Cipher suite queries go
 * straight to the wrapped factory. All five createSocket overloads share this path.
 */
package de.meldalio.tpns;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketFactory over the default one whose sockets leave SSLv3 out of their enabled protocols.
 */
public class NoSslV3SocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    public NoSslV3SocketFactory() {
        // Captured once at construction, so a default factory set later is not picked up by this
        // instance.
        this.delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    private static Socket noSslV3(Socket socket) {
        // Sockets that are not SSLSockets are returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
            // remove would throw.
            List<String> protocols = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // Removes only the exact name "SSLv3"; if it is absent, the same protocols are set
            // back unchanged.
            protocols.remove("SSLv3");
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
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
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return noSslV3(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return noSslV3(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return noSslV3(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return noSslV3(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return noSslV3(delegate.createSocket(address, port, localAddress, localPort));
    }
}
