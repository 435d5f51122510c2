// Stand-in backend for the app (stubs/server): a small working replacement of the app's server,
// written from the app's callers, for running the app and its tests without the real backend.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves the app's endpoints on 127.0.0.1 from data held in memory, seeded from the file named
 * by the system property {@code stubserver.seed} (default {@code stubs/server/seed.json}).
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final AtomicReference<String> held;

    private StubServer(HttpServer http, ExecutorService pool, Store store, AtomicReference<String> held) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.held = held;
    }

    /** Starts the server on the port (0 = a free one) of 127.0.0.1. */
    public static StubServer start(int port) throws IOException {
        Store store = new Store(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        Routes routes = new Routes(store);
        for (Api api : List.of(new AuthApi(store), new ClientApi(store), new ClientCallsApi(store), new SalesRepApi(store),
                new ProductApi(store), new OrderApi(store), new SurveyApi(store), new SettingApi(store),
                new StockApi(store), new RestApi(store), new TicketApi(store))) {
            api.register(routes);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AtomicReference<String> held = new AtomicReference<>();
        http.createContext("/", ex -> {
            Reply reply;
            try {
                synchronized (held) {
                    while (held.get() != null && ex.getRequestURI().toString().contains(held.get())) {
                        held.wait();
                    }
                }
                Req req = new Req(ex);
                synchronized (store) {
                    reply = routes.dispatch(req);
                }
            } catch (Exception e) {
                reply = Reply.status(500, String.valueOf(e));
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        });
        ExecutorService pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
        return new StubServer(http, pool, store, held);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's Settings.baseUrl (no trailing slash: the app appends "/path"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Makes every access token issued so far expire, so the next call gets 401 and refreshes. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.accessExpiry.replaceAll((token, until) -> 0L);
        }
    }

    /** The stored rows of a table whose field has the value, as JSON: what the app sent, for a test to read. */
    public String rows(String table, String field, String value) {
        synchronized (store) {
            return Store.array(store.where(table, field, value)).toString();
        }
    }

    /**
     * A slow network: requests whose path and query contain the text get no answer until release(),
     * so a test can turn the phone or leave a screen while they are on their way.
     */
    public void hold(String pathOrQueryPart) {
        synchronized (held) {
            held.set(pathOrQueryPart);
        }
    }

    /** Answers the held requests and lets the next ones through. */
    public void release() {
        synchronized (held) {
            held.set(null);
            held.notifyAll();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + server.baseUrl());
    }
}
