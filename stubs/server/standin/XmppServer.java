// Stand-in for the app's Openfire XMPP server (not served): Apache Vysper in-process on 127.0.0.1.
package standin;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.executor.ExecutorFilter;
import org.apache.mina.filter.executor.OrderedThreadPoolExecutor;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.StorageProviderRegistry;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.protocol.StreamErrorCondition;
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.server.response.ServerErrorResponses;
import org.apache.vysper.xmpp.state.resourcebinding.ResourceRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * An XMPP server for tests and the start, with accounts in memory and the domain "localhost"
 * (the app's Const.XMPP_HOST). It listens on 127.0.0.1 on a free port; clients start TLS
 * (STARTTLS) before they log in with SASL PLAIN. Accounts must be added before a client logs in.
 * An account signing in again (another phone) signs its older sessions out with the stream
 * error conflict.
 */
public class XmppServer {
    private static final String DOMAIN = "localhost";
    private static File keyStore;

    private final XMPPServer server;
    private final LocalEndpoint endpoint = new LocalEndpoint();
    private final AccountManagement accounts;

    private XmppServer() throws Exception {
        StorageProviderRegistry registry = new MemoryStorageProviderRegistry();
        accounts = (AccountManagement) registry.retrieve(AccountManagement.class);
        server = new XMPPServer(DOMAIN);
        server.setStorageProviderRegistry(registry);
        server.addEndpoint(endpoint);
        server.setTLSCertificateInfo(new FileInputStream(keyStore()), "standin");
        server.start();
        // Vysper's MINA TLS filter stalls after a TLS 1.3 handshake, so the server speaks TLS 1.2.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            store.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keys.getKeyManagers(), null, null);
        ((DefaultServerRuntimeContext) server.getServerRuntimeContext()).setTlsContextFactory(() -> tls);
    }

    /**
     * The server's certificate for its domain, made once a run by the JDK's keytool. Its keystore
     * is also the JVM's trust store, as a phone trusts a certificate installed on it.
     */
    private static synchronized File keyStore() throws Exception {
        if (keyStore == null) {
            File file = new File(System.getProperty("java.io.tmpdir"), "xmpp-standin-" + ProcessHandle.current().pid() + ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", file.getPath(), "-storepass", "standin", "-alias", "standin", "-keyalg", "RSA",
                    "-dname", "CN=" + DOMAIN, "-ext", "SAN=dns:" + DOMAIN, "-validity", "2")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            keyStore = file;
        }
        return keyStore;
    }

    /** Starts a server; it is listening when this returns. */
    public static XmppServer start() throws Exception {
        return new XmppServer();
    }

    public int port() {
        return endpoint.acceptor.getLocalAddress().getPort();
    }

    public String domain() {
        return DOMAIN;
    }

    /** Makes the account name@domain with the given password. */
    public void addUser(String name, String password) {
        try {
            accounts.addUser(EntityImpl.parse(name + "@" + DOMAIN), password);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop();
    }

    /** Vysper's TCP endpoint, bound to 127.0.0.1 on a free port, on daemon threads. */
    private static class LocalEndpoint implements Endpoint {
        private ServerRuntimeContext context;
        private NioSocketAcceptor acceptor;
        private OrderedThreadPoolExecutor executor;

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext context) {
            this.context = context;
        }

        @Override
        public void start() throws IOException {
            executor = new OrderedThreadPoolExecutor(0, 16, 60, TimeUnit.SECONDS, r -> {
                Thread thread = new Thread(r, "xmpp-standin");
                thread.setDaemon(true);
                return thread;
            });
            DefaultIoFilterChainBuilder chain = new DefaultIoFilterChainBuilder();
            chain.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            chain.addLast("executorFilter", new ExecutorFilter(executor));
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
                // Once a session has bound its resource, the account's older sessions get the
                // stream error <conflict/>, as Openfire sends when an account signs in again with
                // the app's one resource: the account signed in elsewhere.
                @Override
                public void messageReceived(IoSession session, Object message) throws Exception {
                    super.messageReceived(session, message);
                    SessionContext s = (SessionContext) session.getAttribute(ATTRIBUTE_VYSPER_SESSION);
                    ResourceRegistry registry = context.getResourceRegistry();
                    if (s == null || s.getState() != SessionState.AUTHENTICATED || s.getAttribute("standin.bound") != null
                            || registry.getResourcesForSession(s).isEmpty()) {
                        return;
                    }
                    s.putAttribute("standin.bound", true);
                    for (SessionContext other : registry.getSessions(s.getInitiatingEntity())) {
                        if (other != s) {
                            // The client closes the stream on the error; ending the session here
                            // could drop the error before it is sent.
                            other.getResponseWriter().write(ServerErrorResponses.getStreamError(
                                    StreamErrorCondition.CONFLICT, other.getXMLLang(), "signed in elsewhere", null));
                        }
                    }
                }
            };
            handler.setServerRuntimeContext(context);
            acceptor = new NioSocketAcceptor();
            acceptor.setFilterChainBuilder(chain);
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
            executor.shutdownNow();
        }
    }
}
