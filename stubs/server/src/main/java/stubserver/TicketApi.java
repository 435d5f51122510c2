// Stand-in backend for the app (stubs/server): the help-desk tickets under /rest/tickets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/** Tickets: create, list (paged), search, update with a tracker entry, and the resolver's signature. */
final class TicketApi extends Api {
    /** The word ResolveTicketFragment waits for before uploading the signature. */
    static final String UPDATED = "Ticket was update Succcesfully: ";

    TicketApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        String t = "/rest/tickets/";
        routes.on("POST", t + "agent_create_tickets", null, this::create);
        routes.on("GET", t + "get_efidesk_products", null, r -> Reply.json(Store.array(store.rows("efideskProducts",
                p -> anyClient(r) || s(p, "assignedTo").equals(r.p("clientId"))))));
        routes.on("GET", t + "get_efidesk_ticket_category", null, r -> Reply.json(store.table("ticketCategories")));
        routes.on("GET", t + "getusertickets", null, r -> page(r, store.rows("tickets", o -> mine(o, email(r))
                && s(o, "status").equalsIgnoreCase(r.p("sort").isEmpty() ? "Open" : r.p("sort"))
                && Dates.within(s(o, "loggedOn"), r.p("from"), r.p("to")))));
        routes.on("GET", t + "search_assigned_tickets", null, r -> Reply.json(Store.array(store.rows("tickets",
                o -> s(o, "assignedTo").equalsIgnoreCase(email(r)) && (s(o, "subject") + " " + s(o, "description"))
                        .toLowerCase().contains(r.p("keyword").toLowerCase())))));
        routes.on("GET", t + "unassigned_tickets", null, r -> page(r, store.rows("tickets", o -> s(o, "assignedTo").isEmpty()
                && (anyClient(r) || s(o, "client").equals(r.p("clientId"))))));
        routes.under("POST", t + "update/", this::update);
        routes.under("POST", t + "upload/", this::upload);
    }

    /** No client asked, or "0": the app's "all clients". */
    private static boolean anyClient(Req r) {
        return r.p("clientId").isEmpty() || r.p("clientId").equals("0");
    }

    private static boolean mine(JsonObject o, String email) {
        return s(o, "assignedTo").equalsIgnoreCase(email) || s(o, "email").equalsIgnoreCase(email);
    }

    /** A page of tickets as TicketsPaginatedDto (pages count from 1). */
    private static Reply page(Req r, List<JsonObject> all) {
        int size = r.p("pageSize").isEmpty() ? 25 : Integer.parseInt(r.p("pageSize"));
        int page = r.p("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        List<JsonObject> part = all.subList(Math.min(page * size - size, all.size()), Math.min(page * size, all.size()));
        return Reply.json(obj("inputModel", Store.array(part), "page", page, "totalPages", Math.max(1, (all.size() + size - 1) / size)));
    }

    private static JsonObject trackerEntry(JsonObject ticket, String content) {
        return obj("trackerId", ticket.getAsJsonArray("tracker").size() + 1, "ticketId", ticket.get("ticketId"),
                "content", content, "loggedOn", Dates.now(Dates.STAMP));
    }

    private Reply create(Req r) {
        JsonObject in = r.json(null).getAsJsonObject();
        in.addProperty("loggedOn", Dates.now(Dates.STAMP));
        in.addProperty("dueOn", Dates.reformat(s(in, "dueOn"), "dd MMM yyyy")); // read back as "dd MMM yyyy"
        in.add("tracker", new JsonArray());
        store.insert("tickets", "ticketId", in);
        in.getAsJsonArray("tracker").add(trackerEntry(in, "Ticket created: " + s(in, "subject")));
        return Reply.text("created");
    }

    /** Applies the fields sent, notes the change in the tracker, stamps resolvedOn when closed. */
    private Reply update(Req r) {
        JsonObject ticket = store.first("tickets", "ticketId", r.tail);
        if (ticket == null) return Reply.status(404, "ticket not found");
        JsonObject in = r.json(null).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("tracker") && !e.getKey().equals("ticketId")) ticket.add(e.getKey(), e.getValue());
        }
        String note = !s(in, "resolution").isEmpty() ? "Resolved: " + s(in, "resolution")
                : !s(in, "comment").isEmpty() ? s(in, "comment") : "Assigned to " + s(ticket, "assignedTo");
        ticket.getAsJsonArray("tracker").add(trackerEntry(ticket, note + " (" + s(ticket, "status") + ")"));
        if (s(ticket, "status").equalsIgnoreCase("Closed")) ticket.addProperty("resolvedOn", Dates.now(Dates.STAMP));
        return Reply.text(UPDATED);
    }

    private Reply upload(Req r) {
        JsonObject ticket = store.first("tickets", "ticketId", r.tail);
        if (ticket == null) return Reply.status(404, "ticket not found");
        List<String> files = keepFiles(r);
        ticket.addProperty("signature", files.isEmpty() ? "" : files.get(0));
        return Reply.text("uploaded");
    }
}
