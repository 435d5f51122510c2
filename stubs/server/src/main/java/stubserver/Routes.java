// Stand-in backend for the app (stubs/server): maps method, path and action to a handler.
package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * The handler table. Controller paths pick a handler by their "action" (or "directive")
 * parameter; REST paths by the path alone, or by a registered prefix that carries an id.
 */
final class Routes {
    /** One endpoint. */
    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();
    private final Store store;

    Routes(Store store) {
        this.store = store;
    }

    /** Registers a handler; action may be null for REST paths. */
    void on(String method, String path, String action, Handler h) {
        exact.put(method + " " + path + (action == null ? "" : " " + action), h);
    }

    /** Registers a handler for every path under the prefix; the rest becomes {@link Req#tail}. */
    void under(String method, String prefix, Handler h) {
        prefixes.put(method + " " + prefix, h);
    }

    Reply dispatch(Req r) throws Exception {
        // Tokens are checked wherever the app sends one: an unknown or expired token gets 401,
        // which makes the app refresh it at /rest/refresh_token and retry.
        boolean open = r.path.equals("/customer") || r.path.equals("/rest/refresh_token")
                || r.path.equals("/uploads-proxy");
        if (!open && r.bearer != null && store.tokenOwner(r.bearer) == null) {
            return Reply.status(401, "Unauthorized");
        }
        String action = r.p("action").isEmpty() ? r.p("directive") : r.p("action");
        Handler h = exact.get(r.method + " " + r.path + " " + action);
        if (h == null) h = exact.get(r.method + " " + r.path);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                String key = r.method + " " + r.path;
                if (key.startsWith(e.getKey())) {
                    r.tail = key.substring(e.getKey().length());
                    h = e.getValue();
                }
            }
        }
        if (h == null) return Reply.status(404, "no handler for " + r.method + " " + r.path + " " + action);
        return h.handle(r);
    }
}
