// Stand-in backend for the app (stubs/server): the rep's stock, stores and reconciliations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/** /sr-stores. */
final class StockApi extends Api {
    StockApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        String p = "/sr-stores";
        routes.on("GET", p, "get_salesrep_inventory", r -> wrapped(store.where("repInventories", "salesRepEmail", email(r))));
        routes.on("GET", p, "get_salesrep_store", r -> Reply.json(Store.array(store.where("stores", "salesRepEmail", email(r)))));
        routes.on("POST", p, "request_stock", this::requestStock);
        routes.on("GET", p, "get_salesrep_stock_requests", r -> wrapped(store.rows("stockRequests",
                o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r)) && Dates.sameDay(s(o, "dateRequested"), r.p("date")))));
        routes.on("GET", p, "get_salesrep_stock_reconciliation_requests", r -> wrapped(store.where("reconciliations", "salesRepEmail", email(r))));
        routes.on("POST", p, "do_stock_reconciliation", this::reconcile);
    }

    private static Reply wrapped(java.util.List<JsonObject> rows) {
        return Reply.json(obj("successful", true, "message", rows.isEmpty() ? "not found" : "found", "data", Store.array(rows)));
    }

    /**
     * Records a pending stock request (stockRequest: the app's StockRequest) from a warehouse store
     * or, for typeOfStock "stockist", from the client; it shows in get_salesrep_stock_requests.
     */
    private Reply requestStock(Req r) {
        JsonObject in = r.json("stockRequest").getAsJsonObject();
        JsonObject rep = store.user(s(in, "salesrepEmail"));
        boolean stockist = s(in, "typeOfStock").equalsIgnoreCase("stockist");
        JsonObject source = stockist ? store.first("clients", "id", s(in, "clientId"))
                : store.first("stores", "storeId", s(in, "productStoreId"));
        if (rep == null || source == null) {
            return Reply.json(obj("successful", false, "message", stockist ? "stockist not found" : "store not found"));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : in.getAsJsonArray("stockItems")) {
            JsonObject line = e.getAsJsonObject();
            int available = 0;
            if (source.has("productsViews")) {
                for (JsonElement v : source.getAsJsonArray("productsViews")) {
                    if (s(v.getAsJsonObject(), "productId").equals(s(line, "productId"))) available = v.getAsJsonObject().get("availableQuantity").getAsInt();
                }
            }
            items.add(obj("productName", s(store.first("products", "id", s(line, "productId")), "name"), "status", "pending",
                    "productId", line.get("productId"), "quantityRequested", line.get("quantity"), "quantityApproved", 0,
                    "storeAvailableQuantity", available, "provisionalStockItemId", store.newId(), "quantityReturned", 0,
                    "quantityCarriedForward", 0, "returnBalances", false));
        }
        JsonArray files = new JsonArray();
        keepFiles(r).forEach(files::add);
        store.insert("stockRequests", "stockRequestId", obj("salesrep", s(rep, "firstName") + " " + s(rep, "lastName"),
                "storeName", stockist ? s(source, "name") : s(source, "storeName"), "dateRequested", Dates.now(Dates.STAMP),
                "status", "PENDING", "storedId", in.get("productStoreId"), "salesrepStoreId", in.get("salesrepStoreId"),
                "stockItems", items, "typeOfStock", stockist ? "stockist" : "warehouse", "clientId", in.get("clientId"),
                "attachments", files, "salesRepEmail", s(rep, "email")));
        return Reply.json(obj("successful", true, "message", "stock request submitted"));
    }

    /**
     * Records a reconciliation of a stock request (stockRequest: the app's Reconciliation): what
     * was approved and not returned, at the product prices, is the amount expected back.
     */
    private Reply reconcile(Req r) {
        JsonObject in = r.json("stockRequest").getAsJsonObject();
        JsonObject request = store.first("stockRequests", "stockRequestId", s(in, "provisionalStockId"));
        if (request == null) return Reply.json(obj("successful", false, "message", "stock request not found"));
        JsonObject rep = store.user(s(in, "salesrepEmail"));
        JsonArray lines = new JsonArray();
        double expected = 0;
        for (JsonElement e : in.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = store.first("products", "id", s(line, "productId"));
            // The line's quantity is the store's available stock, not what the rep holds.
            int current = line.get("quantity").getAsInt();
            int returned = line.get("productQuantityReturned").getAsInt();
            int approved = 0;
            for (JsonElement i : request.getAsJsonArray("stockItems")) {
                if (s(i.getAsJsonObject(), "productId").equals(s(line, "productId"))) approved = i.getAsJsonObject().get("quantityApproved").getAsInt();
            }
            expected += (approved - returned) * Store.d(product, "price");
            lines.add(obj("productName", s(product, "name"), "quantityApproved", approved, "quantityReturned", returned,
                    "remainingQuantities", approved - returned, "currentQuantity", current));
        }
        keepFiles(r);
        store.insert("reconciliations", "stockReconciliationId", obj("dateRequested", Dates.now(Dates.STAMP),
                "storeName", s(request, "storeName"), "status", "pending", "salesrepName", s(rep, "firstName") + " " + s(rep, "lastName"),
                "storeId", request.get("storedId"), "cash", in.get("cash"), "amountsInBank", in.get("amountsInBank"),
                "mpesaAmounts", in.get("amountInMpesa"), "expectedAmount", (int) expected, "inventoryReconciliations", lines,
                "salesRepEmail", s(rep, "email")));
        request.addProperty("status", "reconciled");
        return Reply.json(obj("successful", true, "message", "reconciliation submitted"));
    }
}
