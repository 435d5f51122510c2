// Stand-in backend for the app (stubs/server): settings, pipeline set-up, resources, zones and file downloads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * /setting, /salesunits, /pipeline, /app-resources, /zonescontroller, /zonecheckins,
 * /uploads-proxy (files uploaded there or with any other call are served back by name).
 */
final class SettingApi extends Api {
    SettingApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        routes.on("GET", "/setting", "get_user_settings", r -> Reply.json(unitRow(r, "customerSettings")));
        routes.on("GET", "/setting", "get_automatic_checkout_setting", r -> Reply.json(Store.array(unitRows(r, "automaticCheckoutSettings"))));
        routes.on("GET", "/setting", "get_printing_settings", r -> {
            JsonObject company = unitRow(r, "companies");
            return Reply.json(obj("successful", company != null, "message", company != null ? "found" : "not found", "data", company));
        });
        routes.on("GET", "/setting", "get_rep_agendas", r -> Reply.json(unitRow(r, "customerSettings").get("agendas")));
        routes.on("GET", "/salesunits", "get_salesrep_opportunity_types", r -> Reply.json(Store.array(unitRows(r, "opportunityTypes"))));
        routes.on("GET", "/pipeline", "get_deal_lost_reasons", r -> Reply.json(Store.array(unitRows(r, "lostReasons"))));
        routes.on("GET", "/pipeline", "get_salesrep_opportunities", r -> Reply.json(Store.array(store.where("opportunities", "salesRepEmail", email(r)))));
        routes.on("GET", "/app-resources", "get_sr_resources", r -> Reply.json(Store.array(unitRows(r, "resources"))));
        routes.on("GET", "/zonescontroller", "get_sr_zones", r -> Reply.json(store.first("zones", "salesRepEmail", email(r))));
        routes.on("POST", "/zonecheckins", "create_geo_checkins", r -> {
            JsonObject in = r.json(null).getAsJsonObject();
            store.insert("zoneCheckins", "id", in);
            return Reply.text(s(in, "id"));
        });
        routes.on("POST", "/zonecheckins", "batch_checkins", r -> {
            JsonArray in = r.json(null).getAsJsonArray();
            in.forEach(e -> store.insert("zoneCheckins", "id", e.getAsJsonObject()));
            return Reply.json(obj("successful", true, "message", in.size() + " check-ins saved"));
        });
        routes.on("POST", "/zonecheckins", "geo_checkout", this::zoneCheckout);
        routes.on("GET", "/uploads-proxy", null, this::download);
        routes.on("POST", "/uploads-proxy", null, r -> Reply.text(String.join(",", keepFiles(r))));
    }

    /** The caller's sales unit's rows of the table. */
    private java.util.List<JsonObject> unitRows(Req r, String table) {
        return store.where(table, "salesUnitId", s(me(r), "salesUnitId"));
    }

    private JsonObject unitRow(Req r, String table) {
        return store.first(table, "salesUnitId", s(me(r), "salesUnitId"));
    }

    private Reply zoneCheckout(Req r) {
        JsonObject c = store.first("zoneCheckins", "id", r.p("checkInId"));
        if (c == null) return Reply.json(obj("successful", false, "message", "check-in not found"));
        c.addProperty("checkOutDate", r.p("checkoutDate"));
        c.addProperty("active", false);
        return Reply.json(obj("successful", true, "message", "checked out"));
    }

    /** An uploaded or seeded file by name; the app may change the case of the name's start. */
    private Reply download(Req r) {
        String name = r.p("file").substring(r.p("file").lastIndexOf('/') + 1);
        Req.Part f = store.uploads.get(name);
        if (f == null) {
            f = store.uploads.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(name))
                    .map(java.util.Map.Entry::getValue).findFirst().orElse(null);
        }
        return f == null ? Reply.status(404, "file not found") : new Reply(200, f.contentType(), f.data());
    }
}
