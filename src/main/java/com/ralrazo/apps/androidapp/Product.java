/*
 * Wraps the backend product endpoints for a sales rep app and turns their replies into product,
 * price and view lists, or returns the raw reply for submissions. Each network method builds a new
 * HttpClient from the stored Context and sends an action-keyed parameter map to a path under
 * Settings.baseUrl. getProducts and getPagedProducts report being offline through a Response
 * status; findProductPrices and findProductStocks skip the connectivity check; every other network
 * method throws IllegalStateException when offline. The remaining helpers sort, filter, group or
 * flatten lists that were already fetched. Those that sort do so in place on the caller's list,
 * ordering by numeric id.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product {

    /**
     * Reassigned by each Response-returning method before use; the other network methods create
     * their own local client and leave this field untouched.
     */
    HttpClient httpClient;
    /**
     * Needed by every network call, both for the connectivity check and for Utility.getUserEmail;
     * only getProducts checks it for null.
     */
    Context context;

    public Product(Context context) {
        this.context = context;
    }

    /**
     * Fetches every product for the signed-in rep. On success the Response value is a
     * List<ProductEntity>; on each failure path only status is set, so callers should check value
     * before casting.
     */
    public Response getProducts(){
        Response response = new Response();
        if (context == null){
            response.status = "Context is null.";return  response;
        }

        httpClient = new HttpClient(context);

        // Returning early keeps makeServiceCall from running when there is no network.
        if (!httpClient.isConnectedToInternet()){
            response.status = "not connected";return  response;
        }


        Map<String, String> params = new HashMap<>();
        params.put("salesRepEmail", Utility.getUserEmail(context));
        params.put("action","get_salesrep_products");

        String url = Settings.baseUrl + "/products";

        //perform the request
        String jsonResponse = httpClient.makeServiceCall(url, HttpClient.GET,params);
        // makeServiceCall reports timeouts as these literal strings rather than JSON, so they are
        // matched before parsing; otherwise JSONArray would reject them and they would surface as
        // the generic parse error.
        if (jsonResponse == null){ response.status = "An error occured"; return  response; }
        if (jsonResponse.equals("connection timeout") || jsonResponse.equals("socket timeout")){
            response.status = "connection timeout"; return  response;
        }

        List<ProductEntity> productList = new ArrayList<ProductEntity>();
        try {

            // Every element must carry all the keys read below; getString throws on a missing key,
            // which jumps to the catch and discards the whole list, not just that product.
            JSONArray products = new JSONArray(jsonResponse);
            for (int i = 0; i < products.length(); i++) {
                ProductEntity product = new ProductEntity();

                JSONObject json_data = products.getJSONObject(i);
                product.id = json_data.getString("id");
                product.name = json_data.getString("name");
                product.productCode = json_data.getString("productCode");
                product.originalPrice = json_data.getString("price");
                // The payload has no quantity, so each product starts at 0.
                product.quantity = 0;
                product.salesUnit = json_data.getString("salesUnit");
                product.store = json_data.getString("store");
                product.category = json_data.getString("category");

                List<ProductPriceEntity> prices = new ArrayList<ProductPriceEntity>();
                JSONArray p = json_data.getJSONArray("prices");
                for (int j = 0; j < p.length(); j++) {
                    JSONObject j_price = p.getJSONObject(j);
                    ProductPriceEntity price = new ProductPriceEntity();
                    // Thousands separators are removed before parsing, e.g. "1,250.50" becomes
                    // 1250.5; any other non-numeric text throws NumberFormatException and ends up
                    // in the catch.
                    price.price = Double.valueOf(j_price.getString("price").replace(",",""));
                    price.comment = j_price.getString("comment");
                    prices.add(price);
                }

                product.prices = prices;
                productList.add(product);
            }

            response.value = productList;
        } catch (Exception ex) {
            Log.d("DEBUG",ex.getMessage());
            ex.printStackTrace();
            response.status = "An error occured getting products. Try again.";
        }


        return  response;

    }

    //lastProductId is the id of the last product gotten from the previous page, if any
    public Response getPagedProducts(String pageSize, String lastProductId) {
        // Requests one page of pageSize products. lastProductId is sent only when non-null, so
        // passing null asks for the first page. Unlike getProducts there is no null-context guard
        // here.
        Response response = new Response();

        httpClient = new HttpClient(context);


        if (!httpClient.isConnectedToInternet()) {
            response.status = "not connected";return  response;
        }


        Map<String, String> params = new HashMap<>();
        params.put("salesRepEmail", Utility.getUserEmail(context));
        params.put("action","get_salesrep_paginated_products");
        params.put("pageSize", pageSize);
        if (lastProductId != null) {
            params.put("lastProductId", lastProductId);
        }

        String url = Settings.baseUrl + "/products";

        //perform the request
        String jsonResponse = httpClient.makeServiceCall(url, HttpClient.GET,params);
        // Same sentinel handling as getProducts: null and the two timeout strings never reach the
        // JSON parser.
        if (jsonResponse == null){ response.status = "An error occured"; return  response; }
        if (jsonResponse.equals("connection timeout") || jsonResponse.equals("socket timeout")){
            response.status = "connection timeout"; return  response;
        }

        List<ProductEntity> productList = new ArrayList<ProductEntity>();
        try {

            JSONArray products = new JSONArray(jsonResponse);
            for (int i = 0; i < products.length(); i++) {
                ProductEntity product = new ProductEntity();

                JSONObject json_data = products.getJSONObject(i);
                product.id = json_data.getString("id");
                product.name = json_data.getString("name");
                product.productCode = json_data.getString("productCode");
                product.originalPrice = json_data.getString("price");
                product.quantity = 0;
                product.salesUnit = json_data.getString("salesUnit");
                product.store = json_data.getString("store");
                product.category = json_data.getString("category");
                // Only the exact string "1" marks a focus brand; "0", "true" or any other value
                // gives false, and a missing key throws like the other fields.
                product.isFocusedBrand = json_data.getString("isFocusBrand").equals("1")? true : false;

                List<ProductPriceEntity> prices = new ArrayList<ProductPriceEntity>();
                JSONArray p = json_data.getJSONArray("prices");
                for (int j = 0; j < p.length(); j++) {
                    JSONObject j_price = p.getJSONObject(j);
                    ProductPriceEntity price = new ProductPriceEntity();
                    // Price text is converted by Utility.stripCommasInValue rather than the inline
                    // replace used in getProducts.
                    price.price = Utility.stripCommasInValue(j_price.getString("price"));
                    price.comment = j_price.getString("comment");
                    prices.add(price);
                }

                product.prices = prices;
                productList.add(product);
            }

            response.value = productList;
        } catch (Exception ex) {
            Log.d("DEBUG",ex.getMessage());
            response.status = "An error occured getting products. Try again.";
        }

        return  response;
    }

    /**
     * Filters a single fetched page down to focus brands, so a page can yield an empty list even
     * when later pages hold some. Offline and error Responses have a null value and also produce
     * an empty list, because the status message is not passed on.
     */
    public List<ProductEntity> getPagedFocusedBrands(String pageSize, String lastProductId) {
        Response productResponse = getPagedProducts(pageSize, lastProductId);
        List<ProductEntity> focusedProducts = new ArrayList<ProductEntity>();
        try {
            if(productResponse.value != null) {
                // Unchecked cast; it relies on getPagedProducts only ever storing a
                // List<ProductEntity> in value.
                List<ProductEntity> products = (List<ProductEntity>) productResponse.value;

                for(ProductEntity entity : products) {
                    if(entity.isFocusedBrand) focusedProducts.add(entity);
                }
            }
            return focusedProducts;
        } catch (Exception ex) {
            Log.d("PagedFocusedBrands: ", ex.getMessage());
            return new ArrayList<ProductEntity>();
        }
        
    }


    /**
     * Loads the active prices for one product, passing code as productId. There is no connectivity
     * check, and a timeout string from makeServiceCall is not matched separately: it fails JSON
     * parsing and lands in the catch with the generic prices error.
     */
    public Response findProductPrices(String code){
        Response response = new Response();
        httpClient = new HttpClient(context);

        Map<String, String> params = new HashMap<>();
        params.put("action", "get_active_product_prices");
        params.put("productId", code );
        String url = Settings.baseUrl + "/products";

        String jsonResponse = httpClient.makeServiceCall(url, HttpClient.GET, params);
        if (jsonResponse == null){
            response.status = "An error occured getting prices"; return response;
        }

        try{

            JSONArray jArray = new JSONArray(jsonResponse);
            List<ProductPriceEntity> prices =  new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++){
                JSONObject jprice = jArray.getJSONObject(i);
                ProductPriceEntity price = new ProductPriceEntity();
                price.comment = jprice.getString("comment");
                // Each element needs both comment and price; the same comma-stripping helper as
                // getPagedProducts converts the price.
                price.price = Utility.stripCommasInValue(jprice.getString("price"));
                prices.add(price);
            }

            response.value = prices;

        }catch (Exception ex){
            Log.d("Debug",ex.getMessage());
            response.status = "An error occurred getting prices";
        }
        return response;
    }

    /**
     * Asks for a product's quantity in the store tied to email. The reply is plain numeric text,
     * not JSON.
     */
    public Response findProductStocks(String code, String email){
        Response response = new Response();
        httpClient = new HttpClient(context);

        Map<String, String> params = new HashMap<>();
        params.put("action", "get_product_quantity_in_store");
        params.put("email", email);
        params.put("product_id",code);

        String url = Settings.baseUrl + "/product-quantities";
        String resp = httpClient.makeServiceCall(url, HttpClient.GET, params);
        if (resp == null){
            response.status = "An error occurred getting quantities";
            return response;
        }
        try{
            if (resp instanceof String){
                 try{
                    // Any text that is not a number, including "connection timeout" or "socket
                    // timeout", becomes 0.00 here instead of an error status, so callers cannot
                    // tell a failed lookup from zero stock.
                    response.value = Double.parseDouble(resp);
                }catch (Exception ex){
                    response.value = 0.00;
                }
            }
            else{
                response.value = resp;
            }

        }catch (Exception ex){
            Log.d("Debug",ex.getMessage());
            response.status = "An error occurred getting qs";
        }
        return response;
    }

    /**
     * Sorts the caller's list in place by id parsed as int, so "9" comes before "10". Every id
     * must be an integer string, or parseInt throws. Each product is then flattened into a string
     * map for list adapters.
     */
    public List<Map<String, String>> getProductsDictionary(List<ProductEntity> products){
        List<Map<String, String>> prods = new ArrayList<>();
        if(products != null){
            Collections.sort(products, (p1, p2) -> Integer.compare(Integer.parseInt(p1.id), Integer.parseInt(p2.id)));

            for(ProductEntity product : products){
                Map<String, String> prod = new HashMap<>();
                prod.put("id", product.id);
                prod.put("productCode", product.productCode);
                prod.put("originalPrice", product.originalPrice );
                prod.put("salesUnit", product.salesUnit);
                prod.put("store", product.store);
                // quantity is boxed, and toString is called on it directly, so every product must
                // have a quantity set.
                prod.put("quantity", product.quantity.toString());
                prod.put("name", product.name);
                prods.add(prod);
            }
        }
        return prods;
    }

    /**
     * Returns the same list instance after sorting it in place, not a copy; a new empty list is
     * returned only when the input is null.
     */
    public List<ProductEntity> getPagedProducts(List<ProductEntity> products) {
        List<ProductEntity> pagedProducts = new ArrayList<ProductEntity>();
        if(products != null){
            Collections.sort(products, (p1, p2) -> Integer.compare(Integer.parseInt(p1.id), Integer.parseInt(p2.id)));

            return products;

        }
        return pagedProducts;
    }

    /**
     * Same id sort and flattening as getProductsDictionary, keeping only products whose category
     * matches case-insensitively, e.g. "drinks" matches "Drinks". Any product with a null category
     * throws.
     */
    public List<Map<String, String>> getProductsDictionaryByCategory(String category, List<ProductEntity> products){
        List<Map<String, String>> prods = new ArrayList<>();
        if(products != null){
            Collections.sort(products, (p1, p2) -> Integer.compare(Integer.parseInt(p1.id), Integer.parseInt(p2.id)));

            for(ProductEntity product : products){
                if( product.category.equalsIgnoreCase(category)){
                    Map<String, String> prod = new HashMap<>();
                    prod.put("name", product.name);
                    prod.put("id", product.id);
                    prod.put("productCode", product.productCode);
                    prod.put("originalPrice", product.originalPrice );
                    prod.put("salesUnit", product.salesUnit);
                    prod.put("store", product.store);
                    prod.put("quantity", product.quantity.toString());
                    prods.add(prod);
                }

            }
        }
        return prods;
    }

    /**
     * Returns the matching entities themselves rather than maps, in ascending id order, after
     * sorting the caller's list in place.
     */
    public List<ProductEntity> getPagedProductsByCategory(String category, List<ProductEntity> products) {
        List<ProductEntity> prods = new ArrayList<ProductEntity>();
        if(products != null){
            Collections.sort(products, (p1, p2) -> Integer.compare(Integer.parseInt(p1.id), Integer.parseInt(p2.id)));

            for(ProductEntity product : products){
                if( product.category.equalsIgnoreCase(category)){
                    prods.add(product);
                }
            }
        }
        return prods;
    }

    public List<Map<String, String>> getProductPricesDictionary(List<ProductPriceEntity> prices){
        List<Map<String, String>> prodPrices = new ArrayList<>();
        if(prices != null){
            for(ProductPriceEntity price : prices){
                Map<String, String> prod = new HashMap<>();
                prod.put("comment",price.comment);
                // Double.toString formats the value, so 1250.5 becomes "1250.5" and 100 becomes
                // "100.0".
                prod.put("price",price.price.toString());
                prodPrices.add(prod);
            }
        }
        return prodPrices;
    }

    /**
     * Fetches the rep's focus brands. It throws when offline, and a null reply yields an empty
     * list. Only the basic fields are read here: prices and isFocusedBrand stay at their defaults,
     * and quantity is 0.
     */
    public List<ProductEntity> getFocusBrands(){
        HttpClient client = new HttpClient(context);

        if(!client.isConnectedToInternet()) throw new IllegalStateException();

        Map<String, String> params = new HashMap<>();
        params.put("salesRepEmail", Utility.getUserEmail(context));
        params.put("action","get_focus_brands");

        String url = Settings.baseUrl + "/products";

        //perform the request
        String jsonResponse = client.makeServiceCall(url, HttpClient.GET,params);

        List<ProductEntity> products = new ArrayList<ProductEntity>();
        if(jsonResponse!= null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonResponse);
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject json_data = jsonArray.getJSONObject(j);
                    ProductEntity product = new ProductEntity();

                    product.id = json_data.getString("id");
                    product.name = json_data.getString("name");
                    product.productCode = json_data.getString("productCode");
                    product.originalPrice = json_data.getString("price");
                    product.quantity = 0;
                    product.salesUnit = json_data.getString("salesUnit");
                    product.store = json_data.getString("store");
                    product.category = json_data.getString("category");

                    products.add(product);
                }
            } catch (Exception ex) {
                // unparsable response: return what was read so far
            }
        }

        return products;

    }

    /**
     * Group the products based on category
     */
    public Map<String, List<ProductEntity>> getCategorizedProducts(List<ProductEntity> products) {
        // Groups products by category. A category that is blank or only whitespace goes under
        // "UnClassified". Other categories are used untrimmed as keys, so " Drinks" and "Drinks"
        // form separate groups.
        Map<String, List<ProductEntity>> categorizedProducts = new HashMap<String, List<ProductEntity>>();
        // A null list, or a product with a null category, throws NullPointerException.
        for (ProductEntity product : products) {
            String category = product.category.trim().isEmpty() ? "UnClassified" : product.category;

            List<ProductEntity> productList = categorizedProducts.get(category);

            if (productList == null) {
                // new product category
                productList = new ArrayList<ProductEntity>();
            }

            productList.add(product);
            // Putting the key again for an existing group is harmless because it stores the same
            // list reference; this put is what registers a new group.
            categorizedProducts.put(category, productList);

        }

        return categorizedProducts;
    }

    /**
     * Fetches the rep's products and lets Gson map JSON field names straight onto ProductEntity
     * fields, unlike the hand-written parsing above. A parse failure leaves the empty list.
     * Because Gson.fromJson returns null for a null string, a null reply makes the result null.
     */
    public List<ProductEntity> getCategorizedProducts() {

        // get all products from backend
        HttpClient httpClient = new HttpClient(context);

        if (!httpClient.isConnectedToInternet())
            throw new IllegalStateException("Not connected to the internet");

        String url = Settings.baseUrl + "/products";
        Map<String, String> params = new HashMap<>();

        params.put("action","get_categorized_products");
        params.put("salesRepEmail",Utility.getUserEmail(context));

        List<ProductEntity> productList = new ArrayList<>();

        try {
            String json = httpClient.makeServiceCall(url, HttpClient.GET,params);
            Gson gson = new Gson();

            // The anonymous TypeToken subclass keeps the List<ProductEntity> element type, which
            // Gson needs to build ProductEntity objects instead of generic maps.
            productList = gson.fromJson(json, new TypeToken<List<ProductEntity>>() {}.getType());
        } catch (Exception ex) {
            // fall back to an empty list
        }

        return  productList;
    }

    /**
     * Same Gson-based fetch as getCategorizedProducts, scoped to one client through clientId and a
     * separate action. A null reply likewise yields null.
     */
    public List<ProductEntity> getCategorizedMSLProducts(String clientId) {

        // get all products from backend
        HttpClient httpClient = new HttpClient(context);

        if (!httpClient.isConnectedToInternet())
            throw new IllegalStateException("Not connected to the internet");

        String url = Settings.baseUrl + "/products";
        Map<String, String> params = new HashMap<>();

        params.put("action","get_categorized_msl_products");
        params.put("salesRepEmail",Utility.getUserEmail(context));
        params.put("clientId",clientId);

        List<ProductEntity> productList = new ArrayList<>();

        try {
            String json = httpClient.makeServiceCall(url, HttpClient.GET,params);
            Gson gson = new Gson();

            productList = gson.fromJson(json, new TypeToken<List<ProductEntity>>() {}.getType());
        } catch (Exception ex) {
            // fall back to an empty list
        }

        return  productList;
    }

    /**
     * Keeps categories in first-seen order, using List.contains, so each product costs a linear
     * scan. Blank or null categories are kept as they are, with no "UnClassified" mapping.
     */
    public List<String> getUniqueProductCategories(List<ProductEntity> products) {
        List<String> productCategories = new ArrayList<String>();

        for (ProductEntity product : products) {
            if (!productCategories.contains(product.category))
                productCategories.add(product.category);
        }

        return productCategories;
    }

    /**
     * Sends the brand list serialized as one JSON string in the availablebrands field, together
     * with the rep email and client id, and returns the server's reply text unchanged. It throws
     * when offline.
     */
    public String submitFocusBrandsReport(
            List<FocusBrandSubmissionEntity> brands, String clientId) {
        HttpClient httpClient = new HttpClient(context);

        if (!httpClient.isConnectedToInternet())
            throw new IllegalStateException();

        List<String> submissions = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        params.put("action","submit_focus_brands_report");
        params.put("salesRepEmail",Utility.getUserEmail(context));
        params.put("clientid", clientId);
        params.put("availablebrands", new Gson().toJson(brands));

        String url = Settings.baseUrl + "/merchandiser";
        return httpClient.makeServiceCall(url,HttpClient.POST,params);

    }

    /**
     * The caller supplies the whole parameter map, including action. The method adds nothing and
     * POSTs it to the merchandiser endpoint.
     */
    public String submitSkuExpiryReport(Map<String, String> params) {
        String url = Settings.baseUrl + "/merchandiser";
        HttpClient httpClient = new HttpClient(context);
        if(!httpClient.isConnectedToInternet())
            throw new IllegalStateException("not cnnected");

        return httpClient.makeServiceCall(url, HttpClient.POST,params);

    }

    /**
     * Gson maps the reply onto SkuExpiryView objects. A null reply gives a null list, and
     * malformed JSON propagates as a Gson exception, since nothing here catches it.
     */
    public List<SkuExpiryView> findSalesRepSkuExpiryRegisters(){
        String url = Settings.baseUrl + "/merchandiser";
        HttpClient httpClient = new HttpClient(context);
        if(! httpClient.isConnectedToInternet()) throw  new IllegalStateException("not connected");
        Map<String, String> params = new HashMap<>();

        params.put("action", "get_salesrep_sku_expiries");
        params.put("salesRepEmail", Utility.getUserEmail(context));

        String response = httpClient.makeServiceCall(url,HttpClient.GET,params);
        Gson gson = new Gson();
        return gson.fromJson(response, new TypeToken<List<SkuExpiryView>>(){}.getType());
    }

    /**
     * Like submitSkuExpiryReport, the caller must supply every parameter, including action.
     */
    public String updateSkuExpiry(Map<String, String> params) {
        String url = Settings.baseUrl + "/merchandiser";
        HttpClient httpClient = new HttpClient(context);
        if(!httpClient.isConnectedToInternet()) throw  new IllegalStateException("not connected");

        return httpClient.makeServiceCall(url, HttpClient.POST,params);
    }

    /**
     * Looks up competitors for one product. A parse failure propagates to the caller, and a null
     * reply yields null.
     */
    public List<CompetitorView> getProductCompetitors(String productId) {
        String url = Settings.baseUrl + "/products";
        HttpClient httpClient = new HttpClient(context);
        if(! httpClient.isConnectedToInternet()) throw  new IllegalStateException("not connected");
        Map<String, String> params = new HashMap<>();
        params.put("action","get_product_competitors");
        params.put("productId", productId);

        String json = httpClient.makeServiceCall(url,HttpClient.GET,params);

        return new Gson().fromJson(json, new TypeToken<List<CompetitorView>>(){}.getType());
    }


    /**
     * Posts one SKU price entry, serialized with Gson. The action name is what tells this overload
     * apart from the list version on the server.
     */
    public String submitSkuPricesReport(SkuPriceSubmissionEntity skuPrices){
        String url = Settings.baseUrl + "/products";
        HttpClient httpClient = new HttpClient(context);
        if(! httpClient.isConnectedToInternet()) throw new IllegalStateException("not connected");

        Map<String, String> params = new HashMap<>();
        params.put("action","submit_sku_prices");
        params.put("skuprices", new Gson().toJson(skuPrices));

        return httpClient.makeServiceCall(url, HttpClient.POST, params);

    }

    /**
     * Posts a whole list of entries under a different action but the same skuprices field, so the
     * server can tell a single object from an array.
     */
    public String submitSkuPricesReport(List<SkuPriceSubmissionEntity> skuPrices) {
        String url = Settings.baseUrl + "/products";
        HttpClient httpClient = new HttpClient(context);
        if(! httpClient.isConnectedToInternet()) throw new IllegalStateException("not connected");

        Map<String, String> params = new HashMap<>();
        params.put("action","submit_sku_prices_list");
        params.put("skuprices", new Gson().toJson(skuPrices));

        return httpClient.makeServiceCall(url, HttpClient.POST, params);
    }
}
