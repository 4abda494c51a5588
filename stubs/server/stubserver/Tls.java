// HTTPS for the stand-in backend: a CONNECT proxy on a second loopback port. With https.proxyHost/https.proxyPort
// pointing here, HttpURLConnection sends "CONNECT host:443"; this answers 200, speaks TLS itself with the
// self-signed certificate in stubs/server/stub-tls.p12 (SAN: the app's https hosts; password "stubpass"; made once
// with keytool -genkeypair ... -ext SAN=dns:api.app.example,dns:api.service.example,dns:api.host.example,
// dns:api.app-service.example,dns:localhost,ip:127.0.0.1)
// and hands the decrypted requests to the HTTP server, which answers them as any other. Tests trust the
// certificate through StubServer.clientSocketFactory().
package stubserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

final class Tls {
    private static final char[] PASSWORD = "stubpass".toCharArray();
    private final SSLContext serverContext;
    private final SSLContext clientContext;
    private final ServerSocket socket;
    private final int httpPort;
    private final ExecutorService pool;

    Tls(int httpPort, ExecutorService pool) throws IOException {
        this.httpPort = httpPort;
        this.pool = pool;
        try (InputStream in = new FileInputStream(System.getProperty("stub.tls", "stubs/server/stub-tls.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            serverContext = SSLContext.getInstance("TLS");
            serverContext.init(kmf.getKeyManagers(), null, null);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stub", keys.getCertificate(keys.aliases().nextElement()));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            clientContext = SSLContext.getInstance("TLS");
            clientContext.init(null, tmf.getTrustManagers(), null);
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot load the stub certificate", e);
        }
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    /** Trusts the stub certificate (for HttpsURLConnection.setDefaultSSLSocketFactory in tests). */
    SSLSocketFactory clientSocketFactory() {
        return clientContext.getSocketFactory();
    }

    void stop() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            String request = readLine(in);
            while (!readLine(in).isEmpty()) {
                // the proxy request's headers
            }
            OutputStream out = client.getOutputStream();
            // Only CONNECT is served here. A standard forward proxy would also relay plain
            // requests that carry an absolute URI, but this one answers any such request with 405
            // and closes the connection.
            if (!request.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            SSLSocket tls = (SSLSocket) serverContext.getSocketFactory().createSocket(client, null, client.getPort(), true);
            tls.setUseClientMode(false);
            tls.startHandshake();
            // The host and port named in the CONNECT line are read but never used. Every tunnel
            // goes to the local HTTP server. A standard CONNECT proxy would instead open a
            // connection to the host the client named.
            Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort);
            pool.execute(() -> pipe(http, tls));
            pipe(tls, http);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies from `from` to `to` until `from` ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            close(from);
            close(to);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.append((char) c);
        }
        if (c == -1 && line.length() == 0) throw new IOException("connection closed");
        return line.toString();
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
