// Stand-in backend for the app (stubs/server): the /rest paths besides login and tickets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Modules, guided calls, visits and time-off, objectives, route plans, dashboards, client
 * accounts and sales analysis, and the efimart client registry.
 */
final class RestApi extends Api {
    RestApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        routes.on("GET", "/rest/modules/mobilemodules", null, r -> Reply.json(Store.array(store.where("modules", "salesUnitId", s(me(r), "salesUnitId")))));
        routes.on("GET", "/rest/guidedcalls/salesrepguidedcalls", null, this::guidedActivities);
        routes.on("POST", "/rest/guidedcalls/addsalesrepactiveguidedactivity", null, r -> {
            JsonObject in = r.json(null).getAsJsonObject();
            in.addProperty("date", Dates.now(Dates.DAY));
            store.insert("activeGuidedActivities", "id", in);
            return Reply.json(obj("successful", true, "message", "scheduled"));
        });
        routes.on("POST", "/rest/guidedcalls/completeguidedactivity", null, r -> {
            store.insert("completedGuidedActivities", "id", obj("activityId", r.p("activityid"), "clientId", r.p("clientid"),
                    "email", email(r), "date", Dates.now(Dates.DAY)));
            return Reply.json(obj("successful", true, "data", r.p("activityid"), "message", "completed"));
        });
        routes.on("GET", "/rest/getlastappointment", null, this::lastAppointment);
        routes.on("POST", "/rest/visit", null, this::visit);
        routes.on("POST", "/rest/visit/timeout", null, this::startTimeOff);
        routes.on("GET", "/rest/visit/timeout", "finish_timeout", this::finishTimeOff);
        routes.on("GET", "/rest/visit/objectives", null, r -> Reply.json(Store.array(store.rows("objectives",
                o -> s(o, "appointmentId").equals(r.p("appointmentId")) && s(o, "email").equalsIgnoreCase(email(r))))));
        routes.on("POST", "/rest/visit/objectives", null, this::newObjectives);
        routes.on("POST", "/rest/visit/objectives/update", null, this::updateObjectives);
        routes.on("POST", "/rest/detailing", null, r -> {
            store.insert("detailings", "id", r.json(null).getAsJsonObject());
            return Reply.json(obj("successful", true, "message", "saved", "data", ""));
        });
        routes.on("POST", "/rest/routeplans/newsalesreprouteplan", null, this::newRoutePlan);
        routes.on("GET", "/rest/routeplans/srroutes", null, this::routes);
        routes.on("POST", "/rest/pipelineanalytics/mobile", null, this::pipeline);
        routes.on("POST", "/rest/pipelineanalytics/mobilepipelineTargetsperopportunitytype", null, this::pipelineTargets);
        routes.on("POST", "/rest/salesrepdashboard", null, this::dashboard);
        routes.on("GET", "/rest/client/customeraging", null, r -> Reply.json(obj("message", "success",
                "customerageings", Store.array(store.where("customerAgings", "clientCode", r.p("clientCode"))))));
        routes.on("GET", "/rest/client/customerstatement", null, r -> Reply.json(obj("message", "success",
                "customerstatements", Store.array(store.where("customerStatements", "clientCode", r.p("clientCode"))))));
        routes.on("GET", "/rest/client/invoicehistory", null, this::invoices);
        routes.on("GET", "/rest/client/clientsalesanalysis", null, this::clientSales);
        routes.on("GET", "/rest/client/clientproductsalesanalysis", null, this::productSales);
        routes.under("GET", "/rest/efimart/efimart-profiles/mapping/", r -> Reply.json(Store.array(store.where("efimartMappings", "userId", r.tail))));
        routes.under("GET", "/rest/efimart-client-industry/", r -> Reply.json(Store.array(store.where("efimartIndustries", "distributorId", r.tail))));
        routes.under("GET", "/rest/rtm-customer-categories/customer-categories/", r -> Reply.json(Store.array(store.where("efimartCategories", "distributorId", r.tail))));
        routes.under("GET", "/rest/rtm-customer/by-rtm-code/", this::rtmClient);
        routes.on("POST", "/rest/rtm-customer/own-client", null, this::ownRtmClient);
        routes.on("POST", "/rest/rtm-customer", null, this::newRtmClient);
    }

    /** The unit's guided-call activities, each "complete" once done at this client today. */
    private Reply guidedActivities(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("guidedActivities", "salesUnitId", s(me(r), "salesUnitId"))) {
            JsonObject v = a.deepCopy();
            boolean done = !store.rows("completedGuidedActivities", c -> s(c, "activityId").equals(s(a, "id"))
                    && s(c, "clientId").equals(r.p("client")) && s(c, "date").equals(Dates.now(Dates.DAY))).isEmpty();
            v.addProperty("status", done ? "complete" : "pending");
            out.add(v);
        }
        return Reply.json(obj("data", out, "message", "found", "successful", true));
    }

    /** The latest finished visit at the client (not the one in session now). */
    private Reply lastAppointment(Req r) {
        JsonObject a = store.rows("appointments", o -> s(o, "ClientId").equals(r.p("clientId")) && ClientApi.visited(o))
                .stream().max(java.util.Comparator.comparing(o -> Dates.parse(s(o, "checkinTime")))).orElse(null);
        if (a == null) return Reply.text("");
        String in = s(a, "checkinTime");
        String out = s(a, "checkOutTime");
        return Reply.json(obj("clientName", s(a, "ClientName"), "dateCheckedIn", in.length() > 11 ? in.substring(0, 11) : in,
                "dateCheckedOut", out.length() > 11 ? out.substring(0, 11) : out, "checkInTime", in.length() > 12 ? in.substring(12) : "",
                "checkOutTime", out.length() > 12 ? out.substring(12) : "", "notes", s(a, "ClientRemarks"), "lastCheckInName", s(a, "SalesRep")));
    }

    /** Records the visit on its appointment. */
    private Reply visit(Req r) {
        JsonObject in = r.json(null).getAsJsonObject();
        store.insert("visits", "id", in);
        JsonObject a = store.first("appointments", "Id", s(in, "appointmetId"));
        if (a != null && !s(in, "visitNotes").isEmpty()) a.addProperty("ClientRemarks", s(in, "visitNotes"));
        return Reply.text("successful");
    }

    /** A time-off shows in the rep's appointment list as a "timeout" in progress until finished. */
    private Reply startTimeOff(Req r) {
        JsonObject in = r.json(null).getAsJsonObject();
        JsonObject rep = store.user(s(in, "email"));
        String start = Dates.parse(s(in, "checkin")) == null ? Dates.now(Dates.STAMP) : Dates.reformat(s(in, "checkin"), Dates.STAMP);
        JsonObject a = obj("Id", s(in, "id"), "ClientName", "Time off", "ClientId", "0", "clientId", "0", "Status", "in progress",
                "StartDate", start, "EndDate", start, "DatePlaced", start, "DateUpdated", start, "Agenda", s(in, "agenda"),
                "Comment", s(in, "notes"), "ClientRemarks", "", "OpportunityId", "", "OpportunityDetails", "",
                "EstimatedOpportunityValue", "0", "ContactPersonName", "", "ContactPersonTelephone", "", "taskCategory", "timeout",
                "AppointmentCategory", "timeout", "appointmentLocation", "", "initialLatitude", "", "initialLongitude", "",
                "meetingVenue", "", "SaleRepId", s(rep, "id"), "SalesRep", s(rep, "firstName") + " " + s(rep, "lastName"),
                "taskViewId", "", "attendanceDate", start, "checkinTime", start, "checkOutTime", "", "timeSpent", "",
                "salesRepEmail", s(in, "email"));
        store.table("appointments").add(a);
        return Reply.text("successful");
    }

    private Reply finishTimeOff(Req r) {
        JsonObject a = store.first("appointments", "Id", r.p("id"));
        if (a == null) return Reply.text("time off not found");
        a.addProperty("Status", "completed");
        a.addProperty("checkOutTime", Dates.now(Dates.STAMP));
        a.addProperty("EndDate", Dates.now(Dates.STAMP));
        return Reply.text("updated");
    }

    /** Objectives set for an appointment (ObtainObjectivesFragment's model), to be achieved later. */
    private Reply newObjectives(Req r) {
        JsonObject in = r.json(null).getAsJsonObject();
        for (JsonElement e : in.getAsJsonArray("objectives")) {
            store.insert("objectives", "id", obj("objective", e.getAsString(), "achieved", false,
                    "appointmentId", s(in, "appointmentId"), "appointmentCategory", s(in, "appointmentCategory"), "email", s(in, "email")));
        }
        return Reply.text("saved");
    }

    private Reply updateObjectives(Req r) {
        for (JsonElement e : r.json(null).getAsJsonArray()) {
            JsonObject o = store.first("objectives", "id", s(e.getAsJsonObject(), "id"));
            if (o != null) o.addProperty("achieved", e.getAsJsonObject().get("achieved").getAsBoolean());
        }
        return Reply.text("updated");
    }

    /** A new route plan (RouteplanModel) listed later by /salesrep get_sr_routeplans. */
    private Reply newRoutePlan(Req r) {
        JsonObject in = r.json(null).getAsJsonObject();
        JsonObject rep = store.user(s(in, "salesRepEmail"));
        JsonArray outlets = new JsonArray();
        for (JsonElement id : in.getAsJsonArray("selectedClients")) {
            outlets.add(ClientApi.routeOutlet(store, store.first("clients", "id", id.getAsString()), ""));
        }
        store.insert("routePlans", "Id", obj("name", s(in, "routeName"), "description", s(in, "description"),
                "date", Dates.reformat(s(in, "date"), "dd MMM yyyy"), "startTime", s(in, "startTime"), "endTime", s(in, "endingTime"),
                "salesRep", s(rep, "firstName") + " " + s(rep, "lastName"), "salesRepId", rep.get("id"),
                "routeplanOutlets", outlets, "approved", in.has("approved") && in.get("approved").getAsBoolean(),
                "salesRepEmail", s(rep, "email")));
        return Reply.text("saved");
    }

    /** The rep's routes with their clients. */
    private Reply routes(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject route : store.where("routes", "salesRepEmail", email(r))) {
            JsonArray clients = new JsonArray();
            for (JsonElement id : route.getAsJsonArray("clientIds")) clients.add(store.first("clients", "id", id.getAsString()));
            out.add(obj("routeId", route.get("routeId"), "routeName", s(route, "routeName"), "clients", clients));
        }
        return Reply.json(out);
    }

    /** The caller's opportunities placed within the posted start and end days. */
    private List<JsonObject> opportunities(JsonObject in) {
        String email = s(in, "userEmail");
        return store.rows("opportunities", o -> s(o, "salesRepEmail").equalsIgnoreCase(email)
                && Dates.within(s(o, "DatePlaced"), s(in, "start"), s(in, "end")));
    }

    private String state(JsonObject o) {
        JsonObject settings = store.first("customerSettings", "salesUnitId", s(store.user(s(o, "salesRepEmail")), "salesUnitId"));
        String status = s(o, "Status");
        return status.equalsIgnoreCase(s(settings, "closedWonAlias")) ? "won"
                : status.equalsIgnoreCase(s(settings, "closedLostAlias")) ? "lost" : "open";
    }

    /** Counts and sums of a set of opportunities, as one pipeline dashboard row. */
    private JsonObject summary(String name, int order, List<JsonObject> opps) {
        double won = 0, lost = 0, open = 0, target = 0, revenue = 0, expTarget = 0, expRevenue = 0, days = 0;
        for (JsonObject o : opps) {
            String st = state(o);
            target += Store.d(o, "target");
            if (!st.equals("open") && Dates.day(s(o, "DatePlaced")) != null && Dates.day(s(o, "dateEdited")) != null) {
                days += java.time.temporal.ChronoUnit.DAYS.between(Dates.day(s(o, "DatePlaced")), Dates.day(s(o, "dateEdited")));
            }
            if (st.equals("won")) {
                won++;
                revenue += Store.d(o, "EstimatedValue");
            } else if (st.equals("lost")) {
                lost++;
            } else {
                open++;
                expTarget += Store.d(o, "target");
                expRevenue += Store.d(o, "EstimatedValue");
            }
        }
        return obj("name", name, "targetAlias", "Target", "order", order, "totalTarget", target, "totalRevenue", revenue,
                "expectedTarget", expTarget, "expectedRevenue", expRevenue, "lost", lost, "open", open, "won", won,
                "daysToClose", won + lost == 0 ? 0 : days / (won + lost), "rejected", 0.0);
    }

    private JsonObject groups(List<JsonObject> opps, Function<JsonObject, String> key) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject o : opps) by.computeIfAbsent(key.apply(o), k -> new java.util.ArrayList<>()).add(o);
        JsonArray data = new JsonArray();
        int order = 0;
        for (Map.Entry<String, List<JsonObject>> e : by.entrySet()) data.add(summary(e.getKey(), order++, e.getValue()));
        return obj("data", data);
    }

    private String typeName(JsonObject o) {
        JsonObject type = store.first("opportunityTypes", "id", s(o, "OpportunityType"));
        return type == null ? s(o, "OpportunityType") : s(type, "description");
    }

    private Reply pipeline(Req r) {
        List<JsonObject> opps = opportunities(r.json(null).getAsJsonObject());
        JsonObject data = summary("all", 0, opps);
        data.add("stages", groups(opps, o -> s(o, "SalesStage")));
        data.add("types", groups(opps, this::typeName));
        data.add("status", groups(opps, this::state));
        data.add("lostReasons", groups(opps.stream().filter(o -> state(o).equals("lost")).toList(), o -> {
            JsonObject reason = store.first("lostReasons", "id", s(o, "lostReason"));
            return reason == null ? "Other" : s(reason, "reason");
        }));
        data.addProperty("conversionRate", opps.isEmpty() ? 0 : data.get("won").getAsDouble() * 100 / opps.size());
        return Reply.json(obj("successful", true, "message", "found", "data", data));
    }

    /** Won value against target per opportunity type. */
    private Reply pipelineTargets(Req r) {
        JsonObject byType = groups(opportunities(r.json(null).getAsJsonObject()), this::typeName);
        JsonArray data = new JsonArray();
        for (JsonElement e : byType.getAsJsonArray("data")) {
            JsonObject g = e.getAsJsonObject();
            data.add(obj("amount", (int) Store.d(g, "totalRevenue"), "opportunityProductName", s(g, "name"), "order", g.get("order"),
                    "targetValue", (int) Store.d(g, "totalTarget"), "value", (int) Store.d(g, "won"),
                    "targetAmount", (int) Store.d(g, "totalTarget")));
        }
        return Reply.json(obj("data", data));
    }

    /** Today's and yesterday's figures, tables of the period, the unit's leaderboard and a daily sales graph. */
    private Reply dashboard(Req r) {
        JsonObject in = r.json(null).getAsJsonObject();
        String email = s(in, "userEmail");
        String from = s(in, "start");
        String to = s(in, "end");
        LocalDate today = LocalDate.now();
        List<JsonObject> orders = store.rows("orders", o -> s(o, "salesRepEmail").equalsIgnoreCase(email) && Dates.within(s(o, "datePlaced"), from, to));
        List<JsonObject> visits = store.rows("appointments", a -> s(a, "salesRepEmail").equalsIgnoreCase(email)
                && !s(a, "AppointmentCategory").equalsIgnoreCase("timeout") && Dates.within(s(a, "StartDate"), from, to));
        JsonArray tables = new JsonArray();
        tables.add(table("appointments", visits, a -> s(a, "ClientName"), a -> s(a, "Status")));
        tables.add(table("sales", orders, o -> s(o, "orderNo"), o -> String.format("%.2f", Store.d(o, "amount"))));
        tables.add(table("surveys", store.rows("surveySubmissions", o -> s(o, "salesRepEmail").equalsIgnoreCase(email)
                && Dates.within(s(o, "dateSubmitted"), from, to)), o -> s(store.first("surveys", "id", s(o, "surveyId")), "title"), o -> s(o, "dateSubmitted")));
        tables.add(table("customers", store.rows("clients", c -> ClientApi.owns(c, email)),
                c -> s(c, "name"), c -> s(c, "city")));
        JsonArray leaders = new JsonArray();
        for (JsonObject u : store.where("users", "salesUnitId", s(store.user(email), "salesUnitId"))) {
            if (!s(u, "role").equals("ROLE_SALES_REPRESENTATIVE")) continue;
            leaders.add(obj("name", s(u, "firstName") + " " + s(u, "lastName"),
                    "attendedAppointments", String.valueOf(store.rows("appointments", a -> s(a, "salesRepEmail").equalsIgnoreCase(s(u, "email"))
                            && ClientApi.visited(a) && Dates.within(s(a, "StartDate"), from, to)).size()),
                    "salesAchieved", String.format("%.2f", store.rows("orders", o -> s(o, "salesRepEmail").equalsIgnoreCase(s(u, "email"))
                            && Dates.within(s(o, "datePlaced"), from, to)).stream().mapToDouble(o -> Store.d(o, "amount")).sum())));
        }
        JsonArray bar = new JsonArray();
        JsonArray line = new JsonArray();
        double total = 0;
        LocalDate start = Dates.day(from) == null ? today : Dates.day(from);
        LocalDate end = Dates.day(to) == null ? today : Dates.day(to);
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            LocalDate day = d;
            double sum = orders.stream().filter(o -> day.equals(Dates.day(s(o, "datePlaced")))).mapToDouble(o -> Store.d(o, "amount")).sum();
            total += sum;
            bar.add(obj("x", Dates.format(d.atStartOfDay(), "dd/MM"), "y", String.format("%.2f", sum)));
            line.add(obj("x", Dates.format(d.atStartOfDay(), "dd/MM"), "y", String.format("%.2f", total)));
        }
        JsonObject data = obj("today", dayFigures(email, today), "yesterday", dayFigures(email, today.minusDays(1)),
                "tables", tables, "leaderboard", leaders,
                "graphs", obj("xAxisLabel", "Day", "yAxisLabel", "Sales", "bar", bar, "line", line));
        return Reply.json(obj("successful", true, "message", "found", "data", data));
    }

    private JsonObject dayFigures(String email, LocalDate day) {
        List<JsonObject> orders = store.rows("orders", o -> s(o, "salesRepEmail").equalsIgnoreCase(email) && day.equals(Dates.day(s(o, "datePlaced"))));
        List<JsonObject> visits = store.rows("appointments", a -> s(a, "salesRepEmail").equalsIgnoreCase(email)
                && !s(a, "AppointmentCategory").equalsIgnoreCase("timeout") && day.equals(Dates.day(s(a, "StartDate"))));
        long attended = visits.stream().filter(a -> ClientApi.visited(a)).count();
        return obj("percentage", visits.isEmpty() ? 0 : (int) (attended * 100 / visits.size()),
                "sales", (int) orders.stream().mapToDouble(o -> Store.d(o, "amount")).sum(), "orders", orders.size(),
                "appointments", visits.size());
    }

    private static JsonObject table(String name, List<JsonObject> rows, Function<JsonObject, String> n, Function<JsonObject, String> v) {
        JsonArray data = new JsonArray();
        rows.forEach(o -> data.add(obj("name", n.apply(o), "value", v.apply(o))));
        return obj("name", name, "data", data);
    }

    /** The client's orders as invoices, ten a page (pages count from 1). */
    private Reply invoices(Req r) {
        JsonObject c = store.first("clients", "clientCode", r.p("clientCode"));
        List<JsonObject> orders = store.rows("orders", o -> s(o, "clientId").equals(s(c, "id"))
                && Dates.within(s(o, "datePlaced"), r.p("startDate"), r.p("endDate")));
        JsonArray page = new JsonArray();
        int p = r.p("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        for (JsonObject o : orders.subList(Math.min(p * 10 - 10, orders.size()), Math.min(p * 10, orders.size()))) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("products")) {
                JsonObject i = e.getAsJsonObject();
                lines.add(obj("ItemCode", s(store.first("products", "id", s(i, "id")), "productCode"), "ItemName", s(i, "product"),
                        "Qty", Store.d(i, "quantity"), "Value", Store.d(i, "quantity") * Store.d(i, "price")));
            }
            page.add(obj("CardName", s(o, "clientName"), "InvoiceDate", Dates.reformat(s(o, "datePlaced"), "yyyy-MM-dd'T'HH:mm:ss"), "InvoiceNumber", o.get("id"),
                    "InvoiceHistoryLines", lines));
        }
        return Reply.json(obj("message", "success", "invoiceHistory", page, "totalPages", Math.max(1, (orders.size() + 9) / 10), "currentPage", p));
    }

    /** The rep's order lines in the period. */
    private List<JsonObject[]> lines(Req r) {
        List<JsonObject[]> out = new java.util.ArrayList<>();
        for (JsonObject o : store.rows("orders", o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r))
                && Dates.within(s(o, "datePlaced"), r.p("startDate"), r.p("endDate")))) {
            for (JsonElement e : o.getAsJsonArray("products")) out.add(new JsonObject[]{o, e.getAsJsonObject()});
        }
        return out;
    }

    private Reply clientSales(Req r) {
        Map<String, JsonObject> byClient = new LinkedHashMap<>();
        for (JsonObject[] l : lines(r)) {
            JsonObject c = store.first("clients", "id", s(l[0], "clientId"));
            JsonObject row = byClient.computeIfAbsent(s(c, "id"), k -> obj("clientCode", s(c, "clientCode"), "clientName", s(c, "name"),
                    "quantities", 0.0, "value", 0.0, "productsSold", new JsonArray()));
            double qty = Store.d(l[1], "quantity");
            double value = qty * Store.d(l[1], "price");
            row.addProperty("quantities", Store.d(row, "quantities") + qty);
            row.addProperty("value", Store.d(row, "value") + value);
            row.getAsJsonArray("productsSold").add(obj("ItemCode", s(store.first("products", "id", s(l[1], "id")), "productCode"),
                    "ItemName", s(l[1], "product"), "Qty", qty, "Value", value));
        }
        List<JsonObject> all = List.copyOf(byClient.values());
        int p = r.p("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        return Reply.json(obj("code", 200, "message", "success", "clientSales",
                Store.array(all.subList(Math.min(p * 10 - 10, all.size()), Math.min(p * 10, all.size()))),
                "totalPages", Math.max(1, (all.size() + 9) / 10), "currentPage", p));
    }

    private Reply productSales(Req r) {
        Map<String, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject[] l : lines(r)) {
            JsonObject p = store.first("products", "id", s(l[1], "id"));
            JsonObject c = store.first("clients", "id", s(l[0], "clientId"));
            JsonObject row = byProduct.computeIfAbsent(s(p, "id"), k -> obj("productCode", s(p, "productCode"), "productName", s(p, "name"),
                    "value", 0.0, "quantity", 0.0, "clientSales", new JsonArray()));
            double qty = Store.d(l[1], "quantity");
            double value = qty * Store.d(l[1], "price");
            row.addProperty("quantity", Store.d(row, "quantity") + qty);
            row.addProperty("value", Store.d(row, "value") + value);
            row.getAsJsonArray("clientSales").add(obj("clientCode", s(c, "clientCode"), "clientName", s(c, "name"),
                    "quantity", qty, "value", value));
        }
        return Reply.json(obj("productSales", Store.array(List.copyOf(byProduct.values()))));
    }

    /** A registry client by its code: 404 when unknown, 401 when the rep has no registry profile. */
    private Reply rtmClient(Req r) {
        if (store.where("efimartMappings", "userId", s(me(r), "id")).isEmpty()) return Reply.status(401, "not attached to a profile");
        JsonObject c = store.first("clients", "rtmCode", r.tail);
        return c == null ? Reply.status(404, "not found") : Reply.json(c);
    }

    private Reply ownRtmClient(Req r) {
        JsonObject in = r.json(null).getAsJsonObject();
        if (email(r).isEmpty()) return Reply.status(401, "Unauthorized");
        JsonObject c = store.first("clients", "rtmCode", s(in, "rtmCode"));
        if (c == null) return Reply.json(404, obj("errorMessage", "client not found", "httpStatus", "NOT_FOUND"));
        if (ClientApi.owns(c, email(r))) return Reply.status(409, "already own");
        c.getAsJsonArray("salesReps").add(email(r));
        return Reply.json(c);
    }

    /** Registers a client (data: the app's EfimartClient) for the rep: 201 with it, 409 on a taken code. */
    private Reply newRtmClient(Req r) {
        JsonObject in = r.json("data").getAsJsonObject();
        if (store.first("clients", "rtmCode", s(in, "rtmCode")) != null) return Reply.status(409, "rtm code exists");
        JsonObject rep = me(r);
        List<String> photos = keepFiles(r);
        JsonArray reps = new JsonArray();
        reps.add(s(rep, "email"));
        JsonObject c = obj("name", s(in, "name"), "country", s(in, "country"), "city", s(in, "city"), "website", s(in, "website"),
                "industry", s(in, "industry"), "category", s(in, "category"), "size", s(in, "size"), "email", s(in, "email"),
                "clientType", s(in, "clientType"), "physicalAddress", s(in, "physicalAddress"), "telephone", s(in, "phoneNumber"),
                "datePlaced", Dates.now(Dates.STAMP), "dateUpdated", Dates.now(Dates.STAMP), "customerId", rep.get("customerId"),
                "salesUnitId", rep.get("salesUnitId"), "salesRepId", rep.get("id"), "longitude", Store.d(in, "longitude"),
                "latitude", Store.d(in, "latitude"), "isStockist", in.has("isStockist") && in.get("isStockist").getAsBoolean(),
                "ownerName", s(in, "ownerNames"), "designation", s(in, "designation"), "clientCode", s(in, "rtmCode"),
                "rtmCode", s(in, "rtmCode"), "distributorId", r.p("distributorId"), "approved", true, "status", "active",
                "placeId", "", "photo", photos.isEmpty() ? "" : photos.get(0), "salesReps", reps, "msl", new JsonArray(),
                "contacts", new JsonArray());
        store.insert("clients", "id", c);
        return Reply.json(201, c);
    }
}
