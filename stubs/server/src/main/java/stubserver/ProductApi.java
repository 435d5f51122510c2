// Stand-in backend for the app (stubs/server): products, prices, competitors, promotions and merchandising reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * /products, /product-quantities, /product-categories, /competitor-brands,
 * /competitor-promotions, /competitoractivitysubmissions, /price-compliance-submissions,
 * /merchandiser, /damages, /promotionscontroller.
 */
final class ProductApi extends Api {
    ProductApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        String p = "/products";
        routes.on("GET", p, "get_salesrep_products", r -> Reply.json(Store.array(unitProducts(r))));
        routes.on("GET", p, "get_categorized_products", r -> Reply.json(Store.array(unitProducts(r))));
        routes.on("GET", p, "get_categorized_msl_products", this::mslProducts);
        routes.on("GET", p, "get_focus_brands", r -> Reply.json(Store.array(unitProducts(r).stream()
                .filter(o -> o.get("isFocusedBrand").getAsBoolean()).toList())));
        routes.on("GET", p, "get_active_product_prices", r -> Reply.json(product(r.p("productId")).get("prices")));
        routes.on("GET", p, "get_product_competitors", r -> Reply.json(Store.array(store.rows("competitors",
                c -> Store.has(c.getAsJsonArray("productIds"), r.p("productId"))))));
        routes.on("POST", p, "submit_sku_prices", r -> saved(r, "skuPriceSubmissions", "skuprices"));
        routes.on("POST", p, "submit_sku_prices_list", r -> saved(r, "skuPriceSubmissions", "skuprices"));
        routes.on("GET", "/product-quantities", "get_product_quantity_in_store",
                r -> Reply.text(String.valueOf(Store.d(product(r.p("product_id")), "stock"))));
        routes.on("GET", "/product-categories", "view", r -> Reply.json(store.table("productCategories")));
        routes.on("GET", "/competitor-brands", "get_product_category_competitors", r -> Reply.json(Store.array(
                store.where("competitorBrands", "productCategoryId", r.p("productCategoryId")))));
        routes.on("GET", "/competitor-promotions", "view", r -> Reply.json(store.table("competitorPromotions")));
        routes.on("POST", "/competitoractivitysubmissions", "create", this::competitorActivity);
        routes.on("POST", "/price-compliance-submissions", "create", r -> saved(r, "priceComplianceSubmissions", "data"));
        String m = "/merchandiser";
        routes.on("GET", m, "get_salesrep_posm_allocations", r -> Reply.json(Store.array(store.where("posmAllocations", "salesRepEmail", email(r)))));
        routes.on("GET", m, "get_salesrep_sku_expiries", r -> Reply.json(Store.array(store.where("skuExpiries", "salesRepEmail", email(r)))));
        routes.on("POST", m, "submit_focus_brands_report", r -> saved(r, "availabilityReports", "availablebrands"));
        routes.on("POST", m, "submit_sku_expiry_report", this::newSkuExpiry);
        routes.on("POST", m, "update_sku_expiry", this::updateSkuExpiry);
        routes.on("GET", "/damages", "get_by_productid", r -> Reply.json(store.table("damageTypes")));
        routes.on("POST", "/damages", "damagessubmissions", r -> {
            keepFiles(r);
            return saved(r, "damagesSubmissions", "damages");
        });
        String pr = "/promotionscontroller";
        routes.on("GET", pr, "get_sr_promotions", r -> Reply.json(Store.array(store.rows("promotions",
                o -> s(o, "salesUnitId").equals(s(me(r), "salesUnitId"))))));
        routes.on("GET", pr, "get_promotion_products", r -> Reply.json(promotion(r).get("products")));
        routes.on("GET", pr, "get_giveaways", r -> Reply.json(promotion(r).get("giveAways")));
        routes.on("POST", pr, "submit_promotion", r -> {
            saved(r, "promotionSubmissions", "promotion_submission");
            return Reply.text("submitted");
        });
    }

    private JsonObject product(String id) {
        return store.first("products", "id", id);
    }

    /** The products of the caller's sales unit. */
    private List<JsonObject> unitProducts(Req r) {
        String unit = s(me(r), "salesUnitId");
        return store.rows("products", o -> s(o, "salesUnitId").equals(unit));
    }

    /** The client's must-stock products; all unit products when the client has none listed. */
    private Reply mslProducts(Req r) {
        JsonObject c = store.first("clients", "id", r.p("clientId"));
        JsonArray msl = c == null ? new JsonArray() : c.getAsJsonArray("msl");
        return Reply.json(Store.array(unitProducts(r).stream()
                .filter(o -> msl.isEmpty() || Store.has(msl, s(o, "id"))).toList()));
    }

    /** Stores the JSON sent in the field with the caller's e-mail and the time, answers "saved". */
    private Reply saved(Req r, String table, String field) {
        JsonElement data = r.json(field);
        store.insert(table, "id", obj("salesRepEmail", email(r), "clientId", r.any("clientid", "clientId"),
                "data", data, "dateSubmitted", Dates.now(Dates.STAMP)));
        return Reply.text("saved");
    }

    private Reply competitorActivity(Req r) {
        JsonObject row = new JsonObject();
        r.params.forEach(row::addProperty);
        JsonArray photos = new JsonArray();
        keepFiles(r).forEach(photos::add);
        row.add("photos", photos);
        store.insert("competitorActivities", "id", row);
        return Reply.json(201, row);
    }

    private Reply newSkuExpiry(Req r) {
        JsonObject c = store.first("clients", "id", r.p("clientId"));
        JsonObject rep = me(r);
        java.time.LocalDate expiry = Dates.day(r.p("expiryDate"));
        long days = expiry == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), expiry);
        store.insert("skuExpiries", "id", obj("productCode", r.p("productCode"), "productName", r.p("productName"),
                "clientName", s(c, "name"), "clientId", r.p("clientId"), "batchNo", r.p("batchNo"),
                "quantity", Integer.parseInt(r.p("quantity").isEmpty() ? "0" : r.p("quantity")),
                "expiryDate", r.p("expiryDate"), "comments", r.p("comments"), "status", "pending",
                "salesRep", s(rep, "firstName") + " " + s(rep, "lastName"), "salesRepId", s(rep, "id"),
                "DatePlaced", Dates.now(Dates.STAMP), "daysToExpiry", days, "timeToExpiry", days + " days",
                "salesRepEmail", email(r)));
        return Reply.text("saved");
    }

    private Reply updateSkuExpiry(Req r) {
        JsonObject e = store.first("skuExpiries", "id", r.p("skuExpiryId"));
        if (e == null) return Reply.text("expiry not found");
        if (!r.p("newQuantity").isBlank()) e.addProperty("quantity", Integer.parseInt(r.p("newQuantity")));
        e.addProperty("comments", r.p("newComments"));
        return Reply.text("updated");
    }

    private JsonObject promotion(Req r) {
        return store.first("promotions", "id", r.p("promotion_id"));
    }
}
