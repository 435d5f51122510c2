// Stand-in backend for the app (stubs/server): the /salesrep controller and the rep's reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * /salesrep (locations, status, notifications, tasks, sales, targets, logs, route plans),
 * /salesrepfare, /enumerationreport, /userpayslip, /target, /performancecontroller.
 */
final class SalesRepApi extends Api {
    SalesRepApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        String p = "/salesrep";
        routes.on("POST", p, "new_salesrep_location", r -> location(r, "saved"));
        routes.on("POST", p, "update_location", r -> location(r, "updated"));
        routes.on("POST", p, "add_batch_locations", this::batchLocations);
        routes.on("POST", p, "update_salesrep_usage_status", this::usageStatus);
        routes.on("POST", p, "add_device_info", r -> {
            for (JsonElement e : r.json("deviceInfo").getAsJsonArray()) {
                e.getAsJsonObject().addProperty("salesRepEmail", email(r));
                store.insert("deviceInfo", "id", e.getAsJsonObject());
            }
            return Reply.text("placed");
        });
        routes.on("POST", p, "update_tracking_status", this::trackingStatus);
        routes.on("GET", p, "find_salesrep_status", r -> Reply.text(s(me(r), "trackingStatus")));
        routes.on("GET", p, "find_salesrep_pending_notifications", this::pendingNotifications);
        routes.on("GET", p, "get_salesrep_notifications", r -> Reply.json(Store.array(store.where("notifications", "salesRepEmail", email(r)))));
        routes.on("GET", p, "get_salesrep", r -> Reply.json(userView(me(r))));
        routes.on("GET", p, "get_salesrep_tasks", r -> Reply.json(Store.array(store.rows("tasks",
                t -> s(t, "salesRepEmail").equalsIgnoreCase(email(r)) && Dates.sameDay(s(t, "startDate"), r.p("date"))))));
        routes.on("POST", p, "new_salesrep_task", this::newTask);
        routes.on("POST", p, "cancel_task", r -> setTask(r, "cancelled"));
        routes.on("POST", p, "complete_task", r -> setTask(r, "completed"));
        routes.on("POST", p, "reschedule_task", r -> setTask(r, "rescheduled"));
        routes.on("GET", p, "get_salesrep_sales", r -> Reply.json(sales(r, null, null)));
        routes.on("GET", p, "get_all_salesrep_sales", r -> Reply.json(sales(r, r.p("startDate"), r.p("endDate"))));
        routes.on("GET", p, "get_salesrep_active_revenue_target", this::activeRevenueTarget);
        routes.on("POST", p, "new_salesrep_expense", this::newExpense);
        routes.on("GET", p, "get_salesrep_expenses", r -> Reply.json(Store.array(store.where("expenses", "salesRepEmail", email(r)))));
        routes.on("POST", p, "new_salesrep_mileagelog", this::newMileageLog);
        routes.on("GET", p, "get_salesrep_mileagelogs", r -> Reply.json(newestFirst(store.where("mileageLogs", "salesRepEmail", email(r)))));
        routes.on("POST", p, "complete_trip", this::completeTrip);
        routes.on("GET", p, "get_sr_vehicles", r -> Reply.json(store.first("vehicles", "salesRepEmail", email(r))));
        routes.on("GET", p, "get_fuellogs_by_salesrepid_and_numberplate", r -> Reply.json(newestFirst(store.rows("fuelLogs",
                f -> s(f, "salesRepEmail").equalsIgnoreCase(email(r)) && s(f, "numberPlate").equalsIgnoreCase(r.p("numberPlate"))))));
        routes.on("POST", p, "new_salesrep_fuellog", this::newFuelLog);
        routes.on("GET", p, "get_salesrep_opportunities", r -> Reply.json(Store.array(store.rows("opportunities",
                o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r)) && s(o, "SalesStage").equalsIgnoreCase(r.p("salesStage"))))));
        routes.on("GET", p, "get_salesrep_routemap", this::routeMap);
        routes.on("GET", p, "get_sr_routeplans", r -> Reply.json(Store.array(store.where("routePlans", "salesRepEmail", email(r)))));
        routes.on("GET", "/salesrepfare", "get_salesrep_fares", this::fares);
        routes.on("GET", "/enumerationreport", "get_user_enumeration", r -> monthly(r, "enumerations"));
        routes.on("GET", "/userpayslip", "get_user_payrol", r -> monthly(r, "payslips"));
        routes.on("GET", "/target", "get_salesrep_targets", r -> Reply.json(Store.array(store.where("targets", "salesRepEmail", email(r)))));
        routes.on("GET", "/performancecontroller", "getsalesrep_performance_trend", this::performance);
    }

    /** The user as UserEntity reads it, without the password. */
    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.addProperty("fullName", s(u, "firstName") + " " + s(u, "lastName"));
        return v;
    }

    private JsonObject locationRow(JsonObject in, String email) {
        return obj("salesRepEmail", email, "latitude", Store.d(in, "latitude"), "longitude", Store.d(in, "longitude"),
                "DateTracked", s(in, "dateTracked"), "physicalAddress", s(in, "physicalAddress"), "details", s(in, "description").isEmpty()
                        ? s(in, "details") : s(in, "description"));
    }

    private Reply location(Req r, String answer) {
        JsonObject in = new JsonObject();
        r.params.forEach(in::addProperty);
        JsonObject row = store.insert("locations", "id", locationRow(in, email(r)));
        me(r).add("lastLocation", row);
        return Reply.text(answer);
    }

    private Reply batchLocations(Req r) {
        for (JsonElement e : r.json("locations").getAsJsonArray()) {
            store.insert("locations", "id", locationRow(e.getAsJsonObject(), email(r)));
        }
        return Reply.text("placed");
    }

    /** "deactivated" for a deactivated account (the app then logs out), else records the status. */
    private Reply usageStatus(Req r) {
        JsonObject u = me(r);
        if (u.has("active") && !u.get("active").getAsBoolean()) return Reply.text("deactivated");
        u.addProperty("usageStatus", r.p("status"));
        return Reply.text("updated");
    }

    private Reply trackingStatus(Req r) {
        JsonObject u = me(r);
        store.insert("trackingStatuses", "id", obj("salesRepEmail", s(u, "email"), "status", r.p("status"),
                "previous", r.p("prevTrackingStatus"), "dateTracked", r.p("dateTracked")));
        u.addProperty("trackingStatus", r.p("status"));
        return Reply.text("updated");
    }

    /** The rep's pending notifications; they count as delivered once fetched. */
    private Reply pendingNotifications(Req r) {
        List<JsonObject> pending = store.rows("notifications", n -> s(n, "salesRepEmail").equalsIgnoreCase(email(r))
                && s(n, "status").equals("pending"));
        JsonArray out = new JsonArray();
        for (JsonObject n : pending) {
            out.add(n.deepCopy());
            n.addProperty("status", "delivered");
        }
        return Reply.json(out);
    }

    private Reply newTask(Req r) {
        store.insert("tasks", "id", obj("startDate", r.p("startDate"), "endDate", r.p("endDate"), "status", "pending",
                "details", r.p("details"), "fromSurvey", false, "surveyResultToken", "", "datePlaced", r.p("datePlaced"),
                "salesRepEmail", email(r)));
        return Reply.text("added");
    }

    private Reply setTask(Req r, String status) {
        JsonObject t = store.first("tasks", "id", r.p("taskId"));
        if (t == null) return Reply.text("task not found");
        t.addProperty("status", status);
        t.addProperty("comments", r.p("comments"));
        t.addProperty("dateUpdated", r.p("dateUpdated"));
        if (!r.p("startDate").isEmpty()) t.addProperty("startDate", r.p("startDate"));
        if (!r.p("endDate").isEmpty()) t.addProperty("endDate", r.p("endDate"));
        return Reply.text(status);
    }

    /** The rep's orders as sales (SalesRepSaleEntity), within the dates when given. */
    private JsonArray sales(Req r, String from, String to) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.where("orders", "salesRepEmail", email(r))) {
            if (!Dates.within(s(o, "datePlaced"), from, to)) continue;
            out.add(obj("amount", Store.d(o, "amount"), "clientContact", s(o, "clientContact"), "clientName", s(o, "clientName"),
                    "datePlaced", s(o, "datePlaced"), "orderNo", s(o, "orderNo"), "orderNotes", s(o, "orderNotes"),
                    "saleType", s(o, "saleType"), "products", o.getAsJsonArray("products").size(),
                    "volume", Store.d(o, "volume"), "unitOfMeasure", s(o, "unitOfMeasure"), "clientRef", s(o, "clientRef")));
        }
        return out;
    }

    /** The rep's active revenue target covering today, or the bare word null. */
    private Reply activeRevenueTarget(Req r) {
        for (JsonObject t : store.where("targets", "salesRepEmail", email(r))) {
            if (s(t, "TargetType").equalsIgnoreCase("revenue") && s(t, "Active").equals("true")
                    && Dates.within(Dates.now(Dates.DAY), s(t, "StartDate"), s(t, "EndDate"))) {
                // the dates are read back as "dd MMM yyyy" (SalesTrendActivity)
                return Reply.json(obj("TargetValue", s(t, "TargetValue"), "StartDate", Dates.reformat(s(t, "StartDate"), "dd MMM yyyy"),
                        "EndDate", Dates.reformat(s(t, "EndDate"), "dd MMM yyyy")));
            }
        }
        return Reply.text("null");
    }

    /** An expense with its receipt (file0), listed by get_salesrep_expenses. */
    private Reply newExpense(Req r) {
        List<String> files = keepFiles(r);
        store.insert("expenses", "id", obj("amount", String.format(java.util.Locale.US, "%,.2f", Store.num(r.p("amount"))),
                "datePlaced", Dates.reformat(r.p("datePlaced"), Dates.STAMP), "details", r.p("details"),
                "receipt", files.isEmpty() ? "" : files.get(0), "phonePath", r.p("phonePath"), "salesRepEmail", email(r)));
        return Reply.text("added");
    }

    /** The logs newest first by datePlaced, the later one first within a minute: the app takes row 0 as the latest. */
    private static JsonArray newestFirst(List<JsonObject> logs) {
        logs.sort(Comparator.comparing((JsonObject o) -> Dates.parse(s(o, "datePlaced")), Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparingDouble(o -> Store.d(o, "id")).reversed());
        return Store.array(logs);
    }

    /** A trip started with its first reading (scan in file0); complete_trip adds the final one. */
    private Reply newMileageLog(Req r) {
        List<String> files = keepFiles(r);
        store.insert("mileageLogs", "id", obj("from", r.p("from"), "destination", r.p("destination"),
                "firstSpeedometerReading", Store.num(r.p("firstSpeedometerReading")), "finalSpeedometerReading", 0.0,
                "firstSpeedometerReadingScan", files.isEmpty() ? "" : files.get(0), "finalSpeedometerReadingScan", "",
                "speedometerReading1ScanPhonePath", r.p("speedometerReading1ScanPhonePath"),
                "speedometerReading2ScanPhonePath", "", "details", r.p("details"),
                "latitude", Store.num(r.p("latitude")), "longitude", Store.num(r.p("longitude")),
                "postAddress", r.p("postAddress"), "roundTrip", r.p("roundTrip"),
                "datePlaced", Dates.reformat(r.p("datePlaced"), Dates.STAMP), "numberPlate", r.p("numberPlate"),
                "salesRepEmail", email(r)));
        return Reply.text("added");
    }

    private Reply completeTrip(Req r) {
        JsonObject log = store.first("mileageLogs", "id", r.p("mileageLogId"));
        if (log == null) return Reply.text("mileage log not found");
        List<String> files = keepFiles(r);
        log.addProperty("finalSpeedometerReading", Store.num(r.p("finalReading")));
        log.addProperty("finalSpeedometerReadingScan", files.isEmpty() ? "" : files.get(0));
        log.addProperty("speedometerReading2ScanPhonePath", r.p("scan2PhonePath"));
        return Reply.text("updated");
    }

    private Reply newFuelLog(Req r) {
        List<String> files = keepFiles(r);
        JsonObject u = me(r);
        store.insert("fuelLogs", "id", obj("salesRepId", s(u, "id"), "salesRep", s(u, "firstName") + " " + s(u, "lastName"),
                "numberPlate", r.p("numberPlate"), "fuelReadingScan", files.isEmpty() ? "" : files.get(0),
                "fuelReadingScanPath", r.p("fuelReadingScanPath"), "datePlaced", Dates.reformat(r.p("datePlaced"), Dates.STAMP),
                "speedometerReading", Store.num(r.p("speedometerReading")),
                "pricePerLitre", Store.num(r.p("pricePerLitre")),
                "numberOfLitres", Store.num(r.p("numberOfLitres")), "salesRepEmail", s(u, "email")));
        return Reply.text("added");
    }

    /** The rep's tracked locations on the day. */
    private Reply routeMap(Req r) {
        JsonObject u = me(r);
        JsonArray points = Store.array(store.rows("locations", l -> s(l, "salesRepEmail").equalsIgnoreCase(s(u, "email"))
                && Dates.sameDay(s(l, "DateTracked"), r.p("date"))));
        JsonArray out = new JsonArray();
        out.add(obj("salesRepName", s(u, "firstName") + " " + s(u, "lastName"), "salesRepLocations", points));
        return Reply.json(out);
    }

    /** A base fare per working day plus a fare per attended visit, from the rep's appointments. */
    private Reply fares(Req r) {
        JsonObject u = me(r);
        JsonObject settings = store.object("settings");
        Map<LocalDate, JsonArray> days = new TreeMap<>();
        for (JsonObject a : store.where("appointments", "salesRepEmail", s(u, "email"))) {
            if (!ClientApi.visited(a) || !Dates.within(s(a, "StartDate"), r.p("startDate"), r.p("endDate"))) continue;
            days.computeIfAbsent(Dates.day(s(a, "StartDate")), d -> new JsonArray())
                    .add(obj("clientName", s(a, "ClientName"), "fare", settings.get("farePerVisit").getAsInt()));
        }
        JsonArray data = new JsonArray();
        days.forEach((day, visits) -> data.add(obj("salesrep", s(u, "firstName") + " " + s(u, "lastName"),
                "date", Dates.format(day.atStartOfDay(), "dd-MM-yyyy"), "baseFare", settings.get("baseFare").getAsInt(),
                "clientVisits", visits)));
        return Reply.json(obj("successful", true, "message", "found", "data", data));
    }

    /** Rows of the rep for the month of the date sent ("01/MM/yyyy"). */
    private Reply monthly(Req r, String table) {
        LocalDate month = Dates.day(r.p("date"));
        JsonArray data = Store.array(store.rows(table, o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r))
                && month != null && month.withDayOfMonth(1).equals(Dates.day(s(o, "month")).withDayOfMonth(1))));
        return Reply.json(obj("successful", true, "message", data.isEmpty() ? "not found" : "found", "data", data));
    }

    /** Targets against what the rep did in the month up to the date: leads, appointments, products, revenue. */
    private Reply performance(Req r) {
        String email = email(r);
        LocalDate day = Dates.day(r.p("date")) == null ? LocalDate.now() : Dates.day(r.p("date"));
        String from = Dates.format(day.withDayOfMonth(1).atStartOfDay(), Dates.DAY);
        String to = Dates.format(day.atStartOfDay(), Dates.DAY);
        double leads = store.rows("clients", c -> ClientApi.owns(c, email)
                && Dates.within(s(c, "datePlaced"), from, to)).size();
        double visits = store.rows("appointments", a -> s(a, "salesRepEmail").equalsIgnoreCase(email)
                && ClientApi.visited(a) && Dates.within(s(a, "StartDate"), from, to)).size();
        List<JsonObject> orders = store.rows("orders", o -> s(o, "salesRepEmail").equalsIgnoreCase(email)
                && Dates.within(s(o, "datePlaced"), from, to));
        double products = orders.stream().mapToDouble(o -> Store.d(o, "volume")).sum();
        double revenue = orders.stream().mapToDouble(o -> Store.d(o, "amount")).sum();
        double leadsT = target(email, "leads");
        double visitsT = target(email, "appointments");
        double productsT = target(email, "products");
        double revenueT = target(email, "revenue");
        JsonObject row = obj("salesRep", email, "date", to, "leadsTarget", (int) leadsT, "appointmentsTarget", (int) visitsT,
                "productsTarget", (int) productsT, "accomplishedLeads", (int) leads, "accomplishedAppointments", (int) visits,
                "productsSold", (int) products, "revenueTarget", num(revenueT), "revenueTargetToDate", num(revenueT),
                "revenueAchieved", num(revenue), "revenueEfficiency", pct(revenue, revenueT),
                "leadsEfficiency", pct(leads, leadsT), "appointmentsEfficiency", pct(visits, visitsT),
                "productsEfficiency", pct(products, productsT), "appointmentsEffectiveness", pct(visits, visitsT),
                "leadsEffectiveness", pct(leads, leadsT), "appointmentsPeriodToDateEfficiency", pct(visits, visitsT),
                "leadsPeriodToDateEfficiency", pct(leads, leadsT), "productsPeriodToDateEfficiency", pct(products, productsT),
                "revenuePeriodToDateEfficiency", pct(revenue, revenueT), "overralRevenueEfficiency", pct(revenue, revenueT),
                "revenuePeriodToDate", num(revenue), "appointmentsPeriodToDate", num(visits),
                "leadsPeriodToDate", num(leads), "appointmentsPeriodToDateEffectiveness", pct(visits, visitsT),
                "productsPeriodToDat", num(products));
        JsonArray out = new JsonArray();
        out.add(row);
        return Reply.json(out);
    }

    private double target(String email, String type) {
        return store.rows("targets", t -> s(t, "salesRepEmail").equalsIgnoreCase(email)
                && s(t, "TargetType").equalsIgnoreCase(type)).stream().mapToDouble(t -> Store.d(t, "TargetValue")).sum();
    }

    /** a as a percentage of the target b, written "0.00". */
    private static String pct(double a, double b) {
        return num(b == 0 ? 0 : a * 100 / b);
    }

    private static String num(double a) {
        return String.format("%.2f", a);
    }
}
