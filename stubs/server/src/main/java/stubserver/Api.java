// Stand-in backend for the app (stubs/server): what every path group shares.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Base of the path groups: the store, and who is calling. */
abstract class Api {
    final Store store;

    Api(Store store) {
        this.store = store;
    }

    /** Adds this group's handlers. */
    abstract void register(Routes routes);

    /**
     * The caller's e-mail: the app names it differently per call, and sends a token on most.
     */
    String email(Req r) {
        String e = r.any("salesRepEmail", "salesrepEmail", "salesrepemail", "email", "userEmail",
                "user_email", "sremail");
        if (e.isEmpty() && r.p("salesRepId").contains("@")) e = r.p("salesRepId");
        if (e.isEmpty() && r.bearer != null && store.tokenOwner(r.bearer) != null) e = store.tokenOwner(r.bearer);
        return e;
    }

    /** The calling user's row, or an empty object when unknown. */
    JsonObject me(Req r) {
        JsonObject u = store.user(email(r));
        return u == null ? new JsonObject() : u;
    }

    /** Stores each uploaded file under its name, to be served at /uploads-proxy?file=, and lists the names. */
    List<String> keepFiles(Req r) {
        List<String> names = new ArrayList<>();
        for (Req.Part f : r.files) {
            store.uploads.put(f.fileName(), f);
            names.add(f.fileName());
        }
        return names;
    }
}
