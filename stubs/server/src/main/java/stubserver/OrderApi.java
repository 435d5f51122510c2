// Stand-in backend for the app (stubs/server): orders, order tracking and deliveries.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/** /order, /order-tracker, /ordertracker, /productorderrefs. */
final class OrderApi extends Api {
    OrderApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        routes.on("POST", "/order", "place_salesrep_order", this::placeOrder);
        routes.on("GET", "/order", "get_client_orders", r -> Reply.json(Store.array(store.rows("orders",
                o -> s(o, "clientId").equals(r.p("clientId")) && s(o, "salesRepEmail").equalsIgnoreCase(email(r))))));
        routes.on("GET", "/order", "find_client_last_predicted_order", this::predictedOrder);
        routes.on("GET", "/order", "get_payment_modes", r -> Reply.json(store.table("paymentModes")));
        routes.on("POST", "/order", "order_pdf_download", this::orderPdf);
        routes.on("POST", "/order", "place_stock_analytics", r -> {
            store.insert("stockAnalytics", "id", obj("salesRepEmail", email(r), "products", r.json("productsschema")));
            return Reply.text("placed");
        });
        routes.on("POST", "/order", "confirm_delivered", this::confirmDelivered);
        String t = "/order-tracker";
        routes.on("POST", t, "save_order_tracking", this::saveTracking);
        routes.on("POST", t, "save_order_tracking_stage", this::saveStage);
        routes.on("GET", t, "fetch_order_tracking", r -> Reply.json(tracking(r.p("orderTrackingId"))));
        routes.on("GET", t, "order_matrix_data", this::orderMatrix);
        routes.on("GET", t, "search_orders_data", this::searchOrders);
        routes.on("GET", "/ordertracker", "get_delivery_requests", r -> Reply.json(Store.array(store.rows("orderTrackings",
                o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r))
                        && s(o.getAsJsonObject("currentOrderStage"), "orderStageType").equalsIgnoreCase("delivery")))));
        routes.on("GET", "/productorderrefs", "get_sales_unit_references", r -> Reply.json(obj("OrderReferences",
                Store.array(store.rows("orderReferences", o -> s(o, "serialNumber").toLowerCase().contains(r.p("keyword").toLowerCase()))))));
    }

    /**
     * Stores the order (orderJson: the app's OrderEntity, whose clientName holds the client id),
     * takes the quantities off stock, answers "added;orderNo".
     */
    private Reply placeOrder(Req r) {
        JsonObject in = r.json("orderJson").getAsJsonObject();
        JsonObject c = store.first("clients", "id", s(in, "clientName"));
        if (c == null) return Reply.text("client not found");
        JsonObject rep = store.user(s(in, "salesRepEmail"));
        // With the unit's deductOrderQuantitiesFromSalesrepInventory the app sells from the rep's own stock (not to a stockist).
        JsonObject setting = store.first("customerSettings", "salesUnitId", s(rep, "salesUnitId"));
        boolean fromRepStock = s(setting, "deductOrderQuantitiesFromSalesrepInventory").equals("true") && !s(in, "saleToStokist").equals("true");
        int id = store.newId();
        String orderNo = "ORD-" + id;
        JsonArray items = new JsonArray();
        double amount = 0;
        double volume = 0;
        for (JsonElement e : in.getAsJsonArray("products")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = store.first("products", "id", s(item.getAsJsonObject("product"), "id"));
            double qty = Store.d(item, "quantity");
            double price = Store.d(item, "sellingPrice") > 0 ? Store.d(item, "sellingPrice") : Store.d(p, "price");
            p.addProperty("stock", Store.d(p, "stock") - qty);
            if (fromRepStock) lowerRepStock(s(rep, "email"), s(p, "id"), qty);
            items.add(obj("id", s(p, "id"), "product", s(p, "name"), "price", String.format("%.2f", price),
                    "quantity", String.valueOf(qty), "quantityIssued", "0"));
            amount += qty * price;
            volume += qty;
        }
        JsonArray files = new JsonArray();
        keepFiles(r).forEach(files::add);
        // The order reference picked for the order (ourRef) is used up.
        JsonObject ref = store.first("orderReferences", "serialNumber", s(in, "ourRef"));
        if (ref != null) {
            ref.addProperty("status", 1);
            ref.addProperty("usageStatus", "Used");
        }
        JsonObject contact = null;
        for (JsonElement e : c.getAsJsonArray("contacts")) {
            if (s(e.getAsJsonObject(), "id").equals(s(in, "clientContactId"))) contact = e.getAsJsonObject();
        }
        store.insert("orders", "id", obj("id", id, "orderNo", orderNo, "clientId", s(c, "id"), "clientName", s(c, "name"),
                "clientContact", s(contact, "contactFullName"), "saleType", s(in, "saleMode"),
                "datePlaced", Dates.now(Dates.STAMP), "isDelivered", "false", "orderStatus", "pending",
                "ourRef", s(in, "ourRef"), "clientRef", s(in, "clientRef"), "paid", "false", "store", s(rep, "store"),
                "orderNotes", s(in, "orderNotes"), "orderType", s(in, "orderType"), "products", items,
                "amount", amount, "volume", volume, "unitOfMeasure", "units", "attachments", files,
                "orderTrackingId", r.p("orderTrackingId"), "salesRepId", s(rep, "id"), "salesRepEmail", s(rep, "email")));
        return Reply.text("added;" + orderNo);
    }

    /** Takes the quantity off the product's line in the rep's stock (the first list, as the app reads it). */
    private void lowerRepStock(String email, String productId, double qty) {
        JsonObject stock = store.first("repInventories", "salesRepEmail", email);
        if (stock == null) return;
        for (JsonElement e : stock.getAsJsonArray("stockItems")) {
            JsonObject item = e.getAsJsonObject();
            if (s(item, "productId").equals(productId)) item.addProperty("quantity", Store.d(item, "quantity") - qty);
        }
    }

    /** Suggests reordering what the client took last time, scaled by the unit's factor. */
    private Reply predictedOrder(Req r) {
        List<JsonObject> orders = store.rows("orders", o -> s(o, "clientId").equals(r.p("clientId")));
        double factor = store.object("settings").get("predictiveOrderingFactor").getAsDouble();
        JsonArray details = new JsonArray();
        if (!orders.isEmpty()) {
            for (JsonElement e : orders.get(orders.size() - 1).getAsJsonArray("products")) {
                JsonObject item = e.getAsJsonObject();
                double qty = Store.d(item, "quantity");
                details.add(obj("suggestedOrder", Math.ceil(qty * factor), "quantityOrdered", 0, "previousOrder", qty,
                        "otherPurchases", 0, "stockBeforeOrder", 0, "product", store.first("products", "id", s(item, "id")),
                        "clientId", Integer.parseInt(r.p("clientId")), "salesRepEmail", email(r)));
            }
        }
        return Reply.json(obj("predictiveOrderingFactor", factor, "predictionDetails", details));
    }

    /** Writes the order as a small PDF kept with the uploads and answers its file name. */
    private Reply orderPdf(Req r) {
        JsonObject o = store.first("orders", "id", r.p("orderId"));
        if (o == null) return Reply.text("order not found");
        StringBuilder text = new StringBuilder("Order " + s(o, "orderNo") + " " + s(o, "clientName"));
        for (JsonElement e : o.getAsJsonArray("products")) {
            text.append(" | ").append(s(e.getAsJsonObject(), "product")).append(" x ").append(s(e.getAsJsonObject(), "quantity"));
        }
        String name = s(o, "orderNo") + ".pdf";
        byte[] pdf = Pdf.page(text.toString()).getBytes(StandardCharsets.ISO_8859_1);
        store.uploads.put(name, new Req.Part("file", name, "application/pdf", pdf));
        return Reply.text(name);
    }

    private Reply confirmDelivered(Req r) {
        JsonObject t = tracking(r.p("orderTrackingId"));
        if (t == null) return Reply.json(obj("successful", false, "message", "order tracking not found"));
        // The delivered order as sent (with the quantities issued) replaces the tracked one.
        JsonElement sent = r.json("productOrder");
        if (sent != null && sent.isJsonObject() && sent.getAsJsonObject().size() > 0) t.add("productOrder", sent);
        if (t.get("productOrder") != null && t.get("productOrder").isJsonObject()) {
            JsonObject order = t.getAsJsonObject("productOrder");
            order.addProperty("isDelivered", "true");
            order.addProperty("orderStatus", "delivered");
            JsonObject stored = store.first("orders", "id", s(order, "id"));
            if (stored != null) {
                stored.addProperty("isDelivered", "true");
                stored.addProperty("orderStatus", "delivered");
            }
        }
        t.addProperty("receivedBy", r.p("receivedBy"));
        t.addProperty("receiverTelephone", r.p("telephone"));
        JsonArray files = new JsonArray();
        keepFiles(r).forEach(files::add);
        t.add("deliveryPhotos", files);
        moveTo(t, stages().get(stages().size() - 1), "Delivered to " + r.p("receivedBy"), null);
        return Reply.json(obj("successful", true, "message", "delivered"));
    }

    private JsonObject tracking(String id) {
        return store.first("orderTrackings", "id", id);
    }

    private List<JsonObject> stages() {
        List<JsonObject> l = store.rows("orderStages", o -> true);
        l.sort(Comparator.comparingInt(o -> o.get("entry").getAsInt()));
        return l;
    }

    /** Closes the current stage (status 1) and opens the given one (status 0). */
    private void moveTo(JsonObject t, JsonObject stage, String notes, JsonElement metadata) {
        for (JsonElement e : t.getAsJsonArray("orderTrackingStages")) {
            e.getAsJsonObject().addProperty("status", 1);
            e.getAsJsonObject().addProperty("canAction", false);
        }
        JsonObject ts = obj("orderTrackingId", t.get("id"), "orderStage", stage, "status", 0, "entry", stage.get("entry"),
                "canAction", true, "notes", notes, "metadata", metadata != null && metadata.isJsonObject() ? metadata : null,
                "updatedAt", Dates.now(Dates.STAMP));
        t.getAsJsonArray("orderTrackingStages").add(ts);
        t.add("currentOrderStage", stage);
        t.add("currentOrderTrackingStage", ts);
        t.addProperty("currentOrderStageStatus", 0);
    }

    /** Starts tracking an order at the first stage; data is the app's OrderTracking JSON. */
    private Reply saveTracking(Req r) {
        JsonObject in = r.json("data").getAsJsonObject();
        JsonObject owner = r.p("targetUserId").isEmpty() ? me(r) : store.first("users", "id", r.p("targetUserId"));
        JsonObject c = store.first("clients", "id", s(in, "clientId"));
        JsonObject t = obj("id", store.newId(), "clientId", in.get("clientId"), "client", c, "salesRepId", owner.get("id"),
                "estimatedOrderValue", Store.d(in, "estimatedOrderValue"), "estimatedClosingDate", s(in, "estimatedClosingDate"),
                "orderTrackingStages", new JsonArray(), "productOrder", in.get("productOrder"),
                "createdAt", r.p("orderDate").isEmpty() ? Dates.now(Dates.STAMP) : r.p("orderDate"),
                "salesRepEmail", s(owner, "email"));
        JsonArray files = new JsonArray();
        keepFiles(r).forEach(files::add);
        t.add("files", files);
        moveTo(t, stages().get(0), s(in, "notes"), null);
        store.table("orderTrackings").add(t);
        return Reply.json(201, t);
    }

    /**
     * The app posts the tracking's current stage with its values (metadata) and notes: they are kept on
     * that stage, which closes, and the tracking moves to the next stage. Answers the tracking.
     */
    private Reply saveStage(Req r) {
        JsonObject in = r.json("data").getAsJsonObject();
        JsonObject t = tracking(s(in, "orderTrackingId"));
        if (t == null) return Reply.status(404, "order tracking not found");
        JsonObject done = in.has("orderStage") && in.get("orderStage").isJsonObject()
                ? store.first("orderStages", "id", s(in.getAsJsonObject("orderStage"), "id")) : null;
        if (done == null) done = t.getAsJsonObject("currentOrderStage");
        for (JsonElement e : t.getAsJsonArray("orderTrackingStages")) {
            JsonObject ts = e.getAsJsonObject();
            if (s(ts.getAsJsonObject("orderStage"), "id").equals(s(done, "id"))) {
                ts.addProperty("notes", s(in, "notes"));
                ts.add("metadata", in.get("metadata") != null && in.get("metadata").isJsonObject() ? in.get("metadata") : null);
            }
        }
        int entry = done.get("entry").getAsInt();
        JsonObject next = stages().stream().filter(o -> o.get("entry").getAsInt() > entry).findFirst().orElse(null);
        keepFiles(r);
        if (next != null) {
            moveTo(t, next, "", null);
        } else {
            t.getAsJsonArray("orderTrackingStages").forEach(e -> e.getAsJsonObject().addProperty("status", 1));
            t.addProperty("currentOrderStageStatus", 1);
        }
        return Reply.json(t);
    }

    /** Count and value of the rep's tracked orders per current stage. */
    private Reply orderMatrix(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject stage : stages()) {
            List<JsonObject> at = store.rows("orderTrackings", o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r))
                    && s(o.getAsJsonObject("currentOrderStage"), "id").equals(s(stage, "id")));
            out.add(obj("orderStage", stage, "ordersCount", at.size(),
                    "estimatedOrdersValue", at.stream().mapToDouble(o -> Store.d(o, "estimatedOrderValue")).sum()));
        }
        return Reply.json(out);
    }

    private Reply searchOrders(Req r) {
        return Reply.json(Store.array(store.rows("orderTrackings", o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r))
                && (r.p("clientId").isEmpty() || s(o, "clientId").equals(r.p("clientId")))
                && (r.p("orderStageId").isEmpty() || s(o.getAsJsonObject("currentOrderStage"), "id").equals(r.p("orderStageId")))
                && Dates.within(s(o, "createdAt"), r.p("startDate"), r.p("endDate")))));
    }
}
