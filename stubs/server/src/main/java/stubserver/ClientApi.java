// Stand-in backend for the app (stubs/server): the /client controller.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/** Clients, their contacts, appointments, follow-ups and opportunities. */
final class ClientApi extends Api {
    ClientApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        String c = "/client";
        routes.on("GET", c, "get_sr_clients", r -> Reply.json(Store.array(myClients(r))));
        routes.on("GET", c, "get_clientby_id", r -> Reply.json(client(r.any("clientId", "clientid"))));
        routes.on("GET", c, "get_sr_clients_within_radius", this::clientsWithinRadius);
        routes.on("GET", c, "search_clients", r -> Reply.json(pascal(store.rows("clients",
                o -> s(o, "name").toLowerCase().contains(r.p("key").toLowerCase())))));
        routes.on("GET", c, "get", r -> Reply.json(pascal(store.rows("clients",
                o -> s(o, "salesUnitId").equals(s(me(r), "salesUnitId"))))));
        routes.on("GET", c, "get_client_msls", this::clientMsls);
        routes.on("GET", c, "get_client_contacts", r -> Reply.json(client(r.any("clientId", "clientid")).get("contacts")));
        routes.on("GET", c, "get_salesrep_for_a_client", this::repsOfClient);
        routes.on("POST", c, "attach_client_to_salesrep", this::attachRep);
        routes.on("POST", c, "new", this::newClient);
        routes.on("POST", c, "new_client_with_approval", this::newClient);
        routes.on("POST", c, "update_client", this::updateClient);
        routes.on("POST", c, "edit_sr_client", this::updateClient);
        routes.on("POST", c, "own_client", this::ownClient);
        routes.on("GET", c, "get_salesrep_appointments", r -> Reply.json(Store.array(store.rows("appointments",
                a -> s(a, "salesRepEmail").equalsIgnoreCase(email(r)) && Dates.sameDay(s(a, "StartDate"), r.p("date"))))));
        routes.on("GET", c, "find_client_appointments", r -> Reply.json(Store.array(store.where("appointments", "ClientId", r.p("clientId")))));
        routes.on("POST", c, "check_into_appointment", this::checkIn);
        routes.on("POST", c, "outlet_checkin", this::outletCheckIn);
        routes.on("POST", c, "checkout_appointment", this::checkOut);
        routes.on("POST", c, "cancel_appointment", r -> setAppointment(r, "Status", "cancelled", "cancelled"));
        routes.on("POST", c, "client_remarks", r -> setAppointment(r, "ClientRemarks", r.p("remarks"), "remarks submitted"));
        routes.on("POST", c, "add_appointment", this::addAppointment);
        routes.on("POST", c, "new_salesrep_appointment", this::newAppointment);
        routes.on("POST", c, "reschedule_appointment", this::reschedule);
        routes.on("GET", c, "get_salesrep_followups", r -> Reply.json(Store.array(store.rows("followups",
                f -> s(f, "salesRepEmail").equalsIgnoreCase(email(r)) && Dates.sameDay(s(f, "StartDate"), r.p("date"))))));
        routes.on("POST", c, "add_followup", this::addFollowup);
        routes.on("POST", c, "cancel_followup", r -> setFollowup(r, "cancelled"));
        routes.on("POST", c, "complete_followup", r -> setFollowup(r, "completed"));
        routes.on("POST", c, "reschedule_followup", r -> setFollowup(r, "rescheduled"));
        routes.on("POST", c, "add_opportunity_with_opportunitytype_salesstage_and_resources", this::addOpportunity);
        routes.on("POST", c, "update_opportunity_with_opportunitytype_sales_stage_and_resources", this::updateOpportunity);
        routes.on("GET", c, "get_opportunity", r -> Reply.json(store.first("opportunities", "Id", r.p("o_id"))));
        routes.on("GET", c, "get_opportunity_history", r -> Reply.json(store.first("opportunities", "Id", r.p("o_id")).get("history")));
        routes.on("GET", c, "get_client_opportunities", r -> Reply.json(Store.array(store.where("opportunities", "ClientId", r.p("clientId")))));
        routes.on("POST", c, "edit_route_plan", this::editRoutePlan);
    }

    /** The clients the rep owns. */
    private List<JsonObject> myClients(Req r) {
        String email = email(r);
        return store.rows("clients", o -> owns(o, email));
    }

    /** True when the user with this e-mail is one of the client's reps. */
    static boolean owns(JsonObject client, String email) {
        return Store.has(client.getAsJsonArray("salesReps"), email);
    }

    private JsonObject client(String id) {
        return store.first("clients", "id", id);
    }

    /** Clients in the PascalCase shape read with org.json (manager lists, RalrazoClientEntity). */
    private JsonArray pascal(List<JsonObject> clients) {
        JsonArray out = new JsonArray();
        for (JsonObject o : clients) {
            JsonObject rep = store.user(o.getAsJsonArray("salesReps").size() > 0
                    ? o.getAsJsonArray("salesReps").get(0).getAsString() : "");
            out.add(obj("Id", s(o, "id"), "OwnerName", s(o, "ownerName"), "Name", s(o, "name"),
                    "Designation", s(o, "designation"), "ClientType", s(o, "clientType"), "Country", s(o, "country"),
                    "City", s(o, "city"), "PlaceId", s(o, "placeId"), "Website", s(o, "website"),
                    "CustomerId", s(o, "customerId"), "Industry", s(o, "industry"), "Category", s(o, "category"),
                    "Size", s(o, "size"), "Email", s(o, "email"), "SalesUnitId", s(o, "salesUnitId"),
                    "SalesUnitName", s(rep, "salesUnit"), "salesRepId", s(o, "salesRepId"),
                    "telephone", s(o, "telephone"), "physicalAddress", s(o, "physicalAddress"),
                    "DatePlaced", s(o, "datePlaced"), "DateUpdated", s(o, "dateUpdated"),
                    "SalesRep", (s(rep, "firstName") + " " + s(rep, "lastName")).trim(), "Status", s(o, "status"),
                    "isStockist", s(o, "isStockist"), "clientMarkerUrl", "", "clientCode", s(o, "clientCode"),
                    "salesunitCode", "", "userCode", "", "CreationDate", s(o, "datePlaced"),
                    "approved", o.get("approved").getAsBoolean(), "Longitude", Store.d(o, "longitude"),
                    "Latitude", Store.d(o, "latitude"), "contacts", o.get("contacts")));
        }
        return out;
    }

    /** Own clients within the set radius of the point; with searchKeywords, the unit's clients by name. */
    private Reply clientsWithinRadius(Req r) {
        double lat = Store.num(r.p("latitude"));
        double lng = Store.num(r.p("longitude"));
        double radius = store.object("settings").get("nearbyRadiusMeters").getAsDouble();
        String q = r.p("searchKeywords").toLowerCase();
        if (!q.isEmpty()) {
            return Reply.json(pascal(store.rows("clients", o -> s(o, "salesUnitId").equals(s(me(r), "salesUnitId"))
                    && s(o, "name").toLowerCase().contains(q))));
        }
        return Reply.json(pascal(myClients(r).stream()
                .filter(o -> metres(lat, lng, Store.d(o, "latitude"), Store.d(o, "longitude")) <= radius).toList()));
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The client's must-stock products with their recommended prices and categories. */
    private Reply clientMsls(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : client(r.p("clientId")).getAsJsonArray("msl")) {
            JsonObject p = store.first("products", "id", id.getAsString());
            out.add(obj("id", p.get("id"), "name", s(p, "name"), "recommendedPrice", Store.d(p, "price"),
                    "productCategory", store.first("productCategories", "id", s(p, "categoryId"))));
        }
        return Reply.json(out);
    }

    private Reply repsOfClient(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : client(r.any("clientid", "clientId")).getAsJsonArray("salesReps")) {
            JsonObject u = store.user(e.getAsString());
            out.add(obj("email", s(u, "email"), "firstName", s(u, "firstName"), "lastName", s(u, "lastName"),
                    "userID", u.get("id")));
        }
        return Reply.json(out);
    }

    private Reply attachRep(Req r) {
        // The manager's screen names the rep by id; the Client class by e-mail.
        JsonObject rep = store.first("users", "id", r.p("salesRepId"));
        if (rep == null) rep = store.user(r.any("salesRepId", "email"));
        JsonObject c = client(r.p("clientId"));
        if (owns(c, s(rep, "email"))) return Reply.text("already attached");
        c.getAsJsonArray("salesReps").add(s(rep, "email"));
        return Reply.text("attached");
    }

    /** Adds a client owned by the rep; {message, data} with the stored client as text. */
    private Reply newClient(Req r) {
        String name = r.p("name");
        if (!store.rows("clients", o -> s(o, "name").equalsIgnoreCase(name)
                && s(o, "telephone").equals(r.p("telephone"))).isEmpty()) {
            return Reply.json(obj("message", "client with the same details exist", "data", ""));
        }
        JsonObject rep = r.p("salesRepId").isEmpty() ? me(r) : store.first("users", "id", r.p("salesRepId"));
        JsonArray reps = new JsonArray();
        reps.add(s(rep, "email"));
        List<String> photos = keepFiles(r);
        JsonObject c = obj("name", name, "country", r.p("country"), "city", r.p("city"), "website", r.p("website"),
                "industry", r.p("industry"), "category", r.p("category"), "size", r.p("size"), "email", r.p("email"),
                "clientType", r.p("clientType"), "physicalAddress", r.p("physicalAddress"), "telephone", r.p("telephone"),
                "datePlaced", r.p("datePlaced"), "dateUpdated", r.p("datePlaced"), "customerId", rep.get("customerId"),
                "salesUnitId", rep.get("salesUnitId"), "salesRepId", rep.get("id"),
                "longitude", Store.num(r.p("longitude")),
                "latitude", Store.num(r.p("latitude")), "isStockist", r.p("isStockist").equals("1"),
                "ownerName", r.p("ownerName"), "designation", r.p("designation"),
                "clientCode", r.p("clientCode").isEmpty() ? "C" + store.newId() : r.p("clientCode"),
                "approved", !r.p("approved").equals("0"), "status", "active", "placeId", "",
                "route", r.p("route"), "photo", photos.isEmpty() ? "" : photos.get(0),
                "salesReps", reps, "msl", new JsonArray(), "contacts", new JsonArray());
        store.insert("clients", "id", c);
        return Reply.json(obj("message", "added", "data", c.toString()));
    }

    /** Sets the client's location (the manager's reset sends -1, -1) and the details the edit screen sends. */
    private Reply updateClient(Req r) {
        JsonObject c = client(r.p("clientId"));
        if (c == null) return Reply.text("client not found");
        if (!r.p("latitude").isEmpty()) c.addProperty("latitude", Double.parseDouble(r.p("latitude")));
        if (!r.p("longitude").isEmpty()) c.addProperty("longitude", Double.parseDouble(r.p("longitude")));
        for (String k : new String[]{"name", "telephone", "email", "physicalAddress", "ownerName", "designation",
                "city", "country", "website", "industry", "category", "clientType", "size"}) {
            if (r.params.containsKey(k)) c.addProperty(k, r.p(k));
        }
        if (!r.p("isStockist").isEmpty()) c.addProperty("isStockist", Boolean.parseBoolean(r.p("isStockist")));
        if (!r.p("clientName").isEmpty()) c.addProperty("name", r.p("clientName"));
        c.addProperty("dateUpdated", Dates.now(Dates.STAMP));
        return Reply.text("updated");
    }

    private Reply ownClient(Req r) {
        JsonObject c = client(r.p("clientId"));
        if (owns(c, email(r))) return Reply.text("already owned");
        c.getAsJsonArray("salesReps").add(email(r));
        return Reply.text("owned");
    }

    private JsonObject appointment(Req r) {
        return store.first("appointments", "Id", r.p("appointmentId"));
    }

    /**
     * Opens the appointment: "in session" when another one of the rep is still open,
     * else "checkedin".
     */
    private Reply checkIn(Req r) {
        JsonObject a = appointment(r);
        if (a == null) return Reply.text("appointment not found");
        String rep = email(r).isEmpty() ? s(a, "salesRepEmail") : email(r);
        if (!store.rows("appointments", o -> s(o, "salesRepEmail").equalsIgnoreCase(rep)
                && s(o, "Status").equalsIgnoreCase("in session") && !s(o, "Id").equals(s(a, "Id"))).isEmpty()) {
            return Reply.text("in session");
        }
        LocalDateTime at = Dates.parse(r.p("dateUpdated"));
        String stamp = Dates.format(at == null ? LocalDateTime.now() : at, Dates.STAMP);
        String type = r.p("locationType");
        a.addProperty("Status", "in session");
        a.addProperty("checkinTime", stamp);
        a.addProperty("attendanceDate", stamp);
        a.addProperty("DateUpdated", stamp);
        a.addProperty("appointmentLocation", type.equals("offsite") ? "OffSite" : type.equals("online") ? "Online" : "On Premise");
        a.addProperty("meetingVenue", r.p("meetingVenue"));
        a.addProperty("initialLatitude", r.p("initialLatitude"));
        a.addProperty("initialLongitude", r.p("initialLongitude"));
        return Reply.text("checkedin");
    }

    /** Checks into a client without an appointment: a new appointment, already in session. */
    private Reply outletCheckIn(Req r) {
        JsonObject c = client(r.p("clientId"));
        String rep = email(r);
        if (!store.rows("appointments", o -> s(o, "salesRepEmail").equalsIgnoreCase(rep)
                && s(o, "Status").equalsIgnoreCase("in session")).isEmpty()) {
            return Reply.text("in session");
        }
        JsonObject a = appointmentRow(c, me(r), Dates.now(Dates.STAMP), Dates.now(Dates.STAMP), "Outlet visit", "appointment");
        store.insert("appointments", "Id", a);
        r.params.put("appointmentId", s(a, "Id"));
        checkIn(r);
        return Reply.text("checked in");
    }

    /** Closes the appointment as attended (or as the status sent, e.g. "system checkout"), with the time spent. */
    private Reply checkOut(Req r) {
        JsonObject a = appointment(r);
        if (a == null) return Reply.text("appointment not found");
        LocalDateTime out = Dates.parse(r.p("dateUpdated"));
        out = out == null ? LocalDateTime.now() : out;
        LocalDateTime in = Dates.parse(s(a, "checkinTime"));
        a.addProperty("Status", r.p("status").isEmpty() ? "attended" : r.p("status"));
        a.addProperty("checkOutTime", Dates.format(out, Dates.STAMP));
        a.addProperty("DateUpdated", Dates.format(out, Dates.STAMP));
        a.addProperty("finalLatitude", r.p("finalLatitude"));
        a.addProperty("finalLongitude", r.p("finalLongitude"));
        a.addProperty("timeSpent", in == null ? "" : Duration.between(in, out).toMinutes() + " mins");
        return Reply.text("checkedout");
    }

    private Reply setAppointment(Req r, String key, String value, String answer) {
        JsonObject a = appointment(r);
        if (a == null) return Reply.text("appointment not found");
        a.addProperty(key, value);
        if (!r.p("comments").isEmpty()) a.addProperty("Comment", r.p("comments"));
        a.addProperty("DateUpdated", r.p("dateUpdated"));
        return Reply.text(answer);
    }

    /** A new appointment for the rep at a client (startDate/endDate "dd/MM/yyyy hh:mm a"). */
    private Reply addAppointment(Req r) {
        JsonObject rep = r.p("salesRepId").isEmpty() ? me(r) : store.first("users", "id", r.p("salesRepId"));
        JsonObject a = appointmentRow(client(r.p("clientId")), rep, stamp(r.p("startDate")), stamp(r.p("endDate")),
                r.p("agenda"), "appointment");
        store.insert("appointments", "Id", a);
        return Reply.text("saved");
    }

    /** The rep's own new appointment (AppointmentSetup), with the contact and venue chosen. */
    private Reply newAppointment(Req r) {
        JsonObject c = client(r.p("clientid"));
        if (c == null) return Reply.text("client not found");
        JsonObject a = appointmentRow(c, me(r), stamp(r.p("startDate")), stamp(r.p("endDate")), r.p("agenda"), "appointment");
        for (JsonElement e : c.getAsJsonArray("contacts")) {
            JsonObject ct = e.getAsJsonObject();
            if (s(ct, "id").equals(r.p("contactId"))) {
                a.addProperty("ContactPersonName", s(ct, "contactFullName"));
                a.addProperty("ContactPersonTelephone", s(ct, "mobileNumber"));
            }
        }
        a.addProperty("OpportunityId", r.p("opportunityId"));
        String where = r.p("appointmentLocation").toLowerCase();
        a.addProperty("appointmentLocation", where.equals("offsite") ? "OffSite" : where.equals("online") ? "Online" : "On Premise");
        a.addProperty("meetingVenue", r.p("meetingVenue"));
        store.insert("appointments", "Id", a);
        return Reply.text("added");
    }

    private Reply reschedule(Req r) {
        JsonObject a = appointment(r);
        if (a == null) return Reply.text("appointment not found");
        a.addProperty("StartDate", stamp(r.p("startDate")));
        a.addProperty("EndDate", stamp(r.p("endDate")));
        a.addProperty("Comment", r.p("comments"));
        a.addProperty("DateUpdated", r.p("dateUpdated"));
        a.addProperty("Status", "pending");
        return Reply.text("rescheduled");
    }

    private static String stamp(String any) {
        return Dates.reformat(any, Dates.STAMP);
    }

    /** An appointment with every key the app's readers of get_salesrep_appointments need. */
    static JsonObject appointmentRow(JsonObject c, JsonObject rep, String start, String end, String agenda, String category) {
        JsonObject contact = c.getAsJsonArray("contacts").size() > 0 ? c.getAsJsonArray("contacts").get(0).getAsJsonObject() : new JsonObject();
        return obj("Id", null, "ClientName", s(c, "name"), "ClientId", s(c, "id"), "clientId", s(c, "id"),
                "Status", "pending", "StartDate", start, "EndDate", end, "DatePlaced", Dates.now(Dates.STAMP),
                "DateUpdated", "", "Agenda", agenda, "Comment", "", "ClientRemarks", "", "OpportunityId", "",
                "OpportunityDetails", "", "EstimatedOpportunityValue", "0", "ContactPersonName", s(contact, "contactFullName"),
                "ContactPersonTelephone", s(contact, "mobileNumber"), "taskCategory", category,
                "AppointmentCategory", category, "appointmentLocation", "On Premise", "initialLatitude", "", "initialLongitude", "",
                "meetingVenue", "", "SaleRepId", s(rep, "id"), "SalesRep", s(rep, "firstName") + " " + s(rep, "lastName"),
                "taskViewId", "", "attendanceDate", "", "checkinTime", "", "checkOutTime", "", "timeSpent", "",
                "salesRepEmail", s(rep, "email"));
    }

    private Reply addFollowup(Req r) {
        JsonObject c = client(r.p("clientid"));
        JsonObject contact = null;
        for (JsonElement e : c.getAsJsonArray("contacts")) {
            if (s(e.getAsJsonObject(), "id").equals(r.p("contactId"))) contact = e.getAsJsonObject();
        }
        store.insert("followups", "Id", obj("ClientName", s(c, "name"), "clientId", s(c, "id"),
                "StartDate", stamp(r.p("startDate")), "EndDate", stamp(r.p("endDate")), "DatePlaced", Dates.now(Dates.STAMP),
                "Status", "pending", "OpportunityId", r.p("opportunityId"), "ContactPersonName", s(contact, "contactFullName"),
                "ContactPersonTelephone", s(contact, "mobileNumber"), "Agenda", r.p("agenda"), "salesRepEmail", email(r)));
        return Reply.text("added");
    }

    private Reply setFollowup(Req r, String status) {
        JsonObject f = store.first("followups", "Id", r.p("followupId"));
        if (f == null) return Reply.text("follow up not found");
        f.addProperty("Status", status);
        f.addProperty("comments", r.p("comments"));
        if (!r.p("startDate").isEmpty()) f.addProperty("StartDate", stamp(r.p("startDate")));
        if (!r.p("endDate").isEmpty()) f.addProperty("EndDate", stamp(r.p("endDate")));
        return Reply.text(status);
    }

    /** Stores an opportunity with its attached files; it shows in the rep's and the client's lists. */
    private Reply addOpportunity(Req r) {
        JsonObject rep = store.user(r.p("salesRepEmail"));
        JsonArray resources = new JsonArray();
        keepFiles(r).forEach(resources::add);
        JsonObject o = obj("ClientId", r.p("clientId"), "ClientName", r.p("clientName"),
                "SalesRepName", s(rep, "firstName") + " " + s(rep, "lastName"), "salesRepEmail", r.p("salesRepEmail"),
                "assignedTo", r.p("assignedTo"), "EstimatedValue", r.p("estimatedValue"), "target", r.p("target"),
                "ClosureDate", Dates.reformat(r.p("estimatedClosureDate"), "dd MMM yyyy"), "Details", r.p("details"), "salesStageId", r.p("salesstageid"),
                "SalesStage", r.p("salesStage"), "Status", r.p("status"), "OpportunityType", r.p("opportunityType"),
                "DatePlaced", Dates.now(Dates.STAMP), "dateEdited", Dates.now(Dates.STAMP), "resources", resources,
                "targetAlias", "Target", "clientContactName", "", "clientContactId", r.p("clientContact"),
                "history", new JsonArray());
        store.insert("opportunities", "Id", o);
        return Reply.text("added");
    }

    /** Moves the opportunity on and records the change in its history. */
    private Reply updateOpportunity(Req r) {
        JsonObject o = store.first("opportunities", "Id", r.p("opportunityId"));
        if (o == null) return Reply.text("opportunity not found");
        String stage = r.p("salesStageName").isEmpty() ? r.p("salesStage") : r.p("salesStageName");
        o.addProperty("SalesStage", stage);
        o.addProperty("Status", r.p("status"));
        o.addProperty("EstimatedValue", r.p("saleValue"));
        o.addProperty("ClosureDate", Dates.reformat(r.p("closureDate"), "dd MMM yyyy"));
        o.addProperty("Details", r.p("details"));
        o.addProperty("target", r.p("target"));
        o.addProperty("lostReason", r.p("reason"));
        o.addProperty("dateEdited", Dates.now(Dates.STAMP));
        keepFiles(r).forEach(o.getAsJsonArray("resources")::add);
        o.getAsJsonArray("history").add(obj("salesStage", stage, "saleValue", r.p("saleValue"),
                "closureDate", r.p("closureDate"), "status", r.p("status"), "details", r.p("details"),
                "dateEdited", Dates.now(Dates.STAMP)));
        return Reply.text("updated");
    }

    /** Replaces a route plan's details and outlets from routeJson. */
    private Reply editRoutePlan(Req r) {
        JsonObject in = r.json("routeJson").getAsJsonObject();
        JsonObject plan = store.first("routePlans", "Id", s(in, "Id"));
        if (plan == null) return Reply.text("route plan not found");
        plan.addProperty("name", s(in, "routeName"));
        plan.addProperty("description", s(in, "description"));
        plan.addProperty("date", Dates.reformat(s(in, "date"), "dd MMM yyyy"));
        plan.addProperty("startTime", s(in, "startTime"));
        plan.addProperty("endTime", s(in, "endingTime"));
        plan.addProperty("approved", in.has("approved") && in.get("approved").getAsBoolean());
        JsonArray outlets = new JsonArray();
        for (JsonElement e : in.getAsJsonArray("selectedClients")) {
            JsonObject sc = e.getAsJsonObject();
            if (sc.has("active") && !sc.get("active").getAsBoolean()) continue;
            outlets.add(routeOutlet(store, client(s(sc, "id")), s(sc, "routplanoutletId")));
        }
        plan.add("routeplanOutlets", outlets);
        return Reply.text("updated");
    }

    /** True for an appointment checked into and out of (a time-off is no visit). */
    static boolean visited(JsonObject a) {
        return !s(a, "checkOutTime").isEmpty() && !s(a, "AppointmentCategory").equalsIgnoreCase("timeout");
    }

    /** A route plan outlet: the client with the id of its outlet row (a new one when empty). */
    static JsonObject routeOutlet(Store store, JsonObject c, String outletId) {
        return obj("id", s(c, "id"), "routplanoutletId", outletId.isEmpty() || outletId.equals("0")
                ? String.valueOf(store.newId()) : outletId, "name", s(c, "name"),
                "latitude", Store.d(c, "latitude"), "longitude", Store.d(c, "longitude"));
    }
}
