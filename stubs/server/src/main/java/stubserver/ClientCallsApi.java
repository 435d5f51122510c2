// Stand-in backend for the app (stubs/server): the /client actions reached through the app's Client class.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * /client actions of the app's Client class, under the action names it sends (most of them from
 * util/Constants). Writes whose fields are not known store every field sent.
 */
final class ClientCallsApi extends Api {
    ClientCallsApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        String c = "/client";
        routes.on("GET", c, "get_client_categories", r -> Reply.json(store.table("clientCategories")));
        routes.on("GET", c, "get_client_industries", r -> Reply.json(store.table("clientIndustries")));
        routes.on("GET", c, "get_sr_stockists", r -> Reply.json(Store.array(store.rows("clients",
                o -> o.get("isStockist").getAsBoolean() && ClientApi.owns(o, email(r))))));
        routes.on("GET", c, "get_customer_name", r -> Reply.text(s(company(r), "companyName")));
        routes.on("GET", c, "get_salesrep_company_details", r -> Reply.json(company(r)));
        routes.on("GET", c, "get_msls", this::msls);
        routes.on("POST", c, "submit_client_msl", r -> stored(r, "mslSubmissions", "submitted"));
        routes.on("POST", c, "client_report", r -> stored(r, "clientReports", "uploaded"));
        routes.on("GET", c, "get_clientfeedback_categories", r -> Reply.json(store.table("feedbackCategories")));
        routes.on("GET", c, "get_share_of_shelf_categories", r -> Reply.json(Store.array(store.rows("feedbackCategories",
                o -> o.get("isShareOfShelf").getAsBoolean()))));
        routes.on("POST", c, "new_share_of_shelf_submission", r -> stored(r, "shareOfShelfSubmissions", "added"));
        routes.on("GET", c, "get_total_share_of_shelf_setting", r -> Reply.json(obj("totalClientShareOfShelf",
                Store.d(shelf(r), "totalShelfSize"))));
        routes.on("POST", c, "new_total_share_of_shelf", this::newTotalShelf);
        routes.on("POST", c, "submit_outlet_posm_distribution", this::posmDistribution);
        routes.on("GET", c, "get_daily_userappointments", r -> Reply.json(Store.array(store.rows("appointments",
                a -> unitEmails(r).contains(s(a, "salesRepEmail").toLowerCase()) && Dates.sameDay(s(a, "StartDate"), Dates.now(Dates.DAY))))));
        routes.on("GET", c, "appointments_search", r -> Reply.json(Store.array(store.rows("appointments",
                a -> unitEmails(r).contains(s(a, "salesRepEmail").toLowerCase()) && Dates.sameDay(s(a, "StartDate"), r.p("date"))))));
        routes.on("GET", c, "get_appointment_location", this::appointmentLocation);
        routes.on("POST", c, "new_recurring_appointments", this::recurring);
        routes.on("POST", c, "remove_client_appointment", r -> {
            for (JsonElement e : r.json("appointments").getAsJsonArray()) {
                store.table("appointments").remove(store.first("appointments", "Id", s(e.getAsJsonObject(), "id")));
            }
            return Reply.text("removed");
        });
        routes.on("GET", c, "get_salesrep_appointments_notes", r -> Reply.json(Store.array(store.rows("appointments",
                a -> s(a, "ClientId").equals(r.p("clientId")) && !s(a, "ClientRemarks").isEmpty()
                        && Dates.within(s(a, "StartDate"), r.p("startDate"), r.p("endDate"))))));
        routes.on("POST", c, "delete_appointment", r -> {
            store.table("appointments").remove(store.first("appointments", "Id", r.p("appointmentId")));
            return Reply.text("deleted");
        });
        routes.on("POST", c, "update_appointment", r -> {
            JsonObject a = store.first("appointments", "Id", r.p("appointmentId"));
            a.addProperty("Comment", r.any("comment", "comments"));
            return Reply.text("updated");
        });
        routes.on("GET", c, "get_sales_reps", r -> Reply.json(reps(store.rows("users",
                u -> s(u, "salesUnitId").equals(s(me(r), "salesUnitId")) && s(u, "role").equals("ROLE_SALES_REPRESENTATIVE")))));
        routes.on("GET", c, "get_user", r -> Reply.json(reps(store.where("users", "id", r.p("id")))));
        routes.on("GET", c, "get_secondary_owners", r -> {
            JsonObject client = store.first("clients", "id", r.p("clientId"));
            JsonArray owners = client.getAsJsonArray("salesReps");
            return Reply.json(reps(store.rows("users", u -> ClientApi.owns(client, s(u, "email"))
                    && !owners.get(0).getAsString().equalsIgnoreCase(s(u, "email")))));
        });
        routes.on("GET", c, "get_clients_in_unit_chain", r -> Reply.json(Store.array(store.where("clients", "salesUnitId", s(me(r), "salesUnitId")))));
        routes.on("GET", c, "get_clients_without_owners", r -> Reply.json(Store.array(store.rows("clients", o -> o.getAsJsonArray("salesReps").isEmpty()))));
        routes.on("GET", c, "search_clients_without_owners", this::searchWithoutOwners);
    }

    private JsonObject company(Req r) {
        return store.first("companies", "salesUnitId", s(me(r), "salesUnitId"));
    }

    /** Stores every field sent, with the files' names, and answers the word. */
    private Reply stored(Req r, String table, String answer) {
        JsonObject row = new JsonObject();
        r.params.forEach(row::addProperty);
        JsonArray files = new JsonArray();
        keepFiles(r).forEach(files::add);
        row.add("files", files);
        row.addProperty("dateSubmitted", Dates.now(Dates.STAMP));
        store.insert(table, "id", row);
        return Reply.text(answer);
    }

    private Reply msls(Req r) {
        JsonObject c = store.first("clients", "id", r.p("clientId"));
        JsonArray products = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("msl")) products.add(store.first("products", "id", id.getAsString()));
        return Reply.json(obj("msls", products, "message", "found", "ClientId", s(c, "id"), "SalesRepId", s(me(r), "id"),
                "SalesUnitId", s(c, "salesUnitId"), "Id", s(c, "id"), "Products", c.getAsJsonArray("msl").toString(), "success", true));
    }

    private JsonObject shelf(Req r) {
        return store.rows("totalShelves", o -> s(o, "clientId").equals(r.p("clientId")) && s(o, "categoryId").equals(r.p("categoryId")))
                .stream().findFirst().orElse(null);
    }

    private Reply newTotalShelf(Req r) {
        if (shelf(r) != null) return Reply.text("already set");
        store.insert("totalShelves", "id", obj("clientId", r.p("clientId"), "categoryId", r.p("categoryId"),
                "totalShelfSize", Store.num(r.p("totalShelfSize"))));
        return Reply.text("added");
    }

    /** Hands out POSM from the rep's allocation to a client. */
    private Reply posmDistribution(Req r) {
        JsonObject allocation = store.first("posmAllocations", "id", r.p("posmAllocationId"));
        if (allocation == null) return Reply.text("allocation not found");
        int left = Integer.parseInt(s(allocation, "quantity")) - Integer.parseInt(r.p("quantity"));
        if (left < 0) return Reply.text("quantity exceeds allocation");
        allocation.addProperty("quantity", String.valueOf(left));
        return stored(r, "posmDistributions", "submitted");
    }

    /**
     * Recurring appointments (the manager's list, written in its entity's toString form, which the
     * lenient parser reads): each becomes the next four weekly appointments on its day.
     */
    private Reply recurring(Req r) {
        for (JsonElement e : r.json("appointments").getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject c = store.first("clients", "id", s(in, "client"));
            JsonObject rep = store.first("users", "id", s(in, "salesRepId"));
            java.time.LocalDate day = Dates.day(s(in, "startDate"));
            day = day == null ? java.time.LocalDate.now() : day;
            java.time.DayOfWeek weekday = java.time.DayOfWeek.valueOf(s(in, "day").trim().toUpperCase());
            while (day.getDayOfWeek() != weekday) day = day.plusDays(1);
            for (int week = 0; week < 4; week++, day = day.plusWeeks(1)) {
                String date = Dates.format(day.atStartOfDay(), Dates.DAY);
                JsonObject a = ClientApi.appointmentRow(c, rep, Dates.reformat(date + " " + s(in, "startTime"), Dates.STAMP),
                        Dates.reformat(date + " " + s(in, "endTime"), Dates.STAMP), s(in, "agenda"), "appointment");
                store.insert("appointments", "Id", a);
            }
        }
        return Reply.text("saved");
    }

    private List<String> unitEmails(Req r) {
        return store.where("users", "salesUnitId", s(me(r), "salesUnitId")).stream().map(u -> s(u, "email").toLowerCase()).toList();
    }

    /** Where the client is and where its rep last was. */
    private Reply appointmentLocation(Req r) {
        JsonObject c = store.first("clients", "id", r.any("clientId", "clientid"));
        JsonObject rep = store.first("users", "id", r.any("salesRepId", "salesrepid"));
        JsonObject at = rep != null && rep.has("lastLocation") ? rep.getAsJsonObject("lastLocation") : new JsonObject();
        return Reply.json(obj("client", s(c, "name"), "clientLatitude", Store.d(c, "latitude"), "clientLongitude", Store.d(c, "longitude"),
                "salesRep", s(rep, "firstName") + " " + s(rep, "lastName"), "salesRepLocationDetails", s(at, "physicalAddress"),
                "salesRepTrackingDate", s(at, "DateTracked"), "salesRepLatitude", Store.d(at, "latitude"),
                "salesRepLongitude", Store.d(at, "longitude")));
    }

    /** Users as the manager screens' SalesRepEntity. */
    private static JsonArray reps(List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            out.add(obj("Active", s(u, "active"), "DeviceId", s(u, "deviceId"), "DeviceName", s(u, "deviceName"),
                    "Email", s(u, "email"), "FirstName", s(u, "firstName"), "FullName", s(u, "firstName") + " " + s(u, "lastName"),
                    "Id", s(u, "id"), "LastLoginDate", "", "LastName", s(u, "lastName"), "PhoneNumber", s(u, "phone"),
                    "Role", s(u, "role"), "SalesUnitId", s(u, "salesUnitId"), "SalesUnitName", s(u, "salesUnit"),
                    "TrackingDate", "", "Username", s(u, "username"), "userRolesCollection", s(u, "role"),
                    "active", u.get("active").getAsBoolean(), "loggedIn", !s(u, "deviceId").isEmpty()));
        }
        return out;
    }

    private Reply searchWithoutOwners(Req r) {
        String term = r.any("searchTerm", "key", "searchKeywords").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject o : store.rows("clients", o -> o.getAsJsonArray("salesReps").isEmpty()
                && s(o, "name").toLowerCase().contains(term))) {
            out.add(obj("Id", s(o, "id"), "Name", s(o, "name"), "Country", s(o, "country"), "City", s(o, "city"),
                    "physicalAddress", s(o, "physicalAddress"), "Latitude", Store.d(o, "latitude"), "Longitude", Store.d(o, "longitude")));
        }
        return Reply.json(out);
    }
}
